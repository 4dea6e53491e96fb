/*
 * Opens the car wash screen for the cabinet list item this listener was made for.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class CabinetCarwashClickListener implements View.OnClickListener {
  final CabinetActivity activity;
  final HashMap item;

  CabinetCarwashClickListener(CabinetActivity activity, HashMap item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.applicationContext, CarwashActivity.class);
    // The item keeps its id as a String, so it is parsed to an int here; for example "12" becomes
    // 12, and a non-numeric id throws.
    intent.putExtra("id", Integer.valueOf((String) item.get("id")));
    activity.startActivity(intent);
  }
}
