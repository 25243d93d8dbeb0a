/*
 * Lets the user change the payment password: the current, new and confirmation fields are read,
 * checked locally and, if they pass, each value is encrypted and posted as JSON to the
 * modifyPayPwd endpoint. Submission can start from the commit button or from the keyboard's send,
 * done or Enter action on the confirmation field. Both paths go through updatepwdhttp, which runs
 * isNetState before any request is made. A successful response shows a toast and closes the
 * activity.
 */
package com.sollelia.sollelia.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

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
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;

import java.util.HashMap;

public class MyUpdatepaypwdActivity extends BaseActivity {
    @BindView(R.id.et_oldpaypwd)
    ClearEditText et_oldpaypwd;
    @BindView(R.id.et_newpaypwd)
    ClearEditText et_newpaypwd;
    @BindView(R.id.et_firnewpaypwd)
    ClearEditText et_firnewpaypwd;
    @BindView(R.id.bt_paycommit)
    Button bt_paycommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_updatepaypwd;
    }

    @Override
    public void initView() {
        setActionBarTitle("修改支付密码");
        // Pressing send, done or Enter on the confirmation field submits just like the button;
        // returning false leaves the event unconsumed, so the keyboard still applies its own
        // default action.
        et_firnewpaypwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    updatepwdhttp();
                }
                return false;
            }
        });
    }
    @OnClick(R.id.bt_paycommit)
    void commit() {
        updatepwdhttp();
    }

    @Override
    public void initData() {
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Runs the checks in a fixed order, stops at the first failure and shows one toast for it; for
     * example a new password of "12345" passes the emptiness checks but fails the length check.
     * Only the new password's length is checked, and only against 6, and the confirmation must
     * then equal it exactly.
     */
    private boolean isNetState(String oldpwd, String newpwd, String firnewpwd) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(oldpwd)) {
            DialogUtils.showToast("请输入原支付密码");
        } else if (TextUtils.isEmpty(newpwd)) {
            DialogUtils.showToast("请输入新支付密码");
        } else if (TextUtils.isEmpty(firnewpwd)) {
            DialogUtils.showToast("请输入确认支付密码");
        } else if (newpwd.length() != 6) {
            DialogUtils.showToast("请输入6位数字密码");
        } else if (!newpwd.equals(firnewpwd)) {
            DialogUtils.showToast("两次输入密码不一致");
        } else {
            return true;
        }
        return false;
    }

    private void updatepwdhttp() {
        // Values are trimmed before validation and encryption, so " 123456 " counts as the six
        // characters 123456.
        String oldpwd = et_oldpaypwd.getText().toString().trim();
        String newpwd = et_newpaypwd.getText().toString().trim();
        String firnewpwd = et_firnewpaypwd.getText().toString().trim();
        if (isNetState(oldpwd, newpwd, firnewpwd)) {
            showWaitDialog("正在修改");
            // The three encrypted values are serialised to one JSON object with the keys oldpwd,
            // newpwd and repeatpwd.
            HashMap<String, String> map = new HashMap<>();
            map.put("oldpwd", StringUtils.encrypt(oldpwd));
            map.put("newpwd", StringUtils.encrypt(newpwd));
            map.put("repeatpwd", StringUtils.encrypt(firnewpwd));
            String params = new Gson().toJson(map);
            NetManager.getInstance().cancelByTag("dx");
            NetManager.post().url(AppConfig.BASE_URL + "/user/pwd/modifyPayPwd").json(params).tag(this).build().execute(new ResponseCallback(MyUpdatepaypwdActivity.this) {
                @Override
                public void onStart() {
                    super.onStart();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(XsResponse response) {
                    hideWaitDialog();
                    // The activity closes only when response.isOk() is true; otherwise the form
                    // stays open with the user's input still in it.
                    if (response.isOk()) {
                        DialogUtils.showToast("支付密码修改成功！");
                        finish();
                    }
                }
            });
        }
    }
}
