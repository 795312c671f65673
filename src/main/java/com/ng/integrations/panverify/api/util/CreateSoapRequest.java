/*
 * Builds a SOAP request from a PanVerify object, posts it to an endpoint and returns one XML
 * element cut from the reply. The request carries a PAN value in the body and username/password
 * credentials in the header. callSoapWebService drives the flow. It first wraps the endpoint URL
 * in a custom stream handler that opens proxied, timed connections. It then has createSOAPRequest
 * build and log the message through createSoapEnvelope, sends it with sendSOAPMessage, and slices
 * the raw response text by tag name. The methods share only the static logger, and no connection
 * or message is kept between calls.
 */
package com.ng.integrations.panverify.api.util;

import com.ng.integrations.panverify.api.DTO.PanVerify;
import com.ng.integrations.soap.commons.SoapUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import sun.net.www.protocol.https.Handler;

public class CreateSoapRequest {

	private static final Logger log = LoggerFactory.getLogger(CreateSoapRequest.class);

	private static void createSoapEnvelope(SOAPMessage soapMessage, PanVerify body) throws SOAPException {
		SOAPPart soapPart = soapMessage.getSOAPPart();

		// SOAP Envelope
		String myNamespace = "tem";
		String myNamespaceURI = "http://tempuri.org/";
		String action = "http://tempuri.org/getResponse";

		SOAPEnvelope envelope = soapPart.getEnvelope();
		// Declared before any element is made, because the header QNames and body elements below
		// give only the prefix and rely on this declaration to resolve it.
		envelope.addNamespaceDeclaration(myNamespace, myNamespaceURI);

		log.info("changed XML:" + body.getGetResponse().getPan());
		// setting header
		SOAPHeader header = envelope.getHeader();
		MimeHeaders headers = soapMessage.getMimeHeaders();
		// The SOAPAction value travels as a MIME header of the HTTP request, not inside the XML
		// envelope.
		headers.addHeader("SOAPAction", action);

		// QNAME
		QName passwordQname = header.createQName("Password", myNamespace);
		QName userQname = header.createQName("Username", myNamespace);
		QName head = header.createQName("AuthHeader", myNamespace);

		// credentials header
		SOAPHeaderElement userCredentials = header.addHeaderElement(head);
		SOAPHeaderElement password = header.addHeaderElement(passwordQname);
		password.addTextNode(body.getAuthHeader().getPassword());
		SOAPHeaderElement username = header.addHeaderElement(userQname);
		username.addTextNode(body.getAuthHeader().getUsername());

		// Password is appended under AuthHeader before Username, so that is the order of the two
		// children.
		userCredentials.addChildElement(password);
		userCredentials.addChildElement(username);

		SOAPBody soapBody = envelope.getBody();
		// The body holds a single getResponse element whose only child, pan, carries the PAN text.
		SOAPElement soapBodyElem = soapBody.addChildElement("getResponse", myNamespace);
		SOAPElement soapBodyElem1 = soapBodyElem.addChildElement("pan", myNamespace);
		soapBodyElem1.addTextNode(body.getGetResponse().getPan());

	}

	public String callSoapWebService(String soapEndpointUrl, PanVerify body, String key,
			Map<String, String> configMap) throws Exception {
		log.debug("Entering CreateSoapRequest::callSoapWebService");

		// Connection settings are resolved before the request is built; the returned URL opens its
		// own connection whenever the SOAP call needs one.
		URL endpoint = getSoapURLThroughProxy(soapEndpointUrl, configMap);
		// logic for calling API

		SOAPMessage soapResponse = sendSOAPMessage(createSOAPRequest(body), endpoint);

		// Print the SOAP Response
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		soapResponse.writeTo(out);
		// new String(byte[]) decodes with the platform default charset.
		String strMsg = new String(out.toByteArray());
		log.info("SOAP response prev::" + strMsg);
		// Keeps the text from the first opening tag of key through the end of the first closing
		// tag, with both tags included. For key Result and "<a><Result>OK</Result></a>", the
		// indexes are 3 and 13 + 9 = 22, giving "<Result>OK</Result>". The match is literal, so a
		// prefixed tag or one with attributes is not found, and a missing opening tag gives -1, so
		// substring throws StringIndexOutOfBoundsException.
		strMsg = strMsg.substring(strMsg.indexOf("<" + key + ">"),
				strMsg.indexOf("</" + key + ">") + ("</" + key + ">").length());
		log.info("SOAP response::" + strMsg);

		log.debug("Exiting CreateSoapRequest::callSoapWebService");

		return strMsg;
	}

	/**
	 * Posts the message over a fresh connection. On any exception from the first attempt, the
	 * stack trace is printed and the same call is made once more. The second attempt closes the
	 * connection in a finally block and lets any failure reach the caller.
	 */
	public static SOAPMessage sendSOAPMessage(SOAPMessage message, URL endpoint)
			throws SOAPException, MalformedURLException {
		log.debug("Entering CreateSoapRequest::sendSOAPMessage");
		SOAPConnectionFactory factory = SOAPConnectionFactory.newInstance();
		SOAPConnection connection = factory.createConnection();
		try {
			SOAPMessage response = connection.call(message, endpoint);
			connection.close();
			log.debug("Exiting CreateSoapRequest::sendSOAPMessage");

			return response;
		} catch (Exception e) {
			e.printStackTrace();
			SOAPMessage response;
			try {
				response = connection.call(message, endpoint);
			} finally {
				connection.close();
			}
			log.debug("Error CreateSoapRequest::sendSOAPMessage");

			return response;
		}

	}

	/**
	 * Reads the proxy and trust-store settings from configMap once, here, so the handler below
	 * keeps these values even if the map changes later; absent keys arrive as null and are passed
	 * on as they are.
	 */
	private static URL getSoapURLThroughProxy(String soapEndpointUrl, Map<String, String> configMap)
			throws MalformedURLException {
		log.debug("Entering CreateSoapRequest::getSoapURLThroughProxy");

		String trustStoreFlag = configMap.get("trustStoreFlag");
		String proxyFlag = configMap.get("proxyFlag");
		String trustStorePath = configMap.get("trustStorePath");
		String trustPass = configMap.get("trustPass");
		String proxyIp = configMap.get("proxyIp");
		String proxyPort = configMap.get("proxyPort");

		// Giving the URL its own handler makes every connection opened for it go through
		// openConnection below instead of the default handler.
		URL endpoint = new URL(null, soapEndpointUrl, new URLStreamHandler() {

			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				// The url argument is ignored. Each connection is rebuilt from soapEndpointUrl with the
				// JDK's HTTPS handler.
				URL urlCon = new URL(null, soapEndpointUrl, new Handler());
				URLConnection connection = null;

				try {
					connection = SoapUtility.getUrlConnection(urlCon, proxyFlag, proxyIp, proxyPort, trustStoreFlag,
							trustPass, trustStorePath);

				} catch (KeyManagementException | NoSuchAlgorithmException e) {
					// Wrapped because openConnection may only throw IOException.
					throw new IOException(e);
				}
				// Both limits are 5000 milliseconds, so a stalled connect or read fails with a
				// timeout after five seconds.
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				return connection;
			}
		});

		log.debug("Exiting CreateSoapRequest::getSoapURLThroughProxy");

		return endpoint;
	}

	public static SOAPMessage createSOAPRequest(PanVerify body) throws Exception {
		MessageFactory messageFactory = MessageFactory.newInstance();
		SOAPMessage soapMessage = messageFactory.createMessage();

		createSoapEnvelope(soapMessage, body);

		// saveChanges applies the envelope and MIME header edits before the message is written out
		// and sent.
		soapMessage.saveChanges();

		/* Print the request message */
		log.info("Request SOAP Message util:");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		soapMessage.writeTo(out);
		String strMsg = new String(out.toByteArray());
		// mask the password header value before logging
		log.info(" SOAP request::" + strMsg.replaceAll("(<[^>]*Password[^>]*>)[^<]*", "$1****"));

		return soapMessage;
	}

	/**
	 * Parses XML text into a namespace-aware DOM. Input with a DOCTYPE declaration is rejected by
	 * the feature set below, and any parse or setup error prints its stack trace and returns null.
	 */
	private static Document convertStringToDocument(String xmlStr) {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setNamespaceAware(true);
		try {
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

			return documentBuilderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(xmlStr)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
