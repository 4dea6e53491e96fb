/*
 * Passes each StreetViewPanoramaCamera given to a on to the held street view listener as a camera
 * change; listener must be set before the first call.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.cg;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

class PanoramaCameraChangeWrapper extends cg {
    StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener listener;

    @Override
    public void a(StreetViewPanoramaCamera camera) {
        this.listener.onStreetViewPanoramaCameraChange(camera);
    }
}
