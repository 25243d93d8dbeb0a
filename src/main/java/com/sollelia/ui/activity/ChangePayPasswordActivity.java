/*
 * Lets the user change the payment password through three fields: current password, new password
 * and a repeat. The confirm button stays disabled until all three fields hold text, and the
 * confirm listener receives this activity and sends the request. Any successful reply shows a
 * toast and closes the screen, while failures leave it open.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.ChangePayPasswordBackClickListener;
import unnamed.ChangePayPasswordConfirmClickListener;
import unnamed.NetworkCallbacks;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;

/**
 * 修改支付密码界面
 */
public class ChangePayPasswordActivity extends BaseActivity implements TextWatcher, NetworkCallbacks.RequestCallback {

    /**
     * These are public, unlike confirm, so code holding this activity can read the entries.
     */
    public EditTextWithDeleteButtonNoBG now_pay_pwd, new_pay_pwd, password_again_edit;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u4fee\u6539\u652f\u4ed8\u5bc6\u7801");
        setLeftButton(R.drawable.selector_title_back, "", new ChangePayPasswordBackClickListener(this));
        setContentView(R.layout.change_pay_pwd);
        now_pay_pwd = (EditTextWithDeleteButtonNoBG) findViewById(R.id.now_pay_pwd);
        new_pay_pwd = (EditTextWithDeleteButtonNoBG) findViewById(R.id.new_pay_pwd);
        password_again_edit = (EditTextWithDeleteButtonNoBG) findViewById(R.id.password_again_edit);
        confirm = (Button) findViewById(R.id.confirm);
        now_pay_pwd.addTextChangedListener(this);
        new_pay_pwd.addTextChangedListener(this);
        password_again_edit.addTextChangedListener(this);
        confirm.setOnClickListener(new ChangePayPasswordConfirmClickListener(this));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for edits in any of the three fields. Unlike the login-password screen, no
        // characters are filtered out here.
        if (EditTextUtil.isEmpty(now_pay_pwd)
                || EditTextUtil.isEmpty(new_pay_pwd)
                || EditTextUtil.isEmpty(password_again_edit)) {
            confirm.setEnabled(false);
        } else {
            confirm.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void requestSuccess(JSONObject response, String tag) {
        // The tag is not checked, so any successful reply counts as the change.
        ToastUtil.show(ChangePayPasswordActivity.this, "\u4fee\u6539\u652f\u4ed8\u5bc6\u7801\u6210\u529f\uff01");
        finish();
    }

    @Override
    public void requestException(int httpStatus, JSONObject response, String tag) {

    }
}
