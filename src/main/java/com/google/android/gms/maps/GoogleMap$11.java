package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bx;
import com.google.android.gms.maps.model.e;
import com.google.android.gms.maps.model.internal.w;

/**
 * Passes drag callbacks to the listener, wrapping each remote marker first.
 */
class GoogleMap$11 extends bx {
    GoogleMap$OnMarkerDragListener a;

    public void a(w marker) {
        this.a.a(new e(marker));
    }

    // The second and third callbacks are forwarded crosswise to the listener's third and second.
    public void b(w marker) {
        this.a.c(new e(marker));
    }

    public void c(w marker) {
        this.a.b(new e(marker));
    }
}
