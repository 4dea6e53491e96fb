// Stand-in for Google Play Services common (no registry serves it): marker for parcelables whose layout lives in a creator.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
