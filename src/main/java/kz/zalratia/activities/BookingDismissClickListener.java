/*
 * Closes the booking activity's info dialog and does nothing else, leaving the booking state as it
 * was.
 */
package kz.zalratia.activities;

import android.view.View;

class BookingDismissClickListener implements View.OnClickListener {
  final BookingActivity activity;

  BookingDismissClickListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.infoDialog.dismiss();
  }
}
