/*
 * Adapts a GoogleMap.CancelableCallback to ak, forwarding a() to its onFinish and b() to its
 * onCancel; the callback is fixed at construction.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ak;

final class CancelableCallbackWrapper extends ak {
  private GoogleMap.CancelableCallback callback;

  CancelableCallbackWrapper(GoogleMap.CancelableCallback callback) {
    this.callback = callback;
  }

  public void a() {
    this.callback.onFinish();
  }

  public void b() {
    this.callback.onCancel();
  }
}
