/*
 * Carwash model filled from server JSON: populate copies each present key into a public field, and
 * parseList builds one Carwash per array entry. A field whose key is missing keeps its previous
 * value, so calling populate again merges a partial update. The details screen reads photos,
 * phones, work hours and services_full from it.
 */
package kz.zalratia.model;

import java.util.ArrayList;
import java.util.HashMap;

import kz.zalratia.utils.AppLog;
import kz.zalratia.utils.ListJoiner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Carwash {
	public int id;
	public String name;
	public String address;
	public String description;
	public String about;
	/**
	 * Filled from "available_times" with Integer keys 0 and 1, each mapped to a list of integers.
	 */
	public HashMap availableTimes;
	public float latitude;
	public float longitude;
	public float rating;
	/**
	 * Null until a response carries "photos_urls"; phones likewise stays null until "phones"
	 * arrives.
	 */
	public ArrayList<String> photoUrls;
	public String mapPhotoUrl;
	public ArrayList<String> phones;
	public String servicesBullets;
	public String attributesBullets;
	public String worktimeList;
	public int commentsCount;
	public JSONArray servicesFull;

	/**
	 * Only availableTimes and servicesFull start non-null, so callers can test
	 * servicesFull.length() without a null check.
	 */
	public Carwash() {
		availableTimes = new HashMap();
		servicesFull = new JSONArray();
	}

	public Carwash(JSONObject json) {
		this();
		populate(json);
	}

	public static ArrayList parseList(JSONArray jsonArray) {
		ArrayList carwashes = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				carwashes.add(new Carwash(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
				AppLog.log("Carwash from JSONArrayError");
			}
		}
		return carwashes;
	}

	public String getPhonesText() {
		return ListJoiner.join(this.phones, ", ");
	}

	public void populate(JSONObject json) {
		// A JSONException stops parsing at the failing key: fields read before it keep their new
		// values and the rest stay as they were.
		try {
			if (json.has("id")) this.id = json.getInt("id");
			if (json.has("name")) this.name = json.getString("name");
			if (json.has("address")) this.address = json.getString("address");
			if (json.has("desc")) this.description = json.getString("desc");
            if (json.has("about")) this.about = json.getString("about");
			// The rating and coordinates arrive as strings. A null, empty or non-numeric value keeps
			// the field as it was.
			if (json.has("overall_rating")) this.rating = (float) json.optDouble("overall_rating", this.rating);
			if (json.has("latitude")) this.latitude = (float) json.optDouble("latitude", this.latitude);
			if (json.has("longitude")) this.longitude = (float) json.optDouble("longitude", this.longitude);
			if (json.has("photos_urls")) {
				JSONArray photoUrlsJson = json.getJSONArray("photos_urls");
				this.photoUrls = new ArrayList(); // новый список, чтобы фото не дублировались при повторном разборе
				for (int i = 0; i < photoUrlsJson.length(); i++) this.photoUrls.add(photoUrlsJson.getString(i));
			}
			if (json.has("map_photo_url")) this.mapPhotoUrl = json.getString("map_photo_url");
			if (json.has("phones")) {
				JSONArray phonesJson = json.getJSONArray("phones");
				this.phones = new ArrayList();
				for (int i = 0; i < phonesJson.length(); i++) this.phones.add(phonesJson.getString(i));
			}
			if (json.has("services_as_bullet_list")) this.servicesBullets = json.getString("services_as_bullet_list");
			if (json.has("attributes_as_bullet_list")) this.attributesBullets = json.getString("attributes_as_bullet_list");
			if (json.has("worktime_as_list")) this.worktimeList = json.getString("worktime_as_list");
			if (json.has("comments_count")) this.commentsCount = json.getInt("comments_count");
			if (json.has("services_full")) {
				this.servicesFull = json.getJSONArray("services_full");
			}
			if (json.has("available_times")) {
				JSONObject availableTimesJson = json.getJSONObject("available_times");
				ArrayList times;
				// Only keys "0" and "1" are read, in that order. If "1" is missing, the list for 0
				// is already stored when the exception ends parsing.
				for (int i = 0; i < 2; i++) {
					times = new ArrayList();
					JSONArray ts = availableTimesJson.getJSONArray(String.valueOf(i));
					for (int j = 0; j < ts.length(); j++) {
						// Values keep their array order and are cast to Integer.
						times.add(j, (Integer) ts.get(j));
					}
					this.availableTimes.put(i, times);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			AppLog.log("Carwash from JSONObjectError");
		}
	}

}
