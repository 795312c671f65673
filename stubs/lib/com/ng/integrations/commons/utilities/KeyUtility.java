// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.utilities;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public class KeyUtility {

	/**
	 * An RSA key from PKCS#8 PEM text; armour lines and white space are ignored.
	 */
	public static PrivateKey getPrivateKeyPem(String pem) throws GeneralSecurityException {
		String base64 = pem.replaceAll("-----[^-]+-----", "").replaceAll("\\s", "");
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
	}
}
