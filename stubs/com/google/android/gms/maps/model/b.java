// Stand-in for Google Play Services maps (no registry serves it): factory of marker icon descriptors.
package com.google.android.gms.maps.model;

public final class b {
    private b() {
    }

    /** An icon from a drawable resource. */
    public static a a(int drawableResource) {
        return new a(drawableResource);
    }
}
