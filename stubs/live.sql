-- Points the service at the stand-ins started by: standin.PanStandIn 18443 18090 panuser panpass
MERGE INTO fintech_config KEY (name) VALUES
	('panverify.mock.flag', 'false'),
	('panverify.base.url', 'https://localhost:18443'),
	('panverify.api.url', '/PanService.asmx'),
	('panverify.username', 'panuser'),
	('panverify.password', 'panpass'),
	('panverify.truststore.flag', 'true'),
	('panverify.truststore.path', 'stubs/standin.p12'),
	('panverify.truststore.password', 'changeit'),
	('panverify.protean_base.url', 'http://localhost:18090'),
	('panverify.protean_panVerification.url', '/api/panVerification'),
	('panverify.protean_private_key', FILE_READ('stubs/opv-private.pem', 'UTF-8'));
