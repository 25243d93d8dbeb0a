/*
 * Builds a single row with left text (optionally with a leading icon), right-hand text, an
 * optional right image such as an arrow, and optional top and bottom divider lines, all added in
 * code as RelativeLayout children. The constructor reads the LeftAndRightLayout attributes, using
 * the values from initDefaults as fallbacks. It then adds the children in a fixed order, because
 * the right text positions itself against the right image's id. The right side has two modes that
 * occupy the same spot: a single rightText, or a vertical container with a top and a bottom text.
 * setRightTwoLineText and setRightTopAndBottom switch between these modes by changing visibility.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

public class LeftAndRightLayout extends BaseRelativeLayout {

    private Context context;

    private Drawable leftDrawable;
    private String leftStr = "";
    private int leftColor;
    private int leftSize;
    private int leftDefaultSize;
    private int leftDefaultColor;
    private boolean leftBold;
    private boolean leftDefaultBold;

    private String rightStr = "";
    private int rightSize;
    private int rightDefaultSize;
    private int rightColor;
    private int rightDefaultColor;
    private boolean rightBold;
    private boolean rightDefaultBold;
    private Drawable rightDrawable;
    private ImageView rightImage;
    private LinearLayout textContainer;

    private TextView leftText;
    private TextView rightText;
    private TextView rightTopText;
    private TextView rightBottomText;

    private View divider;

    private int dividerHeight;
    private int dividerColor;

    private boolean showLine;
    private boolean showTopLine;
    private boolean showRightArrow;

    public LeftAndRightLayout(Context context) {
        this(context, null);
    }

    public LeftAndRightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftAndRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sets the inherited helper's normal background to white and its pressed colour to the
        // gray_F2F2F2F2 resource; this happens before any child view is added.
        helper.fallbackColor = Color.WHITE;
        helper.pressedBgColor = ViewUtils.getColor(R.color.gray_F2F2F2F2);

        // context is assigned before initDefaults is called, because initDefaults converts the
        // divider height with it.
        this.context = context;
        initDefaults();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftAndRightLayout);

        // TypedArray.getString returns null when the attribute is absent, which replaces the ""
        // initialiser.
        leftStr = typedArray.getString(R.styleable.LeftAndRightLayout_lr_leftStr);//取左边文本
        leftColor = typedArray.getColor(R.styleable.LeftAndRightLayout_lr_leftColor, leftDefaultColor);//左边文本颜色
        // Sizes are read as plain integers and later applied in sp, so a value of 14 becomes 14sp.
        leftSize = typedArray.getInteger(R.styleable.LeftAndRightLayout_lr_leftSize, leftDefaultSize);//左边文本大小
        leftDrawable = typedArray.getDrawable(R.styleable.LeftAndRightLayout_lr_leftImgRes);//左边图片
        leftBold = typedArray.getBoolean(R.styleable.LeftAndRightLayout_lr_leftIsBold, leftDefaultBold);//左边文本是否加粗

        rightStr = typedArray.getString(R.styleable.LeftAndRightLayout_lr_rightStr);//取右边文本
        rightColor = typedArray.getColor(R.styleable.LeftAndRightLayout_lr_rightColor, rightDefaultColor);//右边文本颜色
        rightSize = typedArray.getInteger(R.styleable.LeftAndRightLayout_lr_rightSize, rightDefaultSize);//右边文本大小
        rightDrawable = typedArray.getDrawable(R.styleable.LeftAndRightLayout_lr_rightImgRes);//右边图片
        rightBold = typedArray.getBoolean(R.styleable.LeftAndRightLayout_lr_rightIsBold, rightDefaultBold);//右边文本是否加粗

        showLine = typedArray.getBoolean(R.styleable.LeftAndRightLayout_lr_isShowLine, true);
        showTopLine = typedArray.getBoolean(R.styleable.LeftAndRightLayout_lr_isShowTopLine, false);
        showRightArrow = typedArray.getBoolean(R.styleable.LeftAndRightLayout_lr_isShowRightArrow, true);

        // A right drawable given in XML is shown whatever showRightArrow says; without one, the
        // default arrow icon is added only when showRightArrow is true (the default), and
        // otherwise no image is added.
        if (showRightArrow && rightDrawable == null) {
            rightDrawable = ViewUtils.getDrawable(R.mipmap.common_icon_go_triangle_black);
            addRightImage();
        } else if (rightDrawable != null) {
            addRightImage();
        }

        // The top and bottom lines are both stored in the same divider field, so when both are
        // shown the field ends up holding the bottom line.
        if(showTopLine){
            addTopLine();
        }

        if (showLine) {
            addBottomLine();
        }

        // The texts are added after the image because addRightText checks rightImage to choose
        // between LEFT_OF the image and aligning to the parent's right edge.
        addLeftText();
        addRightText();
    }

    /**
     * Both texts default to 14sp, with the left text at normal weight and the right text bold; the
     * divider is 0.5 dp high.
     */
    private void initDefaults() {
        leftDefaultSize = 14;
        leftDefaultColor = ViewUtils.getColor(R.color.black_666E7B);
        leftDefaultBold = false;

        rightDefaultSize = 14;
        rightDefaultColor = ViewUtils.getColor(R.color.black_0E142D);
        rightDefaultBold = true;

        dividerHeight = ViewUtils.dp2px(context, 0.5f);
        dividerColor = ViewUtils.getColor(R.color.gray_ECECEC);
    }

    /**
     * Adds the image only once, pinned to the right edge and vertically centred with a 10 dp left
     * margin; its fixed id lets the text views be placed to its left.
     */
    private void addRightImage() {
        if (rightImage == null) {
            rightImage = new ImageView(context);
            RelativeLayout.LayoutParams layoutParamsImge = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            layoutParamsImge.addRule(CENTER_VERTICAL, TRUE);
            layoutParamsImge.addRule(ALIGN_PARENT_RIGHT, TRUE);
            layoutParamsImge.setMargins(helper.dpToPx(10), 0, 0, 0);
            rightImage.setImageDrawable(rightDrawable);
            rightImage.setId(R.id.rightImage);
            rightImage.setLayoutParams(layoutParamsImge);
            addView(rightImage);
        }
    }

    /**
     * Adds a full-width line at the bottom and stores it in divider, replacing any earlier
     * reference.
     */
    private void addBottomLine() {
        divider = new View(context);
        RelativeLayout.LayoutParams layoutParamsLine = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                dividerHeight);
        layoutParamsLine.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        divider.setLayoutParams(layoutParamsLine);
        divider.setBackgroundColor(dividerColor);
        addView(divider);
    }

    /**
     * Works like addBottomLine, but the line is pinned to the parent's top edge.
     */
    private void addTopLine() {
        divider = new View(context);
        RelativeLayout.LayoutParams layoutParamsLine = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                dividerHeight);
        layoutParamsLine.addRule(ALIGN_PARENT_TOP, TRUE);
        divider.setLayoutParams(layoutParamsLine);
        divider.setBackgroundColor(dividerColor);
        addView(divider);
    }

    /**
     * The view is created only once, and later calls keep the existing one; its placement depends
     * on whether rightImage exists at the time of the first call.
     */
    private void addRightText() {
        if (rightText == null) {
            rightText = new TextView(context);
            RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParamsText.addRule(CENTER_VERTICAL, TRUE);
            if (rightImage != null) {
                layoutParamsText.addRule(LEFT_OF, R.id.rightImage);
            } else {
                layoutParamsText.addRule(ALIGN_PARENT_RIGHT, TRUE);
            }
            rightText.setLayoutParams(layoutParamsText);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
            rightText.setTextColor(rightColor);
            rightText.getPaint().setFakeBoldText(rightBold);
            rightText.setText(rightStr);
            addView(rightText);
        }
    }

    /**
     * Holds the two-line variant of the right text and uses the same placement rules as rightText,
     * so both modes sit in one spot; gravity RIGHT right-aligns both lines.
     */
    private void addTextContainer() {
        textContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParamsText.addRule(CENTER_VERTICAL, TRUE);
        if (rightImage != null) {
            layoutParamsText.addRule(LEFT_OF, R.id.rightImage);
        } else {
            layoutParamsText.addRule(ALIGN_PARENT_RIGHT, TRUE);
        }
        textContainer.setGravity(Gravity.RIGHT);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textContainer.setLayoutParams(layoutParamsText);
        addTopText(textContainer);
        addBottomText(textContainer);
        addView(textContainer);
    }

    /**
     * The top line copies the single-line size, colour and weight, so switching between modes
     * looks the same.
     */
    private void addTopText(LinearLayout container) {
        if (rightTopText == null) {
            rightTopText = new TextView(context);
            RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            rightTopText.setLayoutParams(layoutParamsText);
            rightTopText.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
            rightTopText.setTextColor(rightColor);
            rightTopText.setGravity(CENTER_VERTICAL);
            rightTopText.getPaint().setFakeBoldText(rightBold);
            container.addView(rightTopText);
        }
    }

    /**
     * The lower line always uses 10sp and the black_666E7B colour with a 10 dp gap above it,
     * whatever the right-text attributes say; only the bold flag is shared.
     */
    private void addBottomText(LinearLayout container) {
        if (rightBottomText == null) {
            rightBottomText = new TextView(context);
            RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParamsText.setMargins(0, helper.dpToPx(10), 0, 0);
            rightBottomText.setLayoutParams(layoutParamsText);
            rightBottomText.setGravity(CENTER_VERTICAL);
            rightBottomText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            rightBottomText.setTextColor(ViewUtils.getColor(R.color.black_666E7B));
            rightBottomText.getPaint().setFakeBoldText(rightBold);
            container.addView(rightBottomText);
        }
    }

    /**
     * Created once in the constructor; later calls are no-ops.
     */
    private void addLeftText() {
        if (leftText == null) {
            leftText = new TextView(context);
            RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParamsText.addRule(CENTER_VERTICAL, TRUE);
            leftText.setLayoutParams(layoutParamsText);
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
            leftText.setTextColor(leftColor);
            leftText.getPaint().setFakeBoldText(leftBold);
            leftText.setText(leftStr);
            leftText.setGravity(Gravity.CENTER_VERTICAL);
            addView(leftText);
            if (leftDrawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                // first set to its intrinsic size; a drawable with empty bounds would draw
                // nothing.
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                leftText.setCompoundDrawables(leftDrawable, null, null, null);
                leftText.setCompoundDrawablePadding(helper.dpToPx(10));
            }
        }
    }

    /**
     * Null or empty input clears the text, and the view is created on demand.
     */
    public void setRightStr(String rightStr) {
        if (rightText == null) {
            addRightText();
        }
        this.rightText.setText(TextUtils.isEmpty(rightStr) ? "" : rightStr);
    }

    public void setRightStrAndColor(String rightStr, @ColorInt int color) {
        setRightStr(rightStr);
        // The colour stays on the view, so later setRightStr calls keep it.
        this.rightText.setTextColor(color);
    }

    public void setLeftStr(String leftStr) {
        if (leftText == null) {
            addLeftText();
        }
        this.leftText.setText(TextUtils.isEmpty(leftStr) ? "" : leftStr);
    }

    public void setLeftStrAndColor(String leftStr, @ColorInt int color) {
        setLeftStr(leftStr);
        this.leftText.setTextColor(color);
    }

    /**
     * 设置左侧文本颜色，字体大小，是否加粗
     *
     * @param textColor 左侧文本颜色
     * @param textSize  左侧文本大小
     * @param bold      左侧文本是否加粗
     */
    public void setLeftStyle(@ColorInt int textColor, int textSize, boolean bold) {
        // Relies on leftText, which the constructor always creates; the size is applied in sp.
        leftText.setTextColor(textColor);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        leftText.getPaint().setFakeBoldText(bold);
    }

    /**
     * Returns null when neither a right drawable nor the arrow was added.
     */
    public ImageView getRightImg() {
        return rightImage;
    }

    /**
     * Divider handling: when visible is false an existing divider is removed, and when it is true
     * a bottom line is added.
     */
    public void setDividerVisible(boolean visible) {
        // Only the view held in divider is removed, so when both lines were added the top line
        // stays; making the divider visible again always adds a bottom line.
        if (divider != null && !visible) {
            removeView(divider);
            divider = null;
        } else if (divider == null && visible) {
            addBottomLine();
        }
    }

    /**
     * An empty bottom string falls back to single-line mode with topStr; otherwise the single
     * rightText is hidden, and the two-line container is created once and shown.
     */
    public void setRightTwoLineText(String topStr, String bottomStr) {
        if (StringUtils.isEmpty(bottomStr)) {
            setRightTopAndBottom(topStr);
        } else {
            if (rightText != null) {
                rightText.setVisibility(View.GONE);
            }
            if (textContainer == null) {
                addTextContainer();
            }
            textContainer.setVisibility(View.VISIBLE);
            // Both texts are non-null here because addTextContainer always creates them.
            rightTopText.setText(topStr);
            rightBottomText.setText(bottomStr);
        }
    }

    /**
     * Reverses the two-line mode: hides the container if it exists and shows topStr in rightText,
     * creating that view if needed.
     */
    public void setRightTopAndBottom(String topStr) {
        if (textContainer != null) {
            textContainer.setVisibility(View.GONE);
        }
        if (rightText == null) {
            addRightText();
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(topStr);
    }
}
