/*
 * Passes each StreetViewPanoramaOrientation given to a on to the OnStreetViewPanoramaClickListener
 * as a click at that orientation in the panorama.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.cm;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

class PanoramaClickWrapper extends cm {
    StreetViewPanorama.OnStreetViewPanoramaClickListener listener;

    public void a(StreetViewPanoramaOrientation orientation) {
        this.listener.onStreetViewPanoramaClick(orientation);
    }
}
