package com.ng.integrations.panverify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ng.integrations.commons.utilities.FintechConfigurationProperties;

import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import standin.PanStandIn;

/**
 * The service as README starts it against the stand-ins: stubs/live.sql over the default rows.
 */
@SpringBootTest(properties = "spring.sql.init.data-locations=classpath:data.sql,file:stubs/live.sql")
@AutoConfigureMockMvc
class LiveModeTest {

	static final String RESULT = "$.body['soap:Body'].getResponseResponse.getResponseResult.PanDetails";
	static final String TWO_RECORDS = "{\"userId\":\"V0123\",\"recordsCount\":\"2\",\"inputData\":["
			+ "{\"pan\":\"AAAPK1234C\",\"name\":\"RAHUL KUMAR\",\"fathername\":\"SURESH KUMAR\",\"dob\":\"15/08/1990\"},"
			+ "{\"pan\":\"ZZZPZ9999Z\",\"name\":\"NOBODY\",\"fathername\":\"NOBODY\",\"dob\":\"01/01/2000\"}]}";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private JdbcTemplate jdbc;

	@Qualifier("FintechPanverifyConfigurationProperties")
	@Autowired
	private FintechConfigurationProperties properties;

	@BeforeAll
	static void startStandIns() throws Exception {
		PanStandIn.start(18443, 18090, "panuser", "panpass");
	}

	@Test
	void panVerifyReturnsTheRegisterEntryOfThePan() throws Exception {
		panVerify("AAAPK1234C").andExpect(status().isOk())
				.andExpect(jsonPath(RESULT + ".Status").value("Found"))
				.andExpect(jsonPath(RESULT + ".Name").value("RAHUL KUMAR"));
		assertTrue(lastLoggedResponse().contains("RAHUL KUMAR"));
		panVerify("ZZZPZ9999Z").andExpect(jsonPath(RESULT + ".Status").value("Not Found"));
	}

	@Test
	void panVerifyWithWrongCredentialsReturnsTheFault() throws Throwable {
		withConfig("panverify.password", "wrong", () -> panVerify("AAAPK1234C")
				.andExpect(jsonPath("$.body['soap:Body']['soap:Fault'].faultstring").value("Invalid Username or Password")));
	}

	@Test
	void panVerificationReturnsAVerdictPerRecord() throws Exception {
		panVerification(TWO_RECORDS).andExpect(status().isOk())
				.andExpect(jsonPath("$.body.response_Code").value("1"))
				.andExpect(jsonPath("$.body.outputData[0].pan_status").value("E"))
				.andExpect(jsonPath("$.body.outputData[0].name").value("Y"))
				.andExpect(jsonPath("$.body.outputData[0].dob").value("Y"))
				.andExpect(jsonPath("$.body.outputData[1].pan_status").value("N"))
				.andExpect(jsonPath("$.body.outputData[1].name").value("N"));
	}

	@Test
	void panVerificationIsRefusedForAWrongCountOrAnotherKey() throws Throwable {
		panVerification(TWO_RECORDS.replace("\"recordsCount\":\"2\"", "\"recordsCount\":\"3\""))
				.andExpect(jsonPath("$.body.response_Code").value("2"))
				.andExpect(jsonPath("$.body.outputData").doesNotExist());
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		String otherKey = "-----BEGIN PRIVATE KEY-----\n"
				+ Base64.getMimeEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
				+ "\n-----END PRIVATE KEY-----\n";
		withConfig("panverify.protean_private_key", otherKey, () -> panVerification(TWO_RECORDS)
				.andExpect(jsonPath("$.body.response_Code").value("3"))
				.andExpect(jsonPath("$.body.outputData").doesNotExist()));
	}

	@Test
	void unreachableServersGiveAnErrorStatusAndAnErrorEvent() throws Throwable {
		withConfig("panverify.base.url", "https://localhost:1", () -> panVerify("AAAPK1234C")
				.andExpect(status().isBadRequest()));
		assertEquals("error", lastEventStatus());
		withConfig("panverify.protean_base.url", "http://localhost:1", () -> panVerification(TWO_RECORDS)
				.andExpect(status().isBadRequest()));
		assertEquals("error", lastEventStatus());
	}

	private ResultActions panVerify(String pan) throws Exception {
		return mvc.perform(post("/api/panVerify").contentType(MediaType.APPLICATION_JSON)
				.content("{\"getResponse\":{\"pan\":\"" + pan + "\"}}"));
	}

	private ResultActions panVerification(String body) throws Exception {
		return mvc.perform(post("/api/opv/panVerification").contentType(MediaType.APPLICATION_JSON).content(body));
	}

	private void withConfig(String name, String value, Executable check) throws Throwable {
		String saved = properties.getMap().put(name, value);
		try {
			check.execute();
		} finally {
			properties.getMap().put(name, saved);
		}
	}

	private String lastLoggedResponse() {
		return jdbc.queryForObject("SELECT response FROM req_res_log ORDER BY id DESC LIMIT 1", String.class);
	}

	private String lastEventStatus() {
		return jdbc.queryForObject("SELECT status FROM events ORDER BY id DESC LIMIT 1", String.class);
	}
}
