/*
 * Builds the two Spring beans that the PAN client injects by name. One is a configuration map
 * loaded from repository rows whose names start with "panverify". The other is a
 * RestTemplateFactory built from the RestTemplateBuilder and that same map. The map is filled
 * once, when the bean is created.
 */
package com.ng.integrations.panverify.api.config;

import com.ng.integrations.commons.rest.RestTemplateFactory;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.event.model.FintechConfig;
import com.ng.integrations.event.repo.FintechConfigurationRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FintechPanverifyConfigurationProperties {
	
	private static final Logger log = LoggerFactory.getLogger(FintechPanverifyConfigurationProperties.class);
	
	@Autowired 
	private FintechConfigurationRepository repository; 
	
	@Autowired
	private RestTemplateBuilder builder;
	  
	 @Bean(name = "FintechPanverifyConfigurationProperties")
	  public FintechConfigurationProperties getFintechPanverifyConfigurationProperties()
	  { 
		 FintechConfigurationProperties configProperties = new FintechConfigurationProperties();
		  // The prefix match keeps full row names as keys, for example "panverify.base.url". If
		  // two rows share a name, the later one in the list overwrites the earlier in the map.
		  List<FintechConfig>list = repository.findByNameStartsWith("panverify");
		  
		  log.debug("data returned from the select query for panverify is "+ list.size());
		  Map<String,String> map= new HashMap<String, String>();
		  for(FintechConfig item : list)
		  { map.put(item.getName(), item.getValue()); }
		  configProperties.setMap(map); 
		  return configProperties; 
		}
	 
	 @Bean(name = "RestTemplateFactoryPanverify")
		public RestTemplateFactory getRestTemplateFactory() {
			// Inside a @Configuration class, Spring intercepts this inner call and returns the
			// existing named bean instead of running the query again.
			return new RestTemplateFactory(builder, getFintechPanverifyConfigurationProperties());
		}

}
