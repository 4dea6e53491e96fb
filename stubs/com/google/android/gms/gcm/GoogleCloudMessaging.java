// Stand-in for Google Play Services gcm (no registry serves it): registration ids are made locally, one per install, kept in SharedPreferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static final String PREFS = "com.google.android.gms.gcm.standin";
    private static final String KEY_ID = "registration_id";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    /** A fresh helper bound to the context's application (no static state is kept). */
    public static GoogleCloudMessaging getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new GoogleCloudMessaging(app != null ? app : context);
    }

    /**
     * Returns this install's registration id, made on first call and then reused.
     * Throws IOException when no non-empty sender id is given.
     */
    public String register(String... senderIds) throws IOException {
        boolean hasSender = false;
        if (senderIds != null) {
            for (String senderId : senderIds) {
                hasSender |= senderId != null && senderId.length() > 0;
            }
        }
        if (!hasSender) {
            throw new IOException("MISSING_SENDER_ID");
        }
        synchronized (GoogleCloudMessaging.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_ID, null);
            if (id == null) {
                // Real GCM gets the id from Google's servers; this stub makes one locally, with no
                // network.
                id = "standin-" + context.getPackageName() + "-" + UUID.randomUUID();
                prefs.edit().putString(KEY_ID, id).commit();
            }
            return id;
        }
    }

    /** The intent's "message_type" extra, or MESSAGE_TYPE_MESSAGE when it has none. */
    public String getMessageType(Intent intent) {
        String type = intent == null ? null : intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }
}
