// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.rest;

import com.ng.integrations.commons.utilities.FintechConfigurationProperties;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class RestTemplateFactory {

	private final RestTemplateBuilder builder;
	private final FintechConfigurationProperties properties;

	public RestTemplateFactory(RestTemplateBuilder builder, FintechConfigurationProperties properties) {
		this.builder = builder;
		this.properties = properties;
	}

	/**
	 * Goes through the proxy "<name>.proxy.ip":"<name>.proxy.port" when "<name>.proxy.flag" is "true".
	 */
	public RestTemplate createRestTemplate(String name) {
		Map<String, String> map = properties.getMap();
		if (!"true".equals(map.get(name + ".proxy.flag"))) {
			return builder.build();
		}
		SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();
		factory.setProxy(new Proxy(Proxy.Type.HTTP,
				new InetSocketAddress(map.get(name + ".proxy.ip"), Integer.parseInt(map.get(name + ".proxy.port")))));
		return builder.requestFactory(() -> factory).build();
	}
}
