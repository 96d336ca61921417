/*
 * Reads a plist-style text file into a map from each key to its string values, reads entries from
 * the maps returned by GameUtil.getInstance().getLangFileAsMap, and stores strings in one libGDX
 * Preferences store. readFileAsMap parses by plain string splitting, not an XML parser. The three
 * preference methods all open the store named "My Preferences", so a value written by
 * addStringToPref is read back by getPrefValue or through getPref.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

public class FileUtil {
	public final static String TAG = FileUtil.class.getName();

	// Splits a plist file into each <key> and the <string> values that follow it.
	public ArrayMap<String, Array<String>> readFileAsMap(String pFilename) {
		ArrayMap<String, Array<String>> resultMap = new ArrayMap<String, Array<String>>();
		FileHandle file = Gdx.files.internal(pFilename);
		String line = file.readString();
		// The text before the first <key> has no "</key>" and is skipped below. For example,
		// "<key>a</key><array><string>x</string><string>y</string></array>" gives key "a" with
		// values [x, y].
		String[] pTokens = line.split("\\<key>");
		for (String str : pTokens) {
			Array<String> lstValues = new Array<String>();

			if (str.contains("</key>")) {

				String[] cols = str.split("\\</key>");
				String prevKey = cols[0].trim();

				// The first piece holds whatever sits between "</key>" and the first <string>.
				// Text after "</string>", such as "</array>", is dropped. A repeated key replaces
				// its earlier entry in the ArrayMap.
				String[] values = cols[1].split("\\<string>");
				for (String val : values) {
					String[] vals = val.split("\\</string>");
					// For an array, only non-blank text after "<array>" is kept. Other non-blank
					// text that is not inside <string> tags is kept as a value.
					if (vals[0].contains("<array>")) {
						String[] withoutArrays = vals[0].split("<array>");
						if (withoutArrays[1].trim().length() > 0) {
							lstValues.add(withoutArrays[1].trim());
						}
					} else {
						if (vals[0].trim().length() > 0)
							lstValues.add(vals[0].trim());
					}
				}
				resultMap.put(prevKey, lstValues);
			}
		}

		return resultMap;
	}

	@SuppressWarnings("unused")
	private String getEmbeddedValue(String element, String line) {
		String value = line.trim().substring(element.length(),
				(line.trim().length() - (element.length() + 1)));
		return value;

	}

	/**
	 * Returns null when the key is absent; otherwise it copies the values in file order into a new
	 * array.
	 */
	public String[] getArrayDataFromPlist(String plistName, String key,String lang) {
		ArrayMap<String,Array<String>> results = GameUtil.getInstance().getLangFileAsMap(plistName);
		String[] lstString = null;
		Array<String> lst = results.get(key);
		if (lst != null) {
			lstString = new String[lst.size];
			for (int j = 0; j < lst.size; j++) {
				lstString[j] = lst.get(j);
			}
		}
		return lstString;
	}

	/**
	 * Returns only the first value for the key, "" when the key has no value, or "0" when the key
	 * is absent.
	 */
	public String getSingleDataFromDocumentDirectoryPlist(String fileName,
			String langPlistKey) {
		ArrayMap<String,Array<String>> results = GameUtil.getInstance().getLangFileAsMap(
				fileName);
		Array<String> values = results.get(langPlistKey);
		return  values == null ? "0" : values.size == 0 ? "" : values.get(0);
	}

	public void readPlistAndWriteJson() {
		
	}
	public Preferences getPref() {
		return Gdx.app.getPreferences("My Preferences");
	}
	public void addStringToPref(String key,String value) {
		Preferences prefs = Gdx.app.getPreferences("My Preferences");
		prefs.putString(key,value);
		prefs.flush();
	}
	/**
	 * Returns "demo" when the key has never been stored.
	 */
	public String getPrefValue(String key) {
		Preferences prefs = Gdx.app.getPreferences("My Preferences");
		return prefs.getString(key, "demo");
	}
}
