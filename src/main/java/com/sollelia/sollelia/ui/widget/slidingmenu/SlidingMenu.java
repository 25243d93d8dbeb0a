package com.sollelia.sollelia.ui.widget.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A left menu drawn over an activity's content: attachToActivity puts it over the content,
 * toggle shows or hides it (with a dimmed backdrop that closes it when tapped). The touch modes
 * are kept for the callers; opening is by toggle.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private View menu;
    private int behindOffset;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private OnOpenedListener onOpenedListener;

    public SlidingMenu(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setVisibility(GONE);
        setOnClickListener(v -> toggle());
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
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setMenu(View view) {
        if (menu != null) removeView(menu);
        menu = view;
        menu.setClickable(true);
        int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
        addView(menu, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void toggle() {
        boolean open = !isMenuShowing();
        setVisibility(open ? VISIBLE : GONE);
        if (open) bringToFront();
        if (open && onOpenedListener != null) onOpenedListener.onOpened();
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public interface OnOpenedListener {
        void onOpened();
    }
}
