// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.utilities;

import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.event.model.Events;

import org.springframework.web.server.ResponseStatusException;

public class CommonUtility {

	public static void setResponseEvent(Events event, ResponseDetails response, String requestType) {
		event.setResponseCode(response.getResponseCode());
		event.setRequest_type(requestType);
	}

	public static void setErrorResponseEvent(Events event, Exception e, String requestType) {
		event.setStatus("error");
		event.setErrorMessage(e.getMessage());
		if (e instanceof ResponseStatusException) {
			event.setResponseCode(((ResponseStatusException) e).getRawStatusCode());
		}
		event.setRequest_type(requestType);
	}
}
