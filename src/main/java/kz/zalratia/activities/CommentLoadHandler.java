/*
 * Handles the first comments page for CommentActivity. A progress dialog covers the request. A
 * successful response replaces the activity's list and, if it is not empty, hides the empty notice
 * and attaches the adapter and scroll listener. A failure closes the activity.
 */
package kz.zalratia.activities;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class CommentLoadHandler extends RequestFailureHandler {

	final CommentActivity activity;


	CommentLoadHandler(CommentActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onStart() {
		activity.uiHelper.showProgress("Загрузка...");
	}


	@Override
	public void onSuccess(int status, JSONObject response) {
		try {
			AppLog.debug("Status: " + status + ", body: " + response.toString());
			this.activity.comments = this.activity.parseComments(response.getJSONArray("data"));

			if (this.activity.comments.size() > 0) {
				this.activity.emptyView.setVisibility(View.GONE);
				// A page shorter than pageSize is the last, so loading stays true and no further
				// page is asked for; for example 3 comments with pageSize 5 end paging.
				if (this.activity.comments.size() < this.activity.pageSize) {
					this.activity.loading = true;
				} else {
					// A full page adds the load-more footer before setAdapter, which older Android
					// versions require for footers, and moves page from 1 to 2 so onScroll may
					// load more.
					this.activity.listView.addFooterView(this.activity.footerView);
					this.activity.page = this.activity.page + 1;
				}

				this.activity.adapter = new CommentAdapter(this.activity, this.activity, this.activity.comments);
				this.activity.listView.setAdapter(this.activity.adapter);
				this.activity.listView.setOnScrollListener(this.activity);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}


	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		activity.uiHelper.dismissProgress();
		this.activity.finish();
	}


	@Override
	public void onFinish() {
		activity.uiHelper.dismissProgress();
	}
}
