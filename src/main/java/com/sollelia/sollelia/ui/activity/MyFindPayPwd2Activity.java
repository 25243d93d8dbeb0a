/*
 * Second step of recovering the pay password. The user types a new six-character password twice.
 * PayPwdHttp validates the two entries, encrypts them and posts them with the mobile number and
 * code from the starting intent. The button click and the send, done or Enter key on the second
 * field all reach PayPwdHttp. On an ok response the screen returns RESULT_OK, records in
 * UserManager that a pay password is set, and closes unless backToProcess returns true.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置个人支付密码
 */
public class MyFindPayPwd2Activity extends BaseActivity {
    @BindView(R.id.setpaybutton)
    Button setpaybutton;
    @BindView(R.id.et_paypwd)
    ClearEditText et_paypwd;
    @BindView(R.id.et_aginpaypwd)
    ClearEditText et_aginpaypwd;
    /**
     * The starting intent, kept from initView so PayPwdHttp can read the "mobile" and "mcode"
     * extras that MyFindPayPwdActivity put there.
     */
    private Intent intent;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_find_pay_pwd2;
    }

    @Override
    public void initView() {
        setActionBarTitle("找回支付密码");
        setpaybutton.setOnClickListener(this);

        intent = getIntent();

        et_aginpaypwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send or done action submits at once. A hardware Enter submits only on
                // ACTION_DOWN, so its matching ACTION_UP does not fire a second request. Returning
                // false leaves the event to default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    PayPwdHttp();
                } else if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        PayPwdHttp();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setpaybutton:
                PayPwdHttp();
                break;
            default:
                break;
        }
    }

    /**
     * 设置支付密码网络交互
     */
    public void PayPwdHttp() {
        // Both entries are trimmed first, so leading or trailing spaces never count toward the
        // six-character check.
        final String tv_paypwd = et_paypwd.getText().toString().trim();
        final String agintv_aginpaypwd = et_aginpaypwd.getText().toString().trim();
        if (isStatus(tv_paypwd, agintv_aginpaypwd)) {
            showWaitDialog("正在修改");
            Map<String, String> paramMap = new HashMap<String, String>();
            // The body keys are newpwd, repeatpwd, mobile and mcode. Both password values pass
            // through StringUtils.encrypt before Gson turns the map into a flat JSON object.
            paramMap.put("newpwd", StringUtils.encrypt(tv_paypwd));
            paramMap.put("repeatpwd", StringUtils.encrypt(agintv_aginpaypwd));
            paramMap.put("mobile", intent.getStringExtra("mobile"));
            paramMap.put("mcode", intent.getStringExtra("mcode"));
            String paramJson = new Gson().toJson(paramMap);
            NetManager.getInstance().cancelByTag("dx");
            NetManager.post().url(AppConfig.baseUrl + "/user/pwd/resetPayPwd/reset").json(paramJson).tag(this).build().execute(new ResponseCallback(this) {
                @Override
                public void onSuccess(XsResponse response) {
                    if (response.isOk()) {
                        // The result is set before finishing so that MyFindPayPwdActivity, which
                        // started this screen for a result, sees RESULT_OK and closes as well.
                        setResult(RESULT_OK);

                        DialogUtils.showToast("设置支付密码成功");

                        UserManager.getInstance(MyFindPayPwd2Activity.this).setPayPwdSet(true);
                        // This screen finishes here only when backToProcess, from BaseActivity,
                        // returns false.
                        if (!backToProcess()) finish();
                    }
                }

                @Override
                public void onFinish() {
                    // The wait dialog is hidden here rather than in onSuccess, so it also closes
                    // when the response is not ok.
                    super.onFinish();
                    hideWaitDialog();
                }
            });
        }
    }

    /**
     * @param tv_paypwd            密码
     * @param agintv_aginpaypwd    再次输入密码
     */
    private boolean isStatus(String tv_paypwd, String agintv_aginpaypwd) {
        // The checks run in order and stop at the first failure, showing one toast: no network,
        // first entry empty, second entry empty, first entry not six characters long, entries
        // differ. For example, "12345" twice fails on length, and "123456" with "123457" fails on
        // the mismatch. The second entry's length is enforced only through the equality check.
        boolean state = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(tv_paypwd)) {
            DialogUtils.showToast("请输入6位数支付密码");
        } else if (TextUtils.isEmpty(agintv_aginpaypwd)) {
            DialogUtils.showToast("请再次输入新密码");
        } else if (tv_paypwd.length() != 6) {
            DialogUtils.showToast("支付密码应为6位数字");
        } else if (!tv_paypwd.equals(agintv_aginpaypwd)) {
            DialogUtils.showToast("两次输入的密码不一致");
        } else {
            state = true;
        }
        return state;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
