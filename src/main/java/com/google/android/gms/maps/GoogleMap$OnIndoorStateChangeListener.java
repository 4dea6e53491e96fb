package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

/**
 * Two callbacks: one takes no arguments, the other receives a wrapped building.
 */
public interface GoogleMap$OnIndoorStateChangeListener {

    void a();

    void a(d building);
}
