/*
 * Loads the help article index and shows progress while the request runs. The reply's data array
 * is parsed into articles, which are stored on the activity and appended to its adapter.
 */
package kz.zalratia.activities;

import org.json.JSONException;
import org.json.JSONObject;

import kz.zalratia.RequestFailureHandler;
import kz.zalratia.model.Article;
import kz.zalratia.utils.AppLog;

class HelpIndexCallback extends RequestFailureHandler {
  final HelpIndexActivity activity;

  HelpIndexCallback(HelpIndexActivity activity) {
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
      activity.articles = Article.parseList(response.getJSONArray("data"));
      // Articles are added to the adapter one by one, and the list is refreshed once after the
      // loop.
      for (int i = 0; i < activity.articles.size(); i++) {
        activity.adapter.add(activity.articles.get(i));
      }
      activity.adapter.notifyDataSetChanged();
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFinish() {
    activity.uiHelper.dismissProgress();
  }
}
