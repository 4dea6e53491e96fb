// Stand-in for Google Play Services maps (no registry serves it): told when the camera moved.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface GoogleMap$OnCameraChangeListener {
    void a(CameraPosition position);
}
