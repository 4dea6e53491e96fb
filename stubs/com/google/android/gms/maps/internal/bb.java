// Stand-in for Google Play Services maps (no registry serves it): the info window click listener as the map delegate sees it.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.internal.w;

public interface bb {
    void a(w marker) throws RemoteException;
}
