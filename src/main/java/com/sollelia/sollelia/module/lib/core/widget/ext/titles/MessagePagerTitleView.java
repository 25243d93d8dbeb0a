/*
 * Builds a horizontal row of a 12 dp spacer, the title text with 10 dp side padding, and another
 * 12 dp spacer, and exposes all three so a caller can set the text or change a spacer. The
 * two-argument a sets one text colour with fake bold, and b another colour without it; both
 * invalidate the text so the change is redrawn. The constructor ends by calling b, so a new title
 * starts in b's style. The four-argument variants are empty, so there is no gradual change between
 * the two styles.
 */
package com.sollelia.sollelia.module.lib.core.widget.ext.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A message tab title: the text between two spacer views (shown at the first and last tab); the
 * selected title is bold and dark.
 */
public class MessagePagerTitleView extends LinearLayout implements IPagerTitleView {

    private final TextView textView;
    private final View leftView;
    private final View rightView;

    public MessagePagerTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp become pixels through the screen density and are truncated: 12 at density 3 gives 36
        // px.
        int space = (int) (12 * getResources().getDisplayMetrics().density);
        leftView = new View(context);
        // Each spacer is one pixel high and only takes up width.
        addView(leftView, new LayoutParams(space, 1));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, 0, pad, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightView = new View(context);
        addView(rightView, new LayoutParams(space, 1));
        b(0, 0);
    }

    public TextView getTextView() {
        return textView;
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    @Override
    public void a(int index, int totalCount) {
        textView.setTextColor(0xFF0E142D);
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    @Override
    public void b(int index, int totalCount) {
        textView.setTextColor(0xFF9FA5AF);
        textView.getPaint().setFakeBoldText(false);
        textView.invalidate();
    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
