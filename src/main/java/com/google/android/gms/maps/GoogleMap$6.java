package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.be;
import com.google.android.gms.maps.internal.h;

class GoogleMap$6 extends h {
    LocationSource a;

    public void a() {
        this.a.a();
    }

    /**
     * Wraps the remote listener before handing it to the location source.
     */
    public void a(be listener) {
        this.a.a(new GoogleMap$6$1(this, listener));
    }
}
