/*
 * Handles the reply to the device registration request. On success it stores the registration id
 * and the notify flag from the reply's data, then closes the login screen. A refusal or a failure
 * shows the error, and the progress is hidden at the end.
 */
package kz.zalratia.activities;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class LoginCheckCallback extends RequestFailureHandler {
  final LoginActivity activity;
  final String registrationId;

  LoginCheckCallback(LoginActivity activity, String registrationId) {
    super();
    this.activity = activity;
    this.registrationId = registrationId;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      if (response.getBoolean("success")) {
        // The id is saved only after the server accepts it, so a refused request leaves the stored
        // id as it was.
        activity.userSession.setRegistrationId(registrationId);
        activity.userSession.setNotify(response.getBoolean("data"));
        activity.finish();
      }
      else {
        activity.showError();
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
    AppLog.debug("Failure. Response: " + response);
  }

  @Override
  public void onFinish() {
    activity.hideProgress();
  }
}
