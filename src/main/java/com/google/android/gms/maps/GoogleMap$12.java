package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bc;
import com.google.android.gms.maps.model.e;
import com.google.android.gms.maps.model.internal.w;

/**
 * Passes info window clicks from the remote side to the listener with the marker wrapped.
 */
class GoogleMap$12 extends bc {
    final GoogleMap b;
    final GoogleMap$OnInfoWindowClickListener a;

    GoogleMap$12(GoogleMap map, GoogleMap$OnInfoWindowClickListener listener) {
        this.b = map;
        this.a = listener;
    }

    public void a(w marker) {
        this.a.a(new e(marker));
    }
}
