/*
 * Handles the reply to the booking request and shows progress while it runs. An accepted reply
 * opens an SMS composer with the returned token in the message body. A refusal shows the server's
 * info text, and a 403 status logs the session out and opens the login screen.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class BookingSmsCallback extends RequestFailureHandler {
  final BookingActivity activity;

  BookingSmsCallback(BookingActivity activity) {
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
      if (statusCode == HttpStatus.SC_OK) {
        if (response.getBoolean("success")) {
          JSONObject data = response.getJSONObject("data");
          Intent sendIntent = new Intent(Intent.ACTION_VIEW);
          // This sms: data is replaced by the smsto: URI set below, so only the later URI reaches
          // the started activity.
          sendIntent.setData(Uri.parse("sms:"));
          sendIntent.putExtra("sms_body", "moika " + data.getString("token"));
          sendIntent.putExtra("address", "8789");
          sendIntent.setData(Uri.parse("smsto:8789"));
          activity.startActivity(sendIntent);
        }
        else {
          Toast.makeText(activity.appContext, response.getString("info"), Toast.LENGTH_LONG).show();
        }
      }
      else if (statusCode == HttpStatus.SC_FORBIDDEN) {
        activity.userSession.logout();
        Intent intent = new Intent(activity.appContext, LoginActivity.class);
        activity.startActivity(intent);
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
