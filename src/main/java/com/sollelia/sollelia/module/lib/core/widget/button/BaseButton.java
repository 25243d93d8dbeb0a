/*
 * Draws a TextView-based button whose background is built in code from colour, corner, stroke and
 * shadow fields that subclasses fill in. After layout or a size change, updateBackground asks
 * hasCustomBackground whether any field departs from the defaults. If so, it replaces the
 * background with a StateListDrawable holding disabled, pressed, selected and default layers, each
 * a GradientDrawable that may be wrapped with a blurred shadow layer. The needsRefresh flag limits
 * rebuilding to once per markDirty call. The static strokeType is set just before each layer is
 * built so createBackgroundDrawable picks that layer's stroke colour, and applyTextColors supplies
 * the per-state text colours.
 */
package com.sollelia.sollelia.module.lib.core.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("unused")
public class BaseButton extends TextView {

    /**
     * Sentinel meaning no colour was given; firstValid and the checks against it fall back to
     * another colour whenever a field equals it.
     */
    protected static final int UNSET_COLOR = -101;
    protected static final int ZERO_VALUE = 0;
    protected static final boolean FALSE_FLAG = false;
    protected static final boolean TRUE_FLAG = true;
    /**
     * Text colour captured at construction; it is the gradient start in applyGradient, the
     * fallback stroke colour and the normal entry in createTextColors.
     */
    protected int defaultTextColor;
    /**
     * Normal fill colour; the constructor replaces it with the colour of a plain ColorDrawable
     * background when the view has one.
     */
    protected int backgroundColor = -1;
    protected int unEnabledTextColor;
    protected int selectedTextColor;
    protected int gradientEndColor;
    protected int unEnabledBgColor;
    protected int pressedBgColor;
    protected int selectedBgColor;
    protected int gradientBgColor;
    protected int unEnabledGradientBgColor;
    protected int rippleColor;
    protected float roundRadius;
    protected float topLeftRadius;
    protected float topRightRadius;
    protected float bottomLeftRadius;
    protected float bottomRightRadius;
    protected int strokeWidth;
    protected int strokeColor;
    protected int disabledStrokeColor;
    protected int selectedStrokeColor;
    protected Context context;
    protected boolean bigRound = false;
    protected boolean bubble = false;
    protected boolean oval = false;
    protected boolean shadowEnabled;
    protected int shadowColor;
    protected float shadowRadius;
    protected int shadowLeft;
    protected int shadowTop;
    protected int shadowRight;
    protected int shadowBottom;
    /**
     * Non-negative shadow offsets in left, top, right, bottom order, refreshed from the four
     * shadow fields by onSizeChanged and used as layer insets and as the ripple mask bounds.
     */
    protected int[] shadowInsets = new int[4];
    protected Paint shadowPaint;
    protected boolean touchShadowCancel = false;
    /**
     * Cleared by whichever refresh runs first (onLayout here or RoundButton's onSizeChanged) and
     * set again by markDirty.
     */
    protected boolean needsRefresh = true;
    protected boolean leftDrawableCentered = false;
    private static final int NO_INDEX = -1;
    /**
     * Left at the int default 0, which is also the starting value of strokeType.
     */
    private static int TYPE_NORMAL;
    private static int TYPE_SELECTED = 1;
    private static int TYPE_DISABLED = 2;
    /**
     * Static, so all instances share it; createStateDrawable sets it just before building each
     * state layer, and createBackgroundDrawable and addShadowLayer read it.
     */
    private static int strokeType = TYPE_NORMAL;

    public BaseButton(Context context) {
        this(context, null);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        this(context, attrs, ZERO_VALUE);
    }

    public BaseButton(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the constructor stops here, leaving context null and the colour
        // fields at their defaults.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        // A TextView is not clickable by default; without this, touches would not put the view in
        // the pressed state the background layers react to.
        setClickable(true);
        defaultTextColor = getCurrentTextColor();
        if (getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) getBackground()).getColor();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //这个方法可能调用的比较多，避免多余资源浪费，设置开关，只生效一次。
        if (needsRefresh) {
            needsRefresh = false;
            updateBackground();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Negative shadow offsets are clamped to 0 here; before the first size change
        // addShadowLayer and getShape see no insets.
        shadowInsets = clampInsets(shadowLeft, shadowTop,
                shadowRight, shadowBottom);
    }

    /**
     * Setting the flag before requestLayout makes the next onLayout rebuild the background from
     * the current fields; invalidate redraws the view.
     */
    public void markDirty() {
        needsRefresh = true;
        requestLayout();
        invalidate();
    }

    /**
     * Shades the text from defaultTextColor to gradientEndColor between the left padding and the
     * width minus the right padding. For a width of 200 with 10 px padding on each side, the
     * gradient runs from x=10 to x=190, and CLAMP keeps the end colours beyond that. A width of 0
     * or less leaves the paint unchanged.
     */
    public void applyGradient(int width) {
        if (isInEditMode()) {
            return;
        }
        if (width > ZERO_VALUE) {
            int[] colors = new int[]{defaultTextColor, gradientEndColor};
            float[] colorPositions = new float[]{ZERO_VALUE, 1.0F};
            LinearGradient gradient = new LinearGradient(getPaddingLeft(),
                    ZERO_VALUE, width - getPaddingRight(), ZERO_VALUE,
                    colors, colorPositions, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
    }

    public void updateBackground() {
        // With nothing customised, the view keeps the background it got from XML or setBackground
        // untouched.
        if (!hasCustomBackground() || isInEditMode()) {
            return;
        }
        StateListDrawable state = createStateDrawable(backgroundColor, unEnabledBgColor, pressedBgColor,
                selectedBgColor, gradientBgColor, unEnabledGradientBgColor, shadowColor);
        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(state);
        } else {
            setBackgroundDrawable(state);
        }
    }

    /**
     * Checks in order the shape flags, the corner radii, the stroke width or bigRound, then the
     * state colours; the first hit returns true. As a side effect, the first two checks clear
     * bigRound, so a shadow, bubble, oval or any explicit radius wins over half-height rounding.
     */
    public boolean hasCustomBackground() {
        if (shadowEnabled || bubble || oval) {
            bigRound = FALSE_FLAG;
            return true;
        }
        float[] radius = new float[]{roundRadius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius};
        for (int i = ZERO_VALUE; i < radius.length; ++i) {
            if (radius[i] != ZERO_VALUE) {
                bigRound = FALSE_FLAG;
                return true;
            }
        }
        if (strokeWidth != ZERO_VALUE || bigRound) {
            return true;
        } else {
            // The plain backgroundColor is not in this list, so a fill colour alone counts as
            // custom only together with bigRound, a stroke or one of these colours.
            int[] backgroundColor = new int[]{selectedStrokeColor, unEnabledBgColor, pressedBgColor, selectedBgColor,
                    rippleColor, gradientBgColor, unEnabledGradientBgColor};
            for (int i = ZERO_VALUE; i < backgroundColor.length; ++i) {
                if (backgroundColor[i] != UNSET_COLOR) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each state colour falls back to the normal colour through firstValid, so a state gets its
     * own layer only when its colour (or its stroke colour) differs. StateListDrawable uses the
     * first added entry that matches, which is why disabled is added before pressed and selected,
     * and the empty-state default last. Example: a red fill with no pressed colour gives
     * commonPressedColor red, so neither the pre-Lollipop pressed layer nor the ripple is made.
     */
    private StateListDrawable createStateDrawable(int commonNomalColor, int unEnabledBgColor, int pressedBgColor,
                                                  int selectedBgColor, int gradientBgColor, int unEnabledGradientBgColor,
                                                  int shadowColor) {
        int commonUnEnabledColor = firstValid(commonNomalColor, unEnabledBgColor);
        int commonPressedColor = firstValid(commonNomalColor, pressedBgColor);
        int commonSelectColor = firstValid(commonNomalColor, selectedBgColor);
        int commonUnEnableBackColor = firstValid(commonNomalColor, commonUnEnabledColor);
        int commonGradientColor = firstValid(commonNomalColor, gradientBgColor);
        // The disabled gradient end falls back to the disabled fill rather than the normal one, so
        // leaving it unset gives a solid disabled layer.
        int commonUnEnableGradientColor = firstValid(commonUnEnableBackColor, unEnabledGradientBgColor);
        int commonShadowColor = firstValid(commonNomalColor, shadowColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (commonUnEnableBackColor != commonNomalColor || disabledStrokeColor != UNSET_COLOR) {
            // strokeType is set before each createBackgroundDrawable call so that the layer being
            // built gets the disabled or selected stroke colour.
            strokeType = TYPE_DISABLED;
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                    createBackgroundDrawable(commonUnEnableBackColor, commonUnEnableGradientColor, ZERO_VALUE));
        }
        // Below Lollipop, where there is no ripple, pressing swaps in a solid pressed layer; this
        // is skipped when touchShadowCancel asks for the pressed layer added just below instead.
        if (commonPressedColor != commonNomalColor && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !touchShadowCancel) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                    createBackgroundDrawable(commonPressedColor, commonPressedColor, ZERO_VALUE));
        }
        // Pressing keeps the normal fill but passes shadow colour 0, an ARGB value with zero
        // alpha, so the shadow disappears while the view is touched.
        if (touchShadowCancel && shadowEnabled) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                    createBackgroundDrawable(commonNomalColor, commonGradientColor, ZERO_VALUE));
        }
        if (commonSelectColor != commonNomalColor || selectedStrokeColor != UNSET_COLOR) {
            strokeType = TYPE_SELECTED;
            stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                    createBackgroundDrawable(commonSelectColor, commonSelectColor, ZERO_VALUE));
        }
        // From Lollipop on, the pressed colour is a ripple drawn over the normal background and
        // clipped to the getShape mask. The colour list maps the pressed state to the pressed
        // colour and every other state to rippleColor, or to the pressed colour when rippleColor
        // is unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && commonPressedColor != commonNomalColor) {
            strokeType = TYPE_NORMAL;
            int[] colors = new int[]{commonPressedColor, rippleColor != UNSET_COLOR ? rippleColor : commonPressedColor};
            int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
            ColorStateList stateList = new ColorStateList(states, colors);
            RippleDrawable rippleDrawable = new RippleDrawable(stateList, createBackgroundDrawable(commonNomalColor,
                    commonGradientColor, commonShadowColor), getShape());
            // The empty state set matches every state, so this default entry must remain the last
            // one added.
            stateListDrawable.addState(new int[]{}, rippleDrawable);
        } else {
            strokeType = TYPE_NORMAL;
            stateListDrawable.addState(new int[]{},
                    createBackgroundDrawable(commonNomalColor,
                            commonGradientColor,
                            commonShadowColor));
        }
        return stateListDrawable;
    }

    /**
     * Builds one layer: a left-to-right gradient when the two colours differ, otherwise a solid
     * fill, followed by shape, stroke and an optional shadow. Shape precedence is oval, then
     * bigRound, bubble, roundRadius and finally per-corner radii.
     */
    private Drawable createBackgroundDrawable(int normalColor,
                                              int gradientColor,
                                              int shadowColor) {
        GradientDrawable backgroundDrawable;
        if (normalColor != gradientColor) {
            int[] colors = new int[]{normalColor, gradientColor};
            backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(normalColor);
        }

        if (oval) {
            backgroundDrawable.setShape(GradientDrawable.OVAL);
        } else if (bigRound) {
            // Integer half of the height; for example, a height of 45 gives a radius of 22,
            // turning the short sides into semicircles. The value is read when the layer is built,
            // so it depends on the view already having a size.
            backgroundDrawable.setCornerRadius(getHeight() / 2);
        } else if (bubble) {
            int radius = getHeight() / 2;
            // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the bubble rounds three corners and keeps the bottom-left corner
            // square.
            float[] radiusArr = new float[8];
            radiusArr[0] = radius;
            radiusArr[1] = radius;
            radiusArr[2] = radius;
            radiusArr[3] = radius;
            radiusArr[4] = radius;
            radiusArr[5] = radius;
            radiusArr[6] = 0f;
            radiusArr[7] = 0f;
            backgroundDrawable.setCornerRadii(radiusArr);
        } else if (roundRadius != 0f) {
            backgroundDrawable.setCornerRadius(roundRadius);
        } else if (topLeftRadius != 0f
                || topRightRadius != 0f
                || bottomRightRadius != 0f
                || bottomLeftRadius != 0f) {
            // Same x,y pair order as above; each corner uses one radius for both axes.
            float[] radius = new float[8];
            radius[1] = radius[0] = topLeftRadius;
            radius[3] = radius[2] = topRightRadius;
            radius[5] = radius[4] = bottomRightRadius;
            radius[7] = radius[6] = bottomLeftRadius;
            backgroundDrawable.setCornerRadii(radius);
        }

        if (strokeWidth != ZERO_VALUE) {
            // An unset stroke colour is replaced by the text colour and written back to the field,
            // so later layers see the resolved value.
            strokeColor = strokeColor != UNSET_COLOR ? strokeColor : defaultTextColor;
            // strokeType picks the state's stroke colour; the disabled and selected colours fall
            // back to strokeColor when unset.
            if (strokeType == TYPE_NORMAL) {
                backgroundDrawable.setStroke(strokeWidth, strokeColor);
            }
            if (strokeType == TYPE_DISABLED) {
                backgroundDrawable.setStroke(strokeWidth, firstValid(strokeColor, disabledStrokeColor));
            }
            if (strokeType == TYPE_SELECTED) {
                backgroundDrawable.setStroke(strokeWidth, firstValid(strokeColor, selectedStrokeColor));
            }
        }
        return shadowEnabled ? addShadowLayer(backgroundDrawable, shadowColor) : backgroundDrawable;
    }

    /**
     * For the normal state, the shadow shape sits under the background, and the background is
     * inset by shadowInsets so the shadow shows around it. Disabled and selected layers get only
     * the inset background, with no shadow.
     */
    public LayerDrawable addShadowLayer(GradientDrawable backgroundDrawable, int shadowColor) {
        Drawable[] drawable = strokeType == TYPE_NORMAL
                ? new Drawable[]{createShadowShape(shadowColor), backgroundDrawable}
                : new Drawable[]{backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawable);
        int index = strokeType == TYPE_NORMAL ? 1 : 0;
        layerDrawable.setLayerInset(index,
                shadowInsets[0],
                shadowInsets[1],
                shadowInsets[2],
                shadowInsets[3]);
        return layerDrawable;
    }

    /**
     * Draws the blurred shadow with its own paint, sized from the view's measured width and height
     * at draw time rather than from the drawable bounds.
     */
    private ShapeDrawable createShadowShape(final int shadowColor) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float formerWidth = getMeasuredWidth();
                float formerHeight = getMeasuredHeight();
                // The paint is created once per view, and at the same moment the view is switched
                // to a software layer so the blur mask filter takes effect.
                if (shadowPaint == null) {
                    shadowPaint = new Paint();
                    shadowPaint.setAntiAlias(TRUE_FLAG);
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                shadowPaint.setColor(shadowColor);
                shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
                if (bigRound) {
                    int shadowHeight = ZERO_VALUE;
                    shadowHeight += shadowEnabled ? shadowInsets[1] + shadowInsets[3] : ZERO_VALUE;
                    // Writes roundRadius from the height plus the top and bottom insets; for
                    // example, a height of 40 with insets 5 and 10 gives 27 after integer halving
                    // of 55.
                    roundRadius = (getHeight() + shadowHeight) / 2;
                }
                if (!oval) {
                    // The rectangle is inset by shadowRadius on every side so the blur stays
                    // inside the view; a 300 x 120 view with radius 10 gives 10,10 to 290,110.
                    RectF rect = new RectF
                            (shadowRadius, shadowRadius,
                                    formerWidth - shadowRadius,
                                    formerHeight - shadowRadius);
                    canvas.drawPath(createRoundRectPath(rect, roundRadius, roundRadius, roundRadius, roundRadius),
                            shadowPaint);
                } else {
                    // For an oval, the top edge moves down by shadowInsets[3] and the right edge
                    // moves in by shadowInsets[2] before the circle is fitted.
                    int leftShadowSpace = shadowEnabled ? shadowInsets[3] : ZERO_VALUE;
                    int rightShadowSpace = shadowEnabled ? shadowInsets[2] : ZERO_VALUE;
                    RectF rectF = new RectF
                            (shadowRadius, shadowRadius + leftShadowSpace,
                                    formerWidth - shadowRadius - rightShadowSpace,
                                    formerHeight - shadowRadius);
                    canvas.drawPath(createOvalPath(rectF), shadowPaint);
                }
            }
        });
        // The intrinsic size is the measured size at the moment the layer is built.
        shapeDrawable.setIntrinsicWidth(getMeasuredWidth());
        shapeDrawable.setIntrinsicHeight(getMeasuredHeight());
        return shapeDrawable;
    }

    /**
     * Replaces negative values with 0 and keeps the order, so (-3, 5, 0, 8) gives 0, 5, 0, 8.
     */
    public int[] clampInsets(int left, int top, int right, int bottom) {
        int[] insets = new int[4];
        insets[0] = left < 0 ? ZERO_VALUE : left;
        insets[1] = top < 0 ? ZERO_VALUE : top;
        insets[2] = right < 0 ? ZERO_VALUE : right;
        insets[3] = bottom < 0 ? ZERO_VALUE : bottom;
        return insets;
    }

    public void applyTextColors() {
        // When neither state colour is set, the current text colour is left as it is.
        if (unEnabledTextColor != UNSET_COLOR || selectedTextColor != UNSET_COLOR) {
            setTextColor(createTextColors(unEnabledTextColor, selectedTextColor, defaultTextColor));
        }
    }

    /**
     * ColorStateList takes the first matching entry, so disabled wins over selected and the empty
     * set is the fallback; a button that is both disabled and selected shows the disabled colour.
     * Unset state colours repeat the normal one.
     */
    private ColorStateList createTextColors(int unEnabledColor, int selectedColor, int normalColor) {
        int[] color = new int[3];
        color[0] = unEnabledColor == UNSET_COLOR ? normalColor : unEnabledColor;
        color[1] = selectedColor == UNSET_COLOR ? normalColor : selectedColor;
        color[2] = normalColor;

        int[][] states = new int[3][];
        states[0] = new int[]{-android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_selected};
        states[2] = new int[]{};
        return new ColorStateList(states, color);
    }

    /**
     * Rounds each corner with a quadratic curve whose control point is the rectangle corner and
     * whose ends lie half the given radius away, so a radius of 20 bends over 10 px. Negative
     * radii become square corners.
     */
    private Path createRoundRectPath(RectF rect, float topLeftRadius, float topRightRadius,
                                     float bottomRightRadius, float bottomLeftRadius) {
        Path path = new Path();
        topLeftRadius = topLeftRadius < 0 ? 0 : topLeftRadius;
        topRightRadius = topRightRadius < 0 ? 0 : topRightRadius;
        bottomLeftRadius = bottomLeftRadius < 0 ? 0 : bottomLeftRadius;
        bottomRightRadius = bottomRightRadius < 0 ? 0 : bottomRightRadius;

        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;

        path.moveTo(left + (topLeftRadius / 2), top);
        path.lineTo(right - (topRightRadius / 2), top);
        path.quadTo(right, top, right, top + (topRightRadius / 2));
        path.lineTo(right, bottom - (bottomRightRadius / 2));
        path.quadTo(right, bottom, right - (bottomRightRadius / 2), bottom);
        path.lineTo(left + (bottomLeftRadius / 2), bottom);
        path.quadTo(left, bottom, left, bottom - (bottomLeftRadius / 2));
        path.lineTo(left, top + (topLeftRadius / 2));
        path.quadTo(left, top, left + (topLeftRadius / 2), top);
        path.close();
        return path;
    }

    /**
     * The circle is centred in the rectangle with a radius of half its width; the height is
     * ignored, so a rectangle wider than it is tall gives a circle that extends above and below
     * it.
     */
    private Path createOvalPath(RectF rect) {
        Path path = new Path();
        path.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2, Path.Direction.CCW);
        return path;
    }

    /**
     * Ripple mask covering the same area as the background inside shadowInsets, computed at draw
     * time from the current size; with bigRound it overwrites roundRadius with half the height.
     */
    private Drawable getShape() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                float formerWidth = getWidth();
                float formerHeight = getHeight();
                RectF rect = new RectF
                        (shadowInsets[0] + ZERO_VALUE,
                                shadowInsets[1] + ZERO_VALUE,
                                formerWidth - shadowInsets[2],
                                formerHeight - shadowInsets[3]);
                if (bigRound) {
                    roundRadius = formerHeight / 2;
                }
                // Precedence is roundRadius, then a plain rectangle when no corner radius is set
                // or the view is oval, then the per-corner path.
                if (roundRadius != ZERO_VALUE) {
                    canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
                } else if (topLeftRadius == ZERO_VALUE && topRightRadius == ZERO_VALUE
                        && bottomRightRadius == ZERO_VALUE && bottomLeftRadius == ZERO_VALUE
                        || oval) {
                    canvas.drawRect(rect, paint);
                } else {
                    canvas.drawPath(createRoundRectPath(rect, topLeftRadius, topRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius), paint);
                }
            }
        });
        return shapeDrawable;
    }

    /**
     * Converts dp to px with the display density and truncates toward zero, so 10 dp at density
     * 2.75 gives 27. It needs context, which is null when the view was built in edit mode.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns color unless it is the sentinel, in which case it returns commonColor.
     */
    private int firstValid(int commonColor, int color) {
        return color == UNSET_COLOR ? commonColor : color;
    }
}
