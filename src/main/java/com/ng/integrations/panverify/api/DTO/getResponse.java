/*
 * Carries the single PAN value of a verification request under the JSON key "pan".
 */
package com.ng.integrations.panverify.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class getResponse {
	
	@JsonProperty("pan")
	public String pan;

	public String getPan() {
		return pan;
	}
	@JsonProperty("pan")
	public void setPan(String pan) {
		this.pan = pan;
	}
	
}
