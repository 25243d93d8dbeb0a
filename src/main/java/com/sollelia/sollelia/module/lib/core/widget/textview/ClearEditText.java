/*
 * Shows a clear icon at the end of the field and empties the field when the icon is tapped.
 * updateClearIcon alone decides whether the icon shows, and it is called on text change (through
 * the watcher), on focus change and when the flag changes. The same watcher reapplies bold so that
 * only typed text, never the hint, is bold. A tap is matched to the icon by the padding area it
 * sits in.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * An EditText with a clear icon at its right end while it has focus and text; a tap on the icon
 * empties it. The icon can be switched off, and the typed text can be shown bold.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;
    private boolean showClearDrawable = true;
    private boolean inputBold;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot, so an end drawable set in XML becomes
        // the clear icon instead of the default.
        clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon == null) clearIcon = ContextCompat.getDrawable(context, R.mipmap.icon_close_black);
        // Bounds are set once here because setCompoundDrawablesRelative uses each drawable's
        // bounds as given.
        if (clearIcon != null) clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Run once at construction so that an end drawable from XML is hidden until the field has
        // focus and text.
        updateClearIcon();
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                applyBold();
            }
        });
    }

    public void setIsShowClearDrawable(boolean show) {
        showClearDrawable = show;
        updateClearIcon();
    }

    public void setIsInputBold(boolean bold) {
        inputBold = bold;
        applyBold();
    }

    private void applyBold() {
        // Only typed text is bold; the hint keeps the normal weight.
        boolean bold = inputBold && getText() != null && getText().length() > 0;
        Typeface typeface = getTypeface();
        // A null typeface means the default, and Typeface.create with null takes the default
        // family, so the first call always sets a typeface.
        if (typeface == null || typeface.isBold() != bold) {
            setTypeface(Typeface.create(typeface, bold ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The icon needs all five conditions together; losing focus or emptying the text hides it
        // at once.
        boolean visible = showClearDrawable && hasFocus() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        Drawable right = visible ? clearIcon : null;
        // Replaces the drawables only when the end slot differs, which avoids a needless relayout.
        if (d[2] != right) setCompoundDrawablesRelative(d[0], d[1], right, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone runs from the start of the right total padding to the start of the plain
        // padding, which is the icon's span. Example: width 400, total right padding 70 and
        // padding 16 give x between 330 and 384.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing fires the watcher, which hides the icon and removes bold; the event still
            // reaches super for the cursor and focus handling.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
