/*
 * A RelativeLayout with the shared background scheme. lyt_isShadow picks ShadowLayout or
 * BaseLayoutDelegate, the XML background color or white becomes fallbackColor, and clickability
 * comes from the helper. The first nonzero-size pass with backgroundPending set applies the
 * helper's drawable. The color setters write the helper's fields and call refreshBackground, which
 * sets the flag again and rebuilds the drawable.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * 支持多种样式功能的基本布局
 */

public class BaseRelativeLayout extends RelativeLayout {

    protected BaseLayoutDelegate helper;
    protected boolean backgroundPending = true;

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseLayout);
        helper = ta.getBoolean(R.styleable.BaseLayout_lyt_isShadow, false)
            ? new ShadowLayout(context, ta, this) : new BaseLayoutDelegate(context, ta, this);
        //设置默认的颜色
        if (getBackground() instanceof ColorDrawable) {
            // Read before any background is replaced, so it holds the color set in XML.
            helper.fallbackColor = ((ColorDrawable) getBackground()).getColor();
        } else {
            helper.fallbackColor = Color.WHITE;
        }
        // Clickability comes from the helper's parsed attributes rather than from the view's own
        // XML clickable value.
        setClickable(helper.isClickable);
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built on every size change, even when the guard below does not apply it.
        Drawable drawable = helper.createDrawable(h);
        // The flag lets only one drawable apply per refresh, so plain resizes keep the earlier
        // one.
        if (w > 0 && h > 0 && backgroundPending && drawable != null) {
            backgroundPending = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(drawable);
            } else {
                setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so measuring is the same as RelativeLayout's.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Clears the pending flag's guard and, if the view is already laid out, creates and sets the
     * drawable again right away; otherwise the next size pass does it.
     */
    public void refreshBackground() {
        backgroundPending = true;
        // Calls onSizeChanged directly only when already laid out, since the guard would skip a
        // zero size.
        if (getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        requestLayout();
        invalidate();
    }

    /**
     * Writes all three helper colors, then rebuilds the background at once if the view is sized.
     */
    public void setColorsWithShadow(@ColorInt int normalColor, @ColorInt int gradientColor, @ColorInt int shadowColor) {
        helper.fallbackColor = normalColor;
        helper.shadowColor = shadowColor;
        helper.gradientBgColor = gradientColor;
        refreshBackground();
    }

    /**
     * Same as setColorsWithShadow with the same argument order.
     */
    public void setColors(@ColorInt int normalColor, @ColorInt int gradientColor, @ColorInt int shadowColor) {
        setColorsWithShadow(normalColor, gradientColor, shadowColor);
    }

    /**
     * Leaves shadowColor unchanged, so an earlier shadow color stays in the rebuilt drawable.
     */
    public void setColors(@ColorInt int normalColor, @ColorInt int gradientColor) {
        helper.fallbackColor = normalColor;
        helper.gradientBgColor = gradientColor;
        refreshBackground();
    }
}
