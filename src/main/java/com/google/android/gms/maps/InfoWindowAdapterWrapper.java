/*
 * Lets a GoogleMap.InfoWindowAdapter answer aq's calls. Both methods wrap the given w in a new
 * Marker, ask the adapter for a view (a asks getInfoWindow, b asks getInfoContents) and pass that
 * view through m.a to return a j.
 */
package com.google.android.gms.maps;

import com.google.android.gms.a.j;
import com.google.android.gms.a.m;
import com.google.android.gms.maps.internal.aq;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.w;

class InfoWindowAdapterWrapper extends aq {
  final GoogleMap map;
  final GoogleMap.InfoWindowAdapter adapter;

  InfoWindowAdapterWrapper(GoogleMap map, GoogleMap.InfoWindowAdapter adapter) {
    this.map = map;
    this.adapter = adapter;
  }

  @Override
  public j a(w marker) {
    return m.a(this.adapter.getInfoWindow(new Marker(marker)));
  }

  @Override
  public j b(w marker) {
    return m.a(this.adapter.getInfoContents(new Marker(marker)));
  }
}
