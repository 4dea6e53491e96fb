/*
 * Adapts an OnIndoorStateChangeListener to az: the no-argument a() calls onIndoorBuildingFocused,
 * and a(t) wraps the given t in a new IndoorBuilding before calling onIndoorLevelActivated.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.az;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.internal.t;

class IndoorStateChangeWrapper extends az {
    GoogleMap.OnIndoorStateChangeListener listener;

    public void a() {
        this.listener.onIndoorBuildingFocused();
    }

    public void a(t building) {
        this.listener.onIndoorLevelActivated(new IndoorBuilding(building));
    }
}
