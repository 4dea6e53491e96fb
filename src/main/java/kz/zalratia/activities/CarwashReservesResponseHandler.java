package kz.zalratia.activities;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.model.Reservation;
import kz.zalratia.utils.AppLog;

/**
 * Fills the reserves screen from a response. When "success" is false, nothing is shown.
 */
class CarwashReservesResponseHandler extends RequestFailureHandler {

	final CarwashReservesActivity activity;


	CarwashReservesResponseHandler(CarwashReservesActivity activity) {
		this.activity = activity;
	}


	@Override
	public void a() {
		activity.uiHelper.showProgress("Загрузка...");
	}


	@Override
	public void a(int responseCode, JSONObject response) {
		try {
			AppLog.debug("Status: " + responseCode + ", body: " + response.toString());
			if (!response.getBoolean("success")) {
				return;
			}
			// Expects the bookings array under "data".
			List carwashReserves = Reservation.parseList(response.getJSONArray("data"));
			this.activity.showReserves(carwashReserves);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}


	@Override
	public void b() {
		activity.uiHelper.dismissProgress();
	}
}
