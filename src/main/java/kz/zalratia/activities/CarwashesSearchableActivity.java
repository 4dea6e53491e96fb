/*
 * Base for screens that search carwashes: it adds a right-hand sliding search menu, a town picker
 * and requests to the "carwashes" endpoint, and subclasses render results through showCarwashList
 * and showCarwashes. onPostCreate wires the menu fragment and town picker, requests the town list
 * and loads carwashes for the stored town. The search fragment calls applyFilter through
 * FilterListener. Results arrive via CarwashSearchResponseHandler, which receives this activity.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import kz.zalratia.ApiClient;
import kz.zalratia.FilterListener;
import kz.zalratia.R;
import kz.zalratia.SearchMenuFragment;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.Carwash;
import kz.zalratia.utils.DialogHelper;

public abstract class CarwashesSearchableActivity extends BaseActivity implements View.OnClickListener, FilterListener {
	
	
	/**
	 * Static, so these are shared by every instance of every subclass.
	 */
	public static SingleChoiceDialog townPicker;
	public static HashMap towns = new HashMap();
	public static HashMap searchParams = new HashMap();
	
	
	protected SearchMenuFragment searchMenuFragment;
	protected LinearLayout townLayout;
	protected TextView townTextView;

	
	abstract public void showCarwashList();
	abstract public void showCarwashes(ArrayList carwashes);
	
	
	protected void loadCarwashes(RequestParams params) {
		ApiClient.getJson("carwashes", params, new CarwashSearchResponseHandler(this));
	}
	
	
	protected void loadCarwashesForTown() {
		// Searches by the stored town id alone.
		loadCarwashes(new RequestParams("search[town]", Integer.valueOf(dataStore.getTownId())));
	}
	
	
	protected void openCarwash(Carwash carwash) {
		Intent intent = new Intent(this, CarwashActivity.class);
		intent.putExtra("id", carwash.id);
		startActivity(intent);
		// Slide animation for the transition into the details screen.
		overridePendingTransition(R.anim.enter_slide_right_to_left, R.anim.leave_slide_right_to_left);
	}
	
	
	@Override
	public void applyFilter(HashMap filters) {
		// filters must hold a String under "sort". For "distance" the stored town centre is added
		// as "lat,lon", so 43.25 and 76.95 give "43.25,76.95". Otherwise any earlier coords entry
		// is removed, so an earlier distance sort does not linger.
		if (((String) filters.get("sort")).equals("distance")) {
			filters.put("coords", dataStore.getTownLatitude() + "," + dataStore.getTownLongitude());
		} else if (filters.containsKey("coords")) {
			filters.remove("coords");
		}
		
		loadCarwashes(new RequestParams(filters));
		// Closes the search menu once the request is sent.
		slidingMenu.showContent();
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.search_town:
				townPicker.show(getSupportFragmentManager(), "search_town");
				break;
		}
	}
	

	public void showSearchMenu(View view) {
		slidingMenu.showSecondaryMenu(true);
	}


	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		uiHelper = new DialogHelper(this);
		appContext = getApplicationContext();
		
		// Enables a secondary menu on the right, holding the search fragment frame.
		slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
		slidingMenu.setSecondaryMenu(R.layout.search_menu_frame);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
		
		FragmentTransaction transaction;
		
		// The town views and picker belong to this instance, so they are set up on every creation.
		townLayout = (LinearLayout) findViewById(R.id.search_town);
		townTextView = (TextView) findViewById(R.id.search_town_text);
		townPicker = new SingleChoiceDialog();
		townPicker.setCallback(new CarwashSearchCallback(this));
		ApiClient.getJson("towns", null, new TownListCallback(this));
		townTextView.setText(dataStore.getTownName());
		townLayout.setOnClickListener(this);
		
		// On recreation the fragment manager restores the fragment itself, so it is only looked
		// up, not added twice.
		if (savedInstanceState == null) {
			transaction = getSupportFragmentManager().beginTransaction();
			
			searchMenuFragment = new SearchMenuFragment();
			transaction.add(R.id.search_menu_frame, searchMenuFragment);
			transaction.commit();
		} else {
			searchMenuFragment = (SearchMenuFragment) getSupportFragmentManager().findFragmentById(R.id.search_menu_frame);
		}
		
		// Set on both paths, so a restored fragment also gets the current menu and listener.
		searchMenuFragment.slidingMenu = slidingMenu;
		searchMenuFragment.filterListener = this;
		
		// The first load uses the stored town, before any filter is applied.
		loadCarwashesForTown();
	}
}
