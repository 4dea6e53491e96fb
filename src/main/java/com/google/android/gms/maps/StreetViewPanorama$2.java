package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.cg;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/**
 * Passes panorama camera changes straight to the listener without converting them.
 */
class StreetViewPanorama$2 extends cg {
    StreetViewPanorama$OnStreetViewPanoramaCameraChangeListener a;

    @Override
    public void a(StreetViewPanoramaCamera camera) {
        this.a.a(camera);
    }
}
