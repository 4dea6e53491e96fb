// Stand-in for Google Play Services common (no registry serves it): availability check; the stand-ins are always there, so it reports success.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /** Availability code for this device: always ConnectionResult.SUCCESS (0). */
    public static int isGooglePlayServicesAvailable(Context context) {
        // Always success here; the real check reports missing, outdated or disabled services.
        return ConnectionResult.SUCCESS;
    }

    /** Whether the user can fix the error: missing, out of date or disabled services. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /** A plain dialog saying the services are unavailable; null for ConnectionResult.SUCCESS. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are unavailable (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
