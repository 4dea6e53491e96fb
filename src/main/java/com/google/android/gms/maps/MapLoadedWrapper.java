/*
 * Reports a() to the held OnMapLoadedCallback as the map having loaded.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bl;

class MapLoadedWrapper extends bl {
  GoogleMap.OnMapLoadedCallback callback;

  public void a() {
    this.callback.onMapLoaded();
  }
}
