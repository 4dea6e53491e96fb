/*
 * Handles a carwash search request for the searchable activity. A progress dialog covers the
 * request. A successful response's "data" array is parsed into carwashes and passed to
 * showCarwashes, and a failure shows a connection error notice.
 */
package kz.zalratia.activities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.model.Carwash;
import kz.zalratia.utils.AppLog;

class CarwashSearchResponseHandler extends RequestFailureHandler {

	final CarwashesSearchableActivity activity;


	CarwashSearchResponseHandler(CarwashesSearchableActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onStart() {
		this.activity.uiHelper.showProgress("Поиск...");
	}


	@Override
	public void onSuccess(int status, JSONObject response) {
		try {
			AppLog.debug("Status: " + status + ", body: " + response.toString());
			// A body without a "data" array throws here, so nothing is replaced and only a debug
			// line is logged.
			JSONArray jCarwashes = response.getJSONArray("data");
			ArrayList carwashList = Carwash.parseList(jCarwashes);

			// An empty result still replaces the previous one, so no old results stay beside the notice.
			if (carwashList.isEmpty()) {
				this.activity.uiHelper.showInfo("По вашему запросу ничего не найдено");
			}
			this.activity.showCarwashes(carwashList);
		} catch (JSONException ex) {
			ex.printStackTrace();
			AppLog.debug("Request Carwash Error");
		}
	}


	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		// Progress is dismissed here as well as in onFinish, so the error notice is not left under
		// a spinner.
		this.activity.uiHelper.dismissProgress();
		this.activity.uiHelper.showInfo("Ошибка подключения!");
	}


	@Override
	public void onFinish() {
		this.activity.uiHelper.dismissProgress();
	}
}
