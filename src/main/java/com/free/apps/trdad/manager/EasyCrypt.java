package com.free.apps.trdad.manager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/*------------------------------------------------------------ */
/*Dies ist eine sehr einfache Verschlüsselungsklasse. Hiermit*/
/*könnt ihr ganz einfach einen String verschlüsseln.*/
/*Ihr müsst lediglich einen Key erzeugen.*/
/*------------------------------------------------------------ */

public class EasyCrypt {

	/**Verschlüsselungsobjekt*/
	private Key key=null;
	
	/**Name des Verschlüsselungsverfahrens, z.B. DES*/
	private String verfahren=null; 
	
	/**
	 * Normalen Konstruktor
	 * @param k - Mögliche Key 
	 * @param verfahren - Als wortlaut
	 * @throws Exception 
	 */
	public EasyCrypt(Key k, String verfahren) throws Exception {
		// Stores both values without checking them; a null or empty one only surfaces when valid()
		// runs at the start of each operation.
		this.key=k;
		this.verfahren=verfahren;
	}

/**
 * Erzeugt einen Outputstream
 * @param os
 * @return OutputStream
 * @throws Exception 
 */
	public OutputStream encryptOutputStream(OutputStream os) throws Exception {
		valid();
		// A fresh Cipher per call keeps no state between operations, so setKey or setVerfahren
		// apply from the next call on.
		Cipher cipher = Cipher.getInstance(verfahren);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// The final cipher block is written only when the returned stream is closed.
		OutputStream os1 = new CipherOutputStream(os, cipher);
		return os1;
	}
/**
 * Erzeugt einen InputStream
 * @param is
 * @return InputStream
 * @throws Exception 
 */
	public InputStream decryptInputStream(InputStream is) throws Exception {
		valid();
		Cipher cipher = Cipher.getInstance(verfahren);
		cipher.init(Cipher.DECRYPT_MODE, key);
		InputStream is1 = new CipherInputStream(is, cipher);
		return is1;
	}
/**
 *Verschlüsselt einen String mit dem Key.
 * @param text
 * @return encrypted String Entschlüsselt: Original
 * @throws Exception 
 */	
	public String encrypt(String text) throws Exception {
		valid();
		Cipher cipher = Cipher.getInstance(verfahren);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// getBytes() here and new String() in decrypt both use the platform default charset, so
		// both sides need the same one.
		byte[] encrypted = cipher.doFinal(text.getBytes());
		// The ciphertext is returned as Base64 text, which decrypt expects as its input.
		char[] geheimchar = Base64Coder.encode(encrypted);
		String fromCharArray = new String(geheimchar);
		return fromCharArray;
	}

/**
 * Entschlüsselt den verschlüsselten Text der Methode encrypt(String text);
 * @param geheim
 * @return entschlüsselter Text
 * @throws Exception 
 */
	public String decrypt(String geheim) throws Exception {
		valid();
		byte[] crypted = Base64Coder.decode(geheim);
		Cipher cipher = Cipher.getInstance(verfahren);
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] cipherData = cipher.doFinal(crypted);
		return new String(cipherData);
	}

/**
 * Testet das aktuelle EasyCrypt Objekt
 * @return Valid boolean als true
 * @throws NullPointerException auf wortlaut
 * @throws Exception 
 */
	private boolean valid() throws Exception{
		// Throws NullPointerException with an empty message for a null algorithm, a null key or an
		// empty algorithm name; otherwise always returns true.
		if(verfahren==null){
			throw new NullPointerException("");
		}
		if(key==null){
			throw new NullPointerException("");
		}
		if(verfahren.isEmpty()){
			throw new NullPointerException("");
		}
		return true;
	}
	
	public Key getKey() {
		return key;
	}

	public void setKey(Key key) {
		this.key = key;
	}

	public String getVerfahren() {
		return verfahren;
	}

	public void setVerfahren(String verfahren) {
		this.verfahren = verfahren;
	}
}
