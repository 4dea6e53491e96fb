/*
 * Builds the side menu from fragment_menu and listens to each entry in ITEMS. On a tap it starts
 * the screen at the same index in SCREENS, then slides the menu back to the content.
 */
package kz.zalratia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import kz.zalratia.activities.BookingInfoActivity;
import kz.zalratia.activities.CabinetActivity;
import kz.zalratia.activities.CarwashListActivity;
import kz.zalratia.activities.CommentInfoActivity;
import kz.zalratia.activities.HelpActivity;
import kz.zalratia.activities.HelpIndexActivity;
import kz.zalratia.activities.WashMapActivity;

/**
 * The left side menu: one entry per screen. A tap opens the screen and closes the menu.
 */
public class MenuFragment extends Fragment implements View.OnClickListener {

    /**
     * The owner must set this before any tap, because onClick calls showContent on it after every
     * click.
     */
    public SlidingMenu slidingMenu;

    /**
     * Pairs by index with SCREENS, so both arrays must keep the same length and order:
     * menu_cabinet, at index 2, opens CabinetActivity, also at index 2.
     */
    private static final int[] ITEMS = {R.id.menu_map, R.id.menu_list, R.id.menu_cabinet, R.id.menu_help,
            R.id.menu_booking_info, R.id.menu_help_info, R.id.menu_comment_info};

    private static final Class[] SCREENS = {WashMapActivity.class, CarwashListActivity.class, CabinetActivity.class,
            HelpIndexActivity.class, BookingInfoActivity.class, HelpActivity.class, CommentInfoActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu, container, false);
        for (int id : ITEMS) {
            // Each id must exist in fragment_menu, since findViewById returns null for one that is
            // absent.
            v.findViewById(id).setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < ITEMS.length; i++) {
            if (ITEMS[i] == view.getId()) {
                startActivity(new Intent(getActivity(), SCREENS[i]));
            }
        }
        // Runs even when the id matched no entry, so any tap closes the menu.
        slidingMenu.showContent();
    }
}
