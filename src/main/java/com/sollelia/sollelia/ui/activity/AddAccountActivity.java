/*
 * Logs in with a mobile number and password to add that account to a locally stored list of
 * accounts, reusing the login layout. initView reads the intent extras and wires the commit
 * button, which runs isLoginParamsReady before login posts the credentials. On an ok reply, the
 * account's JSON is saved under the user name in the "accounts" preferences. When shouldStay is
 * set, the current session is replaced by the returned user. The activity finishes after every
 * response.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.User;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.bt_commit) Button mCommit;//登录
    @BindView(R.id.tv_notice) TextView mNotice;//声明
    @BindView(R.id.et_mobile) EditText et_mobile;//手机号
    @BindView(R.id.et_pwd) EditText et_pwd;//密码
    @BindView(R.id.tv_forget) TextView tv_forget;//忘记密码
    @BindView(R.id.tv_register) TextView tv_register;//注册
    @BindView(R.id.layoutThirdLogin) AutoRelativeLayout layoutThirdLogin;//第三方登录的布局

    private UserManager sp;
    /**
     * Comes from the intent; it picks the login endpoint over addUser and decides whether the
     * returned user becomes the active session.
     */
    private boolean shouldStay;
    private User user;

    @Override protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override protected boolean hasBackButton() {
        return true;
    }

    @Override public void initView() {
        sp = UserManager.getInstance(this);

        sp.setKeepLoginState(false);

        tv_forget.setOnClickListener(this);
        // Falls back to the register string resource when the stored register text is empty.
        if (TextUtils.isEmpty(sp.getRegisterText())) {
            tv_register.setText(getResources().getString(R.string.register));//去注册
        } else {
            tv_register.setText(sp.getRegisterText());
        }
        // A non-empty mobile extra prefills the user name; the same extra later decides whether a
        // repeated account is handed back to the caller as a result.
        if (getIntent().hasExtra("mobile") && !StringUtils.isEmpty(
                getIntent().getStringExtra("mobile"))) {
            et_mobile.setText(getIntent().getStringExtra("mobile"));
        }
        if (getIntent().hasExtra("shouldStay")) {
            shouldStay = getIntent().getBooleanExtra("shouldStay", false);
        }

        setActionBarTitle("登录");

        // setAllowEnterTransitionOverlap exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setAllowEnterTransitionOverlap(true);
        }
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {//登录按钮
                if (isLoginParamsReady()) {
                    login();
                }
            }
        });

        //隐藏第三方登录
        layoutThirdLogin.setVisibility(View.GONE);
    }

    /**
     * 去到注册界面
     */
    @OnClick(R.id.tv_register) void register() {
        // Reports the register tap to both analytics trackers, with the login page as the source,
        // then opens registration with third-party login hidden.
        MobclickAgent.onEvent(this, "login_page_taste");

        HashMap<String, String> sendInviteScreenLogin = new HashMap<>();
        sendInviteScreenLogin.put("来源", "登录页");
        EventTracker.trackEvent(getApplicationContext(), "注册-点击注册", sendInviteScreenLogin);

        Intent intent = new Intent(this, RegisterStep1Activity.class);
        intent.putExtra("hideThirdLogin", true);
        startActivity(intent);
    }

    /**
     * Checks network, then user name, then password, in that order; shows a tip for the first
     * failure only and returns true only if all three pass.
     */
    private boolean isLoginParamsReady() {
        boolean isReady = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showTipRes(R.string.tip_no_internet);
        } else if (StringUtils.isEmpty(et_mobile.getText().toString().trim())) {
            DialogUtils.showTip("请输入用户名");
        } else if (StringUtils.isEmpty(et_pwd.getText().toString().trim())) {
            DialogUtils.showTip("请输入密码");
        } else {
            isReady = true;
        }
        return isReady;
    }

    private void login() {
        final String userName = et_mobile.getText().toString().trim();
        final String pwd = et_pwd.getText().toString().trim();
        HashMap<String, String> parmaMap = new HashMap<>();
        parmaMap.put("userName", userName);
        // Only the encrypted password is sent; the raw text stays in a final local so the callback
        // can encrypt it again for the stored record.
        parmaMap.put("password", StringUtils.encryptPassword(pwd));

        String jsonParmas = new Gson().toJson(parmaMap);
        showWaitDialog();
        NetManager.getInstance().setTag("HCZ");

        String url;
        // For example, shouldStay true posts to baseUrl + "/user/login", otherwise to baseUrl +
        // "/user/addUser", with the same JSON body.
        if (shouldStay) {
            url = AppConfig.baseUrl + "/user/login";
        } else {
            url = AppConfig.baseUrl + "/user/addUser";
        }

        NetManager.postString().url(url).content(jsonParmas).tag(this).build().execute(new ResponseCallback(this) {
            // Hides the wait dialog that login showed, whatever the outcome of the request.
            @Override public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override public void onResponse(XsResponse xsResponse) {
                if (xsResponse.isOk()) {
                    // The user is parsed from the response data; its picture and nickname, plus
                    // the mobile and encrypted password, form the record stored for this account.
                    User user = new Gson().fromJson(xsResponse.getData(), User.class);

                    HashMap<String, String> parmaMapAdd = new HashMap<String, String>();
                    parmaMapAdd.put("picture", user.getPicture());
                    parmaMapAdd.put("nickName", user.getNickName());
                    parmaMapAdd.put("mobile", userName);
                    parmaMapAdd.put("password", StringUtils.encryptPassword(pwd));

                    String jsonParmas = new Gson().toJson(parmaMapAdd);
                    SharedPreferences spAccount =
                            getSharedPreferences("accounts", MODE_PRIVATE);
                    // This check runs before the write below, so it separates a new account from
                    // one already stored under the same user name.
                    if (!spAccount.contains(userName)) {
                        DialogUtils.showTip("添加账户成功");
                    } else {
                        // When the caller supplied a mobile number, a repeated account is reported
                        // back through RESULT_OK with the original intent instead of a tip.
                        if (!StringUtils.isEmpty(getIntent().getStringExtra("mobile"))) {
                            setResult(RESULT_OK, getIntent());
                        } else {
                            DialogUtils.showTip("该账号已经添加过了");
                        }
                    }
                    //打点
                    EventTracker.trackEvent(getApplicationContext(), "登录-登录成功", null);

                    EventTracker.trackUser(user, getApplicationContext());

                    SharedPreferences.Editor editor = spAccount.edit();
                    editor.putString(userName, jsonParmas);
                    // commit writes synchronously, so the account entry is saved before the
                    // activity finishes.
                    editor.commit();

                    // Clearing user preferences and the cache before saveUser keeps data from the
                    // previous session out of the newly logged-in user's state.
                    if (shouldStay) {
                        sp.clear();
                        CacheManager.getInstance(AddAccountActivity.this).clear();
                        sp.saveUser(user);
                        sp.setLoggedIn(true);
                    }
                }
                // Runs for both ok and failed responses, so a failed attempt also closes the
                // screen.
                finish();
            }
        });
    }

    @Override public void initData() {

    }

    /**
     * Only the forgot-password text reaches this handler, because initView registered the activity
     * as its listener; any other id is ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget:
                //找密转化页增加分析项
                EventTracker.trackEvent(getApplicationContext(), "找密转化-点击找回密码", null);

                Intent intent = new Intent(this, MyFindPwd1Activity.class);
                intent.putExtra("comefrom", "third");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
