/*
 * Handles the first page of a load-more list. It parses the items, sets the adapter and the scroll
 * listener, and decides from the page size whether more pages can follow. A failed request closes
 * the screen.
 */
package kz.zalratia.activities;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.utils.AppLog;

class LoadMoreFirstCallback extends RequestFailureHandler {
  final LoadMoreActivity activity;

  LoadMoreFirstCallback(LoadMoreActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.uiHelper.showProgress("Загрузка...");
  }

  @Override
  public void onSuccess(int statusCode, JSONObject response) {
    try {
      AppLog.debug("Status: " + statusCode + ", body: " + response.toString());
      activity.items = activity.parseItems(response.getJSONArray("data"));

      // An empty first page leaves the empty view showing and sets no adapter or scroll listener.
      if (activity.items.size() > 0) {
        activity.hideEmptyView();
        // A short page means there is no next page, so loading stays true to stop later requests
        // and no footer is added; for example, pageSize 20 with 7 items.
        if (activity.items.size() < activity.pageSize) {
          activity.loading = true;
        }
        else {
          // A full page adds the footer and moves page on, so the next request asks for the
          // following page.
          activity.listView.addFooterView(activity.footerView);
          activity.page += 1;
        }

        activity.adapter = activity.createAdapter(activity.items);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnScrollListener(activity);
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable e, String response) {
    super.onFailure(e, response);
    activity.uiHelper.dismissProgress();
    activity.finish();
  }

  @Override
  public void onFinish() {
    activity.uiHelper.dismissProgress();
  }
}
