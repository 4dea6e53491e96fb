/*
 * Wraps a panorama delegate of type s, which is stored as returned by fr.a at construction. It
 * declares three listener interfaces, one each for location changes, camera changes and taps on
 * the panorama.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.internal.s;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public class StreetViewPanorama {
    private final s delegate;

    /**
     * The constructor is protected, so instances come from subclasses or from classes in this
     * package.
     */
    protected StreetViewPanorama(s delegate) {
        this.delegate = fr.a(delegate);
    }

    /** Told when the panorama location changes. */
    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    /** Told when the panorama camera changes. */
    public interface OnStreetViewPanoramaCameraChangeListener {
        void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera);
    }

    /** Told where the panorama was tapped. */
    public interface OnStreetViewPanoramaClickListener {
        void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation);
    }
}
