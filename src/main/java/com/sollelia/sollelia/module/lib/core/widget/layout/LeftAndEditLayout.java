/*
 * Builds a form row in code: a left label plus, depending on le_Type, an editable field, a
 * read-only text, or a countdown button beside an editable field. The constructor fills default
 * values first, reads the XML attributes over them, and only then creates the children, which read
 * those fields. The edit field spans the whole row with no background and starts its text after
 * labelWidth (80dp), so the label stays visible on its left. Its right padding is the container's
 * XML right padding, which initDefaults moves onto the field. A bottom hairline is added last when
 * le_isShowLine is true.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.TimeButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;

/**
 * @Description: 自定义的左边文字，右边可以编辑的输入框
 */

public class LeftAndEditLayout extends RelativeLayout {

    /**
     * A le_editMaxLength of 0 means no length filter is installed.
     */
    private static final int DEFAULT_VALUE = 0;
    private Context context;
    private EditText editText;
    private String hintText = "";
    private int layoutType;//控件的类型
    /**
     * Always true here, and passed to ClearEditText in addEditText.
     */
    private boolean showClearDrawable = true;

    //左侧的文字部分
    private TextView leftTextView;

    private Drawable leftDrawable;
    //左侧中间位置的textView
    private TextView centerTextView;

    private TimeButton timeButton;
    private View bottomLine;
    private String leftText = "";
    private boolean editBold = false;
    //自定义的属性
    private int lineHeight;
    private int lineColor;
    private int labelWidth;
    /**
     * Right padding for the edit field: the XML right padding captured in initDefaults, or 10dp
     * once a time button is present.
     */
    private int rightPadding;

    private int leftColor;
    private int defaultLeftColor;
    private int leftSize;
    private int defaultLeftSize;
    private boolean leftBold;
    private boolean defaultLeftBold;


    private int hintSize;
    private int hintColor;
    private int editColor;
    private int editSize;
    private int defaultHintColor;
    private int defaultEditColor;
    private int defaultEditSize;
    private int defaultHintSize;

    //输入框的最多的行数
    private int editLines;
    private int defaultLines;
    //输入框中文字的最大的长度
    private int editMaxLength;
    //输入框输入的类型
    private int editInputType;
    private String editDigits;
    //是否显示底线
    private boolean showLine;

    public LeftAndEditLayout(Context context) {
        this(context, null);
    }

    public LeftAndEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftAndEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        this.context = context;
        // Defaults must exist before the attribute reads below, which use them as fallbacks.
        initDefaults();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LeftAndEditLayout);
        // getString returns null for an unset attribute, so leftText and hintText can be null from
        // here on even though the fields start as empty strings.
        leftText = ta.getString(R.styleable.LeftAndEditLayout_le_leftStr);
        leftColor = ta.getColor(R.styleable.LeftAndEditLayout_le_leftColor, defaultLeftColor);
        // Sizes are read as plain integers and later applied in sp; for example, le_leftSize 16
        // becomes 16sp.
        leftSize = ta.getInteger(R.styleable.LeftAndEditLayout_le_leftSize, defaultLeftSize);
        leftDrawable = ta.getDrawable(R.styleable.LeftAndEditLayout_le_leftImgRes);
        leftBold = ta.getBoolean(R.styleable.LeftAndEditLayout_le_leftIsBold, defaultLeftBold);
        showLine = ta.getBoolean(R.styleable.LeftAndEditLayout_le_isShowLine, true);

        hintText = ta.getString(R.styleable.LeftAndEditLayout_le_editHintStr);
        hintColor = ta.getColor(R.styleable.LeftAndEditLayout_le_editHintColor, defaultHintColor);
        editColor = ta.getColor(R.styleable.LeftAndEditLayout_le_editColor, defaultEditColor);
        editSize = ta.getInteger(R.styleable.LeftAndEditLayout_le_editSize, defaultEditSize);
        hintSize = ta.getInteger(R.styleable.LeftAndEditLayout_le_editHintSize, defaultHintSize);

        editLines = ta.getInteger(R.styleable.LeftAndEditLayout_le_editLines, defaultLines);
        editMaxLength = ta.getInteger(R.styleable.LeftAndEditLayout_le_editMaxLength, DEFAULT_VALUE);
        // Raw index that mapInputType turns into an InputType when the field is built.
        editInputType = ta.getInt(R.styleable.LeftAndEditLayout_le_editInputType, 0);
        editDigits = ta.getString(R.styleable.LeftAndEditLayout_le_editTextDigits);
        layoutType = ta.getInt(R.styleable.LeftAndEditLayout_le_Type, 0);
        ta.recycle();
        // Children are built only after every attribute is read, because the add methods use those
        // fields. The line comes last, so it is drawn above them.
        setupByType(layoutType);
        if (showLine) {
            addBottomLine();
        }
    }

    private void setupByType(int type) {
        // Any value other than 0, 1 or 2 builds no children, leaving at most the bottom line.
        if (layoutType == 0) {
            //情况为左边有内容，右边可编辑的文字
            addLeftText();
            addEditText();
        } else if (layoutType == 1) {
            //情况为左边也有内容，右边为不可编辑的纯文字
            addLeftText();
            addCenterText();
        } else if (layoutType == 2) {
            //左侧文字，右侧倒计时按钮和编辑框
            addLeftText();
            // The button must exist before addEditText so the field can be anchored LEFT_OF it.
            addTimeButton();
            addEditText();
        }

    }

    private void initDefaults() {
        defaultLines = 1;
        defaultLeftSize = 14;
        defaultLeftColor = ViewUtils.getColor(R.color.black_0E142D);
        defaultLeftBold = false;
        lineHeight = ViewUtils.dp2px(context, 0.5f);
        lineColor = ViewUtils.getColor(R.color.gray_ECECEC);
        labelWidth = ViewUtils.dp2px(context, 80);
        // Takes the XML right padding, already applied by the super constructor, and sets the
        // container's own right padding to 0. The edit field, which fills the row, then uses that
        // value as its inner padding.
        rightPadding = getPaddingRight();
        setPadding(getPaddingLeft(), getPaddingTop(), 0, getPaddingBottom());
        defaultHintColor = ViewUtils.getColor(R.color.gray_9FA5AF);
        defaultEditColor = ViewUtils.getColor(R.color.black_0E142D);
        defaultEditSize = 14;
        defaultHintSize = 14;
    }

    /**
     * 添加底部的划线
     */
    private void addBottomLine() {
        bottomLine = new View(context);
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        // 20dp right margin. The container's right padding is 0 after initDefaults, so this gap is
        // measured from the row's edge.
        lineLayoutParams.setMargins(0, 0, ViewUtils.dp2px(context, 20), 0);
        lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLine.setLayoutParams(lineLayoutParams);
        bottomLine.setBackgroundColor(lineColor);
        addView(bottomLine);
    }

    //添加一个编辑框
    private void addEditText() {
        editText = new ClearEditText(context);
        RelativeLayout.LayoutParams editParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // In type 2 the field ends to the left of the button, and its right padding becomes 10dp,
        // replacing the XML value.
        if (timeButton != null) {
            editParam.addRule(RelativeLayout.LEFT_OF, timeButton.getId());
            rightPadding = ViewUtils.dp2px(context, 10);
        }
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, editSize);
        editText.setTextColor(editColor);
        editText.setHintTextColor(hintColor);
        // A left padding of labelWidth (80dp) places the text after the label; a label wider than
        // that lies under the typed text.
        editText.setPadding(labelWidth, 0, rightPadding, 0);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        // hintSize defaults to 14, so this branch runs unless the attribute is set to 0. The
        // span's true flag makes the size dp, while the typed text uses sp.
        if (hintSize != 0) {
            SpannableString ss = new SpannableString(hintText == null ? "" : hintText);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            SpannedString hint = new SpannedString(ss);
            editText.setHint(hint);
        } else {
            editText.setHint(hintText);
        }
        // With no background, the label beneath stays visible and the row shows only the bottom
        // line.
        editText.setBackgroundDrawable(null);
        // setInputType installs a key listener for its type; the digits listener further down
        // replaces it when le_editTextDigits is set.
        editText.setInputType(mapInputType(editInputType));
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setLines(editLines);
        ((ClearEditText) editText).setIsShowClearDrawable(showClearDrawable);

        // For example, le_editMaxLength 11 blocks any input beyond 11 characters.
        if (editMaxLength != 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editMaxLength)});
        }
        ((ClearEditText) editText).setIsInputBold(editBold);
        if (!TextUtils.isEmpty(editDigits)) {
            // Afterwards only the characters listed in le_editTextDigits can be typed.
            editText.setKeyListener(DigitsKeyListener.getInstance(editDigits));
        }
        editText.setLayoutParams(editParam);
        addView(editText);
    }

    //添加一个左侧的文字
    private void addLeftText() {
        if (leftTextView == null) {
            leftTextView = new TextView(context);
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            leftTextView.setLayoutParams(textParam);
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
            leftTextView.setTextColor(leftColor);
            leftTextView.getPaint().setFakeBoldText(leftBold);
            leftTextView.setText(leftText);
            addView(leftTextView);
            if (leftDrawable != null) {
                // setCompoundDrawables needs bounds, so they are set to the drawable's intrinsic
                // size before it is attached.
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                leftTextView.setCompoundDrawables(leftDrawable, null, null, null);
                leftTextView.setCompoundDrawablePadding(ViewUtils.dp2px(context, 10));
            }
        }
    }

    //添加一个中间的文字
    private void addCenterText() {
        // Created on demand, so setCenterText works even when le_Type is not 1.
        if (centerTextView == null) {
            centerTextView = new TextView(context);
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            centerTextView.setLayoutParams(textParam);
            // Indented by the same 80dp as the edit field so it lines up after the label. Size,
            // color and bold follow the label's settings.
            centerTextView.setPadding(labelWidth, 0, 0, 0);
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
            centerTextView.setTextColor(leftColor);
            centerTextView.setHint(hintText);
            // The hint uses the default gray, not le_editHintColor.
            centerTextView.setHintTextColor(defaultHintColor);
            centerTextView.getPaint().setFakeBoldText(leftBold);
            centerTextView.setText("");
            addView(centerTextView);
        }
    }

    private void addTimeButton() {
        if (timeButton == null) {
            timeButton = new TimeButton(context);
            timeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // 80dp wide, full height and pinned to the right edge.
            RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewUtils.dp2px(context, 80), LayoutParams.MATCH_PARENT);
            buttonParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            buttonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            timeButton.setLayoutParams(buttonParam);
            // The edit field's LEFT_OF rule refers to this id.
            timeButton.setId(R.id.layout_time_button);
            timeButton.setBackground(null);
            timeButton.setGravity(Gravity.CENTER);
            timeButton.setTextColor(ViewUtils.getColor(R.color.blue_4E71FF));
            addView(timeButton);
        }
    }

    //返回一个时间按钮
    public TimeButton getTimeButton() {
        // Null unless le_Type is 2.
        return timeButton;
    }

    //返回当前编辑的文本信息
    public EditText getEditText() {
        // Null unless le_Type is 0 or 2.
        return editText;
    }

    //返回自定义textView_center
    public TextView getCenterTextView() {
        // Null until le_Type 1 or setCenterText creates it.
        return centerTextView;
    }

    /**
     * 设置上中间的textView的内容
     */
    public void setCenterText(String content) {
        if (centerTextView == null) {
            addCenterText();
        }
        // A null or empty value clears the text.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        centerTextView.setText(content);
    }

    //将属性中的输入类型转换为系统的InputType
    public int mapInputType(int x) {
        // For example, 4 gives a number field that accepts a decimal point and 3 a numeric
        // password. Any value outside 0 to 5 falls back to plain text.
        switch (x) {
            case 0:
                return InputType.TYPE_CLASS_TEXT;
            case 1:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case 2:
                return InputType.TYPE_CLASS_NUMBER;
            case 3:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            case 4:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case 5:
                return InputType.TYPE_CLASS_PHONE;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

}
