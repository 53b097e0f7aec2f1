/*
 * Keeps the app's truth-or-dare task set as static state: a WahrheitPflichtGesamt tree read and
 * written with Simple XML, stored as an XML string in SharedPreferences, with task texts kept
 * encrypted and decrypted only when drawn. InitAMLib must run before anything else, because it
 * sets the context, the preferences and the cipher, then loads the tasks. They come from the
 * stored string, or on first run from the mData.xml asset, which is then saved to preferences.
 * PflichtSuchen and WahrheitSuchen draw random tasks filtered by type, player count and age
 * settings from EinstellungenManager, and return the decrypted text in the device language.
 */
package com.free.apps.trdad.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;

import javax.crypto.spec.SecretKeySpec;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class WahrheitPflichtManager {

	/**
	 * One random source shared by both draw methods.
	 */
	static Random rdm = new Random();
	/**
	 * Player count for the current game; a task qualifies only when this is at least the task's
	 * minPlayers.
	 */
	public static int currentMode;
	private static Context context;
	/**
	 * Each load replaces this reference with a newly parsed object after clearing the old one, so
	 * code still holding the old reference sees an emptied set.
	 */
	public static WahrheitPflichtGesamt myAufgaben = new WahrheitPflichtGesamt();
	static EasyCrypt ec;
	static SecretKeySpec schluessel;
	private static SharedPreferences.Editor prefEditor;
	private static SharedPreferences settings;
	private static SharedPreferences.Editor mVersionprefEditor;
	private static SharedPreferences mVersionPreferences;

	public static int mVersion = 0;
	public static String Update_Text = null;
	/**
	 * Base64 text that schluesselErzeugen hashes into the AES key; the stored task texts decrypt
	 * only with the key derived from this exact value.
	 */
	public static String schluesselText = "ORoEZ4Lr6dVhBSElPf/xtw==";

	public static void InitAMLib(final Context con) {
		// Immer als erste Zu rufen Methode beim Starten der App
		context = con;		
		settings = context.getSharedPreferences("aufgaben@" + context.getPackageName(), Context.MODE_PRIVATE);				//BEACHTE immer Paketname ( deine lib )
		mVersionPreferences = context.getSharedPreferences("Version@" + context.getPackageName(), Context.MODE_PRIVATE);		//BEACHTE immer Paketname ( deine lib )
		mVersionprefEditor = mVersionPreferences.edit(); 
		prefEditor = settings.edit();
		// Falls back to 0 when no version has been stored yet.
		mVersion = mVersionPreferences.getInt("sVersion", 0); // Holt Versions Nummer aus Prefs
		String xmlSP = settings.getString("Map", "empty");  // Holt Xml String aus SharredPrefs
		// Builds the cipher that entschluesseln() uses to decrypt task texts.
		schluesselErzeugen(); // Schlüssel erzeugen

		// "empty" marks first run; loadStaticXml then saves to preferences, so later starts take
		// the stored-string branch.
		if (xmlSP.equals("empty"))
			loadStaticXml();		// erzeuge Objekt aus Statischer XML Datei
		else
			loadSharedXml(xmlSP);	// erzeuge Objekt aus XML String
		Log.d("AMLib", "breakpoind passed -> Init done");

	}

	public static String text_fromURL(String frageUrl_de) {		// Lädt den Text einer URL
		URL url;
		
		try {
			url = new URL(frageUrl_de);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-agent", "Mozilla/4.0");
			conn.connect();
			InputStream isr =  conn.getInputStream();
			// The \A delimiter matches only at the start of input, so a single next() returns the
			// whole response body.
			Scanner s = new Scanner(isr, "UTF-8").useDelimiter("\\A");
			// An empty body gives "" rather than an exception.
			String str = s.hasNext() ? s.next() : "";
			s.close();
			conn.disconnect();
			Log.d("GetBitmap", "Bitmap returned");
			
			return str;

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after an IOException, so callers get null on network failure.
		return null;
	}	
	
	public static int IDFinden(String BildPfad) {
		return 0;

	}

	/**
	 * The AES key is the MD5 digest of the decoded Base64 text. MD5 gives 16 bytes, so copyOf
	 * keeps the full digest, which is an AES-128 key. If this throws, ec stays null and
	 * verschluesseln/entschluesseln return "".
	 */
	public static void schluesselErzeugen() {			// Schlüsselgenerator
		try {

		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] key = Base64Coder.decode(schluesselText);
		
		key = Arrays.copyOf(md5.digest(key), 16);
		schluessel = new SecretKeySpec(key, "AES");
		ec = new EasyCrypt(schluessel, "AES");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static String getMissionDescription(String name)
	{
		if (myAufgaben.aufgaben.containsKey(name) == false)  {
			Log.d("AMLib", "Can not Get Archivemnt. " + name + " dose not exist");
		}

		return "";
	}

	public static String PflichtSuchen() {
		int zahl;
		// Den Frage String aus dem Array lesen

		while (true) {
			// Keys are built as "Aufgabe" plus an index from 0 to size-1, so the map must use
			// exactly those contiguous names.
			zahl = rdm.nextInt(myAufgaben.aufgaben.size());
			// The loop ends only by returning a qualifying task; it keeps drawing until some
			// active Pflicht entry passes every filter.
			if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).PflichtOrWahrheit
					.equals("Pflicht") && myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).aktiviert) {
				if (currentMode >= myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).minPlayers) {
					boolean fragegefunden = false;

					// Each age band has its own switch: modus 1–3 needs fsk6, 4–5 needs fsk12, 6
					// needs fsk18; for example, modus 4 with fsk12 off matches no band and is
					// redrawn.
					if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus >= 1
							&& myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus <= 3
							&& EinstellungenManager.myEinstellungen.fsk6 == true)
						fragegefunden = true;
					if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus >= 4
							&& myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus <= 5
							&& EinstellungenManager.myEinstellungen.fsk12 == true)
						fragegefunden = true;
					if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus >= 6
							&& myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus <= 6
							&& EinstellungenManager.myEinstellungen.fsk18 == true)
						fragegefunden = true;

					if (fragegefunden) {
						String lang = context.getResources()
								.getConfiguration().locale.getLanguage();
						String pflicht;

						// German, French and Italian device languages get their own text; every
						// other language falls back to the English description.
						if (lang.equals(Locale.GERMANY.getLanguage())) {
							pflicht = myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).description_De;
						} else if (lang.equals(Locale.FRANCE.getLanguage())) {
							pflicht = myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).description_Fr;
						} else if (lang.equals(Locale.ITALIAN.getLanguage())) {
							pflicht = myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).description_it;
						} else {
							pflicht = myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).description_En;
						}

						// Descriptions are stored encrypted, so the chosen text is decrypted here;
						// a decryption failure returns "".
						return entschluesseln(pflicht);
					}
				}

			}
		}
	}

	public static String WahrheitSuchen() {
		int zahl;
		// Den FrageString aus dem Array lesen

		while (true) {
			zahl = rdm.nextInt(myAufgaben.aufgaben.size());
			// Same draw as PflichtSuchen, but only active entries typed "Wahrheit" qualify.
			if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).PflichtOrWahrheit
					.equals("Wahrheit") && myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).aktiviert) {
				if (currentMode >= myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).minPlayers) {

					boolean fragegefunden = false;

					if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus >= 1
							&& myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus <= 3
							&& EinstellungenManager.myEinstellungen.fsk6 == true)
						fragegefunden = true;
					if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus >= 4
							&& myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus <= 5
							&& EinstellungenManager.myEinstellungen.fsk12 == true)
						fragegefunden = true;
					if (myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus >= 6
							&& myAufgaben.aufgaben.get("Aufgabe" + Integer.toString(zahl)).modus <= 6
							&& EinstellungenManager.myEinstellungen.fsk18 == true)
						fragegefunden = true;

					if (fragegefunden) {
						String lang = context.getResources()
								.getConfiguration().locale.getLanguage();
						String Wahrheit;

						// Language choice matches PflichtSuchen: de, fr, it, otherwise English.
						if (lang.equals(Locale.GERMANY.getLanguage())) {
							Wahrheit = myAufgaben.aufgaben.get("Aufgabe"
									+ Integer.toString(zahl)).description_De;
						} else if (lang.equals(Locale.FRANCE.getLanguage())) {
							Wahrheit = myAufgaben.aufgaben.get("Aufgabe"
									+ Integer.toString(zahl)).description_Fr;
						} else if (lang.equals(Locale.ITALIAN.getLanguage())) {
							Wahrheit = myAufgaben.aufgaben.get("Aufgabe"
									+ Integer.toString(zahl)).description_it;
						} else {
							Wahrheit = myAufgaben.aufgaben.get("Aufgabe"
									+ Integer.toString(zahl)).description_En;
						}

						return entschluesseln(Wahrheit);
					}
				}

			}
		}
	}

	public static void saveToPref() // Muss immer bei einer änderung des Objektes ( Nicht der Reihenfolge ) benutzt werden!!!
	{
		Serializer ser = new Persister();
		// Collects the serializer's output in memory so it can be stored as a preference string.
		OutputStream output = new OutputStream() {
			private StringBuilder string = new StringBuilder();

			public void write(int b) throws IOException {
				this.string.append((char) b);
			}

			public String toString() {
				return this.string.toString();
			}
		};

		try {
			ser.write(myAufgaben, output);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The whole task set is kept under the single "Map" key that InitAMLib reads.
		prefEditor.putString("Map", output.toString());
		prefEditor.commit();
		// Reparses what was just committed, so myAufgaben becomes the object read back from
		// preferences.
		loadSharedXml(settings.getString("Map", "empty"));
	}

	private static void loadSharedXml(final String xml) {
		// The old object is emptied and dropped before parsing; if parsing throws, myAufgaben
		// stays null.
		myAufgaben.clear();
		myAufgaben = null;
		Serializer ser = new Persister();
		// Adapts the XML string to the InputStream the serializer reads, one character per read()
		// call.
		InputStream inputIS = new InputStream() {

			public StringReader inputS;

			{
				inputS = new StringReader(xml);
			}

			public int read() throws IOException {
				return inputS.read();
			}
		};
		try {

			myAufgaben = ser.read(WahrheitPflichtGesamt.class,
					inputIS);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	private static void loadStaticXml() {
		myAufgaben.clear();
		myAufgaben = null;
		Serializer ser = new Persister();
		InputStream inputIS;
		try {

			// Bundled asset holding the initial task set.
			inputIS = context.getAssets().open("mData.xml");
			myAufgaben = ser.read(WahrheitPflichtGesamt.class,
					inputIS);
			inputIS.close();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Persisting here makes the stored copy the source for all later starts.
		saveToPref();

	}


	public static String verschluesseln(String s) { // Verschlüsselt einen String
		String s1 = "";
		try {
			s1 = ec.encrypt(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s1;
	}

	public static String entschluesseln(String s) { // Entschlüsselt einen String
		String s1 = "";
		try {
			s1 = ec.decrypt(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s1;
	}


	public static void saveToPref2()
	{
		Serializer ser = new Persister();
		
		try{
		    String root = Environment.getExternalStorageDirectory().toString();
		    // Writes to a saved_images folder on external storage; mkdirs creates it if needed.
		    File myDir = new File(root + "/saved_images");    
		    myDir.mkdirs();
		    String fname = "japesgeht2.xml";
		    File file = new File (myDir, fname);
			// Any earlier export is removed so the serializer writes a new file.
			if (file.exists ()) file.delete ();
		    
			ser.write(myAufgaben, file);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("FEHLER");
			
		}
		
	}
	
	private static void loadStaticXml_Update(final String update_Text) {
		myAufgaben.clear();
		myAufgaben = null;
		Serializer ser = new Persister();
		InputStream inputIS;
		try {
			// Parses the given XML text as UTF-8 bytes instead of the asset.
			inputIS = new ByteArrayInputStream(update_Text.getBytes( "UTF-8" ));
		
			myAufgaben = ser.read(WahrheitPflichtGesamt.class,
					inputIS);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Stores the parsed set under "Map", replacing the previous task set for later starts.
		saveToPref();

	}
	
}
