/*
 * Reads the server's towns list and records each town's coordinates under its id in
 * CarwashesSearchableActivity's shared towns map. It then fills the shared town picker with the
 * same list, preselecting the town id held in the activity's dataStore.
 */
package kz.zalratia.activities;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

/**
 * Fills the town picker and the towns' coordinates, with the stored town preselected.
 */
class TownListCallback extends RequestFailureHandler {
  final CarwashesSearchableActivity activity;

  TownListCallback(CarwashesSearchableActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      JSONArray data = response.getJSONArray("data");
      for (int i = 0; i < data.length(); i++) {
        JSONObject item = data.getJSONObject(i);
        HashMap town = new HashMap();
        // Coordinates are kept as the strings read from the reply, not parsed as numbers.
        town.put("lat", item.getString("lat"));
        town.put("lon", item.getString("lon"));
        CarwashesSearchableActivity.towns.put(item.getString("id"), town);
      }
      // Runs only after every town is stored. A JSONException partway through leaves the earlier
      // towns recorded and the picker unfilled.
      CarwashesSearchableActivity.townPicker.init(data, "Выберите город", "" + activity.dataStore.getTownId());
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
