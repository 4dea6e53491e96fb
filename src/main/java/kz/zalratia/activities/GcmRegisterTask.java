package kz.zalratia.activities;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import kz.zalratia.utils.AppLog;

/**
 * Gets a push registration id off the main thread and sends it to the server.
 */
class GcmRegisterTask extends AsyncTask<Void, Void, String> {
  final LoginActivity activity;
  boolean registered = false;

  GcmRegisterTask(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected String doInBackground(Void... params) {
    String msg = "";
    try {
      if (activity.gcmHelper == null) {
        // Covers the case where the login callback has not created the helper.
        activity.gcmHelper = GoogleCloudMessaging.getInstance(activity.context);
      }
      // Blocking network call, allowed here because it runs in the background.
      activity.registrationId = activity.gcmHelper.register(activity.senderId);
      msg = "Device registered, registration ID=" + activity.registrationId;
      registered = true;
    }
    catch (IOException ex) {
      // On failure the message is only logged; registrationId keeps its earlier value.
      msg = "Error :" + ex.getMessage();
    }
    return msg;
  }

  @Override
  protected void onPostExecute(String msg) {
    AppLog.info(msg);
    // The id is sent from the main thread: a reply handler made on a thread without a looper
    // has nowhere to post its callbacks, so the login would never close.
    if (registered) {
      activity.registerDevice(activity.registrationId);
    }
  }
}
