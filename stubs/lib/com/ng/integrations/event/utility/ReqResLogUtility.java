// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.event.utility;

import com.ng.integrations.event.model.Events;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class ReqResLogUtility {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * Stores the request and response text against the event when flag is "true".
	 */
	public void saveReqRes(Events event, String request, String response, String flag) {
		if ("true".equals(flag)) {
			jdbcTemplate.update("INSERT INTO req_res_log (event_id, request, response) VALUES (?, ?, ?)",
					event.getId(), request, response);
		}
	}
}
