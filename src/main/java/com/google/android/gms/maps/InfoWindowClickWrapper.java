/*
 * Adapts an OnInfoWindowClickListener to bc: each a(w) wraps the w in a new Marker and reports it
 * as an info window click, and the GoogleMap it was built for is held alongside the listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bc;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.w;

class InfoWindowClickWrapper extends bc {
    final GoogleMap map;
    final GoogleMap.OnInfoWindowClickListener listener;

    InfoWindowClickWrapper(GoogleMap map, GoogleMap.OnInfoWindowClickListener listener) {
        this.map = map;
        this.listener = listener;
    }

    public void a(w marker) {
        this.listener.onInfoWindowClick(new Marker(marker));
    }
}
