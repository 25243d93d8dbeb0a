/*
 * A TextView styled as a count badge. Both constructors apply the same white-on-red rounded style.
 * The target constructor also hides the badge and adds it to the target when the target is a
 * ViewGroup, otherwise to the target's parent. Callers set the text and switch it with show and
 * hide.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A small red count badge; made for a target view it sits in the target (or beside it) and starts hidden. */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style();
    }

    public BadgeView(Context context, View target) {
        super(context);
        style();
        setVisibility(GONE);
        // When the target is not a group and has no parent, the badge is created but attached
        // nowhere.
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        if (host != null) host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void style() {
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // Padding and corner radius are in pixels, while setTextSize(10) is in scaled sp.
        setPadding(8, 0, 8, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(20);
        setBackground(bg);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
