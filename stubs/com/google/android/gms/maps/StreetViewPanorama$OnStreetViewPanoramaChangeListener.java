// Stand-in for Google Play Services maps (no registry serves it): told when the panorama location changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public interface StreetViewPanorama$OnStreetViewPanoramaChangeListener {
    void a(StreetViewPanoramaLocation location);
}
