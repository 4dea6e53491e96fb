/*
 * Copies the newly checked radio button's tag, its option key, into the dialog's selectedId. It
 * then reports the selection through the dialog's callback.
 */
package kz.zalratia.dialogs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SingleChoiceDialog dialog;

    RadioCheckedListener(SingleChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        dialog.selectedId = (String) rb.getTag();

        dialog.notifySelection();
    }
}
