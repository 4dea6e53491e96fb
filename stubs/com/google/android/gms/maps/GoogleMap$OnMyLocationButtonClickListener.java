// Stand-in for Google Play Services maps (no registry serves it): told when the my-location button is clicked.
package com.google.android.gms.maps;

public interface GoogleMap$OnMyLocationButtonClickListener {
    /** True when the click was handled. */
    boolean a();
}
