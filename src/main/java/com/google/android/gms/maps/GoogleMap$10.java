package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bu;
import com.google.android.gms.maps.model.e;
import com.google.android.gms.maps.model.internal.w;

/**
 * Wraps the remote marker and returns the listener's boolean result unchanged.
 */
class GoogleMap$10 extends bu {
    GoogleMap$OnMarkerClickListener a;

    public boolean a(w marker) {
        return this.a.a(new e(marker));
    }
}
