/*
 * Shows the SMS warning dialog to a logged-in user before booking, and sends anyone else to the
 * login screen instead.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.view.View;

import kz.zalratia.R;

class BookingSubmitClickListener implements View.OnClickListener {
  final BookingActivity activity;

  BookingSubmitClickListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.userSession.isLoggedIn()) {
      // The text comes from the sms_warn string resource; this click itself sends no request.
      activity.showInfoDialog(activity.getResources().getString(R.string.sms_warn));
    }
    else {
      Intent intent = new Intent(activity.appContext, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
