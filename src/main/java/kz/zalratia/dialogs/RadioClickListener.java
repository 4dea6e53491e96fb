/*
 * Dismisses the single-choice dialog on any option click, so one tap both selects and closes.
 */
package kz.zalratia.dialogs;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final SingleChoiceDialog dialog;

    RadioClickListener(SingleChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
