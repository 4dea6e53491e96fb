/*
 * Shows the cabinet progress while the logout request runs, and shows or hides the error view
 * according to the reply's success flag.
 */
package kz.zalratia.activities;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

/**
 * Handles the logout reply, then reloads the cabinet.
 */
class CabinetLogoutCallback extends RequestFailureHandler {
  final CabinetActivity activity;

  CabinetLogoutCallback(CabinetActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showProgress();
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      if (statusCode == HttpStatus.SC_OK) {
        if (response.getBoolean("success")) {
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
    // A failure also shows the error view, and the reply body is written to the debug log.
    super.onFailure(error, response);
    activity.showError();
    AppLog.debug("Failure. Response: " + response.toString());
  }

  @Override
  public void onFinish() {
    // The reload sits in onFinish, so the cabinet refreshes whether or not the logout was
    // accepted, once the progress is hidden.
    activity.hideProgress();
    activity.reload();
  }
}
