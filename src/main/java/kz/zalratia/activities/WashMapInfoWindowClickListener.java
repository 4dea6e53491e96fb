package kz.zalratia.activities;

import com.google.android.gms.maps.GoogleMap$OnInfoWindowClickListener;
import com.google.android.gms.maps.model.e;

import kz.zalratia.model.Carwash;

/**
 * Opens the car wash behind the tapped info window, looked up by marker key.
 */
class WashMapInfoWindowClickListener implements GoogleMap$OnInfoWindowClickListener {
  final WashMapActivity activity;

  WashMapInfoWindowClickListener(WashMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(e marker) {
    // Assumes every marker was registered in markerData.
    activity.openCarwash((Carwash) activity.markerData.get(marker.b()));
  }
}
