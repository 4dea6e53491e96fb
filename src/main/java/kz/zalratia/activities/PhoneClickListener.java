/*
 * On a tap, starts a dial intent for the tel: URI of phone through the activity of the
 * CarwashDetailsCallback that made this listener. ACTION_DIAL only fills in the dialer and places
 * no call.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the car wash's phone number.
 */
class PhoneClickListener implements View.OnClickListener {
  final CarwashDetailsCallback parent;
  final String phone;

  PhoneClickListener(CarwashDetailsCallback parent, String phone) {
    this.parent = parent;
    this.phone = phone;
  }

  @Override
  public void onClick(View v) {
    parent.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
  }
}
