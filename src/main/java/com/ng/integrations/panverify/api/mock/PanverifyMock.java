/*
 * Loads canned responses from the classpath. getMockTextResponse reads <name>.json as text, and
 * getMockPDF reads <name>.pdf as raw bytes.
 */
package com.ng.integrations.panverify.api.mock;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PanverifyMock {
	public String getMockTextResponse(String fileName) throws IOException {
		 
	     String mock= null;

	     // If no resource has that name, getResourceAsStream returns null and building the reader
	     // below throws a NullPointerException.
	     try (InputStream in = getClass().getClassLoader().getResourceAsStream(fileName+".json")){            
	        StringBuilder sb = new StringBuilder();
	        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in),65728)) {
	            String line = null;
	            // readLine strips line terminators, so a multi-line file is returned as one joined
	            // string.
	            while ((line = reader.readLine()) != null) {
	                sb.append(line);
	            }
	        }

	        mock = sb.toString();
	     }
	      return mock;

		
	}

	public byte[] getMockPDF(String api_name) throws IOException {
		byte[] bRet = null;
		try (InputStream input = getClass().getClassLoader().getResourceAsStream(api_name+".pdf");
				 ByteArrayOutputStream os = new ByteArrayOutputStream();) {
			
				byte[] buffer = new byte[0xFFFF];
				// Copies in chunks of up to 65535 bytes until read returns -1 at end of stream.
				for (int len = input.read(buffer); len != -1; len = input.read(buffer)) {
					os.write(buffer, 0, len);
				}
				bRet = os.toByteArray();
			}
		return bRet;
	   	}
}
