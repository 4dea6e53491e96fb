/*
 * Handles incoming Google Cloud Messaging intents on the IntentService worker thread and turns
 * each one that has extras into a status-bar notification. onHandleIntent works out the message
 * type and hands the extras to showNotification. That method reads "alert", "carwash", "type" and
 * "header" from the payload, builds an intent for the matching screen and posts the notification.
 * The wakeful intent is completed once the extras have been handled.
 */
package kz.zalratia.utils;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import kz.zalratia.R;
import kz.zalratia.activities.CarwashActivity;
import kz.zalratia.activities.CarwashReservesActivity;

public class GcmIntentService extends IntentService {

    private NotificationManager notificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    private void showNotification(String msg, Bundle bundle) {
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        String text = bundle.getString("alert");
        Intent intent = new Intent();

        // The "carwash" value is parsed before the type is checked. A payload without a numeric
        // one (a send-error or deleted-messages notice) gives 0, and without a known type the
        // notification opens nothing.
        int carwashId = 0;
        try {
            carwashId = Integer.parseInt(bundle.getString("carwash"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // A "BOOK" payload opens the reservations screen under the extra key "carwashId", as a
        // String like the cabinet passes it. A "COMMENT" payload opens the carwash screen under
        // the key "id".
        if ("BOOK".equals(bundle.getString("type"))) {
            intent.setClass(this, CarwashReservesActivity.class);
            intent.putExtra("carwashId", String.valueOf(carwashId));
        } else if ("COMMENT".equals(bundle.getString("type"))) {
            intent.setClass(this, CarwashActivity.class);
            intent.putExtra("id", carwashId);
        }

        // A payload without "header" gets the fixed fallback title.
        String title = bundle.getString("header") != null ? bundle.getString("header") : "Уведомление";

        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so tapping the
        // notification delivers this payload's extras and not those of an older one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText(text))
                        .setContentText(text).setAutoCancel(true);

        builder.setContentIntent(pendingIntent);
        // The fixed id 1 makes each new notification replace the one already shown instead of
        // adding another.
        notificationManager.notify(1, builder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();

        // getMessageType reads the GCM type stored in the intent; a type other than the three
        // checked below is passed over without a notification.
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);

        // An intent with empty extras gives no notification but still reaches the completion call
        // below.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
                showNotification("Send error", extras);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
                showNotification("Deleted messages on server", extras);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                showNotification("Received", extras);
            }
        }
        // This call comes last so that the wakeful hold on this intent lasts until the
        // notification has been posted.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
