// Stand-in for Google Play Services maps (no registry serves it): where the camera looks (target, zoom, tilt, bearing); built with c.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition p = (CameraPosition) o;
        return (target == null ? p.target == null : target.equals(p.target)) && Float.compare(zoom, p.zoom) == 0
                && Float.compare(tilt, p.tilt) == 0 && Float.compare(bearing, p.bearing) == 0;
    }

    @Override
    public int hashCode() {
        return ((((target == null ? 0 : target.hashCode()) * 31 + Float.hashCode(zoom)) * 31
                + Float.hashCode(tilt)) * 31) + Float.hashCode(bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
