// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.event.utility;

import com.ng.integrations.event.model.Events;

public class EventEntityPopulator {

	/**
	 * A new event, not yet saved.
	 */
	public static Events createEntityRecord(String apiName, String requestId, String workitemId, String provider,
			String tenantId) {
		Events event = new Events();
		event.setApiName(apiName);
		event.setRequestId(requestId);
		event.setWorkitemId(workitemId);
		event.setProvider(provider);
		event.setTenantId(tenantId);
		return event;
	}
}
