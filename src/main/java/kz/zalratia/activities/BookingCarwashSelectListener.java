package kz.zalratia.activities;

import kz.zalratia.dialogs.SingleChoiceCallback;

/**
 * Handles a day choice and reloads the times for that day.
 */
class BookingCarwashSelectListener implements SingleChoiceCallback {
  final BookingActivity activity;

  BookingCarwashSelectListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelected(final String id, final String name) {
    if (id != null && name != null) {
      activity.selectedDay = id;
      activity.dayNameView.setText(name);
      // The id must be numeric, or this throws.
      activity.loadCarwashTimes(Integer.valueOf(id));
    }
  }
}
