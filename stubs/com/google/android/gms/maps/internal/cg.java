// Stand-in for Google Play Services maps (no registry serves it): base of the street view camera change callback wrapper.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public abstract class cg {
    public abstract void a(StreetViewPanoramaCamera camera);
}
