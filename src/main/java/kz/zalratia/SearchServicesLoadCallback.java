/*
 * On a successful reply, builds the search menu's services picker from the response's data array
 * and wires it to a SearchServicesCallback for the same fragment.
 */
package kz.zalratia;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.dialogs.MultiChoiceDialog;
import kz.zalratia.utils.AppLog;

/**
 * Builds the search menu's services picker from the server's list.
 */
class SearchServicesLoadCallback extends RequestFailureHandler {
    final SearchMenuFragment fragment;

    SearchServicesLoadCallback(SearchMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        try {
            AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
            // If data is absent or not an array, getJSONArray throws and servicesPicker keeps its
            // previous value. On a first load that value is null, so the services button does
            // nothing.
            fragment.servicesPicker = new MultiChoiceDialog(response.getJSONArray("data"), "Выберите услуги");
            fragment.servicesPicker.setCallback(new SearchServicesCallback(fragment));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
