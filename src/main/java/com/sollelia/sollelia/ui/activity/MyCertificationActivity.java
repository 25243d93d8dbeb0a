/*
 * Real-name identity check: the user enters a name and an ID-card number and submits them as JSON
 * to /user/setting/authIdCard. Input is checked first for network, empty name, empty number and ID
 * format. On an OK response the name, a verified flag and a masked ID number are saved through
 * UserManager, RESULT_OK is set and the activity finishes. Pressing Enter submits the same way as
 * the confirm button.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.manager.net.util.ToastHelper;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;

/**
 * 我的页面--实名认证
 */
public class MyCertificationActivity extends BaseActivity {

    @BindView(R.id.smet_name)
    ClearEditText et_name;
    @BindView(R.id.smet_iscardnum)
    ClearEditText iscardnum;
    @BindView(R.id.smbt_firm)
    Button firmButton;
    /**
     * Assigned in initView and read only inside the success callback, so initView must run before
     * any submit.
     */
    private UserManager sharedPreferencesUtil;
    /**
     * These are captured in smHttp and read in the callback. A second submit before the first
     * response arrives overwrites them, and the first callback then stores the newer values.
     */
    private String name, idNumber;

    public static int REQUEST_CODE_AUTH_RESULT = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("实名认证");
        firmButton.setOnClickListener(this);
        sharedPreferencesUtil = UserManager.getInstance(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smbt_firm:
                smHttp();
                break;
            default:
                break;
        }
    }

    /**
     * Reads both inputs and validates them. If they pass, it posts {"realName": name, "idCard":
     * idNumber} as the body, built with Gson from a HashMap.
     */
    private void smHttp() {
        name = et_name.getText().toString().trim();
        idNumber = iscardnum.getText().toString().trim();
        if (isNetState(name, idNumber)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("realName", name);
            map.put("idCard", idNumber);
            String value = new Gson().toJson(map);
            showWaitDialog();
            NetManager.getInstance().setTag("dx");
            NetManager.postRequest().postUrl(AppConfig.baseUrl + "/user/setting/authIdCard")
                    .body(value)
                    .tag(this)
                    .build()
                    .execute(new ResponseCallback(this) {
                        @Override
                        public void onStart() {
                            super.onStart();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(XsResponse response) {
                            // Only an OK response updates the stored profile. RESULT_OK is set
                            // before finish() so the caller receives it.
                            if (response.isOk()) {
                                sharedPreferencesUtil.setRealName(name);
                                sharedPreferencesUtil.setRealNameVerified(true);
                                // Only the masked ID number is kept in UserManager.
                                sharedPreferencesUtil.setIdCard(StringUtils.maskIdCard(idNumber));
                                setResult(RESULT_OK);
                                DialogUtils.showMessage("实名成功");
                                MobclickAgent.c(MyCertificationActivity.this, "real_name_verify_success");
                                EventTracker.track(getApplicationContext(), "实名-认证成功", "姓名", name);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in order: network, empty name, empty ID, then ID format through
     * StringUtils.isIdCard. The first three report through a dialog and the format check through a
     * toast. Returns true only when all pass.
     */
    private boolean isNetState(String realName, String IdCard) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessage("网络未连接！");
            return false;
        }
        if (StringUtils.isEmpty(realName)) {
            DialogUtils.showMessage("请输入姓名！");
            return false;
        }
        if (StringUtils.isEmpty(IdCard)) {
            DialogUtils.showMessage("请输入身份证号！");
            return false;
        }
        if (!StringUtils.isIdCard(IdCard)) {
            ToastHelper.show(this, "请输入正确的身份证号！");
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter submits the form; only the key up of KEYCODE_ENTER triggers a submit, while both
        // key down and key up are consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //隐藏软件盘
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken() ,0);

            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                smHttp();
            }
            return true;
        }
        // Keys other than Enter keep their default handling.
        return super.dispatchKeyEvent(event);
    }
}
