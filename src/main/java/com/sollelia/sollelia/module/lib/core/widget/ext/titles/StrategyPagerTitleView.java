/*
 * Wraps a centred TextView and switches it between a selected pair and a normal pair of text
 * colour and background resource. The two-argument a applies the selected pair, b the normal pair,
 * and the four-argument variants do nothing. setNormalStyle applies its pair at once through b,
 * while setSelectedStyle only stores its pair until a runs.
 */
package com.sollelia.sollelia.module.lib.core.widget.ext.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A strategy tab title: a text on a background, with one text colour and background while
 * selected and another otherwise.
 */
public class StrategyPagerTitleView extends FrameLayout implements IPagerTitleView {

    private final TextView contentView;
    /**
     * The background resource ids stay 0 until set, and Android treats 0 in setBackgroundResource
     * as no background.
     */
    private int selectedColor = 0xFFFFFFFF, selectedBg;
    private int normalColor = 0x99FFFFFF, normalBg;

    public StrategyPagerTitleView(Context context) {
        super(context);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Vertical padding is a third of the horizontal: 12 dp at the sides, 4 dp above and below.
        contentView.setPadding(pad, pad / 3, pad, pad / 3);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTextContent(String text) {
        contentView.setText(text);
    }

    public void setSelectedStyle(int textColor, int backgroundRes) {
        selectedColor = textColor;
        selectedBg = backgroundRes;
    }

    public void setNormalStyle(int textColor, int backgroundRes) {
        normalColor = textColor;
        normalBg = backgroundRes;
        b(0, 0);
    }

    public TextView getContentView() {
        return contentView;
    }

    @Override
    public void a(int index, int totalCount) {
        contentView.setTextColor(selectedColor);
        contentView.setBackgroundResource(selectedBg);
    }

    @Override
    public void b(int index, int totalCount) {
        contentView.setTextColor(normalColor);
        contentView.setBackgroundResource(normalBg);
    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
