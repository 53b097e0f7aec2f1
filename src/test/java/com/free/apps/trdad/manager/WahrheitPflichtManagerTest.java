/*
 * Tests the task store and its searches. The first InitAMLib with nothing saved reads the
 * mData.xml asset and writes the same tasks to the "aufgaben" preferences. Later inits read those
 * preferences instead. The searches return the decrypted description in the device language for an
 * enabled Wahrheit or Pflicht task matching the band that is on. With currentMode 2, tasks whose
 * minPlayers is 3 are skipped. Descriptions are stored encrypted, so tasks are built through
 * verschluesseln and read back through entschluesseln.
 */
package com.free.apps.trdad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simpleframework.xml.core.Persister;

@RunWith(RobolectricTestRunner.class)
public class WahrheitPflichtManagerTest {

	private Context con;

	@Before
	public void setUp() {
		// Robolectric gives each test a fresh application, so the preferences start empty.
		con = RuntimeEnvironment.getApplication();
		// The settings are loaded first so that setBands has an
		// EinstellungenManager.myEinstellungen to write to.
		EinstellungenManager.InitAMLib(con);
		WahrheitPflichtManager.currentMode = 2;
	}

	@Test
	public void firstStartReadsAssetLaterStartsReadPrefs() throws Exception {
		SharedPreferences sp = con.getSharedPreferences("aufgaben@com.free.apps.trdad", Context.MODE_PRIVATE);
		assertFalse(sp.contains("Map"));
		WahrheitPflichtManager.InitAMLib(con);
		WahrheitPflichtGesamt asset = new Persister().read(WahrheitPflichtGesamt.class, con.getAssets().open("mData.xml"));
		WahrheitPflichtGesamt saved = new Persister().read(WahrheitPflichtGesamt.class, sp.getString("Map", ""));
		assertEquals(asset.aufgaben.keySet(), WahrheitPflichtManager.myAufgaben.aufgaben.keySet());
		assertEquals(asset.aufgaben.keySet(), saved.aufgaben.keySet());
		// Together with the key-set checks, this means the asset's keys run Aufgabe0 to
		// Aufgabe(n-1) with no gaps.
		for (int i = 0; i < asset.aufgaben.size(); i++)
			assertTrue(asset.aufgaben.containsKey("Aufgabe" + i));

		WahrheitPflichtGesamt other = new WahrheitPflichtGesamt();
		other.aufgaben.put("Aufgabe0", task("Pflicht", 1, 2, true, "X"));
		StringWriter xml = new StringWriter();
		new Persister().write(other, xml);
		// A one-task XML now replaces the saved tasks, so the next init must read it and not the
		// asset.
		sp.edit().putString("Map", xml.toString()).commit();
		WahrheitPflichtManager.InitAMLib(con);
		assertEquals(other.aufgaben.keySet(), WahrheitPflichtManager.myAufgaben.aufgaben.keySet());
		// X is the only stored task, and the default device language here is English.
		assertEquals("en:X", WahrheitPflichtManager.PflichtSuchen());
	}

	@Test
	@Config(qualifiers = "de")
	public void searchesPickOnlyMatchingTasksInDeviceLanguage() {
		WahrheitPflichtManager.InitAMLib(con);
		WahrheitPflichtGesamt g = new WahrheitPflichtGesamt();
		// Each band has exactly one matching Wahrheit and one matching Pflicht task, so 30 draws
		// per band show that the random pick never strays.
		String[][] t = { { "Wahrheit", "1", "W1" }, { "Wahrheit", "4", "W4" }, { "Wahrheit", "6", "W6" },
				{ "Pflicht", "3", "P3" }, { "Pflicht", "5", "P5" }, { "Pflicht", "6", "P6" } };
		for (int i = 0; i < t.length; i++)
			g.aufgaben.put("Aufgabe" + i, task(t[i][0], Integer.parseInt(t[i][1]), 2, true, t[i][2]));
		// Same modus as W1 and P3 but minPlayers 3; with currentMode 2 these are never returned.
		g.aufgaben.put("Aufgabe6", task("Wahrheit", 1, 3, true, "tooMany"));
		g.aufgaben.put("Aufgabe7", task("Pflicht", 3, 3, true, "tooMany"));
		// Matching but not aktiviert, so never returned.
		g.aufgaben.put("Aufgabe8", task("Wahrheit", 1, 2, false, "off"));
		g.aufgaben.put("Aufgabe9", task("Pflicht", 3, 2, false, "off"));
		WahrheitPflichtManager.myAufgaben = g;

		String[][] bands = { { "W1", "P3" }, { "W4", "P5" }, { "W6", "P6" } };
		for (int b = 0; b < 3; b++) {
			// Exactly one band on: b 0 means fsk6, 1 fsk12, 2 fsk18.
			setBands(b == 0, b == 1, b == 2);
			for (int n = 0; n < 30; n++) {
				assertEquals("de:" + bands[b][0], WahrheitPflichtManager.WahrheitSuchen());
				assertEquals("de:" + bands[b][1], WahrheitPflichtManager.PflichtSuchen());
			}
		}
		// Device language to expected text prefix. Spanish gets the English text although
		// description_es is set.
		String[][] langs = { { "fr", "fr" }, { "it", "it" }, { "es", "en" }, { "en", "en" } };
		for (String[] l : langs) {
			// fsk18 is still on from the last band, so W6 is the only match. The prefix shows
			// which language field was read.
			RuntimeEnvironment.setQualifiers(l[0]);
			assertEquals(l[1] + ":W6", WahrheitPflichtManager.WahrheitSuchen());
		}
	}

	@Test
	public void freshInstallFindsTasksForEveryBandInGermanAndEnglish() {
		String[] langs = { "de", "en" };
		for (String lang : langs) {
			RuntimeEnvironment.setQualifiers(lang);
			// In the second pass this init reads the preferences written by the first one, which
			// hold the same tasks.
			WahrheitPflichtManager.InitAMLib(con);
			Set<String> texts = new HashSet<String>();
			for (WahrheitPflicht w : WahrheitPflichtManager.myAufgaben.aufgaben.values())
				texts.add(WahrheitPflichtManager.entschluesseln(lang.equals("de") ? w.description_De : w.description_En));
			for (int b = 0; b < 3; b++) {
				setBands(b == 0, b == 1, b == 2);
				String w = WahrheitPflichtManager.WahrheitSuchen();
				String p = WahrheitPflichtManager.PflichtSuchen();
				// Each band must find a non-empty task for both types, taken from the decrypted
				// descriptions of that language.
				assertTrue(w, !w.isEmpty() && texts.contains(w));
				assertTrue(p, !p.isEmpty() && texts.contains(p));
			}
		}
	}

	private static void setBands(boolean fsk6, boolean fsk12, boolean fsk18) {
		EinstellungenManager.myEinstellungen.fsk6 = fsk6;
		EinstellungenManager.myEinstellungen.fsk12 = fsk12;
		EinstellungenManager.myEinstellungen.fsk18 = fsk18;
	}

	/**
	 * Each language field gets its own prefix plus the id, so a result such as "de:W4" names both
	 * the field and the task.
	 */
	private static WahrheitPflicht task(String typ, int modus, int min, boolean on, String id) {
		WahrheitPflicht w = new WahrheitPflicht();
		w.PflichtOrWahrheit = typ;
		w.modus = modus;
		w.minPlayers = min;
		w.aktiviert = on;
		w.description_En = WahrheitPflichtManager.verschluesseln("en:" + id);
		w.description_De = WahrheitPflichtManager.verschluesseln("de:" + id);
		w.description_Fr = WahrheitPflichtManager.verschluesseln("fr:" + id);
		w.description_it = WahrheitPflichtManager.verschluesseln("it:" + id);
		w.description_es = WahrheitPflichtManager.verschluesseln("es:" + id);
		return w;
	}
}
