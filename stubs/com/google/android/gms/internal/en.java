// Stand-in for Google Play Services (no registry serves it): parcel creator and writer for hl$a (version, then account).
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class en implements Parcelable.Creator<hl$a> {
    public static void a(hl$a value, Parcel parcel, int flags) {
        parcel.writeInt(value.a);
        parcel.writeInt(value.b == null ? 0 : 1);
        if (value.b != null) {
            value.b.writeToParcel(parcel, flags);
        }
    }

    public hl$a createFromParcel(Parcel parcel) {
        int version = parcel.readInt();
        Account account = parcel.readInt() == 0 ? null : Account.CREATOR.createFromParcel(parcel);
        return new hl$a(version, account);
    }

    public hl$a[] newArray(int size) {
        return new hl$a[size];
    }
}
