/*
 * Shows each Article in a help list row by its title, reusing ArrayAdapter's simple_list_item_1
 * rows.
 */
package kz.zalratia.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kz.zalratia.model.Article;

/**
 * Help index rows, one Article each, showing its title.
 */
class HelpIndexAdapter extends ArrayAdapter {
  final HelpIndexActivity activity;

  HelpIndexAdapter(HelpIndexActivity activity, Context context) {
    super(context, android.R.layout.simple_list_item_1);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A simple_list_item_1 row is a single TextView, so the cast holds. The text ArrayAdapter set
    // is then replaced by the title, which requires each item to be an Article.
    TextView view = (TextView) super.getView(position, convertView, parent);
    view.setText(((Article) getItem(position)).title);
    return view;
  }
}
