// Stand-in for the integration platform's shared library class of the same name.
package com.ng.integrations.commons.encryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

public class EncryptDecryptV5SignUtility {

	/**
	 * Base64 of the SHA256withRSA signature of the UTF-8 text.
	 */
	public static String getSignature(PrivateKey key, String text) throws GeneralSecurityException {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(key);
		signature.update(text.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}
}
