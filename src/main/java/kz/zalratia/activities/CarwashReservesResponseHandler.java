/*
 * Drives one reservations request for the reserves activity. A progress dialog is shown when the
 * request starts, the parsed "data" array goes to showReserves on success, and the progress is
 * dismissed when the request finishes.
 */
package kz.zalratia.activities;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.model.Reservation;
import kz.zalratia.utils.AppLog;

class CarwashReservesResponseHandler extends RequestFailureHandler {

	final CarwashReservesActivity activity;


	CarwashReservesResponseHandler(CarwashReservesActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onStart() {
		activity.uiHelper.showProgress("Загрузка...");
	}


	@Override
	public void onSuccess(int responseCode, JSONObject response) {
		try {
			AppLog.debug("Status: " + responseCode + ", body: " + response.toString());
			// A false "success" flag shows nothing new; a missing flag makes getBoolean throw, and
			// the catch below only prints it.
			if (!response.getBoolean("success")) {
				return;
			}
			ArrayList carwashReserves = Reservation.parseList(response.getJSONArray("data"));
			this.activity.showReserves(carwashReserves);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}


	@Override
	public void onFinish() {
		activity.uiHelper.dismissProgress();
	}
}
