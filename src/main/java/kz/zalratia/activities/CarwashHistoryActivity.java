/*
 * Lists past reservations of one carwash as a paged list: LoadMoreActivity drives the loading and
 * calls these overrides for the endpoint, request parameters, JSON parsing, adapter and views.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;

import java.util.List;

import kz.zalratia.R;
import kz.zalratia.model.Reservation;

import org.json.JSONArray;

public class CarwashHistoryActivity extends LoadMoreActivity {

	@Override
	protected List parseItems(JSONArray items) {
		return Reservation.parseList(items);
	}

	@Override
	protected ListBaseAdapter createAdapter(List items) {
		return new CarwashHistoryAdapter(this, this, items); 
	}

	@Override
	protected String getEndpoint() {
		return "carwash_reserves";
	}

	@Override
	protected void hideEmptyView() {
		// Hides the empty-list message of the shared reserves layout.
		findViewById(R.id.tv_reserves_empty).setVisibility(View.GONE);
	}

	@Override
	protected ListView getListView() {
		return (ListView) findViewById(R.id.lv_reserves);
	}

	@Override
	protected int getLayoutId() {
		// Reuses the user reserves layout; onCreate then reveals its history header block.
		return R.layout.activity_reserve;
	}

	@Override
	protected RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// The carwash id is read as a string extra, so the caller must put it as a String.
		params.put("id", getIntent().getStringExtra("carwashId"));
		return params;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActivityTitle("История");
		findViewById(R.id.ll_cw_reserves_history).setVisibility(View.VISIBLE);
	}
}
