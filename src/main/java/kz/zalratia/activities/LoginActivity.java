/*
 * Signs a user in with email and password and registers the device for push messages. The login
 * button leads to attemptLogin, which checks both fields before login posts them to "auth/login"
 * with LoginRegisterCallback. registerDevice posts a push token with the session's refresh token
 * to "device". The progress and error helpers and the registration starter are package-visible so
 * the callbacks can drive this screen. onResume checks Google Play services each time the screen
 * returns.
 */
package kz.zalratia.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.concurrent.atomic.AtomicInteger;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.utils.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText emailField;
	private EditText passwordField;
	private TextView messageView;
	private TextView errorView;
	private Button loginButton;
	private View progressLayout;

	private Boolean rememberMe = false;

	Context context;

	GoogleCloudMessaging gcmHelper;
	String registrationId;

	String senderId = "YOUR_GCM_SENDER_ID";
	AtomicInteger requestCounter = new AtomicInteger();


	/**
	 * Sends the token together with the current refresh token under user.auth_token and client
	 * type ANDROID. A JSON error is only printed, and the request still goes out with whatever was
	 * put so far.
	 */
	final void registerDevice(String token) {
		JSONObject jUser = new JSONObject();
		JSONObject jParams = new JSONObject();
		try {
			jUser.put("auth_token", userSession.getRefreshToken());
			jParams.put("user", jUser);
			jParams.put("device_token", token);
			jParams.put("client_type", "ANDROID");
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}

		ApiClient.postJson(context, "device", jParams, new LoginCheckCallback(this, token));
	}


	private void hideKeyboard() {

		// hideSoftInputFromWindow needs a window token, and the password field supplies this
		// screen's window.
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
	}


	/**
	 * Swaps the login button for the progress layout and hides the error text while the request
	 * runs; INVISIBLE keeps the error's space so the form does not shift.
	 */
	final void showProgress() {
		loginButton.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.INVISIBLE);
	}


	/**
	 * Does not bring the error back; only showError makes it visible.
	 */
	final void hideProgress() {
		loginButton.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.GONE);
	}


	private void hideMessage() {
		messageView.setVisibility(View.GONE);
	}


	/**
	 * The informational message is hidden, and nothing in this class shows it again.
	 */
	final void showError() {
		hideMessage();
		errorView.setVisibility(View.VISIBLE);
	}


	final void hideError() {
		errorView.setVisibility(View.GONE);
	}


	/**
	 * Returns true only when the status check returns SUCCESS. If the problem can be resolved, a dialog
	 * with request code 9000 is shown; otherwise the activity closes.
	 */
	final boolean checkPlayServices() {
		final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
			} else {
				AppLog.log("example.app", "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}


	final void registerGcm() {
		new GcmRegisterTask(this).execute(null, null, null);
	}


	public void attemptLogin() {

		// Both fields need more than 3 characters, so "abc" fails and "abcd" passes; only the
		// length is checked, not the email's form.
		if (passwordField.getText().toString().length() > 3 && emailField.getText().toString().length() > 3) {
			login();
		} else {
			showError();
		}
	}


	public void login() {
		hideKeyboard();
		JSONObject jUser = new JSONObject();
		JSONObject jParams = new JSONObject();
		try {
			jUser.put("email", emailField.getText().toString());
			jUser.put("password", passwordField.getText().toString());
			jParams.put("user", jUser);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The user object with the typed email and password is also handed to the callback.
		ApiClient.postJson(context, "auth/login", jParams, new LoginRegisterCallback(this, jUser));
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnLogin:
				attemptLogin();
				break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		this.setActivityTitle("Авторизация");
		context = this.getApplicationContext();

		progressLayout = findViewById(R.id.llLoginProgress);

		errorView = (TextView) findViewById(R.id.tvError);
		messageView = (TextView) findViewById(R.id.tvMessage);

		loginButton = (Button) findViewById(R.id.btnLogin);

		emailField = (EditText) findViewById(R.id.etEmail);
		// Pre-fills the email kept in the session, so only the password must be typed again.
		emailField.setText(userSession.getEmail());
		passwordField = (EditText) findViewById(R.id.etPassword);

		loginButton.setOnClickListener(this);
		passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume; an unsupported device finishes the activity here.
		checkPlayServices();
	}
}
