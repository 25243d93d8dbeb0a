/*
 * Configures the inherited background builder from XML attributes and offers setters to restyle it
 * at runtime. loadAttributes copies the BaseButton styleable into the inherited fields during
 * construction. Each setter changes some of those fields and calls markDirty, after which the next
 * layout or size change rebuilds the background. When a left compound drawable is marked for
 * centring, onDraw shifts the whole drawing so the drawable and the text sit together in the
 * middle.
 */
package com.sollelia.sollelia.module.lib.core.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * <p>Description  : 圆角按钮.<p>
 * <p/>
 * <p>1.background会根据相关设置而覆盖原background</p>
 * <p>2.边框属性：启用边框属性须设置BaseButton_btn_strokeWidth的值（如果为默认值0将不会显示边框）</p>
 */
@SuppressWarnings("unused")
public class RoundButton extends BaseButton {

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, ZERO_VALUE);
    }

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
        // bigRound is read with a default of true, so a plain RoundButton gets half-height
        // corners; setting oval, bubble or roundRadius turns that off.
        if (oval || bubble || roundRadius != ZERO_VALUE) {
            bigRound = FALSE_FLAG;
        }
    }

    private void loadAttributes(AttributeSet attrs) {
        // Colours missing from XML stay at UNSET_COLOR and dimensions stay at 0; dimensions are
        // truncated to whole pixels.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseButton);
        unEnabledTextColor = array.getColor(R.styleable.BaseButton_btn_unEnabledTextColor,
                UNSET_COLOR);
        selectedTextColor = array.getColor(R.styleable.BaseButton_btn_selectedTextColor,
                UNSET_COLOR);
        gradientEndColor = array.getColor(R.styleable.BaseButton_btn_selectedTextColor,
                UNSET_COLOR);
        unEnabledBgColor = array.getColor(R.styleable.BaseButton_btn_unEnabledBgColor,
                UNSET_COLOR);
        pressedBgColor = array.getColor(R.styleable.BaseButton_btn_pressedBgColor,
                UNSET_COLOR);
        selectedBgColor = array.getColor(R.styleable.BaseButton_btn_selectedBgColor,
                UNSET_COLOR);
        gradientBgColor = array.getColor(R.styleable.BaseButton_btn_gradientBgColor,
                UNSET_COLOR);
        unEnabledGradientBgColor = array.getColor(R.styleable.BaseButton_btn_unEnabledGradientBgColor,
                UNSET_COLOR);
        rippleColor = array.getColor(R.styleable.BaseButton_btn_rippleColor,
                UNSET_COLOR);
        roundRadius = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_roundRadius, ZERO_VALUE);
        topLeftRadius = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_topLeftRadius, ZERO_VALUE);
        topRightRadius = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_topRightRadius, ZERO_VALUE);
        bottomLeftRadius = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_bottomLeftRadius, ZERO_VALUE);
        bottomRightRadius = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_bottomRightRadius, ZERO_VALUE);
        bigRound = array.getBoolean(R.styleable.BaseButton_btn_isBigRound, TRUE_FLAG);
        bubble = array.getBoolean(R.styleable.BaseButton_btn_isBubble, FALSE_FLAG);
        leftDrawableCentered = array.getBoolean(R.styleable.BaseButton_btn_isLeftDrawableCenterShow, FALSE_FLAG);
        oval = array.getBoolean(R.styleable.BaseButton_btn_isOval, FALSE_FLAG);
        strokeWidth = array.getDimensionPixelOffset(R.styleable.BaseButton_btn_strokeWidth, ZERO_VALUE);
        strokeColor = array.getColor(R.styleable.BaseButton_btn_strokeColor, UNSET_COLOR);
        disabledStrokeColor = array.getColor(R.styleable.BaseButton_btn_unEnabledStrokeColor, UNSET_COLOR);
        selectedStrokeColor = array.getColor(R.styleable.BaseButton_btn_selectedStrokeColor, UNSET_COLOR);
        // The TypedArray must be recycled once reading is done, and nothing may read from it
        // afterwards.
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first so shadowInsets are current before the background is built. In a layout
        // pass this method runs before onLayout, so the first refresh usually happens here and
        // clears the flag that BaseButton.onLayout checks. Later markDirty rebuilds with an
        // unchanged size go through onLayout instead, which does not reapply the text colours.
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > UNSET_COLOR && h > UNSET_COLOR && needsRefresh) {
            needsRefresh = false;
            applyTextColors();
            updateBackground();
        }
    }

    /**
     * subColor becomes the pressed colour; the disabled, selected and disabled-gradient colours
     * keep their current values.
     */
    public void setColors(int bgColor, int gradientBgColor, int subColor) {
        setStateColors(bgColor, UNSET_COLOR, UNSET_COLOR, gradientBgColor, UNSET_COLOR, subColor);
    }

    public void setColorsWithFont(int bgColor, int gradientBgColor, int subColor, boolean isMediumFont) {
        if (isMediumFont) {
            // The typeface is loaded from the asset on every call; passing false resets to the
            // default typeface by setting null.
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIMMed.ttf"));
        } else {
            this.setTypeface(null);
        }
        setStateColors(bgColor, UNSET_COLOR, UNSET_COLOR, gradientBgColor, UNSET_COLOR, subColor);
    }

    public void setUnEnabledColors(int bgColor, int gradientBgColor) {
        setStateColors(UNSET_COLOR, bgColor, UNSET_COLOR, UNSET_COLOR, gradientBgColor, UNSET_COLOR);
    }

    /**
     * Any argument equal to UNSET_COLOR leaves its field unchanged. The stroke is always removed,
     * so call setBackgroundAndStroke afterwards when a border is needed.
     */
    public void setStateColors(int commonNomalColor, int unEnabledBgColor, int selectedBgColor,
                               int gradientBgColor, int unEnabledGradientBgColor, int pressedBgColor) {
        strokeWidth = ZERO_VALUE;
        if (commonNomalColor != UNSET_COLOR) {
            backgroundColor = commonNomalColor;
        }
        if (unEnabledBgColor != UNSET_COLOR) {
            this.unEnabledBgColor = unEnabledBgColor;
        }
        if (pressedBgColor != UNSET_COLOR) {
            this.pressedBgColor = pressedBgColor;
        }
        if (selectedBgColor != UNSET_COLOR) {
            this.selectedBgColor = selectedBgColor;
        }
        if (gradientBgColor != UNSET_COLOR) {
            this.gradientBgColor = gradientBgColor;
        }
        if (unEnabledGradientBgColor != UNSET_COLOR) {
            this.unEnabledGradientBgColor = unEnabledGradientBgColor;
        }
        markDirty();
    }

    /**
     * The gradient end equals the fill, which gives a solid layer. strokeWidth is in dp: 1 dp at
     * density 3 becomes 3 px, while 0.3 dp truncates to 0 px and draws no border. pressedBgColor
     * is stored even when it equals UNSET_COLOR, which turns off the pressed layer.
     */
    public void setBackgroundAndStroke(int bgColor, float strokeWidth, int strokeColor, int pressedBgColor) {
        backgroundColor = bgColor;
        this.gradientBgColor = bgColor;
        this.pressedBgColor = pressedBgColor;
        this.strokeWidth = dpToPx(strokeWidth);
        this.strokeColor = strokeColor;
        markDirty();
    }

    public void setBackgroundAndStrokeWithFont(int bgColor, float strokeWidth, int strokeColor, int pressedBgColor, boolean isMediumFont) {
        if (isMediumFont) {
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIMMed.ttf"));
        } else {
            this.setTypeface(null);
        }
        setBackgroundAndStroke(bgColor, strokeWidth, strokeColor, pressedBgColor);

    }

    /**
     * Null or empty text is ignored entirely, and the selection state is then left unchanged too.
     */
    public void setSelectedText(String text) {
        if (!TextUtils.isEmpty(text)) {
            setSelected(true);
            setText(text);
        }
    }

    public void setNoSelectedText(String text) {
        if (!TextUtils.isEmpty(text)) {
            setSelected(false);
            setText(text);
        }
    }

    /**
     * Forwards to setColors; the methods down to setStrokeBackground likewise only forward to
     * setColors, setColorsWithFont or the two stroke setters.
     */
    public void createBackgroundDrawable(int bgColor, int gradientBgColor, int subColor) {
        setColors(bgColor, gradientBgColor, subColor);
    }

    public void setGradientColors(int bgColor, int gradientBgColor, int subColor) {
        setColors(bgColor, gradientBgColor, subColor);
    }

    public void updateBackgroundDrawable(int bgColor, int gradientBgColor, int subColor, boolean isMediumFont) {
        setColorsWithFont(bgColor, gradientBgColor, subColor, isMediumFont);
    }

    public void setGradientBackground(int bgColor, int gradientBgColor, int subColor, boolean isMediumFont) {
        setColorsWithFont(bgColor, gradientBgColor, subColor, isMediumFont);
    }

    public void createStrokeDrawable(int bgColor, float strokeWidth, int strokeColor, int pressedBgColor) {
        setBackgroundAndStroke(bgColor, strokeWidth, strokeColor, pressedBgColor);
    }

    public void updateStrokeDrawable(int bgColor, float strokeWidth, int strokeColor, int pressedBgColor, boolean isMediumFont) {
        setBackgroundAndStrokeWithFont(bgColor, strokeWidth, strokeColor, pressedBgColor, isMediumFont);
    }

    public void setStrokeBackground(int bgColor, float strokeWidth, int strokeColor, int pressedBgColor, boolean isMediumFont) {
        setBackgroundAndStrokeWithFont(bgColor, strokeWidth, strokeColor, pressedBgColor, isMediumFont);
    }

    /**
     * Unset arguments leave their field alone, but the background is rebuilt anyway.
     */
    public void setGradientBackground(int bgColor, int gradientBgColor) {
        if (bgColor != UNSET_COLOR) {
            this.backgroundColor = bgColor;
        }
        if (gradientBgColor != UNSET_COLOR) {
            this.gradientBgColor = gradientBgColor;
        }
        markDirty();
    }

    public void setRoundGradientColor(int color) {
        if (color != UNSET_COLOR) {
            this.gradientBgColor = color;
        }
        markDirty();
    }

    public void setRoundBackgroundColor(int color) {
        if (color != UNSET_COLOR) {
            this.backgroundColor = color;
        }
        markDirty();
    }

    /**
     * Nonzero values make hasCustomBackground clear bigRound; they take effect only while
     * roundRadius is 0 and the view is neither oval nor bubble.
     */
    public void setBottomRadii(int bottomLeftRadius, int bottomRightRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        markDirty();
    }

    /**
     * Radius in pixels; any nonzero value takes precedence over the per-corner radii.
     */
    public void setRoundBackgroundRound(int round) {
        this.roundRadius = round;
        markDirty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawable = this.getCompoundDrawables();
        // getCompoundDrawables always returns an array, but drawable[0] is null when there is no
        // left drawable, so centring is skipped then.
        if (drawable != null && leftDrawableCentered && drawable[0] != null) {
            Drawable leftDrawable = drawable[0];
            float textWidth = getPaint().measureText(getText().toString());
            int textDrawablePadding = getCompoundDrawablePadding();
            int leftDrawableWidth = leftDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + leftDrawableWidth + textDrawablePadding;
            // Moves the canvas right by half the spare width so the drawable, the padding and the
            // text are centred as one block. For example, a 300 px view with 100 px of text, a 24
            // px drawable and 8 px padding shifts by (300 - 132) / 2 = 84.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
