package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.internal.ap;
import com.google.android.gms.maps.internal.bb;
import com.google.android.gms.maps.internal.d;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.e;
import com.google.android.gms.maps.model.f;
import com.google.android.gms.maps.model.internal.w;

public final class GoogleMap {
    private final d a;
    private UiSettings b;

    /**
     * The delegate goes through a check before being stored, and every map call forwards to it.
     */
    protected GoogleMap(d delegate) {
        this.a = (d)fr.a(delegate);
    }

    d a() {
        return this.a;
    }

    /**
     * Adds a marker through the delegate and wraps the result; a null result from the delegate
     * yields null, not a wrapper.
     */
    public final e a(MarkerOptions markerOptions) {
        try {
            w marker = this.a.a(markerOptions);
            return marker != null ? new e(marker) : null;
        } catch (RemoteException ex) {
            // Remote failures come back as an unchecked exception, so callers need no throws
            // clause.
            throw new f(ex);
        }
    }

    public final void a(CameraUpdate update) {
        try {
            this.a.b(update.a());
            return;
        } catch (RemoteException ex) {
            throw new f(ex);
        }
    }

    /**
     * A null adapter clears the remote adapter; otherwise the adapter is wrapped so remote
     * callbacks reach it.
     */
    public final void a(GoogleMap$InfoWindowAdapter adapter) {
        try {
            if (adapter == null) {
                this.a.a((ap) null);
            } else {
                this.a.a(new GoogleMap$13(this, adapter));
            }
            return;
        } catch (RemoteException ex) {
            throw new f(ex);
        }
    }

    /**
     * A null listener clears the remote listener instead of wrapping null.
     */
    public final void a(GoogleMap$OnInfoWindowClickListener listener) {
        try {
            if (listener == null) {
                this.a.a((bb) null);
            } else {
                this.a.a(new GoogleMap$12(this, listener));
            }
            return;
        } catch (RemoteException ex) {
            throw new f(ex);
        }
    }

    public final void a(boolean enabled) {
        try {
            this.a.c(enabled);
            return;
        } catch (RemoteException ex) {
            throw new f(ex);
        }
    }

    /**
     * Made once, on first call, then reused; if the remote call fails nothing is cached and a
     * later call tries again.
     */
    public final UiSettings b() {
        try {
            if (this.b == null) {
                this.b = new UiSettings(this.a.k());
            }
            UiSettings settings = this.b;
            return settings;
        } catch (RemoteException ex) {
            throw new f(ex);
        }
    }
}
