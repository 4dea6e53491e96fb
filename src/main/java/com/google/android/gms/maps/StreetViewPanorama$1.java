package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.cj;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * Passes panorama location changes straight to the listener.
 */
class StreetViewPanorama$1 extends cj {
    StreetViewPanorama$OnStreetViewPanoramaChangeListener a;

    public void a(StreetViewPanoramaLocation location) {
        this.a.a(location);
    }
}
