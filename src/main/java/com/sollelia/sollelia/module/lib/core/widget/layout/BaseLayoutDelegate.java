/*
 * Reads a layout's corner, stroke, gradient and per-state colour attributes from a TypedArray and
 * turns them into one background Drawable. createDrawable is the entry point. isEmptyStyle decides
 * whether any styling was given; if so, createStateDrawable resolves unset colours against the
 * normal colour and registers one layer per styled state, each built by createGradientDrawable. On
 * API 21 and above the default layer is wrapped in a RippleDrawable whose mask comes from
 * createRectDrawable. The fields are shared mutable state: fallbackColor is not read from the
 * attributes and stays 0 until assigned from outside, and roundRadius is overwritten when
 * isBigRound is set.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.sollelia.sollelia.module.lib.core.R;

public class BaseLayoutDelegate {

    /**
     * Sentinel meaning "attribute not given"; valueOrDefault and isEmptyStyle compare against it,
     * so a real colour whose int equals this value is treated as unset.
     */
    protected static final int UNSET_COLOR = -101;//随意的颜色，方便作为初始判断值，一般来说这种特殊的颜色不会被使用
    protected static final int ZERO_VALUE = 0;
    protected static final boolean FLAG_FALSE = false, FLAG_TRUE = true;
    protected int unEnabledBgColor, pressedBgColor, selectedBgColor, gradientBgColor, unEnabledGradientBgColor, rippleColor;
    protected int strokeWidth, strokeColor, roundRadius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;//圆角相关
    /**
     * currentHeight is the height last passed to createDrawable and is what the isBigRound radius
     * is derived from.
     */
    protected int currentHeight, disabledColor;
    protected int gradientOrientation;
    protected boolean isBigRound, isClickable;//isBigRound：圆形
    /**
     * No attribute feeds this normal background colour, so it keeps its Java default of 0 unless a
     * caller writes it before createDrawable.
     */
    protected int fallbackColor;//普通背景色
    protected int shadowColor;
    protected Context context;

    public BaseLayoutDelegate(Context context, TypedArray ta, ViewGroup layout) {
        this.context = context;
        readAttributes(ta);
    }

    /**
     * Colours default to UNSET_COLOR so later code can tell which states were styled; dimensions
     * default to 0, which means no corner rounding and no stroke.
     */
    private void readAttributes(TypedArray ta) {
        unEnabledBgColor = ta.getColor(R.styleable.BaseLayout_lyt_unEnabledBgColor, UNSET_COLOR);
        unEnabledGradientBgColor = ta.getColor(R.styleable.BaseLayout_lyt_unEnabledGradientBgColor, UNSET_COLOR);
        pressedBgColor = ta.getColor(R.styleable.BaseLayout_lyt_pressedBgColor, UNSET_COLOR);
        selectedBgColor = ta.getColor(R.styleable.BaseLayout_lyt_selectedBgColor, UNSET_COLOR);
        gradientBgColor = ta.getColor(R.styleable.BaseLayout_lyt_gradientBgColor, UNSET_COLOR);
        rippleColor = ta.getColor(R.styleable.BaseLayout_lyt_rippleColor, UNSET_COLOR);

        roundRadius = ta.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_roundRadius, ZERO_VALUE);
        topLeftRadius = ta.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_topLeftRadius, ZERO_VALUE);
        topRightRadius = ta.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_topRightRadius, ZERO_VALUE);
        bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_bottomLeftRadius, ZERO_VALUE);
        bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_bottomRightRadius, ZERO_VALUE);

        strokeWidth = ta.getDimensionPixelOffset(R.styleable.BaseLayout_lyt_strokeWidth, ZERO_VALUE);
        strokeColor = ta.getColor(R.styleable.BaseLayout_lyt_strokeColor, fallbackColor);
        isBigRound = ta.getBoolean(R.styleable.BaseLayout_lyt_isBigRound, FLAG_FALSE);
        isClickable = ta.getBoolean(R.styleable.BaseLayout_lyt_isClickable, FLAG_TRUE);
        // The default of 3 maps to GradientDrawable.Orientation.LEFT_RIGHT in toOrientation.
        gradientOrientation = ta.getInt(R.styleable.BaseLayout_lyt_gradientOrientation, 3);
    }

    //创建水波纹时，需要用到的模板图片
    protected Drawable createRectDrawable() {
        // Ripple mask: it reads the shape's current width and height at draw time, so the ripple
        // is clipped to a rounded rectangle when roundRadius is non-zero and to a plain rectangle
        // otherwise.
        return new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                RectF mRect = new RectF(0, 0, getWidth(), getHeight());
                if (roundRadius != ZERO_VALUE) {
                    canvas.drawRoundRect(mRect, roundRadius, roundRadius, paint);
                } else {
                    canvas.drawRect(mRect, paint);
                }
            }
        });
    }

    /**
     * 构建对应的Drawable（主要是构建按下时StateListDrawable）
     */
    public Drawable createDrawable(int height) {

        // Returns null when isEmptyStyle finds nothing styled, so no background is built at all.
        if (isEmptyStyle()) {
            return null;
        }
        // Must be stored before building, because createGradientDrawable reads it to compute the
        // half-height radius when isBigRound is set.
        currentHeight = height;//保留这个高度，用来构建圆形
        //构建背景
        return createStateDrawable(fallbackColor, unEnabledBgColor, pressedBgColor, selectedBgColor, gradientBgColor, unEnabledGradientBgColor, disabledColor);
    }

    /**
     * True only when all five state colours are unset, all radii and strokeWidth are 0, and
     * isBigRound is false; rippleColor and fallbackColor are not checked, so a layout that sets
     * only lyt_rippleColor still counts as empty.
     */
    protected boolean isEmptyStyle() {
        boolean isColorEmpty = true, isRadiusEmpty = true;
        int[] colors = {unEnabledBgColor, pressedBgColor, selectedBgColor, gradientBgColor, unEnabledGradientBgColor};
        for (int color : colors) {
            if (color != UNSET_COLOR) {
                isColorEmpty = false;
                break;
            }
        }
        int[] radius = {roundRadius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, strokeWidth};
        for (int radiu : radius) {
            if (radiu != ZERO_VALUE) {
                isRadiusEmpty = false;
                break;
            }
        }
        if (isRadiusEmpty && isColorEmpty && !isBigRound) {
            return true;
        }
        return false;
    }

    /**
     * 构建背景
     */
    protected Drawable createGradientDrawable(int normalColor, int gradientBgColor, int disabledColor) {
        // A two-colour linear gradient is used only when the two colours differ; passing the same
        // colour twice, as the pressed and selected layers do, yields a solid fill.
        GradientDrawable gradientDrawable;
        if (normalColor != gradientBgColor) {

            int[] colors = {normalColor, gradientBgColor};
            //方向，渐变颜色
            gradientDrawable = new GradientDrawable(toOrientation(gradientOrientation), colors);
        } else {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(normalColor);
        }
        // With isBigRound the radius becomes half the height, e.g. a height of 96 px gives 48 px,
        // so the short ends become full semicircles; this writes the field, so later calls and the
        // ripple mask see the new value too.
        if (isBigRound) {
            roundRadius = currentHeight / 2;
        }
        // A single roundRadius takes precedence; the per-corner radii are applied only when it is
        // 0.
        if (roundRadius != ZERO_VALUE) {
            gradientDrawable.setCornerRadius(roundRadius);//圆角
        } else if (topLeftRadius != ZERO_VALUE || topRightRadius != ZERO_VALUE || bottomRightRadius != ZERO_VALUE || bottomLeftRadius != ZERO_VALUE) {
            //使用float[8]，分别设置4个角的圆角
            float radii[] = new float[8];
            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects.
            radii[0] = topLeftRadius;
            radii[1] = topLeftRadius;
            radii[2] = topRightRadius;
            radii[3] = topRightRadius;
            radii[4] = bottomRightRadius;
            radii[5] = bottomRightRadius;
            radii[6] = bottomLeftRadius;
            radii[7] = bottomLeftRadius;
            gradientDrawable.setCornerRadii(radii);
        }
        // A width of 0 means no border is drawn.
        if (strokeWidth != ZERO_VALUE) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }

        return gradientDrawable;
    }

    /**
     * 构建按下时的样式
     */
    protected StateListDrawable createStateDrawable(int normal, int unEnabledBgColor, int pressedBgColor, int selectBgColor, int gradientBgColor, int unEnabledGradientBgColor, int disabledBgColor) {

        // Each unset state colour falls back to normal, so a state whose colour equals normal gets
        // no layer of its own; an unset disabled gradient end falls back to the resolved disabled
        // colour, which gives a solid disabled fill.
        unEnabledBgColor = valueOrDefault(normal, unEnabledBgColor);
        pressedBgColor = valueOrDefault(normal, pressedBgColor);
        selectBgColor = valueOrDefault(normal, selectBgColor);
        gradientBgColor = valueOrDefault(normal, gradientBgColor);

        unEnabledBgColor = valueOrDefault(normal, unEnabledBgColor);
        unEnabledGradientBgColor = valueOrDefault(unEnabledBgColor, unEnabledGradientBgColor);

        disabledBgColor = valueOrDefault(normal, disabledBgColor);
        // StateListDrawable uses the first state set that matches, so the specific states are
        // added before the empty set, which matches every state and must stay last.
        StateListDrawable stateListDrawable = new StateListDrawable();//状态
        if (unEnabledBgColor != normal) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, createGradientDrawable(unEnabledBgColor, unEnabledGradientBgColor, disabledBgColor));
        }
        // Below API 21, pressed feedback is a plain colour layer; from API 21 it is the ripple
        // added further down instead.
        if (pressedBgColor != normal && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以下添加点击效果
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createGradientDrawable(pressedBgColor, pressedBgColor, disabledBgColor));
        }
        if (selectBgColor != normal) {
            //所有视图，其中一部分可以被选择的部件；像组合框时，选择项时的背景色
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, createGradientDrawable(selectBgColor, selectBgColor, disabledBgColor));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pressedBgColor != normal) {
            // The ripple colour falls back to the pressed colour when lyt_rippleColor is not
            // given.
            int rippleColor = this.rippleColor != UNSET_COLOR ? this.rippleColor : pressedBgColor; // 水波纹颜色
            // The ColorStateList gives pressedBgColor for the pressed state and rippleColor for
            // every other state.
            int[][] stateSet = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
            int[] colors = new int[]{
                    pressedBgColor,
                    rippleColor
            };
            // The ripple draws over the normal background, which keeps its gradient and corners.
            Drawable mContentDrawable = createGradientDrawable(normal, gradientBgColor, disabledBgColor);
            RippleDrawable mRippleDrawable = new RippleDrawable(new ColorStateList(stateSet, colors), mContentDrawable, createRectDrawable());
            stateListDrawable.addState(new int[]{}, mRippleDrawable);
        } else {
            stateListDrawable.addState(new int[]{}, createGradientDrawable(normal, gradientBgColor, disabledBgColor));
        }

        return stateListDrawable;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * which gives 28 px.
     */
    protected int dpToPx(float dp) {
        int pix = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
        return pix;
    }

    /**
     * Maps the integer attribute values 0 to 7 onto gradient orientations; any other value returns
     * null.
     */
    private GradientDrawable.Orientation toOrientation(int gradientOrientation) {
        switch (gradientOrientation) {
            case 0:
                return GradientDrawable.Orientation.BL_TR;
            case 1:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 2:
                return GradientDrawable.Orientation.BR_TL;
            case 3:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TL_BR;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TR_BL;
        }
        return null;
    }

    /**
     * Returns the second argument unless it equals UNSET_COLOR, in which case the first is
     * returned.
     */
    protected int valueOrDefault(int normalColor, int pressed) {
        return pressed != UNSET_COLOR ? pressed : normalColor;
    }

}
