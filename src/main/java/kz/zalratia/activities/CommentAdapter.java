/*
 * Binds the activity's comment maps to rows of the _comment layout, reusing row views through a
 * CommentViewHolder kept as the view's tag. It keeps the list object it was given, which is the
 * one the activity appends later pages to, so new rows appear after notifyDataSetChanged.
 */
package kz.zalratia.activities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import kz.zalratia.R;

class CommentAdapter extends BaseAdapter {

	final CommentActivity activity;

	private List items;
	private LayoutInflater inflater;
	private int viewTypeCount = 1;


	public CommentAdapter(CommentActivity activity, Activity context, List comments) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = comments;
	}


	/**
	 * Every position has the same empty key, so rows are read straight from the list in getView
	 * rather than through getItem.
	 */
	public String getItemKey(int position) {
		return "";
	}


	public List getItems() {
		return this.items;
	}


	public int getCount() {
		return this.getItems().size();
	}


	public Object getItem(int position) {
		return getItemKey(position);
	}


	public long getItemId(int position) {
		// A position outside 0 to count-1 gives -1; otherwise the position itself is the id.
		return (position < getCount()) && (position >= 0) ? position : -1;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap item = (HashMap) getItems().get(position);
		CommentViewHolder commentViewHolder;
		// A row is inflated only when no recycled view is offered; with a single view type every
		// recycled view already carries the holder tag set below.
		if (convertView == null) {
			commentViewHolder = new CommentViewHolder();

			convertView = this.inflater.inflate(R.layout._comment, null);

			commentViewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_comment_date);
			commentViewHolder.userView = (TextView) convertView.findViewById(R.id.tv_comment_user);
			commentViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_comment_text);
			convertView.setTag(commentViewHolder);
		} else {
			commentViewHolder = (CommentViewHolder) convertView.getTag();
		}
		commentViewHolder.dateView.setText(String.format("%s", (String) item.get("date")));
		// The user name is shown with a trailing colon, so "user" becomes "user:".
		commentViewHolder.userView.setText((String) item.get("user") + ":");
		commentViewHolder.textView.setText((CharSequence) item.get("text"));

		return convertView;
	}


	public int getViewTypeCount() {
		return this.viewTypeCount;
	}
}
