/*
 * Passes each camera position given to a(CameraPosition) straight to the OnCameraChangeListener in
 * listener, which must be set before the first call.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.aw;
import com.google.android.gms.maps.model.CameraPosition;

class CameraChangeWrapper extends aw {
    GoogleMap.OnCameraChangeListener listener;

    public void a(CameraPosition position) {
        this.listener.onCameraChange(position);
    }
}
