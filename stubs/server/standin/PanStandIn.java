// Stand-in for the two upstream servers that can't be had here, answering from stubs/register.csv:
// the PAN SOAP service (HTTPS with the self-signed certificate in stubs/standin.p12) and the
// Online PAN Verification API (HTTP, signatures checked with stubs/opv-public.pem).
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class PanStandIn {

	private static final String TEMPURI = "http://tempuri.org/";
	private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

	private final Map<String, String[]> register = new HashMap<>();
	private final String username;
	private final String password;
	private final PublicKey publicKey;
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Arguments: SOAP port, Online PAN Verification port, the SOAP user name and password.
	 */
	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
	}

	public static void start(int soapPort, int opvPort, String username, String password) throws Exception {
		PanStandIn standIn = new PanStandIn(username, password);
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/standin.p12")) {
			keyStore.load(in, KEYSTORE_PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, KEYSTORE_PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		HttpsServer soap = HttpsServer.create(new InetSocketAddress("localhost", soapPort), 0);
		soap.setHttpsConfigurator(new HttpsConfigurator(tls));
		soap.createContext("/", standIn::soap);
		soap.start();
		HttpServer opv = HttpServer.create(new InetSocketAddress("localhost", opvPort), 0);
		opv.createContext("/", standIn::opv);
		opv.start();
	}

	private PanStandIn(String username, String password) throws Exception {
		this.username = username;
		this.password = password;
		for (String line : Files.readAllLines(Paths.get("stubs/register.csv"))) {
			if (!line.startsWith("#")) {
				String[] holder = line.split(",");
				register.put(holder[0], holder);
			}
		}
		String pem = new String(Files.readAllBytes(Paths.get("stubs/opv-public.pem")), StandardCharsets.US_ASCII);
		byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[^-]+-----", ""));
		publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
	}

	/** getResponse: the holder of the PAN, as entity-escaped XML inside getResponseResult. */
	private void soap(HttpExchange exchange) throws IOException {
		Document request;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
		} catch (Exception e) {
			reply(exchange, 500, "text/xml; charset=utf-8", envelope(fault("soap:Client", "Malformed request")));
			return;
		}
		if (!username.equals(text(request, "Username")) || !password.equals(text(request, "Password"))) {
			reply(exchange, 500, "text/xml; charset=utf-8", envelope(fault("soap:Client", "Invalid Username or Password")));
			return;
		}
		String pan = text(request, "pan");
		String[] holder = register.get(pan);
		String result = "<PanDetails><PAN>" + pan + "</PAN><Status>";
		if (pan == null || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
			result += "Invalid PAN</Status>";
		} else if (holder == null) {
			result += "Not Found</Status>";
		} else {
			result += "Found</Status><Name>" + holder[1] + "</Name><FatherName>" + holder[2] + "</FatherName><DOB>"
					+ holder[3] + "</DOB>";
		}
		result += "</PanDetails>";
		String escaped = result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		reply(exchange, 200, "text/xml; charset=utf-8", envelope("<getResponseResponse xmlns=\"" + TEMPURI
				+ "\"><getResponseResult>" + escaped + "</getResponseResult></getResponseResponse>"));
	}

	/** Online PAN Verification: checks headers and signature, then gives a verdict per record. */
	private void opv(HttpExchange exchange) throws IOException {
		Headers headers = exchange.getRequestHeaders();
		JsonNode body = mapper.readTree(exchange.getRequestBody());
		JsonNode records = body.path("inputData");
		String userId = headers.getFirst("User_ID");
		String transactionId = headers.getFirst("Transaction_ID");
		ObjectNode answer = mapper.createObjectNode();
		if (userId == null || headers.getFirst("Request_time") == null || transactionId == null
				|| !transactionId.startsWith(userId + ":") || !"4".equals(headers.getFirst("Version"))
				|| !String.valueOf(records.size()).equals(headers.getFirst("Records_count"))) {
			answer.put("response_Code", "2");
		} else if (!verified(mapper.writeValueAsString(records), body.path("signature").asText())) {
			answer.put("response_Code", "3");
		} else {
			answer.put("response_Code", "1");
			ArrayNode outputData = answer.putArray("outputData");
			for (JsonNode record : records) {
				String[] holder = register.getOrDefault(record.path("pan").asText(), new String[4]);
				outputData.addObject()
						.put("pan", record.path("pan").asText())
						.put("pan_status", holder[0] != null ? "E" : "N")
						.put("name", matches(holder[1], record.path("name")))
						.put("fathername", matches(holder[2], record.path("fathername")))
						.put("dob", matches(holder[3], record.path("dob")));
			}
		}
		reply(exchange, 200, "application/json", mapper.writeValueAsString(answer));
	}

	private boolean verified(String text, String signature) {
		try {
			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(publicKey);
			verifier.update(text.getBytes(StandardCharsets.UTF_8));
			return verifier.verify(Base64.getDecoder().decode(signature));
		} catch (Exception e) {
			return false;
		}
	}

	private static String matches(String registered, JsonNode given) {
		return registered != null && registered.equalsIgnoreCase(given.asText().trim()) ? "Y" : "N";
	}

	private static String text(Document document, String localName) {
		Node node = document.getElementsByTagNameNS(TEMPURI, localName).item(0);
		return node == null ? null : node.getTextContent();
	}

	private static String fault(String code, String message) {
		return "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + message + "</faultstring></soap:Fault>";
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
	}

	private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
