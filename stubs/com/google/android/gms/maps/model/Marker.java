// Stand-in for Google Play Services maps (no registry serves it): a marker, wrapping its delegate.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.model.internal.w;

public final class Marker {
    private final w delegate;

    public Marker(w marker) {
        this.delegate = fr.a(marker);
    }

    public void remove() {
        try {
            delegate.a();
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public String getId() {
        return delegate.getId();
    }
}
