/*
 * Base adapter for load-more lists. Subclasses supply getView, while the count and the ids come
 * from the shared items list and the inflater is built from the given context.
 */
package kz.zalratia.activities;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListBaseAdapter extends BaseAdapter {
  final LoadMoreActivity activity;
  protected LayoutInflater inflater;
  private int viewTypeCount = 1;
  protected List items;

  public ListBaseAdapter(LoadMoreActivity activity, Activity context, List items) {
    super();
    this.activity = activity;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  public String getText(int position) {
    return "";
  }

  public List getItems() {
    return items;
  }

  @Override
  public int getCount() {
    return getItems().size();
  }

  @Override
  public Object getItem(int position) {
    // getItem returns getText's String, which is empty unless overridden, not the list element.
    return getText(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions outside 0..count-1 get -1; for example, with 3 items, position 3 gives -1.
    return (position < getCount() && position >= 0) ? position : -1;
  }

  @Override
  public int getViewTypeCount() {
    return viewTypeCount;
  }
}
