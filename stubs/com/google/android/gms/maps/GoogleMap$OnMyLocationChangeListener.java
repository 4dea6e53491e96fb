// Stand-in for Google Play Services maps (no registry serves it): told when the my-location fix changes.
package com.google.android.gms.maps;

import android.location.Location;

public interface GoogleMap$OnMyLocationChangeListener {
    void a(Location location);
}
