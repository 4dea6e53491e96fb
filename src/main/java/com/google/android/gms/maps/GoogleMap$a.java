package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ak;

/**
 * Passes both completion callbacks straight through to the callback it holds.
 */
final class GoogleMap$a extends ak {
  private GoogleMap$CancelableCallback a;

  GoogleMap$a(GoogleMap$CancelableCallback callback) {
    this.a = callback;
  }

  public void a() {
    this.a.a();
  }

  public void b() {
    this.a.b();
  }
}
