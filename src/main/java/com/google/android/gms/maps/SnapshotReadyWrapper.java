/*
 * Delivers a finished snapshot to the SnapshotReadyCallback in two forms: a(Bitmap) passes the
 * bitmap on, while a(j) first casts what m.a returns for the j to Bitmap.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.a.j;
import com.google.android.gms.a.m;
import com.google.android.gms.maps.internal.cs;

class SnapshotReadyWrapper extends cs {
    GoogleMap.SnapshotReadyCallback callback;

    @Override
    public void a(j bitmapWrapper) {
        this.callback.onSnapshotReady((Bitmap) m.a(bitmapWrapper));
    }

    @Override
    public void a(Bitmap bitmap) {
        this.callback.onSnapshotReady(bitmap);
    }
}
