/*
 * Holds the username and password of a PAN verification request, mapped by Jackson to the JSON
 * keys "Username" and "Password"; the hand-written accessors take the place of the
 * Lombok-generated ones.
 */
package com.ng.integrations.panverify.api.DTO;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class AuthHeader {
	
	@JsonProperty("Username")
	public String Username;
	@JsonProperty("Password")
	public String Password;
	
	public String getUsername() {
		return Username;
	}
	public String getPassword() {
		return Password;
	}
	@JsonProperty("Username")
	public void setUsername(String Username) {
		this.Username = Username;
	}
	@JsonProperty("Password")
	public void setPassword(String Password) {
		this.Password = Password;
	}
}
