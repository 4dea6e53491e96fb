// Stand-in for Google Play Services maps (no registry serves it): an indoor building, wrapping its delegate.
package com.google.android.gms.maps.model;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.model.internal.t;

public final class IndoorBuilding {
    private final t delegate;

    public IndoorBuilding(t building) {
        this.delegate = fr.a(building);
    }
}
