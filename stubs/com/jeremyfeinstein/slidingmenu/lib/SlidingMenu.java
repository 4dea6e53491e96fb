// Stand-in for the SlidingMenu library (no registry serves it): a content frame with a left and a right menu frame that are shown or hidden at once (no sliding, shadows or touch handling).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int LEFT_RIGHT = 2;

    private final LayoutInflater inflater;
    private final FrameLayout content;
    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;

    public SlidingMenu(Context context) {
        super(context);
        // An activity's own inflater, so <fragment> tags and android:onClick resolve against it.
        inflater = context instanceof Activity ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
        content = frame(VISIBLE);
        menu = frame(GONE);
        secondaryMenu = frame(GONE);
    }

    private FrameLayout frame(int visibility) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setVisibility(visibility);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return frame;
    }

    private void inflateInto(FrameLayout frame, int layoutRes) {
        frame.removeAllViews();
        inflater.inflate(layoutRes, frame, true);
    }

    /** Puts the screen's layout into the content frame, replacing what was there. */
    public void setContent(int layoutRes) {
        inflateInto(content, layoutRes);
    }

    /** Puts the (left) menu's layout into its frame. */
    public void setMenu(int layoutRes) {
        inflateInto(menu, layoutRes);
    }

    /** Puts the secondary (right) menu's layout into its frame. */
    public void setSecondaryMenu(int layoutRes) {
        inflateInto(secondaryMenu, layoutRes);
    }

    /** Shows the (left) menu. */
    public void showMenu(boolean animate) {
        // The animate flag is ignored: the menu appears at once, whereas the SlidingMenu library
        // slides it in when animate is true.
        show(menu, secondaryMenu);
    }

    /** Shows the secondary (right) menu. */
    public void showSecondaryMenu(boolean animate) {
        show(secondaryMenu, menu);
    }

    /** Shows the content again, hiding both menus. */
    public void showContent() {
        menu.setVisibility(GONE);
        secondaryMenu.setVisibility(GONE);
    }

    private static void show(FrameLayout shown, FrameLayout hidden) {
        hidden.setVisibility(GONE);
        shown.setVisibility(VISIBLE);
        shown.bringToFront();
    }

    public boolean isMenuShowing() {
        return menu.getVisibility() == VISIBLE;
    }

    public boolean isSecondaryMenuShowing() {
        return secondaryMenu.getVisibility() == VISIBLE;
    }

    // The mode, shadows, offset, fade and touch mode only matter to sliding, which the stand-in doesn't do.
    public void setMode(int mode) {
    }

    public void setShadowWidthRes(int dimenRes) {
    }

    public void setShadowDrawable(int drawableRes) {
    }

    public void setSecondaryShadowDrawable(int drawableRes) {
    }

    public void setBehindOffsetRes(int dimenRes) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setTouchModeAbove(int touchMode) {
    }
}
