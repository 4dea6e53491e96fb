package com.google.android.gms.maps;

import com.google.android.gms.a.j;
import com.google.android.gms.a.m;
import com.google.android.gms.maps.internal.aq;
import com.google.android.gms.maps.model.e;
import com.google.android.gms.maps.model.internal.w;

/**
 * Each callback's returned view is wrapped so it can be passed back across the remote boundary.
 */
class GoogleMap$13 extends aq {
  final GoogleMap b;
  final GoogleMap$InfoWindowAdapter a;

  GoogleMap$13(GoogleMap map, GoogleMap$InfoWindowAdapter adapter) {
    this.b = map;
    this.a = adapter;
  }

  @Override
  public j a(w marker) {
    return m.a(this.a.a(new e(marker)));
  }

  @Override
  public j b(w marker) {
    return m.a(this.a.b(new e(marker)));
  }
}
