/*
 * Lets the user pick a time slot, day and car at a car wash, then books it. onCreate binds the
 * views and requests the slot list for the carwashId intent extra. The reply's data sits in
 * timeSlotData, which buildTimeTable and updateAvailableTimes read, so they only work after it is
 * set. The grid holds 48 half-hour radio buttons, and only the chosen day's free start times are
 * enabled. submitBooking posts the chosen time with the day, car number and auth token.
 */
package kz.zalratia.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.Carwash;
import kz.zalratia.utils.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout daySelectLayout;
    TextView dayNameView;
    private LinearLayout carSelectLayout;
    TextView carNumberView;
    /**
     * The checked time; submitBooking reads its view id as the time value, so it must be set
     * before booking.
     */
    RadioButton selectedTimeButton = null;
    /**
     * Day index sent to the server: "0" for today and "1" for tomorrow, matching the day selector
     * ids.
     */
    String selectedDay = "0";
    String carNumber;
    Button bookButton;

    private LinearLayout timeTableContainer;

    /**
     * Maps an Integer key 10*hour + 3*half (half is 0 or 1) to its radio button: 223 for 22:30, 90
     * for 09:00.
     */
    private HashMap radioButtonsByTime = new HashMap();
    private HashMap pendingSlots = new HashMap();

    private SingleChoiceDialog daySelector;
    private SingleChoiceDialog carSelector;
    Dialog infoDialog;

    /**
     * Package-private like several fields here, so listener classes in this package can reach it;
     * nothing in this class assigns it.
     */
    Carwash timeSlotData;

    /**
     * Запрашивает время для записи для мойки
     */
    private void loadCarwashTimes(Integer id) {
        RequestParams params = new RequestParams();
        params.put("id", id.toString());
        ApiClient.getJson("carwash_times", params, new BookingTimesCallback(this));

    }

    /**
     * Делает доступным время начала для выбранного дня
     * @param day - индекс дня (0 - сегодня, 1 - завтра)
     */
    void updateAvailableTimes(int day) {
        RadioButton rb;
        ArrayList availableTimes;

        // Walks the same 12 rows of four slots as buildTimeTable and disables all 48 buttons
        // first, so slots from a previously shown day do not stay enabled.
        for (int hour = 22; hour >= 0; hour -= 2) {
            int minute = 0;
            int curHour = hour;
            for (int i = 0; i < 4; i++) {
                if (i == 2) {
                    minute = 0;
                    curHour = hour + 1;
                }

                rb = (RadioButton) radioButtonsByTime.get(curHour * 10 + minute * 3);
                rb.setEnabled(false);
                minute++;
            }
        }

        // Each entry must equal one of the Integer keys built above, such as 223 for 22:30, for
        // the lookup to find its button.
        availableTimes = (ArrayList) timeSlotData.availableTimes.get(day);

        for (Object startTime : availableTimes) {
            rb = (RadioButton) radioButtonsByTime.get(startTime);
            rb.setEnabled(true);
        }
    }

    /**
     * Отправляет запрос на запись на выбранное время
     */
    void submitBooking(int id) {

        JSONObject userData = new JSONObject();
        JSONObject parentData = new JSONObject();
        String timeFormatted = "" + selectedTimeButton.getId();
        try {
            // The token travels in a nested user object; ApiClient masks auth_token when it logs
            // the body.
            userData.put("auth_token", userSession.getRefreshToken());
            parentData.put("user", userData);
            parentData.put("id", "" + id);
            parentData.put("car_number", carNumber);
            parentData.put("time", timeFormatted);
            parentData.put("day", selectedDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson(getApplicationContext(), "book", parentData, new BookingSmsCallback(this));
    }

    /**
     * Создает таблицу времени для выбора начала записи
     */
    final void buildTimeTable() {
        LinearLayout row;
        RadioButton rb;
        View rbLayout;


        // Rows run from 22 down to 0, each holding hh:00, hh:30, hh+1:00 and hh+1:30. The top row
        // is 22:00 to 23:30 and the last is 00:00 to 01:30.
        for (int hour = 22; hour >= 0; hour -= 2) {
            row = new LinearLayout(appContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int minute = 0;
            int curHour = hour;
            for (int i = 0; i < 4; i++) {
                if (i == 2) {
                    minute = 0;
                    curHour = hour + 1;
                }

                // Zero-pads to two digits by dropping as many leading chars of "00"+n as n has
                // digits: 9 gives "09", 22 gives "22" and minute 0 gives "00".
                String timeTitle = ("00" + curHour).substring(String.valueOf(curHour).length())
                        + ":" + ("00" + 30 * minute).substring(String.valueOf(30 * minute).length());

                rbLayout = getLayoutInflater().inflate(R.layout._rb, null);
                rb = (RadioButton) rbLayout.findViewById(R.id.rb_time);
                // One slot has two encodings. The view id 100*hour + 30*half (2230 for 22:30) is
                // what submitBooking sends. The map key 10*hour + 3*half (223) is what the
                // server's start times are matched against.
                rb.setId(100 * curHour + 30 * minute);
                rb.setText(timeTitle);

                radioButtonsByTime.put(10 * curHour + 3 * minute, rb);

                rb.setOnClickListener(new BookingRadioClickListener(this));
                row.addView(rbLayout);
                minute++;
            }

            timeTableContainer.addView(row);
        }

        // Starts with today's slots, matching the initial selectedDay.
        updateAvailableTimes(0);
    }

    
    final void setupDaySelector() {
        JSONArray jsonData = new JSONArray();
        JSONObject item;

        try {
            item = new JSONObject();
            item.put("id", 0);
            item.put("name", "Сегодня");
            jsonData.put(item);

            item = new JSONObject();
            item.put("id", 1);
            item.put("name", "Завтра");
            jsonData.put(item);

            // The dialog preselects its first option, and setCallback reports it at once, so the
            // listener gets day 0 before any tap.
            daySelector = new SingleChoiceDialog(jsonData, "Выберите день");

            daySelector.setCallback(new BookingDaySelectListener(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        daySelectLayout.setOnClickListener(this);

    }

    final void setupCarSelector() {
        JSONArray jsonData = new JSONArray();
        JSONObject item;

        try {
            // Car numbers arrive as one string joined by ", ". Each piece becomes an option whose
            // id is its index, so "A1, B2" gives ids 0 and 1.
            String[] numbers = userSession.getCarNumbers().split(", ");
            int i = 0;
            for (String number : numbers) {
                item = new JSONObject();
                item.put("id", i);
                item.put("name", number);
                jsonData.put(item);
                i++;
            }

            carSelector = new SingleChoiceDialog(jsonData, "Выберите номер авто");

            carSelector.setCallback(new BookingCarSelectListener(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        carSelectLayout.setOnClickListener(this);

    }

    /**
     * Показывает диалог-информер
     */
    public void showInfoDialog(String text) {

        // One dialog is reused. setContentView replaces its content on each call, so the title and
        // both button listeners are set again every time.
        if (infoDialog == null) {
            infoDialog = new Dialog(this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        infoDialog.setContentView(R.layout.dialog_info);

        TextView dialogTitle = (TextView) infoDialog.findViewById(R.id.title);
        dialogTitle.setText(text);

        infoDialog.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
        infoDialog.show();

        Button yesButton = (Button) infoDialog.findViewById(R.id.ok);
        Button noButton = (Button) infoDialog.findViewById(R.id.cancel);

        yesButton.setOnClickListener(new BookingConfirmClickListener(this));
        noButton.setOnClickListener(new BookingDismissClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the two selector rows register this activity as listener; SingleChoiceDialog.show
        // ignores the call until the dialog has loaded its options.
        switch (v.getId()) {
            case R.id.ll_day_select:
                daySelector.show(getSupportFragmentManager(), "day_select");
                break;
            case R.id.ll_car_select:
                carSelector.show(getSupportFragmentManager(), "car_select");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();

        uiHelper = new DialogHelper(this);

        setContentView(R.layout.time_table);

        this.daySelectLayout = (LinearLayout) findViewById(R.id.ll_day_select);
        this.dayNameView = (TextView) findViewById(R.id.tv_day_name);

        this.carSelectLayout = (LinearLayout) findViewById(R.id.ll_car_select);
        this.carNumberView = (TextView) findViewById(R.id.tv_car_number);

        this.timeTableContainer = (LinearLayout) findViewById(R.id.sc_time_table);

        this.bookButton = (Button) findViewById(R.id.do_book);
        this.bookButton.setOnClickListener(new BookingSubmitClickListener(this));

        loadCarwashTimes(getIntent().getIntExtra("carwashId", -1));

        // Booking starts disabled; nothing in this class enables it.
        bookButton.setEnabled(false);
    }
}
