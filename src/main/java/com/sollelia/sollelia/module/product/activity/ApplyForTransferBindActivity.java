/*
 * Lets the user apply for a 1V1 transfer. The user types a recipient's 11-digit mobile number,
 * which the view model checks; a successful check (code 1) shows the recipient's name and enables
 * the bind button. Pressing the button either offers to set a trading password first or opens a
 * password dialog. Finishing input in that dialog calls submitTransfer. The submit result (code 2)
 * either closes the screen after a toast or keeps the dialog open on password errors so the user
 * can retry.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityApplyTransferBindBinding;
import com.sollelia.sollelia.module.product.viewmodel.ApplyForTransferViewModel;

/**
 * 申请1V1转让
 *
 */
public class ApplyForTransferBindActivity extends BaseActivity<ProductActivityApplyTransferBindBinding, ApplyForTransferViewModel> implements PayPwdView.InputFinishCallback {
    
    /**
     * Kept so that the submit result in onComplete can close or re-prompt the same dialog instance
     * that collected the password.
     */
    private PasswordDialog payPwdDialog;
    
    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_apply_transfer_bind;
    }
    
    @Override
    protected Class getViewModelClass() {
        return ApplyForTransferViewModel.class;
    }
    
    @Override
    protected void initView() {
        mTitleBar.setTitleBar("申请1V1转让");
        
        mViewDataBinding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than 11, including empty, disables the button and skips the
                // lookup. An 11-character entry is sent for checking, and the button stays as it
                // was until that check succeeds.
                if (TextUtils.isEmpty(s) || s.length() != 11) {
                    mViewDataBinding.bindButton.setEnabled(false);
                    return;
                }
                mViewModel.checkRecipientMobile(s.toString());
            }
        });
        
        ApplyForTransferBindActivity activity = ApplyForTransferBindActivity.this;
        mViewDataBinding.bindButton.setOnClickListener(view -> {
            if (!SpUtil.getUser().getPayPwdFlag()) {
                RemindDialog remindDialog = new RemindDialog(activity);
                remindDialog.setTitle("未设置平台交易密码，现在去设置？")
                 .setDescVisibility(View.GONE)
                 .setCancelText("取消")
                 .setSureText("确定")
                 .setSureClickListener(v -> {
                     goToSetPayPassword(remindDialog, v);
                 }).show();
            } else {
                // A dialog still showing is closed before a new one is created, so only one
                // password dialog is on screen and the field refers to the latest one.
                if (payPwdDialog != null && payPwdDialog.isShowing()) payPwdDialog.closeStyleDialog();
                payPwdDialog = new PasswordDialog(activity, "请输入交易密码", this);
                payPwdDialog.showStyleDialog();
            }
        });
    }
    
    private void goToSetPayPassword(RemindDialog remindDialog, View v) {
        remindDialog.dismiss();
        // Opens the password-setup screen by its fully qualified class name, after the reminder
        // dialog has been dismissed.
        startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
    }
    
    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        switch (requestCode) {
            case 1:{
                if (response.isOk()) {
                    mViewDataBinding.bindButton.setEnabled(true);
                    mViewDataBinding.bindNameText.setText(response.getDataString());
                }
                break;
            }
            
            case 2:
                if (response.isOkNoToast()) {
                    payPwdDialog.closeStyleDialog();
                    ApplyForTransferBindActivity activity = ApplyForTransferBindActivity.this;
                    ToastHelper.showTextWithCallback("申请成功,请至委托项目详情页发起1V1转让", () -> {
                        activity.closeActivity();
                    });
                } else {
                    // A failure message that mentions the trading or payment password keeps the
                    // dialog open in its error state through setPagerInfo(true). Any other failure
                    // closes the dialog and shows the message.
                    if (response.getMessage().contains("交易密码") || response.getMessage().contains("支付密码")) {
                        payPwdDialog.setPagerInfo(true);
                    } else {
                        payPwdDialog.closeStyleDialog();
                        ToastHelper.showText(response.getMessage());
                    }
                }
                break;
        }
    }
    
    private void closeActivity() {
        finish();
    }
    
    @Override
    public void onInputFinish(String pwd) {
        // The phone number is re-read from the field and trimmed at submit time. The password
        // passes through StringUtils.MD5Encode before it is handed to the view model.
        mViewModel.submitTransfer(mViewDataBinding.phoneInput.getText().toString().trim(), StringUtils.MD5Encode(pwd));
    }
}
