/*
 * Closes the car wash review dialog without submitting the rating or comment.
 */
package kz.zalratia.activities;

import android.view.View;

class CarwashDismissListener implements View.OnClickListener {
  final CarwashActivity activity;

  CarwashDismissListener(CarwashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.reviewDialog.dismiss();
  }
}
