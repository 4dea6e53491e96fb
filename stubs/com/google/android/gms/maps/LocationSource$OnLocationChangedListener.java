// Stand-in for Google Play Services maps (no registry serves it): what a location source reports to.
package com.google.android.gms.maps;

public interface LocationSource$OnLocationChangedListener {
}
