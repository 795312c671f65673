/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package com.ng.integrations.panverify.exception;

public class XMLTransformationException extends RuntimeException {

	public XMLTransformationException(final String message) {
		super(message);
	}
}
