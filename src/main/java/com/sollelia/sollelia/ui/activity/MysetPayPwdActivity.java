/*
 * Lets a user set a payment password: the password and repeat fields are trimmed, validated
 * locally, encrypted and posted as JSON to the setPayPwd endpoint. The set button, dispatched
 * through onClick, and the keyboard's send, done or Enter action on the repeat field both run
 * setPayPwdhttp. On a successful response the user is marked in UserManager as having a payment
 * password. The screen then closes unless backToProcess() returns true.
 */
package com.sollelia.sollelia.ui.activity;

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

public class MysetPayPwdActivity extends BaseActivity {

    @BindView(R.id.setpaybutton)
    Button setpaybutton;
    @BindView(R.id.et_paypwd)
    ClearEditText et_paypwd;
    @BindView(R.id.et_aginpaypwd)
    ClearEditText et_aginpaypwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myset_pay_pwd;
    }


    @Override
    public void initView() {
        setActionBarTitle("设置支付密码");
        // Registers the activity itself as the button's listener, so clicks arrive in onClick and
        // are dispatched by view id.
        setpaybutton.setOnClickListener(this);
        et_aginpaypwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Send, done or Enter on the repeat field submits the same way as the button;
                // returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    setPayPwdhttp();
                }
                return false;
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setpaybutton:
                setPayPwdhttp();
                break;
        }
    }

    private void setPayPwdhttp() {
        // 接口名称：设置支付密码
        final String paypwd = et_paypwd.getText().toString().trim();
        final String aginpaypwd = et_aginpaypwd.getText().toString().trim();
        if (isNetState(paypwd, aginpaypwd)) {
            showWaitDialog("正在设置");
            // Produces a JSON object with the keys newpwd and repeatpwd, and no old-password
            // entry.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("newpwd", StringUtils.encrypt(paypwd));
            map.put("repeatpwd", StringUtils.encrypt(aginpaypwd));
            String params = new Gson().toJson(map);
            NetManager.getInstance().cancelByTag("dx");
            NetManager.post().url(AppConfig.BASE_URL + "/user/pwd/setPayPwd").json(params).tag(this).build().execute(new ResponseCallback(MysetPayPwdActivity.this) {
                @Override
                public void onStart() {
                    super.onStart();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(XsResponse response) {
                    hideWaitDialog();
                    if (response.isOk()) {
                        DialogUtils.showToast("设置支付密码成功！");
                        // The local flag is set only here, after the server has answered with
                        // isOk().
                        UserManager.getInstance(MysetPayPwdActivity.this).setHasPayPwd(true);
                        if (!backToProcess()) finish();
                    }
                }
            });
        }
    }

    /**
     * Checks in order and toasts the first problem found: no network, empty password, empty
     * repeat, a length other than 6, then a mismatch. For example, "123456" with "123465" fails
     * only the last check.
     */
    private boolean isNetState(String paypwd, String aginpaypwd) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(paypwd)) {
            DialogUtils.showToast("请输入6位数支付密码");
        } else if (TextUtils.isEmpty(aginpaypwd)) {
            DialogUtils.showToast("请再次输入密码");
        } else if (paypwd.length() != 6) {
            DialogUtils.showToast("支付密码应为6位数字");
        } else if (!paypwd.equals(aginpaypwd)) {
            DialogUtils.showToast("两次输入的密码不一致");
        } else {
            return true;
        }
        return false;
    }


}
