// Stand-in for Google Play Services (no registry serves it): wraps any object into a j and unwraps it again; null stays null.
package com.google.android.gms.a;

public final class m {
    private m() {
    }

    public static j a(Object object) {
        return object == null ? null : new j(object);
    }

    public static Object a(j wrapper) {
        return wrapper == null ? null : wrapper.a;
    }
}
