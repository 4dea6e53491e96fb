// Stand-in for Google Play Services maps (no registry serves it): a marker icon descriptor (a drawable resource); made by BitmapDescriptorFactory.fromResource(int).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resource;

    BitmapDescriptor(int resource) {
        this.resource = resource;
    }

    /** The drawable resource id. */
    public int getResourceId() {
        return resource;
    }
}
