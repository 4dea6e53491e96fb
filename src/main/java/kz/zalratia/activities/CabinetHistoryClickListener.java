/*
 * Opens the history screen for the cabinet list item this listener was bound to.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class CabinetHistoryClickListener implements View.OnClickListener {
  final CabinetActivity activity;
  final HashMap item;

  CabinetHistoryClickListener(CabinetActivity activity, HashMap item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.applicationContext, CarwashHistoryActivity.class);
    // Unlike the car wash screen, the id goes out as the raw String under carwashId, so the
    // receiver must read a string extra.
    intent.putExtra("carwashId", (String) item.get("id"));
    activity.startActivity(intent);
  }
}
