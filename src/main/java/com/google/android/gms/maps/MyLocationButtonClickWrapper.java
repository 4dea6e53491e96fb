/*
 * Forwards a() to the OnMyLocationButtonClickListener and returns its boolean result unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ca;

class MyLocationButtonClickWrapper extends ca {
    GoogleMap.OnMyLocationButtonClickListener listener;

    public boolean a() {
        return this.listener.onMyLocationButtonClick();
    }
}
