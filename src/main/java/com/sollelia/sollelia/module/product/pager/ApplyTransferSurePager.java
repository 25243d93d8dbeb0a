/*
 * Shows a confirmation page for a transfer request. setPagerInfo takes an ApplyForTransferBean,
 * turns its amounts into six name/value rows for the inner list adapter, and wires the confirm
 * button. Pressing confirm either sends the user off to set a trade password or opens a
 * PasswordDialog. The dialog's finished input comes back through onInputFinish, which hands the
 * bean and the hashed password to the view model. The view model's result arrives in onComplete,
 * which closes the dialog and notifies the host, keeps the dialog open after a password error, or
 * shows the message and goes back.
 */
package com.sollelia.sollelia.module.product.pager;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductPagerApplyTransferSureBinding;
import com.sollelia.sollelia.module.product.model.ApplyForTransferBean;
import com.sollelia.sollelia.module.product.model.SureTransferItemBean;
import com.sollelia.sollelia.module.product.viewmodel.ApplyForTransferViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyTransferSurePager extends BasePager<ProductPagerApplyTransferSureBinding, ApplyForTransferViewModel> implements PayPwdView.InputFinishCallback {

    /**
     * Kept from setPagerInfo so that onInputFinish can later submit the same bean.
     */
    private ApplyForTransferBean applyForTransferBean;
    /**
     * Holds the current password dialog so onComplete can close it or flag a wrong password; a new
     * one replaces it on each confirm press.
     */
    private PasswordDialog payPwdPager;

    public ApplyTransferSurePager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setPagerInfo(Object obj) {
        // Anything other than an ApplyForTransferBean is ignored, which leaves the list unfilled
        // and the confirm button without a listener.
        if (obj != null && obj instanceof ApplyForTransferBean) {
            applyForTransferBean = (ApplyForTransferBean) obj;
            List<SureTransferItemBean> sureTransferItemBeans = new ArrayList<>();
            // Money rows start with "￥", and the adapter uses that prefix to choose the styled
            // rendering.
            sureTransferItemBeans.add(new SureTransferItemBean("转让本金", "￥" + StringUtils.addCommaToMoney(applyForTransferBean.getTransPrincipal())));
            sureTransferItemBeans.add(new SureTransferItemBean("转让利息", "￥" + StringUtils.addCommaToMoney(applyForTransferBean.getTransInterest())));
            sureTransferItemBeans.add(new SureTransferItemBean("转让手续费", "￥" + StringUtils.addCommaToMoney(applyForTransferBean.getTransFee())));
            sureTransferItemBeans.add(new SureTransferItemBean("价值比例", applyForTransferBean.getTransferRatio() + "折"));
            // The price row has no "￥" prefix, so the adapter shows it as plain text, though still
            // in the highlight colour.
            sureTransferItemBeans.add(new SureTransferItemBean("转让价格", StringUtils.addCommaToMoney(applyForTransferBean.getTransferPrice())));
            sureTransferItemBeans.add(new SureTransferItemBean("转让有效期", applyForTransferBean.getTransValidTime()));
            ViewUtils.setRecyclerViewManager(getBaseActivity(), mViewDataBinding.recyclerView);
            SureTransferAdapter sureTransferAdapter = new SureTransferAdapter();
            mViewDataBinding.recyclerView.setAdapter(sureTransferAdapter);
            sureTransferAdapter.setNewData(sureTransferItemBeans);

            mViewDataBinding.sureButton.setOnClickListener(v -> {
                // If the stored user has no trade password flag, no password dialog opens; the
                // reminder's confirm button leads to the password setup activity instead.
                if (!SpUtil.getUser().getPayPwdFlag()) {
                    RemindDialog remindDialog = new RemindDialog(activity);
                    remindDialog.setTitle("未设置平台交易密码，现在去设置？")
                            .setDescVisibility(View.GONE)
                            .setCancelText("取消")
                            .setSureText("确定")
                            .setSureClickListener(v1 -> {
                                remindDialog.dismiss();
                                startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
                            })
                            .show();
                    return;
                }
                // A dialog still showing from an earlier press is closed first, so only one stays
                // on screen.
                if (payPwdPager != null && payPwdPager.isShowing()) {
                    payPwdPager.closeStyleDialog();
                }
                payPwdPager = new PasswordDialog(activity, "请输入平台交易密码", this);
                payPwdPager.showStyleDialog();
            });
        }
    }

    @Override
    protected Class getViewModelClass() {
        return ApplyForTransferViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_pager_apply_transfer_sure;
    }

    @Override
    public void onInputFinish(String password) {
        // Only the MD5 hash of the entered password is passed on to the view model, together with
        // the bean kept from setPagerInfo.
        mViewModel.applyForTransfer(applyForTransferBean, StringUtils.MD5Encode(password));
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse xsBaseResponse) {
        super.onComplete(requestCode, xsBaseResponse);
        // Only responses for request code 4 are handled here; all others get just the base class
        // handling.
        if (requestCode == 4) {
            if (xsBaseResponse.isOkNoToast()) {
                if (payPwdPager != null && payPwdPager.isShowing()) {
                    payPwdPager.closeStyleDialog();
                }
                // On success the dialog is closed first, then the host is told through the action
                // string "complete".
                if (customPagerListener != null) {
                    customPagerListener.doAction("complete");
                }
            } else if (xsBaseResponse.getMessage().contains("交易密码") || xsBaseResponse.getMessage().contains("支付密码")) {
                // When the failure message mentions the trade or payment password, the dialog
                // stays open and is given true through setPagerInfo, so the user can enter the
                // password again.
                payPwdPager.setPagerInfo(true);
            } else {
                if (payPwdPager != null && payPwdPager.isShowing()) {
                    payPwdPager.closeStyleDialog();
                }
                // Any other failure closes the dialog and shows the message; the back view is
                // clicked only once the toast's callback runs.
                ToastHelper.showTextWithCallback(xsBaseResponse.getMessage(), () -> mViewDataBinding.backView.performClick());
            }
        }
    }

    public class SureTransferAdapter extends BaseQuickAdapter<SureTransferItemBean, BaseViewHolder> {

        public SureTransferAdapter() {
            super(R.layout.product_pager_apply_transfer_sure_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SureTransferItemBean item) {
            // Values that begin with "￥" are passed through getSpannableSplitBeforeStringBuilder
            // with "￥" and 0.6f; all other values are set as they are.
            if (item.getValue().startsWith("￥")) {
                helper.setText(R.id.sure_transfer_item_value, StringUtils.getSpannableSplitBeforeStringBuilder(item.getValue(), "￥", 0.6f));
            } else {
                helper.setText(R.id.sure_transfer_item_value, item.getValue());
            }
            // The price and validity rows are picked by exact name, so these strings must match
            // the ones used in setPagerInfo; those two rows get #FC5250 and the rest get #333B48.
            if ("转让价格".equals(item.getName()) || "转让有效期".equals(item.getName())) {
                helper.setTextColor(R.id.sure_transfer_item_value, Color.parseColor("#FC5250"));
            } else {
                helper.setTextColor(R.id.sure_transfer_item_value, Color.parseColor("#333B48"));
            }
            helper.setText(R.id.sure_transfer_item_name, item.getName());
        }
    }
}
