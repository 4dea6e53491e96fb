package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bo;
import com.google.android.gms.maps.model.LatLng;

/**
 * Passes the long-pressed position straight to the listener.
 */
class GoogleMap$9 extends bo {
    GoogleMap$OnMapLongClickListener a;

    public void a(LatLng latLng) {
        this.a.a(latLng);
    }
}
