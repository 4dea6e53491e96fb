// Stand-in for Google Play Services maps (no registry serves it): a source of my-location fixes.
package com.google.android.gms.maps;

public interface LocationSource {
    /** Start reporting to the listener. */
    void activate(OnLocationChangedListener listener);

    /** Stop reporting. */
    void deactivate();

    /** What a location source reports to. */
    interface OnLocationChangedListener {
    }
}
