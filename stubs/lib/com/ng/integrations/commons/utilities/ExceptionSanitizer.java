// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.utilities;

public class ExceptionSanitizer {

	/**
	 * The message, or the class name when there is none, on one line.
	 */
	public static String sanitize(Exception e) {
		String message = e.getMessage() != null ? e.getMessage() : e.getClass().getName();
		return message.replaceAll("[\r\n]", " ");
	}
}
