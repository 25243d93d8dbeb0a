/*
 * Turns the shadow on by default and reads the shadow colour, blur radius, side offsets and touch
 * behaviour from XML, then grows the top and bottom padding by the matching offsets so the text
 * clears the shadow space.
 */
package com.sollelia.sollelia.module.lib.core.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * <p>Description  : 阴影按钮.<p>
 * <p>background会根据相关设置而覆盖原background</p>
 */
@SuppressWarnings("unused")
public class RoundShadowButton extends RoundButton {

    /**
     * Field initialisers run after RoundButton's constructor returns, so context is already set
     * for dpToPx. The blur defaults to 10 dp, the left, top and right offsets to 5 dp, and the
     * bottom offset to 10 dp.
     */
    private int defaultShadowRadius = dpToPx(10);
    private int defaultShadowLeft = dpToPx(5);
    private int defaultShadowBottom = defaultShadowRadius;
    private int defaultShadowTop = defaultShadowLeft;
    private int defaultShadowRight = defaultShadowTop;

    public RoundShadowButton(Context context) {
        this(context, null);
    }

    public RoundShadowButton(Context context, AttributeSet attrs) {
        this(context, attrs, ZERO_VALUE);
    }

    public RoundShadowButton(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
        // The padding uses the raw offsets, whereas the background insets clamp negative offsets
        // to 0.
        setPadding(getPaddingLeft(), getPaddingTop() + shadowTop, getPaddingRight(),
                getPaddingBottom() + shadowBottom);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseButton);
        shadowEnabled = array.getBoolean(R.styleable.BaseButton_btn_isShadow, TRUE_FLAG);
        // Without a shadow colour in XML, the fill colour captured at construction is used.
        shadowColor = array.getColor(R.styleable.BaseButton_btn_shadowColor,
                backgroundColor);
        shadowRadius = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_shadowRadius,
                defaultShadowRadius);
        shadowLeft = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_shadowLeftSide,
                defaultShadowLeft);
        shadowTop = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_shadowTopSide,
                defaultShadowTop);
        shadowRight = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_shadowRightSide,
                defaultShadowRight);
        shadowBottom = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_shadowBottomSide,
                defaultShadowBottom);
        touchShadowCancel = array.getBoolean(R.styleable.BaseButton_btn_isTouchShadowCancel, FALSE_FLAG);
        array.recycle();
    }
}
