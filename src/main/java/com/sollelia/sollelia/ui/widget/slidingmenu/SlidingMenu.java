/*
 * Lays a menu over an activity's content inside one FrameLayout, where later children draw on top:
 * first the content, then the dimmed backdrop, then the menu. The backdrop's visibility is the
 * open state, and toggle flips the backdrop and the menu together. Touches run through isSwipe
 * from both onInterceptTouchEvent and onTouchEvent. isSwipe records the press and toggles once
 * when a horizontal move in the allowed direction passes the touch slop.
 */
package com.sollelia.sollelia.ui.widget.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A left menu over an activity's content: attachToActivity moves the content into this layout
 * (SLIDING_CONTENT), with the menu on a dimmed backdrop above it. toggle shows or hides the menu,
 * a tap on the backdrop closes it, and a swipe opens it as the touch mode above allows (from
 * anywhere with TOUCHMODE_FULLSCREEN, from the left edge with TOUCHMODE_MARGIN, not at all with
 * TOUCHMODE_NONE); a swipe to the left closes it.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    /**
     * Added first in the constructor; isMenuShowing reads its VISIBLE or GONE state.
     */
    private final View backdrop;
    /**
     * Minimum movement, in pixels, before a drag counts as a swipe.
     */
    private final int touchSlop;
    private View menu;
    /**
     * Screen width the menu leaves uncovered, in pixels; set it before setMenu, or it will not
     * affect the menu's width.
     */
    private int behindOffset;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private OnOpenedListener onOpenedListener;
    private float downX, downY;
    private boolean swipeAllowed;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        backdrop = new View(context);
        backdrop.setBackgroundColor(Color.parseColor("#80000000"));
        backdrop.setVisibility(GONE);
        // A tap on the dimmed area closes the open menu.
        backdrop.setOnClickListener(v -> toggle());
        addView(backdrop, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Always takes child 0 but inserts at rising indexes, so the content keeps its order and
        // lands before the backdrop, which stays drawn above it.
        for (int i = 0; content.getChildCount() > 0; i++) {
            View above = content.getChildAt(0);
            content.removeViewAt(0);
            addView(above, i, above.getLayoutParams());
        }
        // This layout takes the place of the moved children as the content's only child.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setMenu(View view) {
        // Replacing a menu removes the old one first.
        if (menu != null) removeView(menu);
        menu = view;
        // Clickable, so taps on empty parts of the menu are consumed there and do not reach the
        // backdrop below, which would close the menu.
        menu.setClickable(true);
        // Starts open or closed to match the backdrop.
        menu.setVisibility(backdrop.getVisibility());
        // On a display 1080 pixels wide with an offset of 200, the menu is 880 pixels wide.
        int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
        addView(menu, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return backdrop.getVisibility() == VISIBLE;
    }

    public void toggle() {
        boolean open = !isMenuShowing();
        backdrop.setVisibility(open ? VISIBLE : GONE);
        if (menu != null) menu.setVisibility(open ? VISIBLE : GONE);
        // The listener hears only openings.
        if (open && onOpenedListener != null) onOpenedListener.onOpened();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once isSwipe returns true on a move, the layout takes the rest of the gesture from the
        // child that had it.
        return isSwipe(ev);
    }

    /**
     * Returning true for a down when a swipe is allowed keeps the following moves coming here. The
     * down was already recorded during interception, with the same values.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // a touch no view of the content takes: watched for a swipe
        return isSwipe(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && swipeAllowed;
    }

    /** Whether the gesture has become a swipe that opens (or closes) the menu; it does so once. */
    private boolean isSwipe(MotionEvent ev) {
        // A down decides whether this gesture may swipe, a move may toggle, and every other action
        // is ignored.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A swipe is allowed when the menu is open, anywhere in TOUCHMODE_FULLSCREEN, or
                // within the left tenth in TOUCHMODE_MARGIN. On a layout 1080 pixels wide, a press
                // at x 100 counts and one at 120 does not. TOUCHMODE_NONE only allows closing.
                swipeAllowed = isMenuShowing() || touchModeAbove == TOUCHMODE_FULLSCREEN
                        || touchModeAbove == TOUCHMODE_MARGIN && downX < getWidth() / 10f;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Rejects moves shorter than the slop, moves more vertical than horizontal, and
                // moves in the wrong direction: rightward when the menu is open, leftward when it
                // is closed.
                if (!swipeAllowed || Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(ev.getY() - downY)
                        || (dx > 0) == isMenuShowing()) {
                    return false;
                }
                // Cleared so the same gesture cannot toggle again.
                swipeAllowed = false;
                toggle();
                return true;
            default:
                return false;
        }
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public interface OnOpenedListener {
        void onOpened();
    }
}
