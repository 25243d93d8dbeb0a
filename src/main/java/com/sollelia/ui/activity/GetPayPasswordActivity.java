/*
 * Final step of recovering the payment password, where the user types a new password twice and
 * confirms. onCreate reads the phone number and two codes from the intent, then attaches a watcher
 * to each field and a listener to the button, each given this activity so it can use the public
 * fields. On any successful reply it shows a toast and closes the code-entry screen and itself;
 * failures are ignored.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.NetworkCallbacks;
import unnamed.PasswordTextWatcher;
import unnamed.ConfirmPasswordTextWatcher;
import unnamed.PayPasswordConfirmListener;
import unnamed.GetPayPasswordBackListener;
import unnamed.ToastUtil;

public class GetPayPasswordActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {
    /**
     * Codes carried over from the code-entry screen through the "code" and "rcode" extras, public
     * so the confirm listener can read them.
     */
    public String code, rCode;
    private String phone;
    public EditTextWithDeleteButtonNoBG passWordEt, confirm_password_et;
    public Button confirmBt;
    /**
     * Flags reset to false in each onCreate; they are public so the watcher and listener objects
     * given this activity can read and change them.
     */
    public boolean et1, et2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_pay_password);
        et1 = false;
        et2 = false;
        setTitle("找回支付密码");
        setLeftButton(R.drawable.selector_title_back, "", new GetPayPasswordBackListener(this));
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getStringExtra("code");
        rCode = getIntent().getStringExtra("rcode");
        init();
    }

    private void init() {
        passWordEt = (EditTextWithDeleteButtonNoBG) findViewById(R.id.password_et);
        passWordEt.addTextChangedListener(new PasswordTextWatcher(this));
        confirm_password_et = (EditTextWithDeleteButtonNoBG) findViewById(R.id.confirm_password_et);
        confirm_password_et.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        confirmBt = (Button) findViewById(R.id.confirm_bt);
        confirmBt.setOnClickListener(new PayPasswordConfirmListener(this));
    }

    @Override
    public void requestSuccess(JSONObject response, String actionCode) {
        // The action code is not checked, so any successful reply counts as the password being
        // set.
        ToastUtil.show(GetPayPasswordActivity.this, "支付密码设置成功");

        // Closes the code-entry screen through its static reference, which is null when that
        // screen was not recreated after the process was killed.
        if (GetPayPasswordGetcodeActivity.getPayPasswordGetcodeActivity != null) {
            GetPayPasswordGetcodeActivity.getPayPasswordGetcodeActivity.finish();// 关闭第二个界面
        }
        finish();// 完成找回密码操作并关闭
    }

    @Override
    public void requestException(int errorCode, JSONObject response, String actionCode) {

    }
}
