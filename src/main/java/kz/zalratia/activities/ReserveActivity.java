/*
 * Lists the user's reservations from the "reserves" endpoint page by page through
 * LoadMoreActivity, turning each record into a map for ReserveListAdapter. It adds no query
 * parameters of its own, so only the paging fields and, when logged in, the auth token are sent.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.zalratia.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ReserveActivity extends LoadMoreActivity {

	@Override
	protected List parseItems(JSONArray jItems) {
		List items = new ArrayList();

		try {
			for (int i = 0; i < jItems.length(); i++) {
				HashMap item = new HashMap();

				item.put("book_time", jItems.getJSONObject(i).getString("book_time"));
				item.put("created_at", jItems.getJSONObject(i).getString("created_at"));
				item.put("name", jItems.getJSONObject(i).getString("name"));
				item.put("token", jItems.getJSONObject(i).getString("token"));
				item.put("car_number", jItems.getJSONObject(i).getString("car_number"));
				item.put("address", jItems.getJSONObject(i).getString("address"));
				item.put("status", jItems.getJSONObject(i).getString("status"));

				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return items;
	}


	@Override
	protected ListBaseAdapter createAdapter(List items) {
		return new ReserveListAdapter(this, this, items);
	}


	@Override
	protected String getEndpoint() {
		return "reserves";
	}


	@Override
	protected void hideEmptyView() {
		findViewById(R.id.tv_reserves_empty).setVisibility(View.GONE);
	}


	@Override
	protected ListView getListView() {
		return (ListView) findViewById(R.id.lv_reserves);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_reserve;
	}


	@Override
	protected RequestParams getRequestParams() {
		// Null makes the base class start from an empty parameter set.
		return null;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title is set after super.onCreate, which has already set the layout and started the
		// first request.
		super.onCreate(savedInstanceState);

		this.setActivityTitle("Мои бронирования");
	}
}
