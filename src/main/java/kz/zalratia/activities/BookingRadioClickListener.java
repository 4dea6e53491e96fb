/*
 * Makes the clicked time radio button the single checked choice, and enables the book button on
 * the first pick.
 */
package kz.zalratia.activities;

import android.view.View;
import android.widget.RadioButton;

class BookingRadioClickListener implements View.OnClickListener {
  final BookingActivity activity;

  BookingRadioClickListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.bookButton.isEnabled()) {
      activity.bookButton.setEnabled(true);
    }

    // Checked state is tracked by hand here, so the earlier button is unchecked first; the cast
    // below needs every target of this listener to be a RadioButton.
    if (activity.selectedTimeButton != null) {
      activity.selectedTimeButton.setChecked(false);
    }
    activity.selectedTimeButton = (RadioButton) v;
    activity.selectedTimeButton.setChecked(true);
  }
}
