/*
 * Passes each StreetViewPanoramaLocation given to a on to the held
 * OnStreetViewPanoramaChangeListener as the panorama having moved to that location.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.cj;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

class PanoramaChangeWrapper extends cj {
    StreetViewPanorama.OnStreetViewPanoramaChangeListener listener;

    public void a(StreetViewPanoramaLocation location) {
        this.listener.onStreetViewPanoramaChange(location);
    }
}
