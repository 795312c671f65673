// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.dto;

import lombok.Data;

/**
 * The answer the controller returns as JSON.
 */
@Data
public class ResponseDetails {

	private Object body;
	private int responseCode;
}
