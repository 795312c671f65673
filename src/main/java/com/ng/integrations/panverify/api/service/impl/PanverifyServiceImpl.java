/*
 * Carries out both PAN verification flows and records each one as an Events row. Each method finds
 * the event named by an eventId header or saves a new one. It then calls PanverifyClient, or for
 * the Protean flow the mock file, marks the event success or error by response code, saves it, and
 * logs the request and response through ReqResLogUtility. Any exception is recorded on the event
 * and rethrown as RestTemplateRemoteException, keeping the remote status when there is one and
 * using 400 otherwise. The Protean flow also signs its input data and adds user, count, time and
 * transaction-id headers.
 */
package com.ng.integrations.panverify.api.service.impl;

import static com.ng.integrations.panverify.api.constants.PanverifyConstants.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.commons.dto.ResponseDetails;
import com.ng.integrations.commons.encryption.EncryptDecryptV5SignUtility;
import com.ng.integrations.commons.exception.RestTemplateRemoteException;
import com.ng.integrations.commons.utilities.CommonUtility;
import com.ng.integrations.commons.utilities.FintechConfigurationProperties;
import com.ng.integrations.commons.utilities.KeyUtility;
import com.ng.integrations.event.model.Events;
import com.ng.integrations.event.repo.EventRepository;
import com.ng.integrations.event.utility.EventEntityPopulator;
import com.ng.integrations.event.utility.ReqResLogUtility;
import com.ng.integrations.panverify.api.DTO.AuthHeader;
import com.ng.integrations.panverify.api.DTO.PanVerify;
import com.ng.integrations.panverify.api.client.PanverifyClient;
import com.ng.integrations.panverify.api.constants.PanverifyConstants;
import com.ng.integrations.panverify.api.mock.PanverifyMock;
import com.ng.integrations.panverify.api.service.PanverifyService;
import com.ng.integrations.panverify.request.dto.PanVerification;
import com.ng.integrations.panverify.request.dto.PanVerificationDTO;

import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClientException;

@Component
public class PanverifyServiceImpl implements PanverifyService {

	private static final Logger log = LoggerFactory.getLogger(PanverifyServiceImpl.class);
	
	@Autowired
	private EventRepository events_dao;
	
	@Autowired
	private PanverifyClient panverifyClient;
	
	 @Autowired
     private ReqResLogUtility reqResLog;

	/**
	 * The qualifier selects this integration's configuration bean; every URL, credential, flag and
	 * key below comes from its map, and a missing key yields null.
	 */
	@Qualifier("FintechPanverifyConfigurationProperties")
	@Autowired
	private FintechConfigurationProperties properties;
	
	@Override
	public ResponseDetails panVerify(PanVerify body,Map<String,String> headersMap) throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException {
		log.info("In PanverifyServiceImpl Implementation");
		String ecperianBaseUrl = properties.getMap().get(PanverifyConstants.PAN_GET_URL);
		Events response_events = null;
		// The else branch reads workitemid and tenantId from headersMap, so the map must not be
		// null; a new event is saved before the outbound call so it has an id to update later.
		if (headersMap != null && headersMap.get("eventId") != null) {
			// Long.valueOf throws NumberFormatException for a non-numeric eventId, and this
			// happens before the try block, so no event is updated in that case.
			response_events = events_dao.findEventById(Long.valueOf(headersMap.get("eventId")));
		}else {
			Events event_obj = EventEntityPopulator.createEntityRecord(PAN_GET_PAN, null, headersMap.get("workitemid"), PROVIDER,
					headersMap.get("tenantId"));
			event_obj.setUrl(ecperianBaseUrl);
			response_events = events_dao.save(event_obj);
		}
		 // Any authHeader sent by the caller is replaced with the configured username and password
		 // before the client call.
		 AuthHeader aHeader = new AuthHeader();
		 String username = properties.getMap().get(PanverifyConstants.PAN_GET_USERNAME);
		 String password = properties.getMap().get(PanverifyConstants.PAN_GET_PASSWORD);
		 aHeader.setUsername(username);
		 aHeader.setPassword(password);
		 body.setAuthHeader(aHeader);
		try {
			ResponseDetails response = panverifyClient.panVerify(body, headersMap);
			// Only exactly 200 counts as success; any other code, including other 2xx codes, marks
			// the event as an error and uses the body text as its message.
			if (response.getResponseCode() == 200) {
				response_events.setRequest_type("sync");
				response_events.setTransactionStatus("completed");
				response_events.setStatus("success");
			} else {
				response_events.setStatus("error");
				response_events.setErrorMessage(response.getBody().toString());
			}
			CommonUtility.setResponseEvent(response_events, response, "sync");
			events_dao.save(response_events);
			reqResLog.saveReqRes(response_events,new ObjectMapper().writeValueAsString(body),
					new ObjectMapper().writeValueAsString(response.getBody().toString()),
					 properties.getMap().get(PAN_REQ_RES_LOG_FLAG));
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtility.setErrorResponseEvent(response_events, e, "sync");
			events_dao.save(response_events);
			reqResLog.saveReqRes(response_events,new ObjectMapper().writeValueAsString(body),
					e.getMessage(), properties.getMap().get(PAN_REQ_RES_LOG_FLAG));
			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						e.getMessage());
			} else
				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
		}
	}

	@Override
	public ResponseDetails panVerification(PanVerification body, Map<String, String> headerMap)
			throws IOException, RestClientException, URISyntaxException, NoSuchAlgorithmException {
		log.info("In PanverifyServiceImpl panVerification");
		String baseUrl = properties.getMap().get(PAN_PROTEAN_BASE_URL);
		String apiUrl = properties.getMap().get(PAN_PROTEAN_PAN_VERIFICATION_URL);
		// Plain concatenation: a missing key adds the text "null" to the URL, and the configured
		// parts must include the slash between them.
		String url =  baseUrl+apiUrl;
		Events response_events = null;
		if (headerMap != null && headerMap.get("eventId") != null) {
			response_events = events_dao.findEventById(Long.valueOf(headerMap.get("eventId")));
		}else {
			Events event_obj = EventEntityPopulator.createEntityRecord(PAN_PROTEAN_PAN_VERIFICATION, null, headerMap.get("workitemid"), PROVIDER_PROTEAN,
					headerMap.get("tenantId"));
			event_obj.setUrl(baseUrl+apiUrl);
			response_events = events_dao.save(event_obj);
		}
		ResponseDetails response = new ResponseDetails();
		try {
			String mockFlag = properties.getMap().get(PAN_MOCK_FLAG);
			if("false".equals(mockFlag)) {
				ObjectMapper mapper = new ObjectMapper();
					// Sign the serialized input data with the configured private key
					String signature = EncryptDecryptV5SignUtility.getSignature(
							KeyUtility.getPrivateKeyPem(properties.getMap().get(PAN_PROTEAN_PRIVATE_KEY)),
							mapper.writeValueAsString(body.getInputData()));

					// The signature covers only inputData, serialized by this mapper, and the same
					// mapper serializes inputData again inside updatedBody below, so the signed
					// text matches the sent field as long as the output is the same both times.
					PanVerificationDTO updatedBody = new PanVerificationDTO();
					updatedBody.setInputData(body.getInputData());
					updatedBody.setSignature(signature);
					// One reqTime string feeds both the Request_time header and the transaction
					// id, so the two always agree.
					String reqTime = getTime();
					headerMap.put(PAN_PROTEAN_USERID,body.getUserId());
					headerMap.put(PAN_PROTEAN_RECORDS_COUNT,body.getRecordsCount());
					headerMap.put(PAN_PROTEAN_REQUEST_TIME,reqTime);
					headerMap.put(PAN_PROTEAN_TRXID,getTrxId(reqTime,body.getUserId()));
					log.info("BODY WITH SIGNATURE {}",updatedBody);
					// The client receives the request already serialized as JSON, along with the
					// full URL and the extended header map.
					response=panverifyClient.panVerification(mapper.writeValueAsString(updatedBody), headerMap,url);
					}
			else {
				// Mock mode reads ProteanPanVerification.json and forces code 200, so it always
				// takes the success path below.
				response.setBody(new PanverifyMock().getMockTextResponse(PanverifyConstants.PAN_PROTEAN_PAN_VERIFICATION));
				response.setResponseCode(200);
			}
			
			if (response.getResponseCode() == 200) {
				response_events.setRequest_type("sync");
				response_events.setTransactionStatus("completed");
				response_events.setStatus("success");
			} else {
				response_events.setStatus("error");
				response_events.setErrorMessage(response.getBody().toString());
			}
			CommonUtility.setResponseEvent(response_events, response, "sync");
			events_dao.save(response_events);
			reqResLog.saveReqRes(response_events,new ObjectMapper().writeValueAsString(body),
					new ObjectMapper().writeValueAsString(response.getBody()),
					 properties.getMap().get(PAN_REQ_RES_LOG_FLAG));
			return response;
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtility.setErrorResponseEvent(response_events, e, "sync");
			events_dao.save(response_events);
			reqResLog.saveReqRes(response_events,new ObjectMapper().writeValueAsString(body),
					e.getMessage(), properties.getMap().get(PAN_REQ_RES_LOG_FLAG));
			if (e instanceof RestTemplateRemoteException) {
				throw new RestTemplateRemoteException(((RestTemplateRemoteException) e).getStatusCode(),
						e.getMessage());
			} else
				throw new RestTemplateRemoteException(HttpStatus.BAD_REQUEST, e.getMessage());
		}
	
	}
	
	private String getTime() {
        LocalDateTime now = LocalDateTime.now();
        // Six S letters give microsecond digits; LocalDateTime carries no zone, so the value is
        // the server's local time.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS");
        return now.format(formatter);
    }
	// Transaction id is "<userId>:<request time without '-' and '.'>"
	private String getTrxId(String time,String userId) {
		// Removing every '-' and '.' turns yyyy-MM-dd-HH.mm.ss.SSSSSS into 20 digits, so userId
		// "U1" yields "U1:" followed by those 20 digits.
		String formattedDateTime = time.replaceAll("[-.]", "");
		StringBuilder sb = new StringBuilder();
		sb.append(userId);
		sb.append(":");
		sb.append(formattedDateTime);
		return sb.toString();
	}

}
