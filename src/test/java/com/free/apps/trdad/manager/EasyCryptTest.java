/*
 * Checks EasyCrypt as WahrheitPflichtManager builds it from its generated key. A string with
 * non-ASCII characters is encrypted so the plain words no longer appear, and decrypts to the same
 * text. Bytes written through the encrypting stream come back unchanged through the decrypting
 * stream. A null key or an empty algorithm name makes encrypt throw NullPointerException.
 */
package com.free.apps.trdad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyCryptTest {

	/**
	 * The umlaut, ß and Spanish marks check that the text survives the byte conversion both ways.
	 */
	private static final String TEXT = "Wahrheit oder Pflicht? Grüße, ¿qué tal?";

	@Test
	public void roundTripsStringAndStreamWithTheAppKey() throws Exception {
		WahrheitPflichtManager.schluesselErzeugen();
		EasyCrypt ec = WahrheitPflichtManager.ec;
		String secret = ec.encrypt(TEXT);
		assertFalse(secret.contains("Wahrheit"));
		assertEquals(TEXT, ec.decrypt(secret));

		ByteArrayOutputStream enc = new ByteArrayOutputStream();
		OutputStream os = ec.encryptOutputStream(enc);
		os.write(TEXT.getBytes("UTF-8"));
		// Closed before enc is read, so anything the encrypting wrapper still holds is written out
		// first.
		os.close();
		InputStream is = ec.decryptInputStream(new ByteArrayInputStream(enc.toByteArray()));
		ByteArrayOutputStream dec = new ByteArrayOutputStream();
		// Reads one byte at a time until read returns -1 at the end of the stream.
		for (int b; (b = is.read()) != -1;)
			dec.write(b);
		assertEquals(TEXT, dec.toString("UTF-8"));
	}

	@Test
	public void refusesMissingKeyOrEmptyAlgorithm() throws Exception {
		WahrheitPflichtManager.schluesselErzeugen();
		// The key comes from schluesselErzeugen above; each object lacks only one of its two
		// inputs.
		EasyCrypt[] bad = { new EasyCrypt(null, "AES"), new EasyCrypt(WahrheitPflichtManager.schluessel, "") };
		for (EasyCrypt ec : bad) {
			try {
				ec.encrypt(TEXT);
				fail();
			} catch (NullPointerException e) {
			}
		}
	}
}
