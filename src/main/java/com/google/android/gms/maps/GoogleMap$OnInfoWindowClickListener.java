package com.google.android.gms.maps;

import com.google.android.gms.maps.model.e;

/**
 * Callback interface for when a Marker's info window has been clicked.
 */
public abstract interface GoogleMap$OnInfoWindowClickListener
{
  /**
   * Receives the marker already wrapped from its remote form.
   */
  public abstract void a(e marker);
}
