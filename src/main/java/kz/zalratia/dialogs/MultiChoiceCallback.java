/*
 * Receives a multi-choice selection as comma-joined ids and names.
 */
package kz.zalratia.dialogs;

public interface MultiChoiceCallback {

    public void onSelected(String ids, String names);
}
