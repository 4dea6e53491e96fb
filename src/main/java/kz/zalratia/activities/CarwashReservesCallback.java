/*
 * Receives a day picked in a single-choice dialog, stores its value on the reserves activity,
 * shows its title and reloads the reservations for that day.
 */
package kz.zalratia.activities;

import kz.zalratia.dialogs.SingleChoiceCallback;

class CarwashReservesCallback implements SingleChoiceCallback {

	final CarwashReservesActivity activity;


	CarwashReservesCallback(CarwashReservesActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSelected(String value, String title) {
		// A null value or title leaves the current day and list as they were.
		if (value == null || title == null) {
			return;
		}
		this.activity.selectedDay = value;
		this.activity.dayNameView.setText(title);
		this.activity.loadReserves();
	}
}
