package com.google.android.gms.maps;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.internal.s;

public class StreetViewPanorama {
    private final s a;

    /**
     * The delegate goes through a check before being stored.
     */
    protected StreetViewPanorama(s delegate) {
        this.a = (s)fr.a(delegate);
    }
}
