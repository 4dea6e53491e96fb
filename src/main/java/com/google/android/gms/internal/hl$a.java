/*
 * A parcelable holder for an optional Android Account and a version number. Parceling is handed to
 * the en object that is also exposed as CREATOR.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hl$a implements SafeParcelable {
  public static final en CREATOR = new en();

  /**
   * Can be null.
   */
  public final Account b;

  /**
   * Holds the version number; both public constructors set it to 1.
   */
  final int a;

  public hl$a() {
    this(null);
  }

  hl$a(int version, Account account) {
    this.a = version;
    this.b = account;
  }

  public hl$a(Account account) {
    this(1, account);
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    en.a(this, parcel, flags);
  }
}
