package com.free.apps.trdad.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class EinstellungenManager {

	private static Context context;

	private static SharedPreferences.Editor prefEditor;

	private static SharedPreferences settings;
	
	public static Einstellungen myEinstellungen=new Einstellungen();

	/**
	 * Must run before saveToPref, which uses the editor set here.
	 */
	public static void InitAMLib(Context con) {
		// Init Kontext.
		context = con;
		// Init SharedPreferences und dem Editor
		settings = context.getSharedPreferences("Einstellungen@" + context.getPackageName(), Context.MODE_PRIVATE);
		prefEditor = settings.edit();
		
		// "empty" marks a missing entry; it, or an entry that cannot be read, gives the defaults:
		// fsk6 only, random order mode, and font and colour 0.
		String xmlSP = settings.getString("Map", "empty");
    	if (xmlSP.equals("empty") || !loadSharedXml(xmlSP)) {
			myEinstellungen=new Einstellungen();
			myEinstellungen.fsk12=false;
			myEinstellungen.fsk18=false;
			myEinstellungen.fsk6=true;
			myEinstellungen.modus_reihenfolge=false;
			myEinstellungen.modus_zufall=true;
			myEinstellungen.font_wahl=0;
			myEinstellungen.farbe_wahl=0;
    	}

	}

	/**
	 * Serializes myEinstellungen to XML through a string-collecting stream, then commits
	 * synchronously under the key "Map".
	 */
	public  static void saveToPref() {
		Serializer ser = new Persister();
		OutputStream output = new OutputStream() {
			private StringBuilder string = new StringBuilder();

			@Override
			public void write(int b) throws IOException {
				this.string.append((char) b);
			}

			public String toString() {
				return this.string.toString();
			}
		};
		try {
			ser.write(myEinstellungen, output);
		} catch (Exception e) {
			e.printStackTrace();
		}
		prefEditor.putString("Map", output.toString());
		prefEditor.commit();
	}

	/**
	 * Parses the XML stored by saveToPref back into myEinstellungen, and tells whether it could.
	 */
	private static boolean loadSharedXml(final String xml) {
		myEinstellungen = null;

		Serializer ser = new Persister();

		InputStream inputIS = new InputStream() {
			public StringReader inputS = new StringReader(xml);

			@Override
			public int read() throws IOException {
				return inputS.read();
			}
		};

		try {
			myEinstellungen = ser.read(Einstellungen.class, inputIS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return myEinstellungen != null;
	}

}
