/*
 * Drives the car wash details screen under Robolectric and checks both what it shows and which
 * screens or intents its controls start. Three static helpers set up the tests: details opens the
 * screen for an id and returns once the name has text, shown reads a TextView's text, and tap
 * clicks a view and returns the intent that click started. Tests chain these, passing the intent
 * from tap into open to reach the map, reviews and booking screens. Some tests sign in first,
 * because the rating and booking controls depend on who is signed in.
 */
package kz.zalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import kz.zalratia.activities.BookingActivity;
import kz.zalratia.activities.CarwashActivity;
import kz.zalratia.activities.CommentActivity;
import kz.zalratia.activities.LoginActivity;
import kz.zalratia.activities.WashMapActivity;
import kz.zalratia.model.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The car wash screen and what it opens: body types, calls, the map, rating, reviews, booking. */
public class CarwashTest extends AppTestBase {

    /**
     * The id travels as an int extra named "id". Waiting until the name field is non-empty lets
     * callers assert on a loaded screen; asserting straight after open could read fields the load
     * has not filled yet.
     */
    static CarwashActivity details(int id) {
        CarwashActivity screen = open(CarwashActivity.class, new Intent().putExtra("id", id));
        await(() -> !shown(screen, R.id.name).isEmpty());
        return screen;
    }

    static String shown(CarwashActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Suits only views whose click starts an activity, since the result is whatever was started
     * next; callers pass it into open to follow the navigation.
     */
    static Intent tap(CarwashActivity screen, int id) {
        screen.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void detailsShowTheCarWash() {
        CarwashActivity screen = details(1);
        assertEquals("Жемчуг", shown(screen, R.id.name));
        assertEquals("пр. Абая, 150", shown(screen, R.id.address));
        assertEquals("Мойка на 4 поста у Атакента", shown(screen, R.id.description));
        // Checked with startsWith because the about text goes on past this first sentence.
        assertTrue(shown(screen, R.id.about).startsWith("Работаем с 2012 года."));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sep).getVisibility());
        assertEquals("• Wi-Fi\n• Кафе\n• Оплата картой", shown(screen, R.id.attributes));
        // Each line is a day label padded with spaces, then the hours, then a newline; the last
        // line also ends with a newline.
        assertEquals("Пн-Пт           08:00-22:00\nСб-Вс           08:00-22:00\n", shown(screen, R.id.worktime));
        assertEquals("Отзывы (7)", shown(screen, R.id.reviews));
        // The 0.25 tolerance accepts any shown rating from 4.15 to 4.65.
        assertEquals(4.4f, ((RatingBar) screen.findViewById(R.id.overall_rating)).getRating(), 0.25f);
        LinearLayout phones = (LinearLayout) screen.findViewById(R.id.phones);
        assertEquals(3, phones.getChildCount());
        assertEquals("+7 (701) 222-33-44", ((Button) phones.getChildAt(2)).getText().toString());
        ViewPager photos = (ViewPager) screen.findViewById(R.id.photos);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next_pic).getVisibility());
        // Each arrow moves the pager by one page, from 0 to 1 and back to 0.
        screen.findViewById(R.id.next_pic).performClick();
        assertEquals(1, photos.getCurrentItem());
        screen.findViewById(R.id.prev_pic).performClick();
        assertEquals(0, photos.getCurrentItem());
    }

    @Test
    public void emptyAboutHidesTheSeparatorAndNoGalleryHidesTheArrows() {
        // Carwash 2 has an empty about text but several photos, so the separator goes while the
        // arrows stay.
        CarwashActivity noAbout = details(2);
        assertEquals(View.GONE, noAbout.findViewById(R.id.sep).getVisibility());
        assertEquals(View.VISIBLE, noAbout.findViewById(R.id.prev_pic).getVisibility());
        CarwashActivity noGallery = details(3);
        assertEquals(1, ((ViewPager) noGallery.findViewById(R.id.photos)).getAdapter().getCount());
        // With a single page the arrows are INVISIBLE rather than GONE, so they still take up
        // their space in the layout.
        assertEquals(View.INVISIBLE, noGallery.findViewById(R.id.prev_pic).getVisibility());
        assertEquals(View.INVISIBLE, noGallery.findViewById(R.id.next_pic).getVisibility());
    }

    @Test
    public void workHoursWithoutTimesOrWithALongLabelStillShow() throws Exception {
        // Swaps hours text in the seed data for two edge cases: hours removed entirely, and a long
        // day label followed by a trailing label with no times.
        reseed("Ежедневно#00:00-24:00", "", "Пн-Сб#09:00-21:00#Вс#09:00-21:00", "Понедельник — суббота#09:00-21:00#Вс");
        // No hours text gives an empty field rather than an error or a stray newline.
        assertEquals("", shown(details(2), R.id.worktime));
        // The long label is joined straight to its hours with no padding, and the trailing label
        // that has no times is left out.
        assertEquals("Понедельник — суббота09:00-21:00\n", shown(details(3), R.id.worktime));
    }

    @Test
    public void bodyTypePickerShowsThatTypesServices() {
        CarwashActivity screen = details(1);
        assertEquals("Седан", shown(screen, R.id.carwash_cartype));
        screen.findViewById(R.id.carwash_cartype).performClick();
        pick(screen, "", "Кроссовер");
        assertEquals("Кроссовер", shown(screen, R.id.carwash_cartype));
        // The services for the picked body type are shown as "name — price ₸" items joined with ",
        // ".
        assertEquals("Мойка кузова — 2500 ₸, Химчистка салона — 10000 ₸, Полировка — 15000 ₸", shown(screen, R.id.services));
    }

    @Test
    public void phoneButtonDialsTheBareNumber() {
        CarwashActivity screen = details(1);
        ((LinearLayout) screen.findViewById(R.id.phones)).getChildAt(0).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The button text "+7 (727) 123-45-67" is dialled with spaces, brackets and dashes
        // removed, giving "tel:+77271234567".
        assertEquals("tel:+77271234567", dial.getDataString());
    }

    @Test
    public void onMapCentresTheMapOnTheCarWash() {
        // The intent from the "on map" button is fed to the map screen, which has to centre its
        // camera on this car wash's coordinates.
        Intent intent = tap(details(3), R.id.on_map);
        WashMapActivity map = open(WashMapActivity.class, intent);
        LatLng target = mapOf(map).camera().target;
        assertEquals(43.2070, target.latitude, 1e-4);
        assertEquals(76.8690, target.longitude, 1e-4);
    }

    @Test
    public void signedOutRatingAndBookingOpenTheLogin() {
        CarwashActivity screen = details(1);
        // When nobody is signed in, both the rating row and the booking button send the user to
        // the login screen.
        assertEquals(LoginActivity.class.getName(), tap(screen, R.id.ll_user_rating).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(screen, R.id.book).getComponent().getClassName());
    }

    @Test
    public void ownerSeesNeitherBookingNorRating() {
        signIn("owner@example.kz", "owner123");
        CarwashActivity screen = details(2);
        assertEquals(View.GONE, screen.findViewById(R.id.book).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_user_rating).getVisibility());
    }

    @Test
    public void reviewSendsTheNewRatingAndShowsIt() {
        signIn("user@example.kz", "user1234");
        CarwashActivity screen = details(1);
        RatingBar mine = (RatingBar) screen.findViewById(R.id.rbar_user_rating);
        // The user's earlier rating of 5 is already loaded into the screen before the dialog is
        // opened.
        assertEquals(5f, mine.getRating(), 0f);
        screen.findViewById(R.id.ll_user_rating).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        // The dialog opens filled with the user's earlier review text.
        assertEquals("Отличная мойка, всё быстро.", ((TextView) review.findViewById(R.id.et_review)).getText().toString());
        ((RatingBar) review.findViewById(R.id.rbar_set)).setRating(1);
        review.findViewById(R.id.b_review_ok).performClick();
        // The screen's own bar changes only after the rating has been sent, so this waits instead
        // of asserting at once.
        await(() -> mine.getRating() == 1f);
    }

    @Test
    public void reviewsPageByFiveAndLoadTheNextPageAtTheEnd() {
        CommentActivity reviews = open(CommentActivity.class, tap(details(1), R.id.reviews));
        ListView list = (ListView) reviews.findViewById(R.id.lv_comments);
        // Six rows are the first page of five reviews plus the loading footer, because a ListView
        // with a footer counts that footer in its adapter.
        rows(list, 6);
        assertEquals(View.GONE, reviews.findViewById(R.id.tv_comments_empty).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("Айгерим:", text(first, R.id.tv_comment_user));
        assertEquals("Отличная мойка, всё быстро.", text(first, R.id.tv_comment_text));
        // Only the time is fixed; the date part may be any dd.mm.yyyy digits.
        assertTrue(text(first, R.id.tv_comment_date).matches("\\d\\d\\.\\d\\d\\.\\d{4} 18:30"));
        // With first visible 1 and 5 visible rows out of 6, 1 + 5 reaches the total, so the end of
        // the list is in view and the next page is requested.
        reviews.onScroll(list, 1, 5, 6);
        await(() -> list.getAdapter().getCount() == 7);
        // With the footer gone, all seven rows are reviews, matching "Отзывы (7)" on the details
        // screen.
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void reviewsOfAnUnreviewedCarWashSayNoneAndAFailedLoadClosesTheScreen() {
        CommentActivity none = open(CommentActivity.class, new Intent().putExtra("carwashId", 4));
        // The latest dialog being created and then dismissed marks the end of the load; the empty
        // label is only checked after that point.
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_comments_empty).getVisibility());
        assertFalse(none.isFinishing());
        // Car wash 99 fails to load, and the screen closes itself instead of showing an empty
        // list.
        CommentActivity failed = open(CommentActivity.class, new Intent().putExtra("carwashId", 99));
        await(failed::isFinishing);
    }

    @Test
    public void bookingOffersFreeSlotsAndSendsTheSmsCode() {
        signIn("user@example.kz", "user1234");
        BookingActivity booking = open(BookingActivity.class, tap(details(1), R.id.book));
        View table = booking.findViewById(R.id.sc_time_table);
        // The time table builds its slots after loading, so the wait uses one slot's view id as
        // the sign that it is ready.
        await(() -> table.findViewById(1330) != null);
        assertTrue(table.findViewById(1030).isEnabled());
        assertFalse(table.findViewById(1400).isEnabled());
        assertFalse(table.findViewById(700).isEnabled());
        booking.findViewById(R.id.ll_day_select).performClick();
        pick(booking, "day_select", "Завтра");
        assertEquals("Завтра", ((TextView) booking.findViewById(R.id.tv_day_name)).getText().toString());
        // After switching to tomorrow, which slots are enabled flips, so availability is kept per
        // day.
        assertFalse(table.findViewById(1030).isEnabled());
        assertTrue(table.findViewById(1400).isEnabled());
        booking.findViewById(R.id.ll_car_select).performClick();
        pick(booking, "car_select", "777KZA01");
        Button book = (Button) booking.findViewById(R.id.do_book);
        // Booking stays disabled until a time slot is checked.
        assertFalse(book.isEnabled());
        table.findViewById(1330).performClick();
        assertTrue(((RadioButton) table.findViewById(1330)).isChecked());
        assertTrue(book.isEnabled());
        // Clearing the log here means the token check below only sees lines written while booking.
        ShadowLog.clear();
        book.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sms_warn), shownDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> shadowOf(booking).peekNextStartedActivity() != null);
        Intent sms = nextStarted();
        // Confirming sends the user to an SMS to 8789, whose body is "moika" followed by a number.
        assertEquals("smsto:8789", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").matches("moika \\d+"));
        String token = UserSession.getInstance(RuntimeEnvironment.getApplication()).getRefreshToken();
        // The refresh token must not appear in any log line written during booking.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
        // Booking the same slot again is refused, and the refusal is shown as a toast.
        book.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> "Это время уже занято".equals(ShadowToast.getTextOfLatestToast()));
    }
}
