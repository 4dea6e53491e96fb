package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bl;

/**
 * Passes the single callback straight to the listener.
 */
class GoogleMap$4 extends bl {
  GoogleMap$OnMapLoadedCallback a;

  public void a() {
    this.a.a();
  }
}
