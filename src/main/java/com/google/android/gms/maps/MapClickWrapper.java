/*
 * Passes each LatLng given to a(LatLng) on to the OnMapClickListener as a map click.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bi;
import com.google.android.gms.maps.model.LatLng;

class MapClickWrapper extends bi {
  GoogleMap.OnMapClickListener listener;

  public void a(LatLng latLng) {
    this.listener.onMapClick(latLng);
  }
}
