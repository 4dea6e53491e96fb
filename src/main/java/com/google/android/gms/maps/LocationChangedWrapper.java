/*
 * Carries the LocationSourceWrapper that created it and the be listener it was activated with;
 * LocationSourceWrapper hands it to the LocationSource in activate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.be;

class LocationChangedWrapper implements LocationSource.OnLocationChangedListener {
  final LocationSourceWrapper owner;
  final be listener;

  LocationChangedWrapper(LocationSourceWrapper owner, be listener) {
    this.owner = owner;
    this.listener = listener;
  }
}
