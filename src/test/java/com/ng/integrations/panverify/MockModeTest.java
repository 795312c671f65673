package com.ng.integrations.panverify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ng.integrations.commons.utilities.FintechConfigurationProperties;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class MockModeTest {

	static final String PAN_REQUEST = "{\"authHeader\":{\"Username\":\"u1\",\"Password\":\"s3cret\"},\"getResponse\":{\"pan\":\"AAAPK1234C\"}}";
	static final String OPV_REQUEST = "{\"userId\":\"V0123\",\"recordsCount\":\"1\",\"inputData\":[{\"pan\":\"AAAPK1234C\"}]}";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private JdbcTemplate jdbc;

	@Qualifier("FintechPanverifyConfigurationProperties")
	@Autowired
	private FintechConfigurationProperties properties;

	@Test
	void panVerifyAnswersTheMockFileAndRecordsTheCall(CapturedOutput output) throws Exception {
		mvc.perform(post("/api/panVerify").contentType(MediaType.APPLICATION_JSON).content(PAN_REQUEST))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.responseCode").value(200))
				.andExpect(jsonPath("$.body['soap:Body'].getResponseResponse.getResponseResult.PanDetails.Name")
						.value("RAHUL KUMAR"));
		Map<String, Object> logged = lastLoggedEvent();
		assertEquals("panverify", logged.get("api_name"));
		assertEquals("success", logged.get("status"));
		assertTrue(logged.get("response").toString().contains("RAHUL KUMAR"));
		assertFalse(output.getAll().contains("s3cret"));
	}

	@Test
	void panVerificationAnswersTheMockFileAndRecordsTheCall() throws Exception {
		mvc.perform(post("/api/opv/panVerification").contentType(MediaType.APPLICATION_JSON).content(OPV_REQUEST))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.responseCode").value(200))
				.andExpect(jsonPath("$.body.outputData[0].pan_status").value("E"));
		Map<String, Object> logged = lastLoggedEvent();
		assertEquals("ProteanPanVerification", logged.get("api_name"));
		assertEquals("success", logged.get("status"));
		assertTrue(logged.get("request").toString().contains("V0123"));
	}

	@Test
	void eventIdHeaderUpdatesThatEventInsteadOfAddingOne() throws Exception {
		jdbc.update("INSERT INTO events (api_name, status) VALUES ('earlier', 'pending')");
		Long eventId = jdbc.queryForObject("SELECT MAX(id) FROM events", Long.class);
		mvc.perform(post("/api/opv/panVerification").header("eventId", eventId)
				.contentType(MediaType.APPLICATION_JSON).content(OPV_REQUEST))
				.andExpect(status().isOk());
		assertEquals(eventId, jdbc.queryForObject("SELECT MAX(id) FROM events", Long.class));
		Map<String, Object> logged = lastLoggedEvent();
		assertEquals(eventId, ((Number) logged.get("id")).longValue());
		assertEquals("success", logged.get("status"));
	}

	@Test
	void missingMockFlagIsABadRequestAndAnErrorEvent() throws Exception {
		String flag = properties.getMap().remove("panverify.mock.flag");
		try {
			mvc.perform(post("/api/panVerify").contentType(MediaType.APPLICATION_JSON).content(PAN_REQUEST))
					.andExpect(status().isBadRequest());
		} finally {
			properties.getMap().put("panverify.mock.flag", flag);
		}
		Map<String, Object> logged = lastLoggedEvent();
		assertEquals("error", logged.get("status"));
		assertEquals(400, logged.get("response_code"));
	}

	private Map<String, Object> lastLoggedEvent() {
		return jdbc.queryForMap("SELECT e.*, l.request, l.response FROM events e"
				+ " JOIN req_res_log l ON l.event_id = e.id ORDER BY l.id DESC LIMIT 1");
	}
}
