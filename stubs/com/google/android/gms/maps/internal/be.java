// Stand-in for Google Play Services maps (no registry serves it): the delegate's location-changed listener handed to a location source.
package com.google.android.gms.maps.internal;

public interface be {
}
