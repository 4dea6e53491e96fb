/*
 * Receives a single-choice dialog's selected option key and display name.
 */
package kz.zalratia.dialogs;

public interface SingleChoiceCallback {

    public void onSelected(String key, String value);
}
