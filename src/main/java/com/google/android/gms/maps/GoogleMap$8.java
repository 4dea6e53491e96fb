package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bi;
import com.google.android.gms.maps.model.LatLng;

/**
 * Passes the clicked position straight to the listener.
 */
class GoogleMap$8 extends bi {
  GoogleMap$OnMapClickListener a;

  public void a(LatLng latLng) {
    this.a.a(latLng);
  }
}
