/*
 * Hands a location to the OnMyLocationChangeListener in two forms: a(Location) passes it on
 * directly, while a(j) first casts whatever m.a returns for the j to Location.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.a.j;
import com.google.android.gms.a.m;
import com.google.android.gms.maps.internal.cd;

class MyLocationChangeWrapper extends cd {
  GoogleMap.OnMyLocationChangeListener listener;

  public void a(j locationWrapper) {
    this.listener.onMyLocationChange((Location) m.a(locationWrapper));
  }

  public void a(Location location) {
    this.listener.onMyLocationChange(location);
  }
}
