/*
 * Shows a carwash's reservations for today or tomorrow. The carwash id comes from the launching
 * intent as a string, and the day is picked in a SingleChoiceDialog whose callback receives this
 * activity. loadReserves requests "carwash_reserves" with the id, day and token, and showReserves
 * redraws the rows from a list of Reservation objects. onCreate itself sends no request.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.Reservation;
import kz.zalratia.utils.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarwashReservesActivity extends BaseActivity implements View.OnClickListener {
	private String carwashId = "";
	
	private SingleChoiceDialog daySelector;
	TextView dayNameView;
	private LinearLayout daySelectLayout;
	
	private LinearLayout reservesLayout;
	
	/**
	 * "0" means today and "1" tomorrow, matching the ids in the day selector.
	 */
	String selectedDay = "0";
	
	
	void showReserves(ArrayList<Reservation> items) {
		// Cleared first, so an empty list leaves the screen blank rather than showing stale rows.
		reservesLayout.removeAllViews();
		if (items.size() > 0) {
			LayoutInflater inflater = LayoutInflater.from(this);
			for (int i=0; i < items.size(); i++) {
				// One inflated row per reservation, showing its time, car number, contact and SMS
				// code.
				View item = inflater.inflate(R.layout._carwash_reserve, null);
				TextView carView = (TextView) item.findViewById(R.id.tv_cw_reserve_car);
				TextView timeView = (TextView) item.findViewById(R.id.tv_cw_reserve_time);
				TextView contactView = (TextView) item.findViewById(R.id.tv_cw_reserve_contact);
				TextView smsView = (TextView) item.findViewById(R.id.tv_cw_reserve_sms);
				
				timeView.setText(items.get(i).bookTime);
				carView.setText(items.get(i).carNumber);
				contactView.setText(items.get(i).contact);
				smsView.setText(items.get(i).smsCode);
				reservesLayout.addView(item);
			}
		}
	}
	
	
	private void setupDaySelector() {
		// Two fixed choices, each an id and a display name.
		JSONArray values = new JSONArray();
		try {
			JSONObject todayObj = new JSONObject();
			todayObj.put("id", 0);
			todayObj.put("name", "Сегодня");
			values.put(todayObj);
			JSONObject tomorrowObj = new JSONObject();
			tomorrowObj.put("id", 1);
			tomorrowObj.put("name", "Завтра");
			values.put(tomorrowObj);
			daySelector = new SingleChoiceDialog(values, "Выберите день");
			daySelector.setCallback(new CarwashReservesCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		daySelectLayout.setOnClickListener(this);
	}
	
	final void loadReserves() {
		RequestParams params = new RequestParams();
		// Without a session nothing is requested and the list keeps its current rows.
		if (userSession.isLoggedIn()) {
			params.put("auth_token", userSession.getRefreshToken());
			params.put("id", carwashId);
			params.put("day", selectedDay);
			ApiClient.getJson("carwash_reserves", params, new CarwashReservesResponseHandler(this));
		}
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_cw_reserves_day_select:
				daySelector.show(getSupportFragmentManager(), "select_day");
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_cw_reserves);
		appContext = getApplicationContext();
		uiHelper = new DialogHelper(this);
		
		dayNameView = (TextView) findViewById(R.id.tv_cw_reserves_day_name);
		daySelectLayout = (LinearLayout) findViewById(R.id.ll_cw_reserves_day_select);
		
		reservesLayout = (LinearLayout) findViewById(R.id.ll_cw_reserves);
		carwashId = getIntent().getStringExtra("carwashId");
		setupDaySelector();
	}
	
	/**
	 * Public with a View parameter, the signature a layout's onClick attribute requires.
	 */
	public void refresh(View view) {
		loadReserves();
	}
}
