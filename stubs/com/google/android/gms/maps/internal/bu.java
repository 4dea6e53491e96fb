// Stand-in for Google Play Services maps (no registry serves it): base of the marker click callback wrapper.
package com.google.android.gms.maps.internal;

public abstract class bu {
}
