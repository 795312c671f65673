// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.event.repo;

import com.ng.integrations.event.model.FintechConfig;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FintechConfigurationRepository extends JpaRepository<FintechConfig, String> {

	List<FintechConfig> findByNameStartsWith(String prefix);
}
