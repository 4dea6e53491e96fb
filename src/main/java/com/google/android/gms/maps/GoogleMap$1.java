package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.az;
import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.internal.t;

/**
 * Passes indoor events to the listener, wrapping the building argument before handing it on.
 */
class GoogleMap$1 extends az {
    GoogleMap$OnIndoorStateChangeListener a;

    public void a() {
        this.a.a();
    }

    public void a(t building) {
        this.a.a(new d(building));
    }
}
