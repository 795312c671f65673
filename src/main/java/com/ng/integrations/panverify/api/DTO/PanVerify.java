/*
 * Top-level PAN verification request that pairs the credentials in an AuthHeader with a
 * getResponse holding the PAN, each under its own JSON key; PanverifyClient.panVerify passes it to
 * the SOAP request builder.
 */
package com.ng.integrations.panverify.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class PanVerify {
	
	@JsonProperty("authHeader")
	public AuthHeader authHeader;
	@JsonProperty("getResponse")
	public getResponse getResponse;
	
	public AuthHeader getAuthHeader() {
		return authHeader;
	}
	public getResponse getGetResponse() {
		return getResponse;
	}
	@JsonProperty("authHeader")
	public void setAuthHeader(AuthHeader authHeader) {
		this.authHeader = authHeader;
	}
	@JsonProperty("getResponse")
	public void setGetResponse(getResponse getResponse) {
		this.getResponse = getResponse;
	}
}
