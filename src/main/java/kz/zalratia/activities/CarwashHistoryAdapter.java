/*
 * Adapter for a list of reservations in which each row shows a booking time, car number and
 * contact. Recycled row views are reused through a holder kept in the view's tag.
 */
package kz.zalratia.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kz.zalratia.R;
import kz.zalratia.model.Reservation;

class CarwashHistoryAdapter extends ListBaseAdapter {
    final CarwashHistoryActivity historyActivity;

    public CarwashHistoryAdapter(CarwashHistoryActivity activity, Activity context, List items) {
        super(activity, context, items);
        historyActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items come from the base class list and are cast to Reservation, so that list must hold
        // only Reservation objects.
        Reservation item = (Reservation) getItems().get(position);
        View view = convertView;
        HistoryViewHolder holder;
        // A new row is inflated and its three text views are looked up once. The holder stored in
        // the tag saves those lookups when Android passes the row back as convertView.
        if (view == null) {
            holder = new HistoryViewHolder(this);
            view = inflater.inflate(R.layout._carwash_history, null);

            holder.time = (TextView) view.findViewById(R.id.tv_cw_history_time);
            holder.car = (TextView) view.findViewById(R.id.tv_cw_history_car);
            holder.contact = (TextView) view.findViewById(R.id.tv_cw_history_contact);
            view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) view.getTag();
        }
        holder.time.setText(item.bookTime);
        holder.car.setText(item.carNumber);
        holder.contact.setText(item.contact);
        return view;
    }
}
