/*
 * Opens the reserves screen for the cabinet list item this listener was bound to.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class CabinetReservesClickListener implements View.OnClickListener {
  final CabinetActivity activity;
  final HashMap item;

  CabinetReservesClickListener(CabinetActivity activity, HashMap item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.applicationContext, CarwashReservesActivity.class);
    // The id is passed as the item's String under carwashId, with the same key and type that the
    // history screen gets.
    intent.putExtra("carwashId", (String) item.get("id"));
    activity.startActivity(intent);
  }
}
