// Stand-in for Google Play Services maps (no registry serves it): a street view value passed to its listeners.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaOrientation {
}
