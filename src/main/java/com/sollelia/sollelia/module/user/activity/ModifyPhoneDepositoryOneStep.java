/*
 * First step of changing the depository phone number. It shows the masked current bank mobile,
 * checks the new number typed in, and passes it as the "newPhone" page parameter to
 * ModifyPhoneDepositoryTwoStep.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneDepositoryStepOneBinding;

import java.util.HashMap;

public class ModifyPhoneDepositoryOneStep extends BaseActivity<UserActivityModifyPhoneDepositoryStepOneBinding,DefaultViewModel> {
    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_modify_phone_depository_step_one;
    }

    @Override
    protected Class getViewModelClass() {
        // Returns null as its view-model class; this screen makes no view-model calls.
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("修改存管手机号");
        mViewDataBinding.modifyAccountOriginalPhone.setCenterText(StringUtils.getProtectedMobile(SpUtil.getUser().getBankMobile()));
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.common_button){
            String phone = mViewDataBinding.modifyAccountNewPhone.getEditText().getText().toString().trim();
            // checkPhone receives the prompt text along with the number; when it returns false,
            // nothing further happens.
            if (!StringUtils.checkPhone(phone,getResources().getString(R.string.please_input_new_phone)))
                return;
            HashMap<String, Object> hashMap = new HashMap<>();
            // The key "newPhone" must match the one ModifyPhoneDepositoryTwoStep reads from its
            // page parameters.
            hashMap.put("newPhone", phone);
            startActivity("com.sollelia.sollelia.module.user.activity.ModifyPhoneDepositoryTwoStep",hashMap);
        }
    }

}
