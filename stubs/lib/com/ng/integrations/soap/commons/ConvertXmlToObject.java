// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.soap.commons;

import org.json.JSONObject;
import org.json.XML;

public class ConvertXmlToObject {

	public JSONObject getConvertJsonObject(String xml) {
		return XML.toJSONObject(xml);
	}
}
