/*
 * Checkbox dialog for picking several options from a JSON list of id/name objects, kept in input
 * order. onCreateView builds one checkbox per option and checks it if its id is already in
 * selected. Each toggle goes through CheckBoxChangeListener, which edits selected and calls
 * notifySelection. notifySelection reports the joined ids and names to the callback. The callback
 * must be set before the first toggle, and setCallback itself reports the current selection at
 * once.
 */
package kz.zalratia.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kz.zalratia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MultiChoiceDialog extends DialogFragment {


    private LinkedHashMap options = new LinkedHashMap();

    private MultiChoiceCallback callback;

    private String title;

    /**
     * Option ids in the order they were checked. Ids are compared by reference, so entries must be
     * the same key strings the options map holds.
     */
    ArrayList selected = new ArrayList();

    /**
     * Used when the system recreates the dialog; it comes back with no options.
     */
    public MultiChoiceDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    public MultiChoiceDialog(JSONArray data, String title) throws JSONException {
        super();
        this.title = title;


        for (int i = 0; i < data.length(); i++) {
            JSONObject option = data.getJSONObject(i);
            this.options.put(option.getString("id"), option.getString("name"));
        }
    }

    final void notifySelection() {

        // For selected ids "3" then "7", named A and B, this yields ids "3,7," (a comma follows
        // every id) and names "A, B".
        String selectedIds = "";
        String selectedNames = "";

        for (int i = 0; i < selected.size(); i++) {
            selectedNames += options.get(selected.get(i));
            selectedIds += selected.get(i);

            if (i != selected.size() - 1) {
                selectedNames += ", ";
            }
            selectedIds += ",";

        }

        // With nothing selected, the names become the placeholder text while the ids stay empty.
        if (selectedNames == "") {
            selectedNames = "не выбраны";
        }

        callback.onSelected(selectedIds, selectedNames);
    }


    /**
     * Reference comparison matches here because onCreateView passes the map's own key objects, the
     * same ones set as checkbox tags.
     */
    private boolean isSelected(String value) {
        boolean isSelected = false;

        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i) == value) {

                isSelected = true;
                break;
            }
        }
        return isSelected;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_checkbox, container);

        LinearLayout boxes = (LinearLayout) v.findViewById(R.id.checkboxes);
        Button closeButton = (Button) v.findViewById(R.id.close);

        getDialog().setTitle(title);


        for (Object key : this.options.keySet()) {
            CheckBox c = new CheckBox(getActivity());
            c.setTag((String) key);
            c.setText((String) options.get(key));

            c.setChecked(isSelected((String) key));
            boxes.addView(c);

            c.setOnCheckedChangeListener(new CheckBoxChangeListener(this));
        }


        closeButton.setOnClickListener(new DialogDoneListener(this));


        return v;
    }

    public void setCallback(MultiChoiceCallback callback) {
        this.callback = callback;
        notifySelection();
    }


}
