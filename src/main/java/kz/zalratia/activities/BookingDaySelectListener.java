package kz.zalratia.activities;

import kz.zalratia.dialogs.SingleChoiceCallback;

/**
 * Handles a day choice and shows the free times of that day.
 */
class BookingDaySelectListener implements SingleChoiceCallback {
  final BookingActivity activity;

  BookingDaySelectListener(BookingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelected(final String id, final String name) {
    if (id != null && name != null) {
      // The day id is kept as text. The number parsed from it selects which times are shown.
      activity.selectedDay = id;
      activity.dayNameView.setText(name);
      // The id must be numeric, or this throws.
      activity.updateAvailableTimes(Integer.valueOf(id));
    }
  }
}
