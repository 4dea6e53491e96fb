/*
 * Covers three things: navigating from the side menu, the help pages, and handling incoming push
 * messages. The menu test walks two parallel arrays, so item i must start screen i. push builds
 * the receive broadcast, checks it is handed to GcmIntentService, runs that service directly and
 * returns the single notification it posts. Each push test reads that notification's title, text
 * and tap intent; the booking one also opens the reservations screen the notification points to.
 */
package kz.zalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import kz.zalratia.activities.BookingInfoActivity;
import kz.zalratia.activities.CabinetActivity;
import kz.zalratia.activities.CarwashActivity;
import kz.zalratia.activities.CarwashListActivity;
import kz.zalratia.activities.CarwashReservesActivity;
import kz.zalratia.activities.CommentInfoActivity;
import kz.zalratia.activities.HelpActivity;
import kz.zalratia.activities.HelpArticleActivity;
import kz.zalratia.activities.HelpIndexActivity;
import kz.zalratia.activities.WashMapActivity;
import kz.zalratia.utils.GcmIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** The side menu, the help articles and push notifications. */
public class MenuHelpPushTest extends AppTestBase {

    @Test
    public void sideMenuOpensEveryScreenAndBackCloses() {
        CabinetActivity cabinet = open(CabinetActivity.class, null);
        // items and screens are parallel arrays, so a new menu entry needs its screen at the same
        // index.
        int[] items = {R.id.menu_map, R.id.menu_list, R.id.menu_cabinet, R.id.menu_help,
                R.id.menu_booking_info, R.id.menu_help_info, R.id.menu_comment_info};
        Class[] screens = {WashMapActivity.class, CarwashListActivity.class, CabinetActivity.class, HelpIndexActivity.class,
                BookingInfoActivity.class, HelpActivity.class, CommentInfoActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The menu is reopened for every item, because each click is expected to close it.
            cabinet.findViewById(R.id.sliding_menu_button).performClick();
            assertTrue(cabinet.getSlidingMenu().isMenuShowing());
            cabinet.findViewById(items[i]).performClick();
            assertFalse(cabinet.getSlidingMenu().isMenuShowing());
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The back button of a help article finishes that screen.
        HelpArticleActivity article = open(HelpArticleActivity.class, null);
        article.findViewById(R.id.back_button).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void helpListsArticlesAndOpensOne() {
        HelpIndexActivity help = open(HelpIndexActivity.class, null);
        ListView articles = (ListView) help.findViewById(R.id.articles);
        rows(articles, 3);
        assertEquals("Как оставить отзыв", text(articles.getChildAt(1), android.R.id.text1));
        // Tapping the second row starts an intent carrying the article id 2.
        shadowOf(articles).performItemClick(1);
        Intent intent = nextStarted();
        assertEquals(2, intent.getIntExtra("id", 0));
        WebView web = (WebView) open(HelpArticleActivity.class, intent).findViewById(R.id.web);
        // The article loads "block/" plus the article id under the api base, with a fixed client
        // parameter.
        assertEquals(api.apiBase() + "block/2?client=3grc8", shadowOf(web).getLastLoadedUrl());
    }

    /** Delivers a push message the way the system does and returns the notification it posts. */
    static Notification push(String... extras) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Extras are read as key and value pairs, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            message.putExtra(extras[i], extras[i + 1]);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        await(() -> true);
        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The broadcast must be handed on to GcmIntentService; the test reads that started intent
        // instead of waiting for the service to run.
        assertEquals(GcmIntentService.class.getName(), handed.getComponent().getClassName());
        // The service is built from the handed intent and run directly, so the notification is
        // posted before the checks below.
        Robolectric.buildIntentService(GcmIntentService.class, handed).create().handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, and it is read back under id 1.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void bookingPushOpensTheCarWashsReservations() {
        Notification notification = push("type", "BOOK", "carwash", "1", "alert", "Новая запись на 13:30");
        // With no "header" extra the title falls back to "Уведомление", while the "alert" extra
        // becomes the text.
        assertEquals("Уведомление", shadowOf(notification).getContentTitle().toString());
        assertEquals("Новая запись на 13:30", shadowOf(notification).getContentText().toString());
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CarwashReservesActivity.class.getName(), tapped.getComponent().getClassName());
        // Opening the reservations screen needs the owner signed in; it waits for two reservation
        // rows.
        signIn("owner@example.kz", "owner123");
        LinearLayout rows = (LinearLayout) open(CarwashReservesActivity.class, tapped).findViewById(R.id.ll_cw_reserves);
        await(() -> rows.getChildCount() == 2);
    }

    @Test
    public void aSendErrorNoticeIsShownAndReleasesTheWakeLock() {
        Notification notification = push("message_type", "send_error", "error", "SERVICE_NOT_AVAILABLE");
        assertEquals("Уведомление", shadowOf(notification).getContentTitle().toString());
        // Even the send_error path has to release the wake lock once the message is handled.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void commentPushOpensTheCarWash() {
        Notification notification = push("type", "COMMENT", "carwash", "3", "alert", "Новый отзыв", "header", "Отзывы");
        // When a "header" extra is present, it replaces the default title.
        assertEquals("Отзывы", shadowOf(notification).getContentTitle().toString());
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CarwashActivity.class.getName(), tapped.getComponent().getClassName());
        // The car wash arrives as the string "3" in the push but is passed on as the int extra
        // "id".
        assertEquals(3, tapped.getIntExtra("id", 0));
    }
}
