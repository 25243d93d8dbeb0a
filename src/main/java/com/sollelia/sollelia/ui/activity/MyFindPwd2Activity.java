/*
 * Second step of a password reset: the user enters a new password twice, the input is validated,
 * and a reset request is posted with the phone number and code passed in the launching Intent.
 * Tapping the commit button (through Commit) and pressing the keyboard action on the confirm field
 * both go through httpCommit. When the server replies OK, the user is marked logged out. The
 * comefrom extra, read in initView, then decides whether the screen just finishes or opens
 * LoginActivity on top of a cleared stack.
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
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;

public class MyFindPwd2Activity extends BaseActivity {


    @BindView(R.id.findpwd2_newpwd)
    ClearEditText findpwd2_newpwd;
    @BindView(R.id.findpwd2_fimpwd)
    ClearEditText findpwd2_fimpwd;
    @BindView(R.id.findpwd2_commit)
    Button findpwd2_commit;
    /**
     * Null or empty means go to LoginActivity after a successful reset, and any other value means
     * just finish.
     */
    private String comefrom;

    @Override
    public void initView() {
        setActionBarTitle("忘记密码");
        findpwd2_fimpwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or a hardware Enter key-down all submit. Returning false leaves the
                // event to the editor's default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    httpCommit();
                }
                return false;
            }
        });
        // Without an Intent, comefrom stays null and is treated like an empty value.
        if (getIntent() != null) {
            comefrom = getIntent().getStringExtra("comefrom");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_find_pwd2;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.findpwd2_commit})
    void Commit() {
        httpCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. For example,
     * "abc12"/"abc12" fails the length check (5 characters), while "abcdef"/"abcdeg" passes the
     * length check and fails the match. Only pwd1's length is tested, since pwd2 must equal it
     * anyway.
     */
    private boolean isState(String pwd1, String pwd2) {
        boolean valid = false;
        if (!NetworkUtils.isNetworkConnected(this)) {
            DialogUtils.showToast(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(pwd1)) {
            DialogUtils.showToast("请输入新密码！");
        } else if (TextUtils.isEmpty(pwd2)) {
            DialogUtils.showToast("请再次输入密码！");
        } else if (pwd1.length() < 6 || pwd1.length() > 12) {
            DialogUtils.showToast("密码必须为6-12位！");
        } else if (!pwd1.equals(pwd2)) {
            DialogUtils.showToast("两次输入的密码不一致！");
        } else {
            valid = true;
        }
        return valid;
    }

    private void httpCommit() {
        // Trimming means surrounding spaces neither count toward the 6 to 12 length nor get sent.
        final String pwd1 = findpwd2_newpwd.getText().toString().trim();
        final String pwd2 = findpwd2_fimpwd.getText().toString().trim();
        // These extras are not checked here; if one is absent, its null is put into the map as is.
        String newphone = getIntent().getStringExtra("newphone");
        String mcode = getIntent().getStringExtra("mcode");
        if (isState(pwd1, pwd2)) {
            showWaitDialog("正在加载");
            // The request body is a JSON object with mobile, mcode, newpwd and repeatpwd, and both
            // passwords are passed through StringUtils.encode first.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("mobile", newphone);
            hashMap.put("mcode", mcode);
            String esPwd = StringUtils.encode(pwd1);
            String confirmPwd = StringUtils.encode(pwd2);
            hashMap.put("newpwd", esPwd);
            hashMap.put("repeatpwd", confirmPwd);
            String json = new Gson().toJson(hashMap);
            // The tag is set on the shared NetManager instance before the request is built.
            NetManager.getInstance().setTag("dx");
            NetManager.post().url(AppConfig.baseUrl + "/user/pwd/resetLoginPwd/reset")
                    .json(json).tag(this).build()
                    .enqueue(new ResponseCallback(this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(XsResponse res) {
                            // A response that is not OK leaves the screen open, with any feedback
                            // left to ResponseCallback.
                            if (res.isOk()) {
                                setResult(RESULT_OK);
                                EventTracker.trackEvent(getApplicationContext(), "找密转化-找回密码成功", null);
                                // The stored session is marked logged out before the screen is
                                // left.
                                UserManager.getInstance(MyFindPwd2Activity.this).setLoggedIn(false);

                                if (!TextUtils.isEmpty(comefrom)) {
                                    finish();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(MyFindPwd2Activity.this, LoginActivity.class);
                                    // With CLEAR_TOP, if LoginActivity is already in the task, the
                                    // activities above it, including this one, are removed.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    });
        }
    }
}
