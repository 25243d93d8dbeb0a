/*
 * Inflates a digit keypad layout and forwards each button's tag string to a single InputReceiver.
 * A receiver can be set directly, as PayPwdView does, or through setEditText. setEditText stops
 * the system keyboard from opening on that EditText and installs a receiver that edits its text
 * through applyInput. Setting a receiver replaces the previous one.
 */
package com.sollelia.sollelia.module.lib.core.widget.pwdkeybord;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.R;

import java.lang.reflect.Method;

public class PwdInputMethodView extends LinearLayout implements View.OnClickListener {

    /**
     * The only listener; clicks are dropped while it is null.
     */
    private InputReceiver inputReceiver;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.common_view_password_input, this);
        bindButtons();
    }

    private void bindButtons() {
        findViewById(R.id.btn_1).setOnClickListener(this);
        findViewById(R.id.btn_2).setOnClickListener(this);
        findViewById(R.id.btn_3).setOnClickListener(this);
        findViewById(R.id.btn_4).setOnClickListener(this);
        findViewById(R.id.btn_5).setOnClickListener(this);
        findViewById(R.id.btn_6).setOnClickListener(this);
        findViewById(R.id.btn_7).setOnClickListener(this);
        findViewById(R.id.btn_8).setOnClickListener(this);
        findViewById(R.id.btn_9).setOnClickListener(this);
        findViewById(R.id.btn_0).setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The string sent for each key is the button's tag from the inflated layout, so the layout
        // decides the digit values and the delete code.
        String tag = (String) v.getTag();
        if (inputReceiver != null) {
            inputReceiver.receive(tag);
        }
    }

    public void setEditText(final EditText editText) {
        // On API 10 and below the input type is cleared so no keyboard is shown. Later versions
        // call setShowSoftInputOnFocus(false) through reflection; any failure is printed and
        // ignored, which leaves the system keyboard enabled.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setInputReceiver(input -> applyInput(editText, input));
    }
    /*apply input to edittext*/
    private static void applyInput(EditText editText, String input) {

        String text = editText.getText().toString();

        // Deleting from empty text does nothing. Once the text is just "0", only a deletion is
        // accepted.
        if (TextUtils.isEmpty(text) && input.equals("-1")) return;
        if (text.equals("0") && !input.equals("-1")) return;
        if (TextUtils.isEmpty(text)) {
            editText.setText(input);
        } else {
            if (input.equals("-1")) {
                if (text.length() > 1) {
                    editText.setText(text.substring(0, text.length() - 1));
                } else {
                    editText.setText("");
                }
            } else {
                // Entry stops at four characters: "123" plus "4" becomes "1234", while "1234" plus
                // "5" leaves the text unchanged and skips the caret update.
                if (text.length() == 4) {
                    return;
                }
                editText.setText(text + input);
            }
        }
        String result = editText.getText().toString();

        // Moves the caret to the end after each change; empty text needs no caret move.
        if (!TextUtils.isEmpty(result)) {
            editText.setSelection(result.length());
        }
    }

    public void setInputReceiver(InputReceiver receiver) {
        this.inputReceiver = receiver;
    }

    public interface InputReceiver {
        void receive(String msg);
    }
}
