// Stand-in for Google Play Services maps (no registry serves it): told where the map was tapped.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface GoogleMap$OnMapClickListener {
    void a(LatLng point);
}
