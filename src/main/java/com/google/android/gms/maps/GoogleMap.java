/*
 * A public map facade whose public methods forward to a delegate of type d and rethrow any
 * RemoteException as the unchecked RuntimeRemoteException. Objects returned by the delegate are
 * wrapped in public types, such as a w inside a Marker. App listeners are wrapped before they are
 * handed over, and a typed null is passed when none is given. Apart from the delegate, the only
 * state is a UiSettings built on first use and then cached. The nested interfaces define the
 * callbacks that apps implement.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.fr;
import com.google.android.gms.maps.internal.ap;
import com.google.android.gms.maps.internal.bb;
import com.google.android.gms.maps.internal.d;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.internal.w;

public final class GoogleMap {
    /**
     * Set once in the constructor and used by every map operation.
     */
    private final d delegate;
    /**
     * Null until the first successful getUiSettings call, then reused.
     */
    private UiSettings uiSettings;

    protected GoogleMap(d delegate) {
        // Stores the value returned by fr.a rather than the argument itself.
        this.delegate = fr.a(delegate);
    }

    /**
     * Package-private, so other classes in this package can reach the delegate.
     */
    d getDelegate() {
        return this.delegate;
    }

    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            // The delegate may return null, and that null is passed back to the caller instead of
            // a Marker. Otherwise each call builds a new Marker around the returned object.
            w marker = this.delegate.a(markerOptions);
            return marker != null ? new Marker(marker) : null;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            // The update must be non-null because update.a() is called here, and the delegate
            // receives that result rather than the update itself.
            this.delegate.b(update.a());
            return;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        try {
            if (adapter == null) {
                // The cast picks the delegate's a overload that takes ap, since a is overloaded
                // for several listener types.
                this.delegate.a((ap) null);
            } else {
                // The wrapper gets this map as well as the app's adapter.
                this.delegate.a(new InfoWindowAdapterWrapper(this, adapter));
            }
            return;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        try {
            if (listener == null) {
                // The cast picks the a overload that takes bb, as distinct from the ap overload
                // used for the info window adapter.
                this.delegate.a((bb) null);
            } else {
                // The wrapper gets this map as well as the app's click listener.
                this.delegate.a(new InfoWindowClickWrapper(this, listener));
            }
            return;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            // Forwards the flag unchanged to the delegate's c method.
            this.delegate.c(enabled);
            return;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    public final UiSettings getUiSettings() {
        try {
            // delegate.k() is called only while the cache is empty. If it throws, the field stays
            // null and the next call tries again.
            if (this.uiSettings == null) {
                this.uiSettings = new UiSettings(this.delegate.k());
            }
            return this.uiSettings;
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    /**
     * Apps implement this to supply views for a marker; an instance is passed to
     * setInfoWindowAdapter.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Told how a camera move ended. */
    public interface CancelableCallback {
        /** The camera move finished. */
        void onFinish();

        /** The camera move was cancelled. */
        void onCancel();
    }

    /** Told when the camera moved. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    /**
     * Two callbacks: the first takes no argument and the second receives an IndoorBuilding.
     */
    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(IndoorBuilding building);
    }

    /**
     * Callback interface for when a Marker's info window has been clicked.
     */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Told where the map was tapped. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Told when the map has loaded. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Told where the map was long-pressed. */
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    /**
     * Callback interface for when a Marker has been clicked.
     */
    public interface OnMarkerClickListener {
        /**
         * Unlike the other click callbacks here, it returns a boolean to the caller.
         */
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Callback interface for Marker drag events.
     */
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    /** Told when the my-location button is clicked. */
    public interface OnMyLocationButtonClickListener {
        /** True when the click was handled. */
        boolean onMyLocationButtonClick();
    }

    /** Told when the my-location fix changes. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Gets a snapshot of the map. */
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
