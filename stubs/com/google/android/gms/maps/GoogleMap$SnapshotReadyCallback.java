// Stand-in for Google Play Services maps (no registry serves it): gets a snapshot of the map.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

public interface GoogleMap$SnapshotReadyCallback {
    void a(Bitmap snapshot);
}
