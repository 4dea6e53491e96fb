// Stand-in for Google Play Services maps (no registry serves it): base of the snapshot callback wrapper.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;

import com.google.android.gms.a.j;

public abstract class cs {
    public abstract void a(j bitmapWrapper);

    public abstract void a(Bitmap bitmap);
}
