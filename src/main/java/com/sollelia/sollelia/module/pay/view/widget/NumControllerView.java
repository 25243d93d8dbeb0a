/*
 * Amount stepper made of a minus button, a plus button and an editable number field, holding a
 * value that setConfig bounds between min and max. Every path that changes the value rewrites the
 * text. That rewrite re-enters afterTextChanged through the TextWatcher, which re-parses the text,
 * sets which buttons are enabled, clamps values above max and reports real changes to the
 * callback. Button clicks only adjust currentValue and then call refreshView, so reporting and
 * clamping always happen in the text watcher.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sollelia.sollelia.module.pay.R;

import java.math.BigDecimal;
import java.util.Locale;

public class NumControllerView extends LinearLayout implements TextWatcher, View.OnClickListener {
    public interface ChangeNumCallback{
        void onNumChanged(double number);
    }

    private ChangeNumCallback changeNumCallback;
    private View addView;
    private View lessView;
    private EditText editText;
    /**
     * lastValue is the last value passed to the callback. It starts at 0, so an initial value of 0
     * is never reported.
     */
    private double maxValue = 1e7, minValue = 0, currentValue = 0, lastValue = 0;
    private double step = 1;
    //设置数量是否 xx.00 格式
    private boolean integerMode = false; // true:整数  false:保留两位小数
    private Context context;

    public NumControllerView(Context context) {
        this(context, null);
    }

    public NumControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // In the layout editor nothing is inflated, and the child view fields stay null.
        if (isInEditMode()){
            return;
        }
        LayoutInflater.from(this.context).inflate(R.layout.view_num_controller, this);
        addView = findViewById(R.id.cn_count_add_img);
        lessView = findViewById(R.id.cn_count_less_img);

        addView.setOnClickListener(this);
        lessView.setOnClickListener(this);

        editText = findViewById(R.id.et_num);
        editText.addTextChangedListener(this);
    }

    public void setChangeNumCallbackListener(ChangeNumCallback changeNumListener){
        this.changeNumCallback = changeNumListener;
    }

    public void setConfig(double strategyMinAmount, double strategyMaxAmount, double plusAmount, double currentAmount, boolean isInteger) {
        integerMode = isInteger;
        minValue = strategyMinAmount;
        maxValue = strategyMaxAmount;
        step = plusAmount;
        currentValue = currentAmount;
        // Bounds given in the wrong order collapse to a single point: setConfig(100, 50, …) makes
        // both min and max 50, which disables both buttons.
        if (minValue > maxValue){
            minValue = maxValue;
        }
        refreshView();
    }

    private void refreshView() {
        // The setText below fires afterTextChanged, and that recomputes these flags from the
        // parsed text.
        boolean enableAdd = currentValue < maxValue;
        boolean enableLess = currentValue > minValue;

        addView.setEnabled(enableAdd);
        lessView.setEnabled(enableLess);

        if (integerMode) {
            // BigDecimal.intValue truncates toward zero, so 2.7 is shown as "2". The watcher then
            // stores 2 as the current value.
            editText.setText(String.valueOf(new BigDecimal(currentValue).intValue()));
        } else {
            // Locale.US keeps '.' as the decimal separator so Double.valueOf can parse the text
            // back, and 3.456 is shown as "3.46".
            editText.setText(String.format(Locale.US, "%.2f", currentValue));
        }
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean needChangeText = false;
        if (!TextUtils.isEmpty(s)) {
            // Text that is not a number yet, such as a lone "." or "-", is ignored until it
            // parses.
            try {
                currentValue = Double.valueOf(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // A value below min is kept as typed, not clamped; only the minus button is turned
            // off.
            if (currentValue < minValue){
                lessView.setEnabled(false);
                addView.setEnabled(true);
            }else if (currentValue > maxValue){
                currentValue = maxValue;
                lessView.setEnabled(true);
                addView.setEnabled(false);
                needChangeText = true;
            }else if (currentValue == minValue && currentValue == maxValue){
                lessView.setEnabled(false);
                addView.setEnabled(false);
            }else if (currentValue == minValue){
                lessView.setEnabled(false);
                addView.setEnabled(true);
            }else if (currentValue == maxValue){
                lessView.setEnabled(true);
                addView.setEnabled(false);
            }else {
                lessView.setEnabled(true);
                addView.setEnabled(true);
            }
        } else {
            // Empty text counts as 0 and leaves the button states as they were. The callback fires
            // only if the last reported value was non-zero.
            currentValue = 0;
        }
        // The callback is skipped when the value is unchanged, so rewriting the same number does
        // not report it twice.
        if (changeNumCallback != null && currentValue != lastValue){
            changeNumCallback.onNumChanged(currentValue);
            lastValue = currentValue;
        }

        if (needChangeText){
            if (integerMode) {
                editText.setText(String.valueOf(new BigDecimal(currentValue).intValue()));
            } else {
                editText.setText(String.valueOf(currentValue));
            }
            editText.setSelection(editText.getText().toString().length());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cn_count_add_img) {
            // Add steps without clamping; the text refresh then runs afterTextChanged, which
            // clamps only above max. Subtract stops at min.
            currentValue += step;

        } else if (id == R.id.cn_count_less_img) {
            // Subtracting clamps at min: a value of 3 with step 5 and min 0 becomes 0.
            currentValue = Math.max(currentValue - step, minValue);
        }

        // With max 10, step 3 and a value of 9, plus gives 12. The text "12.00" then makes the
        // watcher store 10 and rewrite the field.
        refreshView();
    }

    /**
     * Exposes the field so callers can set input type, hints or focus directly.
     */
    public EditText getEditText() {
        return editText;
    }
}
