package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.be;

/**
 * Keeps the owning wrapper and the remote listener.
 */
class GoogleMap$6$1 implements LocationSource$OnLocationChangedListener {
  final GoogleMap$6 b;
  final be a;

  GoogleMap$6$1(GoogleMap$6 owner, be listener) {
    this.b = owner;
    this.a = listener;
  }
}
