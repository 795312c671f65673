/*
 * Sends a PAN verification request to a remote service and wraps the reply in a ResponseDetails
 * with code 200. panVerify reads the panverify configuration map and then takes one of two paths.
 * It either posts a SOAP request built from a PanVerify object and converts the XML reply to JSON,
 * or it returns a canned mock response. panVerification instead posts a prebuilt JSON string with
 * caller-supplied headers through a RestTemplate from the injected factory. Each exception is
 * rethrown as a RestTemplateRemoteException or RestTemplateUnauthorizedException carrying an HTTP
 * status.
 */
package com.ng.integrations.panverify.api.client;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.exception.RestTemplateUnauthorizedException;
import com.ng.integrations.commons.rest.RestTemplateFactory;
import com.ng.integrations.commons.utilities.ExceptionSanitizer;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.panverify.api.DTO.PanVerify;
import com.ng.integrations.panverify.api.constants.PanverifyConstants;
import com.ng.integrations.panverify.api.mock.PanverifyMock;
import com.ng.integrations.panverify.api.util.CreateSoapRequest;
import com.ng.integrations.soap.commons.ConvertXmlToObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class PanverifyClient {

	private static final Logger log = LoggerFactory.getLogger(PanverifyClient.class);
	
	/**
	 * Selects the map built from the "panverify"-prefixed configuration rows, not any other
	 * FintechConfigurationProperties bean.
	 */
	@Qualifier("FintechPanverifyConfigurationProperties") 
	@Autowired 
	private FintechConfigurationProperties properties;

	/**
	 * Factory bean built from the same panverify configuration map; only panVerification uses it.
	 */
	@Qualifier("RestTemplateFactoryPanverify")
	@Autowired
	private RestTemplateFactory restTemplateFactory;
	
	/**
	 * The target URL and transport settings come from configuration. The result body is a
	 * JSONObject on the live path and the mock's return value otherwise.
	 */
	public ResponseDetails panVerify(PanVerify body, Map<String, String> headerMap) throws IOException {

		log.info("In PanverifyClient : panVerify method.");
		ResponseDetails rd = new ResponseDetails();
		try {
			Map<String, String> configMap = properties.getMap();
			// only the keys are logged, the values include the trust store password
			log.info(configMap.keySet().toString());

			
			// Only the exact string "false" sends a real request; any other value, such as "true"
			// or "False", returns the mock.
			String mockFlag = configMap.get(PanverifyConstants.PAN_MOCK_FLAG);
								
			// Copies the trust store and proxy settings under the fixed key names that
			// callSoapWebService receives; a key missing from configuration becomes a null entry.
			Map<String, String> securityKeys = new HashMap<String, String>();
			securityKeys.put("trustStoreFlag", configMap.get("panverify.truststore.flag"));
			securityKeys.put("proxyFlag", configMap.get("panverify.proxy.flag"));
			securityKeys.put("trustStorePath", configMap.get(PanverifyConstants.PAN_GET_TRUST_PATH));
			securityKeys.put("trustPass", configMap.get(PanverifyConstants.PAN_GET_TRUST_PASS));
			securityKeys.put("proxyIp", configMap.get(PanverifyConstants.PAN_GET_PROXY_IP));
			securityKeys.put("proxyPort", configMap.get(PanverifyConstants.PAN_GET_PROXY_PORT));
			
			log.info("MockFlag::"+mockFlag);
			if (mockFlag.equals("false")) {
				
				String url = configMap.get("panverify.base.url");
				log.info("url::" + url);
				String apiUrl = configMap.get("panverify.api.url");
				// The two stored values are joined with no separator, so any slash between them
				// must already be part of one of them.
				String finalUrl  = url+apiUrl;
				log.info("finalUrl::"+finalUrl);
				String responseXml = new CreateSoapRequest().callSoapWebService(finalUrl, body, "soap:Body",securityKeys);
				log.info("Incoming XML Response::"+responseXml);
				// the payload arrives entity-escaped inside the SOAP body
				responseXml = responseXml.replaceAll("&lt;","<");
	            responseXml = responseXml.replaceAll("&gt;",">");
				// Unescaping must happen before conversion so the embedded payload is parsed as
				// elements rather than as text; only &lt; and &gt; are replaced, so other entities
				// stay as they are.
				JSONObject json = new ConvertXmlToObject().getConvertJsonObject(responseXml);
				log.info("Converted JSON Response::"+json);
				
				rd.setBody(json);
				// The code is set to 200 whenever the call returns without an exception.
				rd.setResponseCode(200);
				
			} else {
				
				// The mock path builds no request and uses none of the security settings.
				rd.setBody(new PanverifyMock().getMockTextResponse("panverify"));
				rd.setResponseCode(200);
			}
			return rd;
		} catch (MalformedURLException me) {
			// MalformedURLException is a subclass of IOException. It is caught ahead of the
			// generic handler and reported as BAD_GATEWAY with its message.
			log.debug("Exception PanverifyClient: malformed URL " + me);
			me.printStackTrace();
			throw new RestTemplateRemoteException(HttpStatus.BAD_GATEWAY, me.getMessage());
		} catch (Exception e) {
			log.debug("Exception PanverifyClient: panVerify " + e);
			e.printStackTrace();
			// A RestTemplateRemoteException raised inside the try keeps its status and message.
			// Any other exception, such as a conversion error, becomes BAD_REQUEST.
			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(), e.getMessage());
			} else {
				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
			}
		}
	}
	
	
	/**
	 * Posts body unchanged as JSON to url. The values of User_ID, Records_count, Request_time and
	 * Transaction_ID are copied from headers into the request headers.
	 */
	public ResponseDetails panVerification(String body, Map<String, String> headers , String url) {
		log.debug("Entering PanverifyClient: panVerification");
		try {
			log.info("NSDL REQUEST : {}", body);
			log.info("NSDL URL : {}", url);
			ResponseDetails rd = new ResponseDetails();
			// A new RestTemplate is requested from the factory on every call, using the
			// "panverify" key.
			RestTemplate restTemplate = restTemplateFactory.createRestTemplate("panverify");
			HttpHeaders httpHeaders = new HttpHeaders();
			httpHeaders.setContentType(MediaType.APPLICATION_JSON);
			httpHeaders.add("User_ID", headers.get("User_ID"));
			httpHeaders.add("Records_count", headers.get("Records_count"));
			httpHeaders.add("Request_time", headers.get("Request_time"));
			httpHeaders.add("Transaction_ID", headers.get("Transaction_ID"));
			// A fixed version header taken from the constants is added to every request.
			httpHeaders.add(PanverifyConstants.PAN_PROTEAN_VERSION, PanverifyConstants.PAN_PROTEAN_VERSION_VALUE);
			
			HttpEntity<String> requestEntity = new HttpEntity<String>(body, httpHeaders);
			// new URI throws URISyntaxException on a malformed url, and the catch below turns that
			// into BAD_REQUEST.
			ResponseEntity<String> r = restTemplate.exchange(new URI(url), HttpMethod.POST, requestEntity,String.class);
			log.info("NSDL RESPONSE : {}", r.getBody());
			rd.setBody(r.getBody());
			// As in panVerify, the code is set to 200 regardless of the status in r, and the body
			// is passed on as a raw string.
			rd.setResponseCode(200);
			log.debug("Exiting PanverifyClient: panVerification");
			return rd;
		} 
		catch (Exception e) {
			log.debug("Exception PanverifyClient: panVerification ");
			// The two custom exception types are rethrown with their own status and a sanitized
			// message; anything else, such as an invalid URI, becomes BAD_REQUEST.
			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						ExceptionSanitizer.sanitize(e));
			} else if (e instanceof RestTemplateUnauthorizedException) {
				throw new RestTemplateUnauthorizedException(((RestTemplateUnauthorizedException) e).getStatusCode(),
						ExceptionSanitizer.sanitize(e));
			}
			else {
				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, ExceptionSanitizer.sanitize(e));
			}
		}
	}

}
