// Stand-in for the SlidingMenu library (no registry serves it): a FragmentActivity whose window holds a SlidingMenu from onCreate on; setContentView fills its content frame.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the window at once, so the menus' containers are found by findViewById from here on.
        super.setContentView(getSlidingMenu());
    }

    /** The sliding menu (made on first use; placed in the window by onCreate). */
    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    /** Sets the (left) menu's layout. */
    public void setBehindContentView(int layoutRes) {
        // Never required here, unlike the library, which throws after onCreate when no behind view
        // was set.
        getSlidingMenu().setMenu(layoutRes);
    }

    @Override
    public void setContentView(int layoutRes) {
        getSlidingMenu().setContent(layoutRes);
    }
}
