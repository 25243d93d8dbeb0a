package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.sollelia.R;

/**
 * Des: 输入框，处理获取焦点时是否显示清除按钮控件.
 */

public class ClearEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * Keep focus status.
     */
    private boolean focused;

    /**
     * Drawable object of clear button in right side.
     */
    private Drawable clearIcon;

    /**
     * Custom empty constructor, which instantiate with an empty {@code
     * ClearEditText} with null attributes.
     */
    public ClearEditText(Context context) {
        this(context, null);
    }

    /**
     * Custom empty constructor, which instantiate with an empty {@code
     * ClearEditText} with default text view style.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        // The style of EditText is not set in XML file, using default style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Custom empty constructor, which instantiate with an empty {@code
     * ClearEditText} with default text view style.
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initClearIcon();
    }

    /**
     * When touch up in the view, clean all inputs if clear button appeared.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area is the strip between the total right padding and the plain right
            // padding, which is where the right compound drawable is drawn. Touches are counted
            // only when that drawable is showing.
            boolean touchable = getCompoundDrawables()[2] != null
                    && event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchable) {
                // Text is cleared on ACTION_UP; the event still goes to super so normal cursor and
                // focus handling runs.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Update status when focus state of this view changed.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = hasFocus;
        // The icon shows only while focused and non-empty; losing focus always hides it.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * Init clear icon from resource, and set add current view as content
     * change listener, set focus change listener.
     */
    private void initClearIcon() {
        // Use the right compound drawable if set, otherwise the default icon.
        clearIcon = getCompoundDrawables()[2];
        // A right drawable given in XML takes precedence over the default cancel icon.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.cancle);
        }
        // Bounds must be set explicitly because setCompoundDrawables does not size drawables.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);

        // This view registers itself as focus listener; a caller replacing it with
        // setOnFocusChangeListener stops the icon from tracking focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Show clear icon or not, depends on {@code isVisible}.
     */
    protected void setClearIconVisible(boolean isVisible) {
        Drawable[] compounds = getCompoundDrawables();
        Drawable right = isVisible ? clearIcon : null;
        // Only the right slot changes; the left, top and bottom drawables are carried over.
        setCompoundDrawables(compounds[0], compounds[1], right, compounds[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignores text changes while unfocused, so programmatic setText on an unfocused field
        // never shows the icon.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
