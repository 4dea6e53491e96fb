/*
 * A parcelable holding a Status and a List, plus a version number. Parceling is handed to eo,
 * which is also exposed as CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements SafeParcelable {
  public static final eo CREATOR = new eo();

  public List b;

  public Status a;

  final int c;

  /**
   * Sets only the version to 1, so a and b stay null until assigned.
   */
  public hl$b() {
    c = 1;
  }

  hl$b(int version, Status status, List list) {
    this.c = version;
    this.a = status;
    this.b = list;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    eo.a(this, parcel, flags);
  }
}
