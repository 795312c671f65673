/*
 * Holds string constants for the PAN verification integration: keys read from the configuration
 * property map, event and provider names stored on event records, header names added to the
 * Protean request, and the base name of the mock resource.
 */
package com.ng.integrations.panverify.api.constants;

public class PanverifyConstants {
	
	public static final String PAN_GET_KEY = "soap:Body";
	public static final String PAN_GET_URL = "panverify.base.url";
	public static final String PAN_PROTEAN_BASE_URL = "panverify.protean_base.url";
	public static final String PAN_PROTEAN_PAN_VERIFICATION_URL = "panverify.protean_panVerification.url";
	public static final String PAN_PROTEAN_PRIVATE_KEY = "panverify.protean_private_key";
	public static final String PAN_GET_API_URL = "panverify.api.url";
	public static final String PAN_GET_PAN = "panverify";
	/**
	 * Used both as the event name for the Protean flow and as the mock resource base name, so the
	 * classpath file read in mock mode is ProteanPanVerification.json; renaming this constant
	 * changes both.
	 */
	public static final String PAN_PROTEAN_PAN_VERIFICATION = "ProteanPanVerification";
	/**
	 * These four names become keys in the header map passed to the client for the Protean call,
	 * next to whatever headers the caller sent.
	 */
	public static final String PAN_PROTEAN_USERID = "User_ID";
	public static final String PAN_PROTEAN_RECORDS_COUNT = "Records_count";
	public static final String PAN_PROTEAN_REQUEST_TIME = "Request_time";
	public static final String PAN_PROTEAN_TRXID = "Transaction_ID";
	public static final String PAN_PROTEAN_VERSION = "Version";
	public static final String PAN_PROTEAN_VERSION_VALUE = "4";
	public static final String PROVIDER = "panverify_provider";
	public static final String PROVIDER_PROTEAN = "Protean";
	public static final String PAN_FINTECH_CONFIG_NAME_BASE = "panverify";
	public static final String PAN_GET_BASE_URL = "panverify.base.api.url";
	public static final String PAN_GET_PROXY_FLAG = "panverify.proxy.flag";
	public static final String PAN_GET_TRUSTSTORE_FLAG = "panverify.truststore.flag";
	public static final String PAN_GET_TRUST_PATH = "panverify.truststore.path";
	public static final String PAN_GET_TRUST_PASS = "panverify.truststore.password";
	public static final String PAN_GET_PROXY_IP = "panverify.proxy.ip";
	public static final String PAN_GET_PROXY_PORT = "panverify.proxy.port";
	public static final String PAN_GET_USERNAME = "panverify.username";
	public static final String PAN_GET_PASSWORD = "panverify.password";
	public static final String PAN_VERIFICATION_SIGNATURE = "signature";
	/**
	 * Only the exact configured value "false" makes the live Protean call; any other value,
	 * including a missing key, returns the mock response.
	 */
	public static final String PAN_MOCK_FLAG = "panverify.mock.flag";
	/**
	 * Passed as the last argument of each request/response log call in the service.
	 */
	public static final String PAN_REQ_RES_LOG_FLAG = "panverify.req.res.log.flag";
		
	

}
