// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * Unchecked; Spring answers the HTTP caller with its status.
 */
public class RestTemplateUnauthorizedException extends ResponseStatusException {

	public RestTemplateUnauthorizedException(HttpStatus status, String message) {
		super(status, message);
	}

	public HttpStatus getStatusCode() {
		return getStatus();
	}

	@Override
	public String getMessage() {
		return getReason();
	}
}
