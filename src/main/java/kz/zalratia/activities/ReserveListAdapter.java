/*
 * Shows a user's reservations in a list, one row per map of string fields, and the numeric status
 * picks the status text and colour. Each row view is inflated once, and its child views are cached
 * in a holder stored as the view's tag.
 */
package kz.zalratia.activities;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import kz.zalratia.R;

class ReserveListAdapter extends ListBaseAdapter {
  final ReserveActivity reserveActivity;

  public ReserveListAdapter(ReserveActivity activity, Activity context, List items) {
    super(activity, context, items);
    reserveActivity = activity;
  }

  @Override
  public View getView(int i, View v, ViewGroup vg) {
    // The cast is unchecked, so an item of another type fails only here, at runtime.
    HashMap<String, String> reserve = (HashMap<String, String>) getItems().get(i);
    ReserveViewHolder holder;

    // A recycled view already carries its holder as its tag, so findViewById runs only when a row
    // is first inflated.
    if (v == null) {
      holder = new ReserveViewHolder(this);
      // Inflating with a null parent means the layout params of the row's root in XML are not
      // applied.
      v = inflater.inflate(R.layout._reserve, null);

      holder.nameView = (TextView) v.findViewById(R.id.tv_reserve_cw);
      holder.addressView = (TextView) v.findViewById(R.id.tv_reserve_address);
      holder.bookTimeView = (TextView) v.findViewById(R.id.tv_reserve_book_time);
      holder.createdView = (TextView) v.findViewById(R.id.tv_reserve_created);
      holder.smsView = (TextView) v.findViewById(R.id.tv_reserve_sms);
      holder.carNumberView = (TextView) v.findViewById(R.id.tv_reserve_carno);
      holder.statusView = (TextView) v.findViewById(R.id.tv_reserve_status);

      v.setTag(holder);
    }
    else {
      holder = (ReserveViewHolder) v.getTag();
    }

    holder.nameView.setText(reserve.get("name"));
    holder.addressView.setText(reserve.get("address"));
    holder.bookTimeView.setText(reserve.get("book_time"));
    holder.createdView.setText(reserve.get("created_at"));
    holder.smsView.setText(reserve.get("token"));
    holder.carNumberView.setText(reserve.get("car_number"));

    // These defaults, empty text in black, stay for any status other than 0, 1 or 2.
    String statusText = "";
    int statusColor = Color.BLACK;
    // Status 0 means the confirmation time has expired, 1 means an SMS must be sent and 2 means
    // the booking is confirmed. Every field is set on each call, so a recycled row keeps no old
    // values.
    switch (Integer.valueOf(reserve.get("status"))) {
      case 0:
        statusText = "Время подтверждения истекло";
        statusColor = Color.parseColor("#de1330");
        break;
      case 1:
        statusText = "Необходимо отправить СМС";
        statusColor = Color.parseColor("#ff9f09");
        break;
      case 2:
        statusText = "Бронь подтверждена";
        statusColor = Color.parseColor("#82d743");
        break;
    }

    holder.statusView.setText(statusText);
    holder.statusView.setTextColor(statusColor);

    return v;
  }
}
