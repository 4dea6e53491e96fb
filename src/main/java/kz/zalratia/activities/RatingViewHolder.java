/*
 * Holds a carwash row's name, address and rating views, together with the adapter that owns it.
 */
package kz.zalratia.activities;

import android.widget.RatingBar;
import android.widget.TextView;

class RatingViewHolder {

	final CarwashListAdapter owner;

	TextView nameView;
	TextView addressView;
	RatingBar ratingBar;


	RatingViewHolder(CarwashListAdapter owner) {
		this.owner = owner;
	}
}
