/*
 * Closes the review dialog and submits only the parts of the review that the user changed.
 */
package kz.zalratia.activities;

import android.view.View;

class CarwashRatingSubmitListener implements View.OnClickListener {
  final CarwashActivity activity;

  CarwashRatingSubmitListener(CarwashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.reviewDialog.dismiss();
    // An unchanged value is sent as a marker, rating -1 or comment null; for example, a stored 4
    // and a bar at 4.5 give (int) 4, so -1 is sent.
    int rating = ((int) activity.reviewRatingBar.getRating() != activity.reviewRating)
      ? (int) activity.reviewRatingBar.getRating() : -1;
    String comment = !activity.reviewEditText.getText().toString().equals(activity.reviewComment)
      ? activity.reviewEditText.getText().toString() : null;
    // The car wash id comes from the intent's id extra, or 0 when it is absent.
    activity.submitReview(activity.getIntent().getIntExtra("id", 0), rating, comment);
  }
}
