// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.utilities;

import java.util.Map;

import lombok.Data;

/**
 * Holds the config rows, name to value.
 */
@Data
public class FintechConfigurationProperties {

	private Map<String, String> map;
}
