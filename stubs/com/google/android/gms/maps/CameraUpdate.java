// Stand-in for Google Play Services maps (no registry serves it): a camera move; a() is the wrapped move handed to the map delegate.
package com.google.android.gms.maps;

import com.google.android.gms.a.j;

public final class CameraUpdate {
    private final j a;

    CameraUpdate(j update) {
        this.a = update;
    }

    public j a() {
        return a;
    }
}
