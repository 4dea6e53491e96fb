// Stand-in for Google Play Services maps (no registry serves it): a support fragment whose view is an empty FrameLayout and whose GoogleMap runs on a MapDelegate.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.internal.MapDelegate;

public class SupportMapFragment extends Fragment {
    private MapDelegate delegate;
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    /** The map, made once on first call (with or without a view). */
    public final GoogleMap getMap() {
        if (map == null) {
            // Never null here; the real getMap() gives null until the fragment's map is ready.
            map = new GoogleMap(delegate());
        }
        return map;
    }

    /** Test surface: the stand-in delegate behind getMap(). */
    public MapDelegate delegate() {
        if (delegate == null) {
            delegate = new MapDelegate();
        }
        return delegate;
    }
}
