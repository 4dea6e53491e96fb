/*
 * Closes the booking info dialog and submits the booking for the car wash id passed in the
 * launching intent.
 */
package kz.zalratia.activities;

import android.view.View;

class BookingConfirmClickListener implements View.OnClickListener {
  final BookingActivity activity;

  BookingConfirmClickListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.infoDialog.dismiss();
    // Without the extra the id is -1, and that value goes to submitBooking as is.
    int carwashId = activity.getIntent().getIntExtra("carwashId", -1);
    activity.submitBooking(carwashId);
  }
}
