/*
 * Holds a history row's time, car and contact text views, so CarwashHistoryAdapter can refill a
 * recycled row without looking them up again.
 */
package kz.zalratia.activities;

import android.widget.TextView;

class HistoryViewHolder extends HolderBase {
    final CarwashHistoryAdapter historyAdapter;
    TextView car;
    TextView contact;
    TextView time;

    HistoryViewHolder(CarwashHistoryAdapter adapter) {
        super(adapter);
        historyAdapter = adapter;
    }
}
