/*
 * Closes the multi-choice dialog when its close button is clicked; each change was already
 * reported as it happened.
 */
package kz.zalratia.dialogs;

import android.view.View;

class DialogDoneListener implements View.OnClickListener {
    final MultiChoiceDialog dialog;

    DialogDoneListener(MultiChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
