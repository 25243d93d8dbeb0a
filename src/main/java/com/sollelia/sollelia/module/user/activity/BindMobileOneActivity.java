/*
 * Lets a user who arrived through a third-party login enter a mobile number to bind to that
 * account. Page params supply the nickname and avatar shown at the top. The whole params map is
 * handed to UserViewModel as the third-party parameters before the one-click switch is checked.
 * Submitting sends the trimmed number to checkMobileForBind, and results come back through
 * onComplete by numeric type: type 13 fills the FAQ link and type 16 ends the page on success.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SoftKeyBoardListener;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityBindMobileOneBinding;
import com.sollelia.sollelia.module.user.model.FaqBean;
import com.sollelia.sollelia.module.user.viewmodel.UserViewModel;

import java.util.HashMap;

public class BindMobileOneActivity extends BaseActivity<UserActivityBindMobileOneBinding, UserViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_bind_mobile_one;
    }

    @Override
    protected Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    protected void initView() {
        // The config is requested first, but this class's onComplete only reacts to types 13 and
        // 16.
        mViewModel.fetchRegisterConfig();
        mTitleBar.setTitleBar("绑定手机号");
        String nickName = (String) getPageParams().getParams().get("screen_name");
        String imageUrl = (String) getPageParams().getParams().get("profile_image_url");
        mViewDataBinding.nickNameText.setText(nickName);
        GlideUtils.loadHeaderCircleUrlImage(this, imageUrl, mViewDataBinding.avatarImage);
        // Any length other than 11 keeps the button off: typing a 10th digit leaves it disabled
        // and the 11th enables it, while deleting one disables it again.
        mViewDataBinding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 输入满 11 位手机号才可提交
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    mViewDataBinding.bindPhoneButton.setEnabled(true);
                } else {
                    mViewDataBinding.bindPhoneButton.setEnabled(false);
                }
            }
        });
        SoftKeyBoardListener.setListener(BindMobileOneActivity.this, new SoftKeyBoardListener.OnEditTextSoftKeyBoardChangeListener(100, mViewDataBinding.contentLayout));
        // The raw params map, including screen_name and profile_image_url, is passed as one map;
        // the cast drops its generic types.
        mViewModel.setThirdPartyParams((HashMap) getParamsMap());
        mViewModel.checkOneClickSwitch();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the bind button is handled here; other ids get only the base class handling called
        // above.
        if (v.getId() == R.id.user_bind_phone) {
            String phone = mViewDataBinding.phoneEdit.getText().toString().trim();
            mViewModel.checkMobileForBind(phone);
        }
    }

    @Override
    public void onComplete(int type, XsBaseResponse response) {
        super.onComplete(type, response);
        if (type == 13) {
            // The response data is a JSON string converted to FaqBean, and its desc serves as both
            // the link text and the title of the H5 page.
            final FaqBean faqBean = GsonUtil.changeGsonToBean(response.getDataString(), FaqBean.class);
            mViewDataBinding.faqText.setText(faqBean.getDesc());
            mViewDataBinding.faqText.setOnClickListener(v -> openFaqH5(faqBean, v));
        }else if (type == 16){
            // A failed response does nothing beyond the base class handling. On success the login
            // is reported, this page finishes with page set to HOME, and the gesture-password page
            // opens with type_gesture_pwd_set_login.
            if (response.isOk()){
                CustomerServiceHelper.onLoginSuccess();
                final HashMap<String, Object> map = new HashMap<>(1);
                map.put("page", "HOME");
                finishActivity(true, map);
                startActivity("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", null, false, "type_gesture_pwd_set_login");
            }
        }
    }

    private void openFaqH5(FaqBean faqBean, View v) {
        ViewUtils.toH5Activity(this, faqBean.getDesc(), faqBean.getTargetUrl());
    }

}
