// Stand-in for Google Play Services common (no registry serves it): a result status code with an optional message.
package com.google.android.gms.common.api;

public final class Status {
    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
