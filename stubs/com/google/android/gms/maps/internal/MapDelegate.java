// Stand-in for Google Play Services maps (no registry serves it): a map delegate that only remembers what it is given (no drawing), with a test surface that plays a user's taps.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.a.j;
import com.google.android.gms.a.m;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.internal.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MapDelegate implements d {
    private final List<w> markers = new ArrayList<w>();
    private int nextMarker;
    private CameraPosition camera;
    private boolean myLocation;
    private ap infoWindowAdapter;
    private bb infoWindowClickListener;

    @Override
    public w a(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        int icon = options.getIcon() == null ? 0 : options.getIcon().getResourceId();
        w marker = new Marker("m" + nextMarker++, options.getPosition(), icon);
        markers.add(marker);
        return marker;
    }

    @Override
    public void b(j cameraUpdate) {
        Object target = m.a(cameraUpdate);
        if (target instanceof CameraPosition) {
            camera = (CameraPosition) target;
        }
    }

    @Override
    public void a(ap adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public void a(bb listener) {
        infoWindowClickListener = listener;
    }

    @Override
    public void c(boolean enabled) {
        myLocation = enabled;
    }

    @Override
    public Object k() {
        return this;
    }

    // ---- test surface

    /** Current markers, in the order added; removed ones are gone. */
    public List<w> markers() {
        return Collections.unmodifiableList(new ArrayList<w>(markers));
    }

    /** Last position the camera was moved to, or null before any move. */
    public CameraPosition camera() {
        return camera;
    }

    public boolean myLocationEnabled() {
        return myLocation;
    }

    /** The adapter's window for the marker, else its contents; null without an adapter. */
    public View infoWindow(w marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        try {
            View view = (View) m.a(infoWindowAdapter.a(marker));
            return view != null ? view : (View) m.a(infoWindowAdapter.b(marker));
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    /** What a tap on the marker's info window does: calls the registered click listener. */
    public void clickInfoWindow(w marker) {
        if (infoWindowClickListener == null) {
            return;
        }
        try {
            infoWindowClickListener.a(marker);
        } catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }

    private final class Marker implements w {
        private final String id;
        private final LatLng position;
        private final int icon;

        Marker(String id, LatLng position, int icon) {
            this.id = id;
            this.position = position;
            this.icon = icon;
        }

        @Override
        public void a() {
            markers.remove(this);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public int getIcon() {
            return icon;
        }
    }
}
