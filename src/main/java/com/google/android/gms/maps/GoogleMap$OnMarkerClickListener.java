package com.google.android.gms.maps;

import com.google.android.gms.maps.model.e;

/**
 * Callback interface for when a Marker has been clicked.
 */
public abstract interface GoogleMap$OnMarkerClickListener
{
  /**
   * Its boolean result is returned to the remote side unchanged.
   */
  public abstract boolean a(e marker);
}
