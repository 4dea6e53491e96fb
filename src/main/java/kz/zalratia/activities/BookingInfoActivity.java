/*
 * Shows the booking info layout inside the base activity's sliding-menu shell, with no logic of
 * its own.
 */
package kz.zalratia.activities;

import android.os.Bundle;

import kz.zalratia.R;

public class BookingInfoActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking_info);

    }

}
