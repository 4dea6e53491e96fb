/*
 * Opens the owning activity's menu on each click of whichever view this listener is attached to.
 */
package kz.zalratia.activities;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener {

	final BaseActivity activity;


	BaseActivityClickListener(BaseActivity activity) {

		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		this.activity.openMenu();
	}
}
