// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.soap.commons;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SoapUtility {

	/**
	 * Opens the connection, through the proxy when proxyFlag is "true". When trustStoreFlag is "true",
	 * an HTTPS connection trusts the keystore at trustStorePath.
	 */
	public static URLConnection getUrlConnection(URL url, String proxyFlag, String proxyIp, String proxyPort,
			String trustStoreFlag, String trustPass, String trustStorePath)
			throws IOException, KeyManagementException, NoSuchAlgorithmException {
		URLConnection connection = "true".equals(proxyFlag)
				? url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, Integer.parseInt(proxyPort))))
				: url.openConnection();
		if ("true".equals(trustStoreFlag) && connection instanceof HttpsURLConnection) {
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			try (InputStream in = new FileInputStream(trustStorePath)) {
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(in, trustPass.toCharArray());
				trustManagers.init(trustStore);
			} catch (KeyStoreException | CertificateException e) {
				throw new IOException(e);
			}
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, trustManagers.getTrustManagers(), null);
			((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
		}
		return connection;
	}
}
