/*
 * First step of recovering the pay password, for the phone number stored for the current user
 * rather than one typed in. It shows the number masked and requests a code for it through a
 * countdown button. It then posts the number and the entered code for validation. On an ok
 * response it starts MyFindPayPwd2Activity for a result with both values, and finishes itself when
 * that screen returns RESULT_OK.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.TimeButton;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回支付密码
 */
public class MyFindPayPwdActivity extends BaseActivity {
    @BindView(R.id.tv_myphone)
    TextView tv_myphone;
    @BindView(R.id.et_yanzhengcode)
    EditText et_yanzhengcode;
    @BindView(R.id.get_code_bt)
    TimeButton get_code_bt;
    @BindView(R.id.btn_yanzengbtn)
    Button next_bt;
    /**
     * Set from UserManager in initView. It is used in the code-request URL, the validation body
     * and the extras for the next step.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_find_pay_pwd;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        UserManager userManager = UserManager.getInstance(this);
        phone = userManager.getPhone();

        setActionBarTitle("找回支付密码");

        // 手机号脱敏
        if (!StringUtils.isEmpty(phone)) {
            // Keeps the first three and last four characters. For example, 13800001234 becomes
            // 138****1234. The slices assume at least four characters.
            tv_myphone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }
        get_code_bt.setOnClickListener(this);
        next_bt.setOnClickListener(this);
        // getCountdownState(TAG) here and startForPhone(TAG) in getCode use the same key, so the
        // button's countdown state is tied to this screen's TAG.
        get_code_bt.startFromTime(userManager.getCountdownState(TAG));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_bt:
                // The network is checked here because getCode runs no checks of its own, and the
                // phone comes from storage, so there is no input to validate.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    DialogUtils.showToast(R.string.tip_no_internet);
                    return;
                }
                getCode(phone);
                break;
            case R.id.btn_yanzengbtn:
                httpPhoe();
                break;
            default:
                break;

        }
    }

    public void getCode(final String phone) {
        NetManager.getInstance().cancelByTag("dx");
        // The phone is appended to the URL path, not sent as a body.
        NetManager.get().url(AppConfig.baseUrl + "/user/pwd/resetPayPwd/sendCode/" + phone).tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                hideWaitDialog();
                if (response.isOk()) {
                    // The countdown starts only when the response is ok.
                    get_code_bt.startForPhone(TAG);
                    DialogUtils.showToast("验证码已发送");
                }
            }
        });
    }

    /**
     * 下一步网络交互
     */
    public void httpPhoe() {
        final String yanzheng = et_yanzhengcode.getText().toString().trim();
        // The request is sent only if isNetState passes, which requires a network and a non-empty
        // code.
        if (isNetState(yanzheng)) {
            showWaitDialog("正在验证");
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", phone);
            params.put("mcode", yanzheng);
            String loginJsonString = new Gson().toJson(params);
            NetManager.getInstance().cancelByTag("dx");
            NetManager.post().url(AppConfig.baseUrl + "/user/pwd/resetPayPwd/validate").json(loginJsonString)
                    .tag(this).build()
                    .execute(new ResponseCallback(this) {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(XsResponse response) {
                            hideWaitDialog();
                            if (response.isOk()) {
                                Intent intent = new Intent();
                                // The validated code and phone go on as "mcode" and "mobile", the
                                // extra names MyFindPayPwd2Activity reads to build its reset
                                // request.
                                intent.putExtra("mcode",yanzheng);
                                intent.putExtra("mobile", phone);
                                intent.setClass(MyFindPayPwdActivity.this, MyFindPayPwd2Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, 3);
                            }
                        }
                    });
        }
    }

    /**
     * 非空判断
     */
    private boolean isNetState(String edphone) {
        // The checks stop at the first failure: no network, then an empty code. Each failure shows
        // one toast and returns false.
        boolean state = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(edphone)) {
            DialogUtils.showToast("请输入验证码");
        } else {
            state = true;
        }
        return state;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK closes this screen, whatever the request code, so both recovery steps
        // leave the back stack together.
        if (resultCode == RESULT_OK) finish();
    }
}
