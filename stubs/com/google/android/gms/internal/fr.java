// Stand-in for Google Play Services (no registry serves it): the null check that delegates go through.
package com.google.android.gms.internal;

public final class fr {
    private fr() {
    }

    /** Returns the argument; throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
