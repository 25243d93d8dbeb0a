/*
 * Second step of changing the depository phone. It takes the new number from the page parameters,
 * and either SMS button calls modifyDepositoryPhone with the cached bank mobile and that number.
 * The bank flow's result arrives in doBankResult; transaction code NETL19 shows the returned
 * message and finishes with a result after the toast callback runs.
 */
package com.sollelia.sollelia.module.user.activity;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultBean;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneDepositoryStepTwoBinding;
import com.sollelia.sollelia.module.user.viewmodel.ModifyPhoneDepositoryModel;

/**
 * 描述：存管短信验证通知
 */

public class ModifyPhoneDepositoryTwoStep extends BaseActivity<UserActivityModifyPhoneDepositoryStepTwoBinding, ModifyPhoneDepositoryModel> {
    /**
     * Read once in initView from the "newPhone" page parameter set by step one.
     */
    private String newPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_modify_phone_depository_step_two;
    }

    @Override
    protected Class getViewModelClass() {
        return ModifyPhoneDepositoryModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("修改存管手机号");
        newPhone = (String) getPageParams().getParams().get("newPhone");
        // Both buttons send the current depository number and the new one (old/new in the path),
        // and the button is passed along with them.
        mViewDataBinding.smsYes.setOnClickListener(view -> mViewModel.modifyDepositoryPhone(mViewDataBinding.smsYes,SpUtil.getUser().getBankMobile(),newPhone));
        mViewDataBinding.smsNo.setOnClickListener(view -> mViewModel.modifyDepositoryPhone(mViewDataBinding.smsNo,SpUtil.getUser().getBankMobile(),newPhone));
    }

    @Override
    protected void doBankResult(BankH5ResultBean bankH5ResultBean) {
        super.doBankResult(bankH5ResultBean);
        // The literal is compared first, so a null transaction code simply fails the check; the
        // screen closes only after the toast's callback fires.
        if ("NETL19".equals(bankH5ResultBean.getTranCode())) {
            ToastHelper.showTextWithCallback(bankH5ResultBean.getMsg(), () -> finishWithResult());
        }
    }

    private void finishWithResult() {
        // Finishes with true passed to finishActivity.
        finishActivity(true);
    }
}
