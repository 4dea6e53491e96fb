// Stand-in for Google Play Services maps (no registry serves it): base of the info window adapter wrapper.
package com.google.android.gms.maps.internal;

public abstract class aq implements ap {
}
