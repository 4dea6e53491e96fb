// Stand-in for Google Play Services maps (no registry serves it): makes camera moves; the stand-in move just carries the target CameraPosition.
package com.google.android.gms.maps;

import com.google.android.gms.a.m;
import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(m.a(fr.a(position)));
    }
}
