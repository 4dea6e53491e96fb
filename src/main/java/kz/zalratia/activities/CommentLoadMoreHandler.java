/*
 * Handles each later comments page without any progress dialog. A short page ends paging and
 * removes the footer, while a full page advances page and reopens loading. Either way the items
 * are appended through addComments.
 */
package kz.zalratia.activities;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class CommentLoadMoreHandler extends RequestFailureHandler {

	final CommentActivity activity;


	CommentLoadMoreHandler(CommentActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onStart() {
	}


	@Override
	public void onSuccess(int status, JSONObject response) {
		try {
			AppLog.debug("Status: " + status + ", body: " + response.toString());

			List comments = this.activity.parseComments(response.getJSONArray("data"));

			// With pageSize 5, five items move page from 2 to 3 and let the next scroll load
			// again. Two items leave loading true, so onScroll sends no more requests.
			if (comments.size() < this.activity.pageSize) {
				this.activity.loading = true;
				this.activity.listView.removeFooterView(this.activity.footerView);

			} else {
				this.activity.loading = false;
				this.activity.page = this.activity.page + 1;
			}
			this.activity.addComments(comments);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}


	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}


	/**
	 * Every failure ends here, with a body or without one: the next scroll to the end asks again.
	 */
	@Override
	public void onFailure(Throwable error) {
		this.activity.loading = false;
	}


	@Override
	public void onFinish() {
	}
}
