/*
 * Two buttons share onClick, and both need a valid mobile first. The code button asks the server
 * to send a code and, on success, starts btCode through startForPhone. The submit button adds the
 * mobile and the typed code to the sign-in screen's params_map and posts it as JSON. On success it
 * saves the returned user as signed in and finishes with RESULT_OK.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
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
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;

/**
 * Binds a third-party account (params_map from the sign-in screen: usid, accessToken,
 * thirdPartyType, screen_name, profile_image_url) to a mobile checked by SMS code.
 */
public class BindingPhoneNumberActivity extends BaseActivity {
    private EditText etMobile;
    private EditText etCode;
    private TimeButton btCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone_number;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("绑定手机号");
        etMobile = findViewById(R.id.et_bind_mobile);
        etCode = findViewById(R.id.et_bind_code);
        btCode = findViewById(R.id.bt_bind_code);
        btCode.setOnClickListener(this);
        findViewById(R.id.bt_bind_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = etMobile.getText().toString().trim();
        // matches needs the whole text to fit: "13800000000" (a 1 and ten digits) passes, while a
        // ten-digit or "+86" form fails and neither request is sent.
        if (!mobile.matches("1\\d{10}")) {
            DialogUtils.showTip("请输入正确的手机号");
            return;
        }
        // Any other click reaching here is the submit button, the only other view with this
        // listener.
        if (v.getId() == R.id.bt_bind_code) {
            NetManager.get().url(AppConfig.baseUrl + "user/register/thirdsendcode/" + mobile).tag(this).build()
                    .execute(new ResponseCallback(this, v) {
                        @Override
                        public void onSuccess(XsResponse response) {
                            // btCode is started only after the server accepts the send.
                            if (response.isOk()) btCode.startForPhone(TAG);
                        }
                    });
            return;
        }
        @SuppressWarnings("unchecked")
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
        // Without the extra, the submit carries only mobile and mcode.
        if (params == null) params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("mcode", etCode.getText().toString().trim());
        NetManager.post().url(AppConfig.baseUrl + "user/thirdpartysubmit").json(new Gson().toJson(params)).tag(this).build()
                .execute(new ResponseCallback(this, v) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (!response.isOk()) return;
                        UserManager um = UserManager.getInstance(BindingPhoneNumberActivity.this);
                        // The user is saved before the logged-in flag, so the flag is set only
                        // once the user is stored.
                        um.saveUser(new Gson().fromJson(response.getData(), User.class));
                        um.setLoggedIn(true);
                        // RESULT_OK tells the starting screen that the account is bound and signed
                        // in.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
