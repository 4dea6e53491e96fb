// Stand-in for Google Play Services maps (no registry serves it): base of the street view click callback wrapper.
package com.google.android.gms.maps.internal;

public abstract class cm {
}
