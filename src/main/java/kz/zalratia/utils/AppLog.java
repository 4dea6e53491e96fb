package kz.zalratia.utils;

import android.util.Log;

/**
 * Writes the app's messages to the Android log under one tag.
 */
public class AppLog {
    private static final String TAG = "zalratia";

    /**
     * log(String) and debug write the same message at debug level under TAG.
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * The two-argument forms use the caller's tag instead of TAG.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
