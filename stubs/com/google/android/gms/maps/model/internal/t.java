// Stand-in for Google Play Services maps (no registry serves it): the indoor building delegate.
package com.google.android.gms.maps.model.internal;

public interface t {
}
