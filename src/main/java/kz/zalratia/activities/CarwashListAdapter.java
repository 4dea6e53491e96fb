/*
 * Adapter that shows carwashes as rows with name, address and rating. It is backed by the public
 * items list, which the activity fills, and rows are recycled through a holder stored in the view
 * tag.
 */
package kz.zalratia.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import kz.zalratia.R;
import kz.zalratia.model.Carwash;

class CarwashListAdapter extends BaseAdapter {

    final CarwashListActivity activity;
    /**
     * Public so the activity can fill it directly; every item is cast to Carwash when read, so it
     * must hold only Carwash objects.
     */
    public ArrayList items = new ArrayList();

    public CarwashListAdapter(CarwashListActivity activity) {
        this.activity = activity;
    }

    public Carwash getCarwash(int index) {
        return (Carwash) items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getCarwash(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the carwash ids from the server, not list positions.
        return ((Carwash) items.get(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RatingViewHolder holder;
        // The layout is inflated and the three views are looked up only for a fresh row; a
        // recycled row reuses the holder in its tag.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.carwashes_list_row, null);
            holder = new RatingViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.addressView = (TextView) view.findViewById(R.id.address);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.rating);
            view.setTag(holder);
        } else {
            holder = (RatingViewHolder)view.getTag();
        }
        Carwash c = getCarwash(position);
        holder.nameView.setText(c.name);
        holder.addressView.setText(c.address);
        holder.ratingBar.setRating(c.rating);
        return view;
    }
}
