/*
 * Reservation model filled from JSON: populate copies booking time, contact, car number and SMS
 * code when their keys exist, and parseList builds one per array entry.
 */
package kz.zalratia.model;

import java.util.ArrayList;

import kz.zalratia.utils.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Reservation {
	public String bookTime;
	public String contact;
	public String carNumber;
	public String smsCode;

	public Reservation() {}

	/**
	 * Unlike Carwash, no defaults are set first, so absent keys leave the fields null.
	 */
	public Reservation(JSONObject json) {
		populate(json);
	}

	/**
	 * Entries that are not JSON objects are logged and skipped, so the list can be shorter than
	 * the array.
	 */
	public static ArrayList parseList(JSONArray jsonArray) {
		ArrayList reservations = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				reservations.add(new Reservation(jsonArray.getJSONObject(i)));
			} catch (JSONException e) {
				e.printStackTrace();
				AppLog.log("Reserve from JSONArrayError");
			}
		}
		return reservations;
	}

	public void populate(JSONObject json) {
		try {
			if (json.has("book_time")) this.bookTime = json.getString("book_time");
			if (json.has("contact")) this.contact = json.getString("contact");
			if (json.has("car_number")) this.carNumber = json.getString("car_number");
			if (json.has("sms_code")) this.smsCode = json.getString("sms_code");
		} catch (JSONException e) {
			e.printStackTrace();
			AppLog.log("Reserve from JSONObjectError");
		}
	}

}
