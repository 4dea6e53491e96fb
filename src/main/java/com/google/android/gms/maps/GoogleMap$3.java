package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ca;

/**
 * Returns the listener's boolean unchanged to the remote side.
 */
class GoogleMap$3 extends ca {
    GoogleMap$OnMyLocationButtonClickListener a;

    public boolean a() {
        return this.a.a();
    }
}
