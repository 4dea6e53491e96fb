// Stand-in for Google Play Services (no registry serves it): parcel creator and writer for hl$b (version, status, list).
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class eo implements Parcelable.Creator<hl$b> {
    public static void a(hl$b value, Parcel parcel, int flags) {
        parcel.writeInt(value.c);
        parcel.writeInt(value.a == null ? 0 : 1);
        if (value.a != null) {
            parcel.writeInt(value.a.code);
            parcel.writeString(value.a.message);
        }
        parcel.writeList(value.b);
    }

    @SuppressWarnings("deprecation")
    public hl$b createFromParcel(Parcel parcel) {
        int version = parcel.readInt();
        Status status = parcel.readInt() == 0 ? null : new Status(parcel.readInt(), parcel.readString());
        List<Object> list = new ArrayList<Object>();
        parcel.readList(list, eo.class.getClassLoader());
        return new hl$b(version, status, list);
    }

    public hl$b[] newArray(int size) {
        return new hl$b[size];
    }
}
