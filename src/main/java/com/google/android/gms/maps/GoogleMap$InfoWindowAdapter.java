package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.e;

/**
 * Both methods return a view for a marker, and the map wrapper takes null as clearing the adapter.
 */
public abstract interface GoogleMap$InfoWindowAdapter
{
  public abstract View a(e marker);

  public abstract View b(e marker);
}
