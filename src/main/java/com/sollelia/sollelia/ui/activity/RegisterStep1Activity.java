/*
 * Registers a new account through two requests from one click handler: the code button asks the
 * server to send an SMS code to the mobile, and the submit button posts the mobile, the code and
 * the encrypted password. Both paths first require an 11-digit mobile starting with 1. A
 * successful submit saves the returned user, marks the session logged in, returns RESULT_OK and
 * closes. The code button's countdown is kept by UserManager under this screen's TAG, so it can
 * resume when the screen is reopened.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.User;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.TimeButton;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;

/**
 * Sign-up: mobile, the SMS code sent to it and a login password (6 to 16 characters); the new
 * account is signed in and the screen closes.
 */
public class RegisterStep1Activity extends BaseActivity {
    private EditText etMobile;
    private EditText etCode;
    private EditText etPwd;
    private TimeButton btCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step1;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle(getString(R.string.register));
        etMobile = findViewById(R.id.et_register_mobile);
        etCode = findViewById(R.id.et_register_code);
        etPwd = findViewById(R.id.et_register_pwd);
        btCode = findViewById(R.id.bt_register_code);
        btCode.setOnClickListener(this);
        // Picks up the countdown state that startForPhone saved under TAG, so a reopened screen
        // continues the wait.
        btCode.startFromTime(UserManager.getInstance(this).getCountdownState(TAG));
        Button submit = findViewById(R.id.bt_register_submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = etMobile.getText().toString().trim();
        // Checked before the button id, so both buttons share it; for example 12345678901 passes,
        // while a 10-digit number or one starting with 2 is refused.
        if (!mobile.matches("1\\d{10}")) {
            DialogUtils.showTip("请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.bt_register_code) {
            NetManager.get().url(AppConfig.baseUrl + "user/register/sendCodeAndroid/" + mobile).tag(this).build()
                    .execute(new ResponseCallback(this, v) {
                        @Override
                        public void onSuccess(XsResponse response) {
                            // The countdown starts only after the server accepts, so a refused
                            // send leaves the button usable.
                            if (response.isOk()) btCode.startForPhone(TAG);
                        }
                    });
            return;
        }
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            DialogUtils.showTip("请输入验证码");
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            DialogUtils.showTip("请输入6-16位登录密码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("mcode", code);
            // Only the StringUtils.encrypt form of the password is sent.
            params.put("password", StringUtils.encrypt(pwd));
            NetManager.post().url(AppConfig.baseUrl + "user/register/submit").json(new Gson().toJson(params)).tag(this).build()
                    .execute(new ResponseCallback(this, v) {
                        @Override
                        public void onSuccess(XsResponse response) {
                            if (!response.isOk()) return;
                            // The user is saved and the session marked logged in before RESULT_OK,
                            // so the caller finds a signed-in account.
                            UserManager um = UserManager.getInstance(RegisterStep1Activity.this);
                            um.saveUser(new Gson().fromJson(response.getData(), User.class));
                            um.setLoggedIn(true);
                            DialogUtils.showTip("注册成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }
}
