/*
 * Passes each LatLng given to a(LatLng) on to the OnMapLongClickListener as a long click.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.bo;
import com.google.android.gms.maps.model.LatLng;

class MapLongClickWrapper extends bo {
    GoogleMap.OnMapLongClickListener listener;

    public void a(LatLng latLng) {
        this.listener.onMapLongClick(latLng);
    }
}
