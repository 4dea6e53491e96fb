// Stand-in for Google Play Services maps (no registry serves it): told when the map has loaded.
package com.google.android.gms.maps;

public interface GoogleMap$OnMapLoadedCallback {
    void a();
}
