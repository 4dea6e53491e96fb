// Stand-in for Google Play Services common (no registry serves it): availability check; the stand-ins are always there, so it reports success.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class b {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    private b() {
    }

    /** Availability code for this device: always SUCCESS (0). */
    public static int a(Context context) {
        return SUCCESS;
    }

    /** Whether the user can fix the error: missing, out of date or disabled services. */
    public static boolean b(int errorCode) {
        return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == SERVICE_DISABLED;
    }

    /** A plain dialog saying the services are unavailable; null for SUCCESS. */
    public static Dialog a(int errorCode, Activity activity, int requestCode) {
        if (errorCode == SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are unavailable (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
