// Stand-in for Google Play Services maps (no registry serves it): the street view panorama delegate.
package com.google.android.gms.maps.internal;

public interface s {
}
