/*
 * Caches the seven text views of one reservation row, so a recycled row can be filled again
 * without looking them up.
 */
package kz.zalratia.activities;

import android.widget.TextView;

class ReserveViewHolder extends HolderBase {
  TextView nameView;
  TextView addressView;
  TextView bookTimeView;
  TextView createdView;
  TextView smsView;
  TextView carNumberView;
  TextView statusView;
  final ReserveListAdapter reserveAdapter;

  ReserveViewHolder(ReserveListAdapter adapter) {
    super(adapter);
    reserveAdapter = adapter;
  }
}
