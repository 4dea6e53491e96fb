/*
 * Radio-button dialog for picking one option from a JSON list of id/name objects. init loads the
 * options once and marks the dialog loaded. show does nothing until then, so an instance made by
 * the no-arg constructor never opens. onCreateView builds one button per option and checks the one
 * matching selectedId. A check change stores that button's key and reports it through the
 * callback, and a click dismisses the dialog.
 */
package kz.zalratia.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.LinkedHashMap;

import kz.zalratia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleChoiceDialog extends DialogFragment {


    private LinkedHashMap options = new LinkedHashMap();

    private SingleChoiceCallback callback;

    private String title;

    private boolean loaded = false;

    /**
     * When true, buttons show the option ids instead of their names.
     */
    private boolean showIds = false;

    String selectedId;

    public SingleChoiceDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    public SingleChoiceDialog(JSONArray data, String title) throws JSONException {
        super();
        init(data, title, "");
    }

    @SuppressLint("ValidFragment")
    public SingleChoiceDialog(JSONArray data, String title, boolean showIds) throws JSONException {
        super();
        this.showIds = showIds;
        init(data, title, "");
    }

    /**
     * Passes the key and its name; with no options, selectedId stays "" and the name is null.
     */
    final void notifySelection() {
        callback.onSelected(selectedId, (String) options.get(selectedId));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_radio, container);

        RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.radio_group);

        getDialog().setTitle(title);


        for (Object key : this.options.keySet()) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setTag((String) key);
            if (showIds) {
                rb.setText((String) key);
            } else {
                rb.setText((String) options.get(key));
            }

            radioGroup.addView(rb);
            if (((String) key).equals("" + this.selectedId)) {
                rb.setChecked(true);
            }

            rb.setOnClickListener(new RadioClickListener(this));
        }

        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));


        return v;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Silently skipped when init never ran.
        if (loaded) {
            super.show(manager, tag);
        }
    }

    /**
     * Reports the current selection immediately, so the caller learns the default choice without a
     * tap.
     */
    public void setCallback(SingleChoiceCallback callback) {
        this.callback = callback;
        notifySelection();
    }

    /**
     * Runs once; later calls are ignored. An empty selectedId, which both constructors pass, picks
     * the first key: for ids "0" and "1" it becomes "0".
     */
    public void init(JSONArray data, String title, String selectedId) throws JSONException {
        if (!loaded) {
            this.title = title;
            this.selectedId = selectedId;
            loaded = true;

            for (int i = 0; i < data.length(); i++) {
                JSONObject option = data.getJSONObject(i);
                String key = option.getString("id");
                String value = option.getString("name");

                this.options.put(key, value);

                if (i == 0 && this.selectedId.equals("")) {
                    this.selectedId = key;
                }
            }
        }

    }


}
