// Stand-in for Google Play Services maps (no registry serves it): factory of marker icon descriptors.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** An icon from a drawable resource. */
    public static BitmapDescriptor fromResource(int drawableResource) {
        return new BitmapDescriptor(drawableResource);
    }
}
