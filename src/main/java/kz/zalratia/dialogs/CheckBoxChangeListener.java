/*
 * Keeps the multi-choice dialog's selected list in step with one checkbox. Unchecking removes the
 * first entry that is the very same string object as the box's tag, and checking appends the tag.
 * Either way the dialog then reports the new selection.
 */
package kz.zalratia.dialogs;

import android.widget.CompoundButton;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

    final MultiChoiceDialog dialog;

    CheckBoxChangeListener(MultiChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton chbox, boolean isChecked) {
        String value = (String) chbox.getTag();

        if (!isChecked) {
            for (int i = 0; i < dialog.selected.size(); i++) {
                if (dialog.selected.get(i) == value) {
                    dialog.selected.remove(i);
                    break;
                }
            }
        } else {
            dialog.selected.add(value);
        }

        dialog.notifySelection();
    }
}
