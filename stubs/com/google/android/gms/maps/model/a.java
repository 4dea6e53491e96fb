// Stand-in for Google Play Services maps (no registry serves it): a marker icon descriptor (a drawable resource); made by b.a(int).
package com.google.android.gms.maps.model;

public final class a {
    private final int resource;

    a(int resource) {
        this.resource = resource;
    }

    /** The drawable resource id. */
    public int a() {
        return resource;
    }
}
