/*
 * Opens the tapped help article in its own screen with a right-to-left slide.
 */
package kz.zalratia.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import kz.zalratia.R;
import kz.zalratia.model.Article;

class HelpIndexItemListener implements AdapterView.OnItemClickListener {
  final HelpIndexActivity activity;

  HelpIndexItemListener(HelpIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The article is read from the adapter at the tapped position, and its id is passed as the id
    // extra.
    Article item = (Article) activity.adapter.getItem(position);
    Intent intent = new Intent(activity, HelpArticleActivity.class);
    intent.putExtra("id", item.id);
    activity.startActivity(intent);
    // overridePendingTransition must come straight after startActivity for the animation to apply
    // to that transition.
    activity.overridePendingTransition(R.anim.enter_slide_right_to_left, R.anim.leave_slide_right_to_left);
  }
}
