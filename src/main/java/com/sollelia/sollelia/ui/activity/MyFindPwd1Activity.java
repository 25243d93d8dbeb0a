/*
 * First step of recovering the login password. The user types a phone number, requests a
 * verification code for it, then submits the number and code for validation. Clicks reach getCode
 * and findPwdHttp through @OnClick bindings; the onClick override is empty. On an ok validation it
 * starts MyFindPwd2Activity for a result with the number, the code and any "comefrom" extra. It
 * closes itself when that screen returns RESULT_OK.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.sollelia.sollelia.ui.widget.TimeButton;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码第一步
 */
public class MyFindPwd1Activity extends BaseActivity {
    @BindView(R.id.findpwd_registerphone)
    ClearEditText findpwd_registerphone;
    @BindView(R.id.findpwd_et_code)
    EditText findpwd_et_code;
    @BindView(R.id.findpwd_getcode_bt)
    TimeButton findpwd_getcode_bt;
    @BindView(R.id.findpwd_upbutton)
    Button findpwd_upbutton;
    /**
     * An optional marker read from the starting intent. It is passed to the next step only when it
     * is non-empty.
     */
    private String comefrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_find_pwd1;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("忘记密码");
        // The countdown state is read under TAG, the same key getCode passes to startForPhone.
        findpwd_getcode_bt.startFromTime(UserManager.getInstance(this).getCountdownState(TAG));
        if (getIntent() != null) {
            comefrom = getIntent().getStringExtra("comefrom");
        }
    }

    @OnClick(R.id.findpwd_getcode_bt)
    void getcode() {
        getCode();
    }

    @OnClick(R.id.findpwd_upbutton)
    void Commit() {
        findPwdHttp();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 判断点击button能不能够下一步
     *
     * @param phones          电话号码
     * @param yanzhengma      验证码
     */
    private boolean isState(String phones, String yanzhengma) {
        // The checks run in order: no network, empty phone, empty code. The first failure shows
        // its toast and returns false. For example, an empty phone with a typed code stops at the
        // phone toast. The phone is checked only for emptiness, not format.
        boolean state = false;

        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(phones)) {
            DialogUtils.showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(yanzhengma)) {
            DialogUtils.showToast("请输入验证码");
        } else {
            state = true;
        }
        return state;
    }

    /**
     *判断电话号码是否为空
     */
    private boolean isphones(String phones) {
        // The same checks as isState without the code, used before asking for a code.
        boolean b = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(phones)) {
            DialogUtils.showToast("请输入手机号码");
        } else {
            b = true;
        }
        return b;
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // The number comes from the input field, trimmed. isphones rejects it only when it is
        // empty.
        final String phones = findpwd_registerphone.getText().toString().trim();
        if (isphones(phones)) {
            showWaitDialog("正在获取验证码");
            NetManager.getInstance().cancelByTag("dx");
            // The phone is appended to the URL path. The wait dialog opened above is closed in
            // onFinish, not in onSuccess.
            NetManager.get().url(AppConfig.baseUrl + "/user/pwd/resetLoginPwd/sendCode/" + phones).build().execute(new ResponseCallback(this) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(XsResponse response) {
                    if (response.isOk()) {
                        // The countdown starts only on an ok response, keyed by TAG as in
                        // initView.
                        findpwd_getcode_bt.startForPhone(TAG);
                        DialogUtils.showToast("验证码已发送！");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 网络请求
     */
    private void findPwdHttp() {
        final String phones = findpwd_registerphone.getText().toString().trim();
        final String yanzhengma = findpwd_et_code.getText().toString().trim();
        if (isState(phones, yanzhengma)) {
            showWaitDialog("正在验证");
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", phones);
            params.put("mcode", yanzhengma);
            // The body is a JSON object with "mobile" and "mcode" keys. It holds the same trimmed
            // values that are later passed on as extras.
            String loginJsonString = new Gson().toJson(params);
            NetManager.getInstance().cancelByTag("dx");
            NetManager.post().url(AppConfig.baseUrl + "/user/pwd/resetLoginPwd/validate")
                    .json(loginJsonString)
                    .tag(this).build()
                    .execute(new ResponseCallback(this) {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(XsResponse response) {
                            if (response.isOk()) {
                                Intent intent = new Intent();
                                // The phone travels under "newphone" here, while the code keeps
                                // the name "mcode".
                                intent.putExtra("newphone", phones);
                                intent.putExtra("mcode",yanzhengma);
                                intent.setClass(MyFindPwd1Activity.this, MyFindPwd2Activity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if MyFindPwd2Activity is already
                                // in the task, the activities above it are cleared and that
                                // instance receives this intent.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                if (!TextUtils.isEmpty(comefrom)) intent.putExtra("comefrom", comefrom);
                                startActivityForResult(intent, 3);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK from the started screen closes this one too; the request code is not
        // compared.
        if (resultCode == RESULT_OK) finish();
    }
}
