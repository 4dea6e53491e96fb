/*
 * Closes the info dialog of the DialogHelper it was built with when clicked.
 */
package kz.zalratia.utils;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final DialogHelper helper;

    DismissClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.infoDialog.dismiss();
    }
}
