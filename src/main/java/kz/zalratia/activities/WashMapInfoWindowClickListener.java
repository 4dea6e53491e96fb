/*
 * Opens the car wash screen when a marker's info window is tapped, looking the Carwash up in
 * markerData by the marker's id.
 */
package kz.zalratia.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kz.zalratia.model.Carwash;

class WashMapInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
  final WashMapActivity activity;

  WashMapInfoWindowClickListener(WashMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    activity.openCarwash((Carwash) activity.markerData.get(marker.getId()));
  }
}
