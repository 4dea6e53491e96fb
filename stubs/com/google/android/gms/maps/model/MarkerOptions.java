// Stand-in for Google Play Services maps (no registry serves it): what a marker is made from: a(LatLng) position, a(a) icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private a icon;

    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions a(a icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public a getIcon() {
        return icon;
    }
}
