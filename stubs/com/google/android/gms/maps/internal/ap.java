// Stand-in for Google Play Services maps (no registry serves it): the info window adapter as the map delegate sees it; a(w) gives the whole window, b(w) its contents (wrapped views, or null).
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.a.j;
import com.google.android.gms.maps.model.internal.w;

public interface ap {
    j a(w marker) throws RemoteException;

    j b(w marker) throws RemoteException;
}
