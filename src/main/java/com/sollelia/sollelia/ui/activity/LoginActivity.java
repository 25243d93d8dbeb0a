/*
 * Signs the user in either with mobile and password or through QQ or WeChat authorization, then
 * saves the account and sends the user to gesture setup. Password login checks the network and
 * both fields, posts the encrypted password, and on an OK response hands the payload to loginUser.
 * Third-party login first fetches the platform profile, asks the server whether that account is
 * bound, and then either logs in with the same params or opens phone binding. loginUser is the
 * shared success path: it stores an account entry keyed by mobile, persists the user through
 * UserManager, sets RESULT_OK and finishes. The wait dialog is shown before each request and
 * hidden in onFinish or on auth error or cancel, and for WeChat also in onResume.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.User;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.AppInitializer;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity{
    @BindView(R.id.bt_commit)
    Button mCommit;//登录按钮
    @BindView(R.id.tv_notice)
    TextView mNotice;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_pwd)
    EditText et_pwd;


    /**
     * Created on the first QQ or WeChat click and reused afterwards; it is null until then.
     */
    private UMShareAPI mShareAPI;// 第三方登录SDK
    @BindView(R.id.tv_forget)
    TextView tv_forget;//找回密码
    @BindView(R.id.tv_register)
    TextView tv_register;


    /**
     * Assigned in initView; the login and loginUser paths depend on it being set.
     */
    private UserManager sp;//保存数据
    private User user;//用户对象
    /**
     * Set just before WeChat authorization starts, so that the next onResume, when the user comes
     * back to this activity, hides the wait dialog once and clears the flag.
     */
    private boolean isWXDialogDissmiss = false; //微信授权之后回到app要dismiss loading

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        MobclickAgent.c(this,"login_activity");//登录页面
        ZhugeSDK.c().b(this, "登陆-登陆页面");
        sp = UserManager.getInstance(this);
        // The login flag is cleared every time the page is set up, before any attempt is made.
        sp.setLoginFlag(false);
        // Forgot-password taps go to this activity's onClick, which switches on the view id.
        tv_forget.setOnClickListener(this);
        // Falls back to the built-in register label when the stored tip is null or empty.
        if (TextUtils.isEmpty(sp.getRegisterTip())) {
            tv_register.setText(getResources().getString(R.string.register));
        } else {
            tv_register.setText(sp.getRegisterTip());
        }

        setActionBarTitle(getString(R.string.title_login));


        // Window transition overlap exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setAllowEnterTransitionOverlap(true);
        }
        /**
         * 登录按钮点击事件
         */
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //统计代码
                MobclickAgent.c(LoginActivity.this, "login");
                //诸葛统计
                Map<String, String> map = new HashMap<String, String>();
                map.put("来源","直接点击登陆");
                ZhugeSDK.c().b(LoginActivity.this, "登陆-选择登陆方式", new JSONObject(map));

                // Proceeds only when validation passed; each failure has already shown its own
                // tip.
                if(isLoginParamsReady()){
                    login();
                }

            }
        });


    }

    /**
     * 判断登陆参数是否准备好
     */
    private boolean  isLoginParamsReady(){

        // Checks run in a fixed order and stop at the first failure, so only one tip shows: no
        // network, then empty mobile, then empty password. Input is trimmed first, so a field of
        // only spaces counts as empty.
        if(!NetworkUtils.isNetworkAvailable(this)){
            DialogUtils.showTip(R.string.tip_no_internet);

        }else  if (StringUtils.isEmpty(et_mobile.getText().toString().trim())) {

            DialogUtils.showTip("请输入用户名");
        } else if ( StringUtils.isEmpty(et_pwd.getText().toString().trim())) {
            DialogUtils.showTip("请输入密码");
        } else {
            return  true;
        }

        return  false;
    }

    private void login() {
        String userName = et_mobile.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        final HashMap<String, String> params = new HashMap<>();
        params.put("userName", userName);
        // The trimmed password is passed through StringUtils.encrypt before serialization, and
        // loginUser repeats the same call for the stored account entry.
        params.put("password", StringUtils.encrypt(pwd));
        // For input "abc" and "pw" the body is a JSON object with userName "abc" and password set
        // to encrypt("pw"); key order follows HashMap iteration.
        String body = new Gson().toJson(params);

        // Shown before the request is built; onFinish below hides it.
        showWaitDialog("正在登录");
        NetManager.getInstance().setTag("HCZ");
        NetManager.newRequest().url(AppConfig.baseUrl + "/user/login").body(body).lifecycle(this)
                .build().execute(new ResponseCallback(this){
            @Override
            public void onFinish() {
                // onFinish handles dialog cleanup, while success handling happens in onSuccess.
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse response) {
                // A non-OK response takes no action in this override.
                if(response.isOk()){
                    loginUser(response);
                }
            }
        });
    }

    /**
     * Shared success path for password and third-party login: parses data as a User, records the
     * account locally, persists the session, and leaves for gesture setup.
     */
    private void loginUser(XsResponse responsr) {
        User user = new Gson().fromJson(responsr.getData(), User.class);
        //添加登录用户
        Map<String, String> accInfo = new HashMap<String, String>();
        accInfo.put("picture", user.getPicture());
        accInfo.put("nickName", user.getNickName());
        accInfo.put("mobile", user.getMobile());
        // When the password field is empty, as it can be on the third-party path, an empty string
        // is stored instead of an encrypted value.
        if (!TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            accInfo.put("password", StringUtils.encrypt(et_pwd.getText().toString().trim()));
        } else {
            accInfo.put("password", "");
        }
        String params = new Gson().toJson(accInfo);
        // Each account is stored in the "accounts" preferences under its mobile, so signing in
        // again with the same mobile overwrites the earlier entry; commit writes synchronously.
        SharedPreferences sharedPreferences = getSharedPreferences("accounts", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(user.getMobile(), params);
        edit.commit();

        sp.saveUser(user);
        sp.setLoggedIn(true);
        DialogUtils.showTip("登录成功");
        EventTracker.track(getApplicationContext(), "登录-登录成功", null);
        EventTracker.identify(user, getApplicationContext());
        // Set before finish so that a caller which started this activity for a result receives
        // success.
        setResult(RESULT_OK);
        AppInitializer.init(this);

        //登录后强制手势设置路由
        Intent intent = new Intent();
        MobclickAgent.c(LoginActivity.this, "gesture_edit");
        intent.setClass(getApplicationContext(), MyGestureEditActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing gesture edit instance in
        // the task; this activity then finishes so that Back does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {

    }

    /**
     * Wired through the view binding's debounced listener rather than through setOnClickListener
     * in initView.
     */
    @OnClick(R.id.tv_register)
    void register(){

        MobclickAgent.c(this,"login_page_taste");

        //事件统计
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("来源","登录页");
        EventTracker.track(getApplicationContext(),"注册-点击注册",map);

        startActivity(new Intent(LoginActivity.this,  RegisterStep1Activity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tv_forget is registered with this listener in initView; other ids match no case
            // and do nothing.
            case R.id.tv_forget:
                MobclickAgent.c(this, "forget_login_password");
                //事件统计
                EventTracker.track(getApplicationContext(), "找密转化-点击找回密码", null);
                Intent intent=new Intent(this, MyFindPwd1Activity.class);
                startActivity(intent);
                break;
        }
    }
    //qq
    @OnClick(R.id.login_qq)
    public void login_qq() {
       // Both platform handlers share this lazy setup, so whichever is clicked first configures
       // mShareAPI to require authorization when fetching user info.
       if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(this);
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true); //获取用户信息时需要授权
            mShareAPI.setShareConfig(config);
        }


        // When the QQ client is missing, only a log entry is written and no dialog is shown.
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            EventTracker.log("未安装QQ客户端");
        } else {

            showWaitDialog();

            /**
             * 获取个人信息
             */
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    HashMap<String, String> params = new HashMap<>();
                    // QQ supplies the account id under "uid" while WeChat supplies "openid"; both
                    // are sent as "usid".
                    params.put("usid", data.get("uid"));
                    params.put("accessToken", data.get("accessToken"));
                    params.put("thirdPartyType", 2 + "");//1微信 2QQ
                    params.put("screen_name", data.get("name"));//昵称
                    params.put("profile_image_url", data.get("iconurl"));//头像
                    // Type 2 is sent inside params and is also passed as the argument.
                    checkIsBinding(params,2);//1微信 2QQ

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    EventTracker.log("授权失败");
                    // Error and cancel must hide the dialog themselves because no request follows.
                    hideWaitDialog();

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    EventTracker.log("授权取消");
                    hideWaitDialog();
                }
            });

            //诸葛统计
            Map<String, String> map = new HashMap<String, String>();
            map.put("来源", "选QQ");
            ZhugeSDK.c().b(LoginActivity.this, "登陆-选择登陆方式", new JSONObject(map));
        }
    }


    //微信
    @OnClick(R.id.login_wechat)
    public void login_wechat() {
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(this);
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true); //获取用户信息时需要授权
            mShareAPI.setShareConfig(config);
        }

        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            EventTracker.log("未安装微信客户端");
        } else {
            showWaitDialog();

            // Set after showWaitDialog so that onResume can hide the dialog when the user comes
            // back from the WeChat client.
            isWXDialogDissmiss = true;

            /**
             * 获取个人信息
             */
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("usid", data.get("openid"));
                    params.put("accessToken", data.get("accessToken"));
                    params.put("thirdPartyType", 1 + "");//1微信 2QQ
                    params.put("screen_name", data.get("name"));//昵称
                    params.put("profile_image_url", data.get("iconurl"));//头像
                    checkIsBinding(params,1);//1微信 2QQ
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    EventTracker.log("授权失败");
                    hideWaitDialog();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    EventTracker.log("授权取消");
                    hideWaitDialog();
                }
            });

            //诸葛统计
            Map<String, String> map = new HashMap<String, String>();
            map.put("来源", "选微信");
            ZhugeSDK.c().b(LoginActivity.this, "登陆-选择登陆方式", new JSONObject(map));
        }

    }
    /**
     * Sends only the account identity in the status request: display name and avatar are taken out
     * first and put back only when routing to binding. The same map is captured by the callback
     * and reused as the thirdpartylogin body.
     */
    private void checkIsBinding(final HashMap<String, String> params,final int thirdPartyType) {
        showWaitDialog();
        final String screen_name = params.get("screen_name");
        final String profile_image_url = params.get("profile_image_url");
        params.remove("screen_name");
        params.remove("profile_image_url");
        String body = new Gson().toJson(params);
        NetManager.getInstance().setTag("BIND");
        NetManager.newRequest().url(AppConfig.baseUrl + "user/thirdpartystatus").body(body)
                .build().execute(new ResponseCallback(this) {
                                     @Override
                                     public void onSuccess(XsResponse response) {
                                         if (response.isOk()) {
                                             String resp = response.getData();
                                             // Server data "true" means the account is already
                                             // bound, so login proceeds directly; any other value,
                                             // including null, opens phone binding.
                                             if("true".equals(resp)){
                                                 loginThirdParty(new Gson().toJson(params));
                                             }else{
                                                 Intent intent = new Intent(LoginActivity.this, BindingPhoneNumberActivity.class);
                                                 params.put("screen_name", screen_name);
                                                 params.put("profile_image_url", profile_image_url);
                                                 // HashMap is Serializable, so the whole map, with
                                                 // name and avatar restored, travels as a single
                                                 // extra under "params_map".
                                                 intent.putExtra("params_map", params);//对象类型
                                                 startActivity(intent);
                                             }
                                         }
                                     }

                                     @Override
                                     public void onFinish() {
                                         super.onFinish();
                                         hideWaitDialog();
                                     }
                                 }
                );
    }
    /**
     * The body holds usid, accessToken and thirdPartyType without name or avatar; an OK response
     * finishes through loginUser.
     */
    private void loginThirdParty(String body) {
        showWaitDialog();
        NetManager.getInstance().setTag("BIND");
        NetManager.newRequest().url(AppConfig.baseUrl + "user/thirdpartylogin").body(body).build().execute(new ResponseCallback(this) {
                       @Override
                       public void onSuccess(XsResponse response) {
                           if (response.isOk()) {
                              loginUser(response);
                           }
                       }

                       @Override
                       public void onFinish() {
                           super.onFinish();
                           hideWaitDialog();
                       }
                   }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can complete the authorization callbacks started
        // by getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs once per WeChat attempt; clearing the flag stops later resumes from hiding dialogs
        // that belong to other requests.
        if(isWXDialogDissmiss){
            hideWaitDialog();
            isWXDialogDissmiss = false;
        }
    }

}
