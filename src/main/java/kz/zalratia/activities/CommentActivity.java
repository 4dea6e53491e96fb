/*
 * Shows a carwash's comments in a list paged from the "comments" endpoint. onCreate reads the
 * carwash id from the launching intent and requests the first page. CommentLoadHandler fills
 * comments, builds the adapter and registers this activity as scroll listener. Later pages come
 * from onScroll, and CommentLoadMoreHandler appends them through addComments. page, pageSize and
 * loading are shared with those handlers: page is the next page to ask for, and loading blocks new
 * requests while one is pending or after the last page.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.utils.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class CommentActivity extends BaseActivity implements AbsListView.OnScrollListener {

	ListView listView;
	View footerView;
	List comments;
	CommentAdapter adapter;
	TextView emptyView;

	/**
	 * 1-based number of the next page to request; the handlers advance it after each full page.
	 */
	int page = 1;
	/**
	 * Stays -1 when the intent carries no carwashId, and is still sent as the id.
	 */
	private int carwashId = -1;
	int pageSize = 5;
	boolean loading = false;


	/**
	 * Maps each JSON comment to a map with keys date, text and user, as CommentAdapter reads them.
	 * Because the catch is outside the loop, a missing field ends parsing and returns only the
	 * comments read before it.
	 */
	List parseComments(JSONArray jCommentItems) {
		List hItems = new ArrayList();

		try {
			for (int i = 0; i < jCommentItems.length(); i++) {
				HashMap hCommentItem = new HashMap();
				hCommentItem.put("date", jCommentItems.getJSONObject(i).getString("updated_at"));
				hCommentItem.put("text", jCommentItems.getJSONObject(i).getString("comment"));
				hCommentItem.put("user", jCommentItems.getJSONObject(i).getString("user_name"));
				hItems.add(hCommentItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return hItems;
	}


	private void loadComments() {
		RequestParams requestParams = new RequestParams();
		// Values are sent as strings; for example page 2 with count 5 become "2" and "5".
		requestParams.put("id", "" + carwashId);
		requestParams.put("page", "" + page);
		requestParams.put("count", "" + pageSize);
		ApiClient.getJson("comments", requestParams, new CommentLoadHandler(this));
	}


	private synchronized void loadMoreComments() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", "" + carwashId);
		requestParams.put("page", "" + page);
		requestParams.put("count", "" + pageSize);
		ApiClient.getJson("comments", requestParams, new CommentLoadMoreHandler(this));
	}


	/**
	 * Appends to the very list the adapter holds, so notifyDataSetChanged is enough to show the
	 * new rows; an empty page changes nothing.
	 */
	public void addComments(List items) {
		if (!items.isEmpty()) {
			comments.addAll(items);
			adapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_comment);

		appContext = this.getApplicationContext();
		uiHelper = new DialogHelper(this);

		Intent caller = this.getIntent();
		this.carwashId = caller.getIntExtra("carwashId", -1);

		this.setActivityTitle("Отзывы");

		listView = (ListView) findViewById(R.id.lv_comments);
		footerView = getLayoutInflater().inflate(R.layout._load_more, null);
		emptyView = (TextView) findViewById(R.id.tv_comments_empty);

		loadComments();
	}


	protected void onPause() {
		super.onPause();
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		// lastItem is true when the final row is visible, for example first 3 plus visible 4
		// equals total 7. page > 1 only after a full first page, so a short first page never
		// triggers more loading.
		final boolean lastItem = firstVisibleItem + visibleItemCount == totalItemCount;
		if (lastItem && !loading && page > 1) {
			// Set before the request so scroll events arriving meanwhile do not send the same page
			// twice; CommentLoadMoreHandler clears it again after a full page.
			loading = true;
			loadMoreComments();

		}
	}


	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
