// Stand-in for Google Play Services maps (no registry serves it): base of the info window click listener wrapper.
package com.google.android.gms.maps.internal;

public abstract class bc implements bb {
}
