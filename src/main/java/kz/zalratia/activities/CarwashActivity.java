/*
 * Shows one carwash's details, fetched by the id in the launching intent, and lets the user open
 * it on a map, read reviews, book, or rate it. onCreate looks up the views, attaches the photo
 * pager adapter and starts the details request through loadCarwash. CarwashDetailsCallback
 * receives the activity to handle that response. This activity then handles all clicks. Rating
 * uses a lazily built dialog whose OK and cancel buttons get listeners holding this activity, and
 * submitReview posts to the "comment" endpoint with RatingCallback. Booking and rating need a
 * session and otherwise open LoginActivity.
 */
package kz.zalratia.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.Carwash;
import kz.zalratia.utils.DialogHelper;
import kz.zalratia.utils.ImagePagerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class CarwashActivity extends BaseActivity implements View.OnClickListener {
	TextView nameView;
	TextView addressView;
	LinearLayout phonesLayout;
	LinearLayout mainServicesLayout;
	Carwash carwashInfo;
	TextView servicesView;
	TextView attributesView;
	TextView descriptionView;
	TextView separatorView;
	TextView aboutView;
	TextView worktimeView;
	TextView cartypeView;
	
	RatingBar overallRatingBar;
	RatingBar reviewRatingBar;
	/**
	 * Initial values seeded into the review dialog's rating bar and text box the first time the
	 * dialog is built.
	 */
	int reviewRating = 0;
	EditText reviewEditText;
	String reviewComment = "";
	Dialog reviewDialog;
	private Button reviewOkButton;
	
	ViewPager photosPager;
	ImagePagerAdapter photosAdapter;
	Button nextPicButton;
	Button prevPicButton;
	
	
	private int pendingRating = 0;


	private LinearLayout userRatingLayout;
	RatingBar userRatingBar;
	private Button onMapButton;
	Button reviewsButton;
	private Button bookButton;
	
	SingleChoiceDialog cartypePicker;
	
	
	/**
	 * A rating of -1 or a null comment means that part is absent, and the request is sent only
	 * when at least one is present. For example, rating 4 with no comment for carwash 12 posts
	 * {"rating":4,"id":"12","user":{"auth_token":...}}.
	 */
	void submitReview(int carwashId, int rating, String comment) {
		JSONObject userData = new JSONObject();
		JSONObject commentData = new JSONObject();
		boolean valid = false;
		if (rating != -1 || comment != null) {
			valid = true;
			try {
				if (rating != -1) {
					commentData.put("rating", rating);
				}
				if (comment != null) {
					commentData.put("comment", comment);
				}
				// The id is sent as a string, not a number.
				commentData.put("id", "" + carwashId);
				userData.put("auth_token", userSession.getRefreshToken());
				commentData.put("user", userData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if (valid) {
			// RatingCallback is given the submitted rating and comment along with the activity.
			ApiClient.postJson(getApplicationContext(), "comment", commentData, new RatingCallback(this, rating, comment));
		}
	}
	
	private void loadCarwash(Integer id) {
		RequestParams params = new RequestParams();
		params.put("id", id.toString());
		// The token is attached only for a logged-in user; anonymous requests go without it.
		if (userSession.isLoggedIn()) {
			params.put("auth_token", userSession.getRefreshToken());
		}
		ApiClient.getJson("carwash", params, new CarwashDetailsCallback(this));
	}
	
	
	public void showReviewDialog() {
		// The dialog is built once and reused, so later calls only show it again with whatever its
		// rating bar and text box hold.
		if (reviewDialog == null) {
			reviewDialog = new Dialog(this);
			reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			reviewDialog.setContentView(R.layout.dialog_review);
			
			if (reviewRatingBar == null) {
				reviewRatingBar = (RatingBar) reviewDialog.findViewById(R.id.rbar_set);
				reviewEditText = (EditText) reviewDialog.findViewById(R.id.et_review);
				// Seeded from reviewRating and reviewComment only when the views are first found.
				reviewRatingBar.setRating(reviewRating);
				reviewEditText.setText(reviewComment);
			}
			
			if (reviewOkButton == null) {
				reviewOkButton = (Button) reviewDialog.findViewById(R.id.b_review_ok);
				Button reviewCancelButton = (Button) reviewDialog.findViewById(R.id.b_review_cancel);
				
				reviewOkButton.setOnClickListener(new CarwashRatingSubmitListener(this));
				reviewCancelButton.setOnClickListener(new CarwashDismissListener(this));
			}
		}
		reviewDialog.show();
	}

	
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.on_map:
				intent = new Intent(this, WashMapActivity.class);
				// WashMapActivity receives the position as a two-element array, latitude first, so
				// carwashInfo must already be set when this button is pressed.
				intent.putExtra("coords", new double[] { carwashInfo.latitude, carwashInfo.longitude });
				startActivity(intent);
				break;
			case R.id.reviews:
				intent = new Intent(getApplicationContext(), CommentActivity.class);
				// The carwash id is forwarded from this activity's own intent extra, defaulting to
				// 0 when absent.
				intent.putExtra("carwashId", getIntent().getIntExtra("id", 0));
				startActivity(intent);
				break;
			case R.id.book:
				if (userSession.isLoggedIn()) {
					intent = new Intent(getApplicationContext(), BookingActivity.class);
					intent.putExtra("carwashId", getIntent().getIntExtra("id", 0));
					startActivity(intent);
				} else {
					startActivity(new Intent(appContext, LoginActivity.class));
				}
				break;
			case R.id.ll_user_rating:
				if (userSession.isLoggedIn()) {
					showReviewDialog();
				} else {
					startActivity(new Intent(appContext, LoginActivity.class));
				}
				break;
			case R.id.carwash_cartype:
				cartypePicker.show(getSupportFragmentManager(), "");
				break;
			case R.id.next_pic:
				// ViewPager clamps the index to its page range, so next on the last photo or
				// previous on the first leaves the pager in place.
				photosPager.setCurrentItem(photosPager.getCurrentItem() + 1, true);
				break;
			case R.id.prev_pic:
				photosPager.setCurrentItem(photosPager.getCurrentItem() - 1, true);
				break;
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_carwash);
		
		// Set here, before any click handler uses it to start LoginActivity.
		appContext = getApplicationContext();
		uiHelper = new DialogHelper(this);
		
		nameView = (TextView) findViewById(R.id.name);
		addressView = (TextView) findViewById(R.id.address);
		phonesLayout = (LinearLayout) findViewById(R.id.phones);
		mainServicesLayout = (LinearLayout) findViewById(R.id.main_services);
		servicesView = (TextView) findViewById(R.id.services);
		attributesView = (TextView) findViewById(R.id.attributes);
		descriptionView = (TextView) findViewById(R.id.description);
		separatorView = (TextView) findViewById(R.id.sep);
		aboutView = (TextView) findViewById(R.id.about);
		
		worktimeView = (TextView) findViewById(R.id.worktime);
		cartypeView = (TextView) findViewById(R.id.carwash_cartype);
		userRatingLayout = (LinearLayout) findViewById(R.id.ll_user_rating);
		userRatingBar = (RatingBar) findViewById(R.id.rbar_user_rating);
		onMapButton = (Button) findViewById(R.id.on_map);
		reviewsButton = (Button) findViewById(R.id.reviews);
		bookButton = (Button) findViewById(R.id.book);
		photosPager = (ViewPager) findViewById(R.id.photos);
		photosAdapter = new ImagePagerAdapter(this);
		photosPager.setAdapter(photosAdapter);
		nextPicButton = (Button) findViewById(R.id.next_pic);
		prevPicButton = (Button) findViewById(R.id.prev_pic);
		
		overallRatingBar = (RatingBar) findViewById(R.id.overall_rating);
		
		// The id extra defaults to 0 when the intent carries none.
		loadCarwash(getIntent().getIntExtra("id", 0));
		
		reviewsButton.setOnClickListener(this);
		bookButton.setOnClickListener(this);
		userRatingLayout.setOnClickListener(this);
		nextPicButton.setOnClickListener(this);
		prevPicButton.setOnClickListener(this);
		onMapButton.setOnClickListener(this);
		cartypeView.setOnClickListener(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// A logged-in user whose session lists carwashes gets neither the booking button nor the
		// own-rating control on this screen.
		if (userSession.isLoggedIn()) {
			if(userSession.getCarwashes().size()!=0){
				bookButton.setVisibility(View.GONE);
				userRatingLayout.setVisibility(View.GONE);
			}
		}
	}
}
