/*
 * Loads the car wash's booking schedule and shows progress while the request runs. On a successful
 * reply it stores the data as a Carwash, builds the time table, and then sets up the day and car
 * selectors.
 */
package kz.zalratia.activities;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.model.Carwash;
import kz.zalratia.utils.AppLog;

class BookingTimesCallback extends RequestFailureHandler {
  final BookingActivity activity;

  BookingTimesCallback(BookingActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.uiHelper.showProgress("Загрузка...");
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      // A reply whose success is false changes nothing and shows no message.
      if (response.getBoolean("success")) {
        activity.timeSlotData = new Carwash(response.getJSONObject("data"));
        activity.buildTimeTable();
        activity.setupDaySelector();
        activity.setupCarSelector();
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFinish() {
    activity.uiHelper.dismissProgress();
  }
}
