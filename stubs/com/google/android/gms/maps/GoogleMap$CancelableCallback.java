// Stand-in for Google Play Services maps (no registry serves it): told how a camera move ended.
package com.google.android.gms.maps;

public interface GoogleMap$CancelableCallback {
    /** The camera move finished. */
    void a();

    /** The camera move was cancelled. */
    void b();
}
