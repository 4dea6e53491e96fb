package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.cm;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Passes the clicked orientation straight to the listener without converting it.
 */
class StreetViewPanorama$3 extends cm {
    StreetViewPanorama$OnStreetViewPanoramaClickListener a;

    public void a(StreetViewPanoramaOrientation orientation) {
        this.a.a(orientation);
    }
}
