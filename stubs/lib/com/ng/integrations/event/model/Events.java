// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.event.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * The record of one call.
 */
@Data
@Entity
@Table(name = "events")
public class Events {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String apiName;
	private String requestId;
	private String workitemId;
	private String provider;
	private String tenantId;
	private String url;
	private String request_type;
	private String transactionStatus;
	private String status;
	private String errorMessage;
	private Integer responseCode;
}
