/*
 * Exposes two JSON POST endpoints that pass PAN verification requests to PanverifyService and
 * return its ResponseDetails with a matching HTTP status. Each handler copies an eventId request
 * attribute into the headers, logs the request body, flattens the headers to a map with
 * HeaderTransformer, and calls the service. On code 200 it re-parses the body string into a
 * generic object, so Jackson writes it as nested JSON rather than a quoted string. Exceptions from
 * the service are not caught here.
 */
package com.ng.integrations.panverify.api.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.utilities.HeaderTransformer;
import com.ng.integrations.panverify.api.DTO.PanVerify;
import com.ng.integrations.panverify.api.service.PanverifyService;
import com.ng.integrations.panverify.request.dto.PanVerification;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClientException;

@RestController
public class PanverifyController {
	
	private static final Logger log = LoggerFactory.getLogger(PanverifyController.class);
	
	@Autowired
	private PanverifyService panService;
	
	@PostMapping(value = "/api/panVerify",consumes = {"application/json"},produces = {"application/json"})
	public ResponseEntity<ResponseDetails> panVerify(@RequestBody PanVerify body,@RequestHeader HttpHeaders httpHeaders, HttpServletRequest request) throws IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, RestClientException, URISyntaxException, NoSuchAlgorithmException {
		log.debug("Entering PanverifyController :panVerify");
		// An eventId set on the request earlier in the chain is copied into the headers so it can
		// reach the service's header map, where an eventId selects an existing event record
		// instead of creating a new one.
		if(request.getAttribute("eventId")!=null) {
			httpHeaders.set("eventId", request.getAttribute("eventId").toString());
		}
		// JSONObject builds a separate copy from the bean's getters, so masking the password below
		// changes only what is logged, not the body sent to the service.
		JSONObject jsonObj = new JSONObject(body);
		// mask the password before logging
		if(jsonObj.has("authHeader"))
			jsonObj.getJSONObject("authHeader").put("password", "****");
		System.out.println(jsonObj);
		log.info("RequestBody::"+jsonObj);
		Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);
		ResponseDetails response = panService.panVerify(body, headerMap);
		// Only a 200 body is re-parsed; it must be valid JSON text or readValue throws, while
		// bodies with any other code are returned as they are.
		if(response.getResponseCode() == 200)
			response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
		log.debug("Exiting PanverifyController :panVerify");
		// HttpStatus.valueOf throws for a code with no matching constant, so the service must
		// return a standard HTTP status code.
		return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
	}
	@PostMapping(value = "/api/opv/panVerification",consumes = {"application/json"},produces = {"application/json"})
	public ResponseEntity<ResponseDetails> panVerification(@RequestBody PanVerification body,@RequestHeader HttpHeaders httpHeaders, HttpServletRequest request) throws IOException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, RestClientException, URISyntaxException, NoSuchAlgorithmException {
		log.debug("Entering PanverifyController :panVerification");
		if(request.getAttribute("eventId")!=null) {
			httpHeaders.set("eventId", request.getAttribute("eventId").toString());
		}
		JSONObject jsonObj = new JSONObject(body);
		System.out.println(jsonObj);
		log.info("RequestBody::"+jsonObj);
		Map<String,String> headerMap = HeaderTransformer.transform(httpHeaders);
		// The service may add Protean header entries to headerMap, so the map returned by
		// HeaderTransformer must be mutable.
		ResponseDetails response = panService.panVerification(body, headerMap);
		if(response.getResponseCode() == 200)
			response.setBody(new ObjectMapper().readValue(response.getBody().toString(), Object.class));
		log.debug("Exiting PanverifyController :panVerification");
		return new ResponseEntity<>(response, HttpStatus.valueOf(response.getResponseCode()));
	}
		
}
