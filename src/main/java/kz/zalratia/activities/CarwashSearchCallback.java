/*
 * Applies a town picked in a single-choice dialog: shows its name, stores its id, name and
 * coordinates in the data store, then refreshes the display and reloads carwashes for it.
 */
package kz.zalratia.activities;

import java.util.HashMap;

import kz.zalratia.dialogs.SingleChoiceCallback;

class CarwashSearchCallback implements SingleChoiceCallback {

	final CarwashesSearchableActivity activity;


	CarwashSearchCallback(CarwashesSearchableActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSelected(String townId, String cityName) {
		// A null id means nothing was picked, so the stored town stays unchanged.
		if (townId != null) {
			this.activity.townTextView.setText(cityName);
			this.activity.dataStore.setTownId(Integer.valueOf(townId));
			this.activity.dataStore.setTownName(cityName);

			// Coordinates come from the static towns map under the same id string, so the id must
			// be present there.
			this.activity.dataStore.setTownLatitude((String) ((HashMap) CarwashesSearchableActivity.towns.get(townId)).get("lat"));
			this.activity.dataStore.setTownLongitude((String) ((HashMap) CarwashesSearchableActivity.towns.get(townId)).get("lon"));

			this.activity.showCarwashList();
			this.activity.loadCarwashesForTown();
		}
	}
}
