package com.ng.integrations.panverify;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Starts the service; the event entities, repositories and beans live under com.ng.integrations.
 */
@SpringBootApplication(scanBasePackages = "com.ng.integrations")
@EntityScan("com.ng.integrations")
@EnableJpaRepositories("com.ng.integrations")
public class PanverifyApplication {

	public static void main(String[] args) {
		SpringApplication.run(PanverifyApplication.class, args);
	}
}
