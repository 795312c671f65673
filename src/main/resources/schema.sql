CREATE TABLE fintech_config (
	name VARCHAR(255) PRIMARY KEY,
	config_value VARCHAR
);

CREATE TABLE events (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	api_name VARCHAR(255),
	request_id VARCHAR(255),
	workitem_id VARCHAR(255),
	provider VARCHAR(255),
	tenant_id VARCHAR(255),
	url VARCHAR,
	request_type VARCHAR(255),
	transaction_status VARCHAR(255),
	status VARCHAR(255),
	error_message VARCHAR,
	response_code INT
);

CREATE TABLE req_res_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	event_id BIGINT,
	request VARCHAR,
	response VARCHAR
);
