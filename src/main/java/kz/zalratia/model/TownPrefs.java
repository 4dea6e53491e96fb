/*
 * Singleton over the app's "kz.zalratia" shared preferences that stores the chosen town's id, name
 * and coordinates. UserSession uses the same file under "user." keys.
 */
package kz.zalratia.model;

import android.content.Context;
import android.content.SharedPreferences;

public class TownPrefs {
	private static TownPrefs instance = null;

	private SharedPreferences prefs;

	private TownPrefs(Context context) {
		this.prefs = context.getSharedPreferences("kz.zalratia", Context.MODE_PRIVATE);
	}

	public static TownPrefs getInstance(Context context) {
		if (TownPrefs.instance == null) {
			TownPrefs.instance = new TownPrefs(context);
			// A stored id of 0 means no town has been saved, since 0 is the getInt default. The
			// first getInstance call then writes all four fallback values.
			if (TownPrefs.instance.getTownId() == 0) {
				// если не пульнули данные города, остановимся на Алматы
				TownPrefs.instance.setTownId(1);
				TownPrefs.instance.setTownName("Алматы");
				TownPrefs.instance.setTownLatitude("43.255058");
				TownPrefs.instance.setTownLongitude("76.912628");
			}
		}
		return TownPrefs.instance;
	}

	public int getTownId() {
		return this.prefs.getInt("town.id", 0);
	}

	/**
	 * commit writes synchronously, so the value is on disk before the call returns; the other
	 * setters do the same.
	 */
	public void setTownId(int townId) { this.prefs.edit().putInt("town.id", townId).commit(); }

	public void setTownName(String newTownName) {
        this.prefs.edit().putString("town.name", newTownName).commit();
    }

	public String getTownName() {
		return this.prefs.getString("town.name", "");
	}

	/**
	 * Coordinates are kept as strings, not numbers.
	 */
	public void setTownLatitude(String newLatitude) {
		this.prefs.edit().putString("town.latitude", newLatitude).commit();
	}

	public String getTownLatitude() {
		return this.prefs.getString("town.latitude", "");
	}

	public void setTownLongitude(String newLongitude) {
		this.prefs.edit().putString("town.longitude", newLongitude).commit();
	}

	public String getTownLongitude() {
		return this.prefs.getString("town.longitude", "");
	}
}
