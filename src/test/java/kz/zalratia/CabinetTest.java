/*
 * Robolectric tests of the personal cabinet and the reservation screens it opens, run against the
 * ApiServer stub that AppTestBase starts for each test with seeded accounts, car washes and
 * bookings. Each test signs in through the login screen when it needs a session and opens the
 * screen. It then waits with await or rows for the server's replies before checking text,
 * visibility, colours and the intents the screen starts, which nextStarted takes in turn.
 */
package kz.zalratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import apistub.ApiServer;

import kz.zalratia.activities.CabinetActivity;
import kz.zalratia.activities.CarwashHistoryActivity;
import kz.zalratia.activities.CarwashReservesActivity;
import kz.zalratia.activities.LoginActivity;
import kz.zalratia.activities.ReserveActivity;
import kz.zalratia.model.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The personal cabinet and the reservation screens it opens. */
public class CabinetTest extends AppTestBase {

    /**
     * AppTestBase clears the session before each test, so the cabinet opens signed out.
     */
    @Test
    public void signedOutCabinetInvitesToLogIn() {
        CabinetActivity cabinet = open(CabinetActivity.class, null);
        View screen = cabinet.getWindow().getDecorView();
        assertEquals(View.VISIBLE, cabinet.findViewById(R.id.tv_cabinet_login_info).getVisibility());
        assertEquals(View.GONE, cabinet.findViewById(R.id.ll_cabinet_info).getVisibility());
        assertEquals("Войти", text(screen, R.id.btnLoginCabinet));
        cabinet.findViewById(R.id.btnLoginCabinet).performClick();
        // nextStarted takes the next started intent not yet checked, here the one the login button
        // started.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cabinetShowsTheProfileTogglesNotificationsAndLogsOut() {
        // A non-owner account: its cabinet shows the reservations button and hides the car wash
        // section, unlike the owner in the next test.
        signIn("user@example.kz", "user1234");
        CabinetActivity cabinet = open(CabinetActivity.class, null);
        View screen = cabinet.getWindow().getDecorView();
        assertEquals("Айгерим", text(screen, R.id.tv_cabinet_fname));
        assertEquals("Сапарова", text(screen, R.id.tv_cabinet_lname));
        assertEquals("+7 701 555 12 34", text(screen, R.id.tv_cabinet_mobile));
        assertEquals("123ABC02, 777KZA01", text(screen, R.id.tv_cabinet_car_numbers));
        assertEquals(View.VISIBLE, cabinet.findViewById(R.id.b_cabinet_user_reserves).getVisibility());
        assertEquals(View.GONE, cabinet.findViewById(R.id.ll_cabinet_cws).getVisibility());
        assertEquals("Отключить уведомления", text(screen, R.id.b_cabinet_notify));
        cabinet.findViewById(R.id.b_cabinet_notify).performClick();
        // The label flips only after the server replies, so the test waits for it before checking
        // the stored session flag.
        await(() -> text(screen, R.id.b_cabinet_notify).equals("Включить уведомления"));
        assertFalse(UserSession.getInstance(RuntimeEnvironment.getApplication()).isNotify());
        cabinet.findViewById(R.id.b_cabinet_user_reserves).performClick();
        assertEquals(ReserveActivity.class.getName(), nextStarted().getComponent().getClassName());
        // When signed in, the same button logs out; it reads Войти again once the session is
        // cleared.
        cabinet.findViewById(R.id.btnLoginCabinet).performClick();
        await(() -> text(screen, R.id.btnLoginCabinet).equals("Войти"));
        assertFalse(UserSession.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals(View.VISIBLE, cabinet.findViewById(R.id.tv_cabinet_login_info).getVisibility());
    }

    @Test
    public void ownerCabinetOpensEachCarWashsProfileReservationsAndHistory() {
        // The seed gives the owner account one car wash, with id 1.
        signIn("owner@example.kz", "owner123");
        CabinetActivity cabinet = open(CabinetActivity.class, null);
        LinearLayout carwashes = (LinearLayout) cabinet.findViewById(R.id.ll_cabinet_cws);
        assertEquals(1, carwashes.getChildCount());
        assertEquals("Жемчуг", text(carwashes, R.id.tv_cw_name));
        assertEquals(View.GONE, cabinet.findViewById(R.id.b_cabinet_user_reserves).getVisibility());
        carwashes.findViewById(R.id.b_cw_profile).performClick();
        // The profile intent carries the car wash id as an int extra, while the reservations
        // intent carries it as the string carwashId.
        assertEquals(1, nextStarted().getIntExtra("id", 0));
        carwashes.findViewById(R.id.b_cw_reserve).performClick();
        Intent reserves = nextStarted();
        assertEquals(CarwashReservesActivity.class.getName(), reserves.getComponent().getClassName());
        assertEquals("1", reserves.getStringExtra("carwashId"));
        carwashes.findViewById(R.id.b_cw_history).performClick();
        assertEquals(CarwashHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myReservationsShowStatusTextAndColour() {
        signIn("user@example.kz", "user1234");
        // rows waits until the adapter holds three rows and then lays them out, so getChildAt can
        // reach each one.
        ListView list = rows(open(ReserveActivity.class, null).findViewById(R.id.lv_reserves), 3);
        String[] texts = {"Бронь подтверждена", "Необходимо отправить СМС", "Время подтверждения истекло"};
        // Texts and colours pair by index: the first row reads Бронь подтверждена and is drawn in
        // #82d743.
        int[] colours = {Color.parseColor("#82d743"), Color.parseColor("#ff9f09"), Color.parseColor("#de1330")};
        for (int i = 0; i < 3; i++) {
            TextView status = (TextView) list.getChildAt(i).findViewById(R.id.tv_reserve_status);
            assertEquals(texts[i], status.getText().toString());
            assertEquals(colours[i], status.getCurrentTextColor());
        }
        View first = list.getChildAt(0);
        assertEquals("Жемчуг", text(first, R.id.tv_reserve_cw));
        assertEquals("пр. Абая, 150", text(first, R.id.tv_reserve_address));
        assertEquals("70345", text(first, R.id.tv_reserve_sms));
        assertEquals("777KZA01", text(first, R.id.tv_reserve_carno));
        // No footer means no further page is pending for this list.
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void carWashReservationsFollowTheDayPicker() {
        signIn("owner@example.kz", "owner123");
        // Opened with the car wash id as the string extra the cabinet sends.
        CarwashReservesActivity reserves = open(CarwashReservesActivity.class, new Intent().putExtra("carwashId", "1"));
        LinearLayout rows = (LinearLayout) reserves.findViewById(R.id.ll_cw_reserves);
        // Today's list starts with two bookings; choosing Завтра in the select_day dialog reloads
        // it with tomorrow's single booking.
        await(() -> rows.getChildCount() == 2);
        assertEquals("555AAA02", text(rows.getChildAt(0), R.id.tv_cw_reserve_car));
        assertEquals("55190", text(rows.getChildAt(1), R.id.tv_cw_reserve_sms));
        reserves.findViewById(R.id.ll_cw_reserves_day_select).performClick();
        pick(reserves, "select_day", "Завтра");
        await(() -> rows.getChildCount() == 1);
        assertEquals("777KZA01", text(rows.getChildAt(0), R.id.tv_cw_reserve_car));
        // The refresh button reloads the same day, which must keep the single row.
        find(reserves.getWindow().getDecorView(), Button.class, "Обновить").performClick();
        await(() -> rows.getChildCount() == 1);
    }

    @Test
    public void carWashHistoryListsPastReservations() {
        signIn("owner@example.kz", "owner123");
        CarwashHistoryActivity history = open(CarwashHistoryActivity.class, new Intent().putExtra("carwashId", "1"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_cw_reserves_history).getVisibility());
        // The four seeded past bookings, checked first and last by car number.
        ListView list = rows(history.findViewById(R.id.lv_reserves), 4);
        assertEquals("777KZA01", text(list.getChildAt(0), R.id.tv_cw_history_car));
        assertEquals("123ABC02", text(list.getChildAt(3), R.id.tv_cw_history_car));
        assertEquals(View.GONE, history.findViewById(R.id.tv_reserves_empty).getVisibility());
    }

    @Test
    public void aFailedHistoryPageIsAskedForAgain() throws Exception {
        // Two identical past bookings, put at the front of the seed's bookings array, raise this
        // car wash's history from four rows to six, enough that a second page is requested.
        String booking = "{\"carwash\": 1, \"user\": 2, \"day\": -5, \"time\": \"1000\", \"status\": 2, \"car_number\": \"123ABC02\","
                + " \"sms_code\": \"11111\", \"created_day\": -6, \"created_time\": \"1800\"},";
        reseed("\"bookings\": [", "\"bookings\": [" + booking + booking);
        signIn("owner@example.kz", "owner123");
        String base = System.getProperty("kz.zalratia.api");
        // Starting a server and stopping it at once gives a base address where nothing listens, so
        // requests sent there fail.
        ApiServer gone = ApiServer.start(0, null);
        gone.stop();
        // Only create runs here; start and the later lifecycle steps run after the address is
        // switched.
        ActivityController<CarwashHistoryActivity> screen = Robolectric.buildActivity(CarwashHistoryActivity.class,
                new Intent().putExtra("carwashId", "1")).create();
        // The first page is asked of the stand-in; the second, asked for once the first shows, finds no server.
        System.setProperty("kz.zalratia.api", gone.apiBase());
        CarwashHistoryActivity history = screen.start().postCreate(null).resume().visible().get();
        ListView list = (ListView) history.findViewById(R.id.lv_reserves);
        // Each pass reports a scroll whose first visible row, 1, plus 5 visible rows reaches the
        // total of 6. It repeats until the log shows that a page=2 request went to the dead
        // address.
        await(() -> {
            history.onScroll(list, 1, 5, 6);
            return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("page=2"));
        });
        // With the live address back, the next scrolls ask for page 2 again; the footer goes once
        // that page loads.
        System.setProperty("kz.zalratia.api", base);
        await(() -> {
            history.onScroll(list, 1, 5, 6);
            return list.getFooterViewsCount() == 0;
        });
        // Six rows show the failed page was loaded on the retry: four seeded bookings plus the two
        // added.
        assertEquals(6, list.getAdapter().getCount());
    }
}
