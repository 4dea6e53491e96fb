/*
 * Base screen for activities that sit behind a sliding side menu. onCreate fetches the session and
 * town-prefs singletons and puts a MenuFragment into the menu frame: a new one on a fresh start,
 * or the existing one looked up after recreation. It then styles the sliding menu and hands it to
 * that fragment. onPostCreate wires the optional menu and back buttons; this works because
 * subclasses call super.onCreate first and set their own layout before onPostCreate runs.
 */
package kz.zalratia.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import kz.zalratia.MenuFragment;
import kz.zalratia.R;
import kz.zalratia.model.TownPrefs;
import kz.zalratia.model.UserSession;
import kz.zalratia.utils.DialogHelper;

public class BaseActivity extends SlidingFragmentActivity {

    /**
     * Not assigned here; subclasses set uiHelper and appContext themselves, as BookingActivity
     * does in onCreate.
     */
    protected DialogHelper uiHelper;
    protected MenuFragment menuFragment;
    protected SlidingMenu slidingMenu;
    protected UserSession userSession;
    protected TownPrefs dataStore;
    protected Context appContext;


    /**
     * A layout without an activity_title view makes this a no-op.
     */
    protected void setActivityTitle(String title) {
        TextView titleText = (TextView) findViewById(R.id.activity_title);

        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void openMenu() {
        slidingMenu.showMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        userSession = UserSession.getInstance(getApplicationContext());
        dataStore = TownPrefs.getInstance(getApplicationContext());

        // set the Behind View
        setBehindContentView(R.layout.sliding_menu_frame);
        // On a fresh start the menu fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is only looked up by its container id.
        if (savedInstanceState == null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();

            menuFragment = new MenuFragment();


            t.add(R.id.sliding_menu_frame, menuFragment);
            t.commit();


        } else {
            menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.sliding_menu_frame);
        }

        // customize the SlidingMenu
        slidingMenu = getSlidingMenu();
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        // Must follow getSlidingMenu, since the fragment receives the menu instance configured
        // just above.
        menuFragment.slidingMenu = slidingMenu;



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Each button is optional; a layout without it simply gets no listener.
        ImageButton menuButton = (ImageButton) findViewById(R.id.sliding_menu_button);

        if (menuButton != null) {
            menuButton.setOnClickListener(new BaseActivityClickListener(this));
        }

        ImageButton backButton = (ImageButton) findViewById(R.id.back_button);

        if (backButton != null) {
            backButton.setOnClickListener(new FinishOnClickListener(this));
        }

    }
}
