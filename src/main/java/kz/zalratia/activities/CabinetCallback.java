/*
 * Handles the reply to the notification toggle request in the cabinet. A successful reply flips
 * the stored notify flag and relabels the button to offer the opposite action. A refusal or a
 * failure shows the error view, and the notify progress is shown and hidden around the request.
 */
package kz.zalratia.activities;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class CabinetCallback extends RequestFailureHandler {
  final CabinetActivity activity;

  CabinetCallback(CabinetActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showNotifyProgress();
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      if (statusCode == HttpStatus.SC_OK) {
        if (response.getBoolean("success")) {
          // The reply carries no new value and the stored flag is just inverted: for example true
          // becomes false, and the button then offers to turn notifications on.
          activity.userSession.setNotify(!activity.userSession.isNotify());
          if (activity.userSession.isNotify()) {
            activity.notifyButton.setText("Отключить уведомления");
          }
          else {
            activity.notifyButton.setText("Включить уведомления");
          }
          activity.hideError();
        }
        else {
          activity.showError();
        }
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable error, JSONObject response) {
    super.onFailure(error, response);
    activity.showError();
    AppLog.debug("Failure. Response: " + response.toString());
  }

  @Override
  public void onFinish() {
    activity.hideNotifyProgress();
  }
}
