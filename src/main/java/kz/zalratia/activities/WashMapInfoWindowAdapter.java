/*
 * Builds the content of a map marker's info window from the Carwash stored for that marker's id,
 * showing its name, address, phones and rating.
 */
package kz.zalratia.activities;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import kz.zalratia.R;
import kz.zalratia.model.Carwash;

class WashMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
  final WashMapActivity activity;

  WashMapInfoWindowAdapter(WashMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public View getInfoWindow(Marker marker) {
    // Returning null keeps the default window frame, so the map then asks getInfoContents for the
    // inner view.
    return null;
  }

  @Override
  public View getInfoContents(Marker marker) {
    View v = activity.getLayoutInflater().inflate(R.layout._infowindow, null);
    TextView nameView = (TextView) v.findViewById(R.id.name);
    TextView addressView = (TextView) v.findViewById(R.id.address);
    TextView ratingView = (TextView) v.findViewById(R.id.rating);
    TextView phoneView = (TextView) v.findViewById(R.id.phone);

    // The marker's id is the key into markerData, so each marker must be stored there before its
    // window opens.
    Carwash carwash = (Carwash) activity.markerData.get(marker.getId());
    nameView.setText(carwash.name);
    addressView.setText(carwash.address);
    phoneView.setText("Телефоны:\n" + carwash.getPhonesText());

    // The rating is shown with one decimal over 5; for example, 4.25 becomes 4.3/5, with the
    // decimal sign of the default locale.
    ratingView.setText(String.format("%.1f", carwash.rating) + "/5");

    return v;
  }
}
