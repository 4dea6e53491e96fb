/*
 * Base for screens that show a server list page by page. onCreate sets the subclass layout,
 * inflates the load-more footer and requests page 1 with LoadMoreFirstCallback. onScroll asks for
 * further pages with LoadMoreNextCallback once the end of the list is visible, and addItems
 * appends them to the list the adapter holds. Subclasses supply the endpoint, extra parameters,
 * parsing, adapter, list view and empty view, while page, pageSize and loading are shared with the
 * callbacks.
 */
package kz.zalratia.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;

import java.util.List;

import kz.zalratia.ApiClient;
import kz.zalratia.R;
import kz.zalratia.utils.DialogHelper;

import org.json.JSONArray;

abstract public class LoadMoreActivity extends BaseActivity implements AbsListView.OnScrollListener {

	ListView listView;
	View footerView;
	List items;
	ListBaseAdapter adapter;

	int page = 1;
	int pageSize = 5;
	boolean loading = false;


	protected abstract List parseItems(JSONArray jItems);


	protected abstract ListBaseAdapter createAdapter(List items);


	abstract protected String getEndpoint();


	abstract protected void hideEmptyView();


	abstract protected ListView getListView();


	abstract protected int getLayoutId();


	abstract protected RequestParams getRequestParams();


	/**
	 * Starts from the subclass parameters, or an empty set when they are null. It adds page and
	 * count and, for a logged-in session, the refresh token as auth_token.
	 */
	private void loadPage() {
		RequestParams requestParams = getRequestParams();
		if (requestParams == null) {
			requestParams = new RequestParams();
		}

		requestParams.put("page", "" + page);
		requestParams.put("count", "" + pageSize);

		if (userSession.isLoggedIn()) {
			requestParams.put("auth_token", userSession.getRefreshToken());
		}
		ApiClient.getJson(getEndpoint(), requestParams, new LoadMoreFirstCallback(this));
	}


	/**
	 * Same parameters as loadPage, but the answer goes to LoadMoreNextCallback.
	 */
	private synchronized void loadMore() {
		RequestParams requestParams = getRequestParams();
		if (requestParams == null) {
			requestParams = new RequestParams();
		}

		requestParams.put("page", "" + page);
		requestParams.put("count", "" + pageSize);

		if (userSession.isLoggedIn()) {
			requestParams.put("auth_token", userSession.getRefreshToken());
		}

		ApiClient.getJson(getEndpoint(), requestParams, new LoadMoreNextCallback(this));
	}


	/**
	 * An empty page changes nothing; otherwise the adapter is told to redraw with the appended
	 * rows.
	 */
	public void addItems(List pageItems) {
		if (!pageItems.isEmpty()) {
			items.addAll(pageItems);
			adapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		appContext = this.getApplicationContext();
		uiHelper = new DialogHelper(this);
		footerView = getLayoutInflater().inflate(R.layout._load_more, null);
		// getListView runs after setContentView, since subclasses look the list up in that layout.
		listView = getListView();

		loadPage();
	}


	protected void onPause() {
		super.onPause();
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		final boolean lastItem = firstVisibleItem + visibleItemCount == totalItemCount;
		// page starts at 1, so onScroll sends nothing until something raises it. loading is set
		// before the request so repeated scroll events do not send the same page twice.
		if (lastItem && !loading && page > 1) {
			loading = true;
			loadMore();
		}
	}


	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
