// Stand-in for Google Play Services maps (no registry serves it): the marker delegate; a() removes the marker, the getters are a test surface.
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface w {
    /** Removes the marker from the map. */
    void a() throws RemoteException;

    /** Its id, "m0", "m1", ... in the order markers were added. */
    String getId();

    LatLng getPosition();

    /** The drawable resource of its icon, 0 when none was given. */
    int getIcon();
}
