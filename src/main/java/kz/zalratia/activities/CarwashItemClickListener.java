/*
 * Opens the carwash whose row was tapped: it looks the carwash up by list position in the
 * activity's adapter and hands it to the activity's openCarwash.
 */
package kz.zalratia.activities;

import android.view.View;
import android.widget.AdapterView;

class CarwashItemClickListener implements AdapterView.OnItemClickListener {
    final CarwashListActivity activity;

    CarwashItemClickListener(CarwashListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.openCarwash(activity.adapter.getCarwash(position));
    }
}
