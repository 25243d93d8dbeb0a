/*
 * Signs in with a mobile number and password. When the login request (request code 10) succeeds,
 * it stores the account locally with the password passed through EncryptUtils.encryptMD5ToString,
 * plus the nickname and picture the server returned. initView reads the optional "mobile" and
 * "shouldStay" page parameters. onClick copies the field text into mobile and password before
 * calling loginWithPassword, and onComplete reads those same fields, so they must come from that
 * click. Whether the number was already stored decides between a success toast, returning the page
 * parameters as a result, or a duplicate notice.
 */
package com.sollelia.sollelia.module.user.activity;

import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.UserAccount;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.EncryptUtils;
import com.sollelia.sollelia.module.lib.core.util.LitePalUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityAddAccountBinding;
import com.sollelia.sollelia.module.user.viewmodel.UserViewModel;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class AddAccountActivity extends BaseActivity<UserActivityAddAccountBinding, UserViewModel> implements CompoundButton.OnCheckedChangeListener {

    private String mobile;  //手机号码
    private String password;    //密码登录时的密码
    /**
     * Matters only when the number was already stored: true closes the page with a result carrying
     * the page parameters instead of showing the duplicate toast.
     */
    private boolean shouldStay; //添加账户是否应该停留

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_add_account;
    }

    @Override
    protected Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    protected void initView() {
        // Clears the stored pattern flag every time this page is set up, before any login is
        // attempted.
        SpUtil.putIsPatternOn(false);
        // Values are cast only after a null check, so a missing key keeps the default (null
        // mobile, false shouldStay), while a value of the wrong type would throw
        // ClassCastException.
        if (null != getParamsMap().get("mobile")) {
            mobile = (String) getParamsMap().get("mobile");
            mViewDataBinding.etMobile.setText(mobile);
        }
        if (null != getParamsMap().get("shouldStay")) {
            shouldStay = (Boolean) getParamsMap().get("shouldStay");
        }
        // A null or empty stored "register_label" falls back to the fixed text, so the register
        // link is never blank.
        String registerLabel = SpUtil.getDefaultString("register_label", null);
        if (TextUtils.isEmpty(registerLabel)) {
            mViewDataBinding.tvRegister.setText("注册领体验金");
        } else {
            mViewDataBinding.tvRegister.setText(registerLabel);
        }
        // setAllowEnterTransitionOverlap exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setAllowEnterTransitionOverlap(true);
        }
        mViewDataBinding.cbShowPassword.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_forget) {      //忘记密码
            startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity", null, true);
        } else if (v.getId() == R.id.login_back) {   //返回按钮
            finish();
        } else if (v.getId() == R.id.bt_commit) {
            // Both values are captured untrimmed at submit time and reused in onComplete, so the
            // saved account matches exactly what was sent.
            mobile = mViewDataBinding.etMobile.getText().toString();
            password = mViewDataBinding.etPassword.getText().toString();
            mViewModel.loginWithPassword(mobile, password);
        } else if (v.getId() == R.id.tv_register) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain single-line text; unchecked masks it again.
        if (isChecked) {
            mViewDataBinding.etPassword.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            mViewDataBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mViewDataBinding.etPassword.postInvalidate();
        // Swapping the transformation method can move the cursor, so the selection is put back
        // after the last character, e.g. at index 8 for an eight-character password.
        CharSequence text = mViewDataBinding.etPassword.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Only request code 10 is handled here; any other code gets just the base class handling.
        if (requestCode == 10) {
            if (response.isOkNoToast()) {
                String nickName = response.getDataObject().optString("nickName");
                String picture = response.getDataObject().optString("picture");
                // The lookup runs before saveAccount so it tells whether the number existed before
                // this login; after the save it would always be found.
                UserAccount firstAccount = LitePalUtil.getUserByMobile(mobile);
                final UserAccount userAccount = new UserAccount();
                userAccount.setMobile(mobile);
                userAccount.setPassword(EncryptUtils.encryptMD5ToString(password));
                userAccount.setPicture(picture);
                userAccount.setNickName(nickName);
                LitePalUtil.saveAccount(userAccount);
                // No earlier record means a new account: toast then finish; an existing record
                // either returns to the caller (shouldStay) or reports it was already added.
                if (null == firstAccount) {
                    ToastHelper.showTextWithCallback("添加账户成功", this::finish);
                } else {
                    if (shouldStay) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.putAll(getParamsMap());
                        finishActivity(true, hashMap);
                    } else {
                        ToastHelper.showTextWithCallback("该账号已经添加过了", this::finish);
                    }
                }
            } else {
                // A failed login shows the server message and closes the page once the toast
                // callback fires.
                ToastHelper.showTextWithCallback(response.getMessage(), this::finish);
            }
        }
    }
}
