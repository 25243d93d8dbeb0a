/*
 * Chained setters on the instance from on(anchor) only record settings. show() wraps the custom
 * view in a FrameLayout with the chosen colour, puts it in a PopupWindow and places it below or
 * above the anchor. The popup is built on the first show() and then reused, so customView, color,
 * clickToHide and clickIntercept only matter before that first show. Alignment, position, distance
 * and margins are recomputed on every show. close() dismisses the popup but keeps it for the next
 * show().
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A tooltip: a custom view shown in a popup next to an anchor view, built step by step and shown with
 * {@link #show()}.
 */
public class TooltipUtils {
    public enum Position {TOP, BOTTOM}

    public enum ALIGN {START, CENTER, END}

    private final View anchor;
    private View customView;
    private int color;
    private FadeTooltipAnimation animation;
    private boolean clickToHide = true;
    private boolean clickIntercept;
    private int distanceDp;
    private int marginXDp;
    private int marginYDp;
    private Position position = Position.BOTTOM;
    private ALIGN align = ALIGN.CENTER;
    /**
     * Null until the first show(); isShowing and close treat null as not showing.
     */
    private PopupWindow popup;

    private TooltipUtils(View anchor) {
        this.anchor = anchor;
    }

    public static TooltipUtils on(View anchor) {
        return new TooltipUtils(anchor);
    }

    public TooltipUtils customView(View view) {
        this.customView = view;
        return this;
    }

    public TooltipUtils color(int color) {
        this.color = color;
        return this;
    }

    public TooltipUtils animation(FadeTooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    public TooltipUtils clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    /** Whether a touch outside the tooltip closes it (and is not passed on). */
    public TooltipUtils clickIntercept(boolean clickIntercept) {
        this.clickIntercept = clickIntercept;
        return this;
    }

    public TooltipUtils distanceWithViewDP(int distanceDp) {
        this.distanceDp = distanceDp;
        return this;
    }

    public TooltipUtils marginDP(int marginXDp, int marginYDp) {
        this.marginXDp = marginXDp;
        this.marginYDp = marginYDp;
        return this;
    }

    public TooltipUtils position(Position position) {
        this.position = position;
        return this;
    }

    public TooltipUtils align(ALIGN align) {
        this.align = align;
        return this;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void close() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    public TooltipUtils show() {
        // Nothing happens while already showing or before a custom view is set.
        if (isShowing() || customView == null) {
            return this;
        }
        if (popup == null) {
            FrameLayout content = new FrameLayout(anchor.getContext());
            // A view can have only one parent, and addView throws if it still has one, so the view
            // is detached from any earlier parent first.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            content.addView(customView);
            content.setBackground(new ColorDrawable(color));
            if (clickToHide) {
                // A tap on the tooltip itself closes it; close() keeps the popup for reuse.
                content.setOnClickListener(v -> close());
            }
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(clickIntercept);
            popup.setFocusable(clickIntercept);
            // The window drawable is fully transparent, so the visible colour comes only from the
            // content background set above.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            // Measured once with no limits so the tooltip keeps its natural size. Every later
            // show() reuses this width and height for placement.
            popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        View content = popup.getContentView();
        float density = anchor.getResources().getDisplayMetrics().density;
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        // x is measured from the anchor's left edge. START lines up the left edges, END the right
        // edges, and CENTER centres: an anchor of 200px and a tooltip of 120px give x = 40.
        switch (align) {
            case START:
                x = 0;
                break;
            case END:
                x = anchor.getWidth() - width;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        // The X margin moves the tooltip left: 5dp at density 2 subtracts 10px.
        x -= (int) (marginXDp * density);
        int distance = (int) ((distanceDp + marginYDp) * density);
        // showAsDropDown measures from the anchor's bottom edge, so BOTTOM only adds the gap. TOP
        // moves up by the anchor's height, the tooltip's height and the gap: 60px + 40px + (8dp +
        // 0dp) × 2 gives y = -116.
        int y = position == Position.BOTTOM ? distance : -(anchor.getHeight() + height + distance);
        popup.showAsDropDown(anchor, x, y);
        // The fade runs on every show, not only the first.
        if (animation != null) {
            animation.animateIn(content);
        }
        return this;
    }

    /** Fades the tooltip in over the given milliseconds. */
    public static class FadeTooltipAnimation {
        private final long duration;

        public FadeTooltipAnimation(long duration) {
            this.duration = duration;
        }

        void animateIn(View view) {
            // Alpha is reset to 0 first because a reused popup still has alpha 1 from the last
            // fade.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration).start();
        }
    }
}
