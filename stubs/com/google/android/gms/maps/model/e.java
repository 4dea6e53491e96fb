// Stand-in for Google Play Services maps (no registry serves it): a marker, wrapping its delegate: a() removes it, b() gives its id.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.model.internal.w;

public final class e {
    private final w a;

    public e(w marker) {
        this.a = fr.a(marker);
    }

    public void a() {
        try {
            a.a();
        } catch (RemoteException ex) {
            throw new f(ex);
        }
    }

    public String b() {
        return a.getId();
    }
}
