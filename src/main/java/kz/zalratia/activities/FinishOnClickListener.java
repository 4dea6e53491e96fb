/*
 * Closes whichever activity it was built with when the view is tapped, like a back button.
 */
package kz.zalratia.activities;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
  final BaseActivity activity;

  FinishOnClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
