package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bx;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.w;

/**
 * Passes drag callbacks to the listener, wrapping each remote marker first.
 */
class MarkerDragWrapper extends bx {
    GoogleMap.OnMarkerDragListener listener;

    /**
     * The first callback is drag start. Every drag callback wraps the remote marker in a new
     * Marker.
     */
    public void a(w marker) {
        this.listener.onMarkerDragStart(new Marker(marker));
    }

    // The second and third callbacks are forwarded crosswise to the listener's third and second.
    public void b(w marker) {
        this.listener.onMarkerDragEnd(new Marker(marker));
    }

    public void c(w marker) {
        this.listener.onMarkerDrag(new Marker(marker));
    }
}
