// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.utilities;

import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedCaseInsensitiveMap;

public class HeaderTransformer {

	/**
	 * The first value of each header, looked up by name in any case.
	 */
	public static Map<String, String> transform(HttpHeaders headers) {
		Map<String, String> map = new LinkedCaseInsensitiveMap<>();
		map.putAll(headers.toSingleValueMap());
		return map;
	}
}
