// Stand-in for Google Play Services maps (no registry serves it): told when the panorama camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface StreetViewPanorama$OnStreetViewPanoramaCameraChangeListener {
    void a(StreetViewPanoramaCamera camera);
}
