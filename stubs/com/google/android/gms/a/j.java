// Stand-in for Google Play Services (no registry serves it): an object wrapped to cross the (here imaginary) remote boundary; made and opened by m.
package com.google.android.gms.a;

public final class j {
    final Object a;

    j(Object wrapped) {
        this.a = wrapped;
    }
}
