// Stand-in for Google Play Services maps (no registry serves it): the map's ui settings; setZoomControlsEnabled(boolean) switches its zoom controls.
package com.google.android.gms.maps;

public final class UiSettings {
    private final Object delegate;
    private boolean controlsEnabled = true;

    UiSettings(Object delegate) {
        this.delegate = delegate;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        // Only stores the flag; the real one shows or hides the map's zoom buttons.
        controlsEnabled = enabled;
    }
}
