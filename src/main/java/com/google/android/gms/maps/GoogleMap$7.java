package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.aw;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Passes camera positions straight to the listener.
 */
class GoogleMap$7 extends aw {
    GoogleMap$OnCameraChangeListener a;

    public void a(CameraPosition position) {
        this.a.a(position);
    }
}
