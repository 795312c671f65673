/*
 * Declares the two PAN verification operations the controller calls. panVerify takes a PanVerify
 * body and panVerification takes a Protean PanVerification body; each also takes the flattened
 * request headers and returns a ResponseDetails with a status code and body.
 */
package com.ng.integrations.panverify.api.service;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.panverify.api.DTO.PanVerify;
import com.ng.integrations.panverify.request.dto.PanVerification;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.springframework.web.client.RestClientException;

public interface PanverifyService {
	public ResponseDetails panVerify(PanVerify body,Map<String,String> headersMap) throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException;

	/**
	 * PanverifyServiceImpl writes Protean headers into headerMap, so callers must pass a mutable,
	 * non-null map.
	 */
	public ResponseDetails panVerification(PanVerification body, Map<String, String> headerMap) throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException;
}
