/*
 * Shows a fixed layout titled "Помощь" without loading any data; it reuses the booking info
 * layout.
 */
package kz.zalratia.activities;

import android.os.Bundle;

import kz.zalratia.R;

public class HelpActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking_info);

        this.setActivityTitle("Помощь");
    }
}
