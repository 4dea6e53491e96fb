/*
 * Stores the car number the user picks in the booking activity and shows it in that activity's car
 * number view.
 */
package kz.zalratia.activities;

import kz.zalratia.dialogs.SingleChoiceCallback;

class BookingCarSelectListener implements SingleChoiceCallback {
  final BookingActivity activity;

  BookingCarSelectListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelected(final String id, final String name) {
    // A null id or name leaves the earlier choice and its label unchanged.
    if (id != null && name != null) {
      activity.carNumber = name;
      activity.carNumberView.setText(activity.carNumber);
    }
  }
}
