/*
 * Wraps each w in a new Marker for the OnMarkerClickListener and returns its boolean answer
 * unchanged to the caller of a.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bu;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.w;

class MarkerClickWrapper extends bu {
    GoogleMap.OnMarkerClickListener listener;

    public boolean a(w marker) {
        return this.listener.onMarkerClick(new Marker(marker));
    }
}
