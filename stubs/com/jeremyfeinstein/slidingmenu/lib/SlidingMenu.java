// Stand-in for the SlidingMenu library (no registry serves it): a content frame with a left and a right menu frame that are shown or hidden at once (no sliding, shadows or touch handling).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final LayoutInflater inflater;
    private final FrameLayout content;
    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;

    // Kept only; the stand-in neither slides nor draws shadows.
    private int mode = LEFT;
    private int shadowWidthRes;
    private int shadowDrawableRes;
    private int secondaryShadowDrawableRes;
    private int behindOffsetRes;
    private float fadeDegree;
    private int touchModeAbove = TOUCHMODE_MARGIN;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    private static void put(FrameLayout frame, View view, ViewGroup.LayoutParams params) {
        frame.removeAllViews();
        if (params == null) {
            frame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            frame.addView(view, params);
        }
    }

    private void inflateInto(FrameLayout frame, int layoutRes) {
        frame.removeAllViews();
        inflater.inflate(layoutRes, frame, true);
    }

    /** Puts the screen's layout into the content frame, replacing what was there. */
    public void setContent(int layoutRes) {
        inflateInto(content, layoutRes);
    }

    public void setContent(View view) {
        put(content, view, null);
    }

    public void setContent(View view, ViewGroup.LayoutParams params) {
        put(content, view, params);
    }

    /** Puts the (left) menu's layout into its frame. */
    public void setMenu(int layoutRes) {
        inflateInto(menu, layoutRes);
    }

    public void setMenu(View view) {
        put(menu, view, null);
    }

    /** Puts the secondary (right) menu's layout into its frame. */
    public void setSecondaryMenu(int layoutRes) {
        inflateInto(secondaryMenu, layoutRes);
    }

    public void setSecondaryMenu(View view) {
        put(secondaryMenu, view, null);
    }

    /** Shows the (left) menu. */
    public void d(boolean animate) {
        show(menu, secondaryMenu);
    }

    /** Shows the secondary (right) menu. */
    public void b(boolean animate) {
        show(secondaryMenu, menu);
    }

    /** Shows the content again, hiding both menus. */
    public void b() {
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

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setShadowWidthRes(int dimenRes) {
        shadowWidthRes = dimenRes;
    }

    public void setShadowDrawable(int drawableRes) {
        shadowDrawableRes = drawableRes;
    }

    public void setSecondaryShadowDrawable(int drawableRes) {
        secondaryShadowDrawableRes = drawableRes;
    }

    public void setBehindOffsetRes(int dimenRes) {
        behindOffsetRes = dimenRes;
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }
}
