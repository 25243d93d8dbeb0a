/*
 * Builds the dialog in code: a title, the amount after a yuan sign, and a numeric password field
 * capped at six characters. A TextWatcher calls the listener each time the text reaches length
 * six. The dialog neither dismisses nor clears itself, so callers use resetInput or clearPassword
 * to start over, for example after a wrong password. The listener's three names chain, so any one
 * of them can be overridden.
 */
package com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the 6-digit pay password for an amount; the listener gets the digits as soon as six
 * are typed.
 */
public class PayPasswordDialog extends Dialog {
    private final EditText input;

    public PayPasswordDialog(Context context, PasswordInputListener listener, String amount) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView money = new TextView(context);
        // The amount is shown as given, with no formatting.
        money.setText("￥" + amount);
        money.setGravity(Gravity.CENTER);
        money.setTextSize(22);
        root.addView(money);
        input = new EditText(context);
        // The number class combined with the password variation gives a digit keyboard and masks
        // the typed characters.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter drops characters beyond six, so the length can reach six but never exceed
        // it.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly six characters, so deleting the sixth
                // digit and typing another reports the new six. Resetting to no text never fires
                // it.
                if (s.length() == 6) listener.onInputFinish(s.toString());
            }
        });
        root.addView(input);
        setContentView(root);
    }

    /** Empties the typed digits. */
    public void resetInput() {
        input.setText("");
    }

    public void clearPassword() {
        resetInput();
    }

    /** Override one of the names: onInputFinish, onPasswordInput or onPasswordEntered. */
    public static class PasswordInputListener {
        /**
         * The dialog only calls onInputFinish; its default passes on to onPasswordInput and then
         * to onPasswordEntered, which does nothing. Overriding one name stops the chain there.
         */
        public void onInputFinish(String password) {
            onPasswordInput(password);
        }

        public void onPasswordInput(String password) {
            onPasswordEntered(password);
        }

        public void onPasswordEntered(String password) {
        }
    }
}
