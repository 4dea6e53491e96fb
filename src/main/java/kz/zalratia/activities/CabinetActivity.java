/*
 * Shows the user's cabinet screen, switching between a logged-out prompt and the logged-in profile
 * with the user's carwashes. onCreate looks up the views and wires the three buttons. onResume
 * calls updateView, so the screen matches the session each time it returns to the foreground, for
 * example after LoginActivity. onClick either opens another activity or posts JSON through
 * ApiClient with a callback that receives this activity. The package-visible show/hide helpers and
 * reload let those callbacks drive the progress, error and logged-out states.
 */
package kz.zalratia.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.utils.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CabinetActivity extends BaseActivity implements View.OnClickListener {
	
	
	private Button loginButton;
	private Button reservesButton;
	Button notifyButton;
	
	private LinearLayout carwashesLayout;
	private LinearLayout infoLayout;
	
	private TextView lastNameView;
	private TextView firstNameView;
	private TextView mobileView;
	private TextView carNumbersView; 
	private TextView siteView;
	private TextView loginInfoView;
	private TextView carwashesLabel;

	private View progressView;
	private View notifyProgressView;

	private TextView errorView;

	
	/**
	 * Set in onCreate and used as the context for the intents started from onClick.
	 */
	Context applicationContext;

	/**
	 * Обновить состояния окна:
	 * - состояние кнопок
	 * - список заведений партнеров
	 * - сообщение не авторизованному пользователю
	 * - информация авторизованного пользователя 
	 */
	private void updateView() {
		// Logged-in branch: hides the login prompt and site link, shows the profile block, then
		// rebuilds the carwash rows.
		if (userSession.isLoggedIn()) {
			// Starts empty so a user without carwashes gets no rows; it is filled from the session
			// only when the session lists at least one.
			ArrayList<HashMap<String, String>> carwashes = new ArrayList<HashMap<String, String>>();
			loginInfoView.setVisibility(View.GONE);
			siteView.setVisibility(View.GONE);
			infoLayout.setVisibility(View.VISIBLE);
				if(userSession.getCarwashes().size()>0){
					carwashesLayout.setVisibility(View.VISIBLE);
					carwashesLabel.setVisibility(View.VISIBLE);
					reservesButton.setVisibility(View.GONE);
					carwashes = userSession.getCarwashes();
				}else{
					reservesButton.setVisibility(View.VISIBLE);
					carwashesLayout.setVisibility(View.GONE);
					carwashesLabel.setVisibility(View.GONE);
				}
				
			
			String carNumbers = userSession.getCarNumbers();
			// Drops the last two characters of the session string, so a 12-character value is
			// shown as its first 10; a 2-character value becomes empty and a 1-character one is
			// left as is.
			if (carNumbers.length() > 1) {
				carNumbers = carNumbers.substring(0, carNumbers.length() - 2);
			}
			
			carNumbersView.setText(carNumbers);
			firstNameView.setText(userSession.getFirstName());
			lastNameView.setText(userSession.getLastName());
			mobileView.setText(userSession.getMobile());
			
			// Cleared first so repeated calls, one per onResume, do not append duplicate rows.
			carwashesLayout.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(this);
			for (int i=0; i < carwashes.size(); i++) {
				HashMap<String, String> carwash = carwashes.get(i);
				View item = inflater.inflate(R.layout._carwash, null);
				TextView cwName = (TextView) item.findViewById(R.id.tv_cw_name);
				Button cwProfile = (Button) item.findViewById(R.id.b_cw_profile);
				Button cwReserves = (Button) item.findViewById(R.id.b_cw_reserve);
				Button cwHistory = (Button) item.findViewById(R.id.b_cw_history);
				cwName.setText(carwash.get("name"));
				// Each of the three row buttons gets its own listener carrying that row's map, so
				// the handler knows which carwash was tapped.
				cwProfile.setOnClickListener(new CabinetCarwashClickListener(this, carwash));
				cwReserves.setOnClickListener(new CabinetReservesClickListener(this, carwash));
				cwHistory.setOnClickListener(new CabinetHistoryClickListener(this, carwash));
				carwashesLayout.addView(item);
				// Separators go only between rows: three carwashes give row, line, row, line, row.
				if (i < carwashes.size() - 1) {
					View sep = new View(this);
					// The line spans the full width and is 1 dp tall, converted to pixels for the
					// current screen density.
					sep.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1, this)));
					sep.setBackgroundColor(Color.rgb(200, 200, 200));
					carwashesLayout.addView(sep);
				}
			}
			
			loginButton.setText("Выйти");
			// The label offers the opposite of the current flag, matching sendNotifySetting, which
			// sends the inverted flag.
			if (userSession.isNotify()) {
				notifyButton.setText("Отключить уведомления");
			} else {
				notifyButton.setText("Включить уведомления");
			}
		} else {
			// Logged-out branch hides the carwash rows without clearing them and leaves the notify
			// and reserves buttons as they were.
			loginInfoView.setVisibility(View.VISIBLE);
			siteView.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.GONE);
			carwashesLayout.setVisibility(View.GONE);
			loginButton.setText("Войти");
		}
	}
	
	final void showProgress() {
		loginButton.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the error line's space so the layout does not shift while a request
		// runs; hideError uses GONE instead.
		errorView.setVisibility(View.INVISIBLE);
	}
	
	final void hideProgress() {
		loginButton.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
	}
	
	final void showNotifyProgress() {
		notifyButton.setVisibility(View.GONE);
		notifyProgressView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.INVISIBLE);
	}
	
	final void hideNotifyProgress() {
		notifyButton.setVisibility(View.VISIBLE);
		notifyProgressView.setVisibility(View.GONE);
	}

	final void showError() {
		errorView.setVisibility(View.VISIBLE);
	}
	
	final void hideError() {
		errorView.setVisibility(View.GONE);
	}

	/**
	 * Clears the session locally and redraws, leaving the screen in its logged-out state.
	 */
	final void reload() { 
		userSession.logout();
		updateView();
	}
	
	private void sendNotifySetting() {
		JSONObject userData = new JSONObject();
		JSONObject pushData = new JSONObject();
		try {
			// The refresh token is what the server receives as auth_token, nested under "user".
			userData.put("auth_token", userSession.getRefreshToken());
			pushData.put("user", userData);
			// Sends the opposite of the current setting, so a user with notifications on asks to
			// turn them off; the session flag itself is not changed here.
			pushData.put("notify", !userSession.isNotify());
			pushData.put("device_token", userSession.getRegistrationId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		ApiClient.postJson(this.getApplicationContext(), "notify", pushData, new CabinetCallback(this));
	}
	
	private void logout() {
		JSONObject userData = new JSONObject();
		JSONObject logoutData = new JSONObject();
		try {
			userData.put("auth_token", userSession.getRefreshToken());
			logoutData.put("user", userData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// CabinetLogoutCallback receives this activity so it can update the screen when the
		// request finishes.
		ApiClient.postJson(getApplicationContext(), "auth/logout", logoutData, new CabinetLogoutCallback(this));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The login button doubles as logout; updateView sets its label from the same
			// isLoggedIn check.
			case R.id.btnLoginCabinet:
				if (userSession.isLoggedIn()) {
					logout();
				} else{
					startActivity(new Intent(applicationContext, LoginActivity.class));
				}
				break;
			case R.id.b_cabinet_notify:
				// Does nothing for logged-out users.
				if (userSession.isLoggedIn()) {
					sendNotifySetting();
				}
				break;
			// Logged-out users are sent to log in instead of to their reservations.
			case R.id.b_cabinet_user_reserves:
				if(userSession.isLoggedIn()){
					startActivity(new Intent(applicationContext, ReserveActivity.class));
				}else{
					startActivity(new Intent(applicationContext, LoginActivity.class));
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cabinet);
		setActivityTitle("Личный кабинет");
		loginButton = (Button) findViewById(R.id.btnLoginCabinet);
		reservesButton = (Button) findViewById(R.id.b_cabinet_user_reserves);
		notifyButton = (Button) findViewById(R.id.b_cabinet_notify);
		carwashesLayout = (LinearLayout) findViewById(R.id.ll_cabinet_cws);
		progressView = findViewById(R.id.llCabinetProgress);
		notifyProgressView = findViewById(R.id.llCabinetNotifyProgress);
		infoLayout = (LinearLayout) findViewById(R.id.ll_cabinet_info);
		loginInfoView = (TextView) findViewById(R.id.tv_cabinet_login_info);
		siteView = (TextView) findViewById(R.id.tv_cabinet_site);
		errorView = (TextView) findViewById(R.id.tvCabinetError);
		firstNameView = (TextView) findViewById(R.id.tv_cabinet_fname);
		lastNameView = (TextView) findViewById(R.id.tv_cabinet_lname);
		mobileView = (TextView) findViewById(R.id.tv_cabinet_mobile);
		carNumbersView = (TextView) findViewById(R.id.tv_cabinet_car_numbers);
		carwashesLabel = (TextView) findViewById(R.id.tv_cabinet_carwashes);
		// Set before the listeners are attached, since onClick builds its intents from it.
		applicationContext = getApplicationContext();
		loginButton.setOnClickListener(this);
		reservesButton.setOnClickListener(this);
		notifyButton.setOnClickListener(this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		hideError();
		// Runs on every return to the screen, so a login or logout done elsewhere shows without
		// restarting the activity.
		updateView();
	}
}
