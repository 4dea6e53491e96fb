// Stand-in for Google Play Services maps (no registry serves it): told where the panorama was tapped.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewPanorama$OnStreetViewPanoramaClickListener {
    void a(StreetViewPanoramaOrientation orientation);
}
