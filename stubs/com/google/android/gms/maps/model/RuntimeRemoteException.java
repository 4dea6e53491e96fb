// Stand-in for Google Play Services maps (no registry serves it): the unchecked exception a RemoteException becomes.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
