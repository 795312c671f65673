// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.event.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * One config row.
 */
@Data
@Entity
@Table(name = "fintech_config")
public class FintechConfig {

	@Id
	private String name;
	// VALUE is a keyword of H2
	@Column(name = "config_value")
	private String value;
}
