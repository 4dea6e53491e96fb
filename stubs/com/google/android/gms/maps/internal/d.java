// Stand-in for Google Play Services maps (no registry serves it): the map delegate behind GoogleMap (see MapDelegate).
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.a.j;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.internal.w;

public interface d {
    /** Adds a marker. */
    w a(MarkerOptions options) throws RemoteException;

    /** Moves the camera; the argument is CameraUpdate.a(). */
    void b(j cameraUpdate) throws RemoteException;

    /** Sets (null clears) the info window adapter. */
    void a(ap adapter) throws RemoteException;

    /** Sets (null clears) the info window click listener. */
    void a(bb listener) throws RemoteException;

    /** Enables or disables the my-location layer. */
    void c(boolean enabled) throws RemoteException;

    /** The ui settings delegate that UiSettings is made from. */
    Object k() throws RemoteException;
}
