// Stand-in for Google Play Services maps (no registry serves it): a source of my-location fixes.
package com.google.android.gms.maps;

public interface LocationSource {
    /** Start reporting to the listener. */
    void a(LocationSource$OnLocationChangedListener listener);

    /** Stop reporting. */
    void a();
}
