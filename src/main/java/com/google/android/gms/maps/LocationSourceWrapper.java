/*
 * Adapts a LocationSource to h: a() deactivates the source, and a(be) activates it with a
 * LocationChangedWrapper that holds this wrapper and the given listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.be;
import com.google.android.gms.maps.internal.h;

class LocationSourceWrapper extends h {
    LocationSource source;

    public void a() {
        this.source.deactivate();
    }

    public void a(be listener) {
        this.source.activate(new LocationChangedWrapper(this, listener));
    }
}
