package com.google.android.gms.maps;

import com.google.android.gms.maps.model.e;

/**
 * Callback interface for Marker drag events.
 */
public abstract interface GoogleMap$OnMarkerDragListener
{
  /**
   * The wrapper maps the remote second and third callbacks to this interface's third and second.
   */
  public abstract void a(e marker);

  public abstract void b(e marker);

  public abstract void c(e marker);
}
