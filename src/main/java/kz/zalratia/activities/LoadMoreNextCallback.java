package kz.zalratia.activities;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

/**
 * Handles each following page; shows no progress because the footer acts as the indicator.
 */
class LoadMoreNextCallback extends RequestFailureHandler {
  final LoadMoreActivity activity;

  LoadMoreNextCallback(LoadMoreActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      List items = activity.parseItems(response.getJSONArray("data"));
      // A short page is the last one: paging stops and the footer is removed. With a pageSize of
      // 20, a reply of 7 ends paging.
      if (items.size() < activity.pageSize) {
        activity.loading = true;
        activity.listView.removeFooterView(activity.footerView);
      }
      else {
        // Clearing the flag lets scrolling request the next page.
        activity.loading = false;
        activity.page += 1;
      }

      activity.addItems(items);
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable e, String response) {
    super.onFailure(e, response);
  }

  /**
   * Every failure ends here, with a body or without one (no connection): clearing the flag lets
   * the next scroll to the end ask for the page again.
   */
  @Override
  public void onFailure(Throwable e) {
    activity.loading = false;
  }

  @Override
  public void onFinish() {
  }
}
