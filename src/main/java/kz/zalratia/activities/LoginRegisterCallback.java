/*
 * Handles the login reply. On success it saves the session and the email, then, when Google Play
 * Services is available, sends the device's push registration id, reusing a stored one or getting
 * a new one first. Progress is shown at the start and hidden on refusal or failure, while on
 * success it stays up for the device step.
 */
package kz.zalratia.activities;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class LoginRegisterCallback extends RequestFailureHandler {
  final LoginActivity activity;
  final JSONObject requestData;

  LoginRegisterCallback(LoginActivity activity, JSONObject requestData) {
    super();
    this.activity = activity;
    this.requestData = requestData;
  }

  @Override
  public void onStart() {
    activity.showProgress();
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      if (response.getBoolean("success")) {
        activity.hideError();
        activity.userSession.saveFromJson(response.getJSONObject("data"));
        // The email comes from the request that was sent, not from the reply data.
        activity.userSession.setEmail(requestData.getString("email"));

        if (activity.checkPlayServices()) {
          activity.gcmHelper = GoogleCloudMessaging.getInstance(activity.context);
          activity.registrationId = activity.userSession.getRegistrationId();
          // An empty stored id means none was saved yet, so a new id is requested from GCM before
          // anything is sent; otherwise the stored id goes straight to registerDevice.
          if (activity.registrationId.isEmpty()) {
            activity.registerGcm();
          }
          else {
            activity.registerDevice(activity.registrationId);
          }
        }
        else {
          AppLog.warn("org.example.app", "No valid Google Play Services APK found.");
        }
      }
      else {
        activity.showError();
        activity.hideProgress();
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
    activity.hideProgress();
    // The response is null when there was no reply.
    AppLog.debug("Failure. Response: " + response);
  }

  /**
   * Left empty so that, on success, the progress shown in onStart stays visible until the device
   * registration step ends.
   */
  @Override
  public void onFinish() {
  }
}
