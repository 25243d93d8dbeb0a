/*
 * Lets the user confirm a 1V1 transfer of an order. It loads the order's transfer detail by
 * orderId (code 3), shows principal, interest, fee, tips and agreement, and takes the allowed
 * price range from the response. A text watcher on the amount field sets the submit button state
 * and shows the discount amount and value ratio as the user types, keeping the ratio in
 * discountRatio. Submitting checks the agreement and the range, copies price and ratio into the
 * loaded bean and shows a confirmation popup. A String result from that popup ends the flow with a
 * success toast.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.FormattedTextWatcher;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityApplyTransferSureBinding;
import com.sollelia.sollelia.module.product.model.ApplyForTransferBean;
import com.sollelia.sollelia.module.product.pager.ApplyTransferSurePager;
import com.sollelia.sollelia.module.product.viewmodel.ApplyForTransferViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 1V1转让
 *
 */
public class ApplyForTransferSureActivity extends BaseActivity<ProductActivityApplyTransferSureBinding, ApplyForTransferViewModel> {
    private FormattedTextWatcher priceTextWatcher;
    private ApplyForTransferBean transferBean;
    /**
     * These defaults apply only until the detail response arrives; bindTransferInfo replaces both
     * with the server's minimum and maximum.
     */
    private String maxPrice = "1000000000" ;
    private String minPrice = "0" ;
    private CheckBox agreementCheckBox ;
    private String orderId = "" ;
    private String discountRatio = "" ;
    
    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_apply_transfer_sure;
    }
    
    @Override
    protected Class getViewModelClass() {
        return ApplyForTransferViewModel.class;
    }
    
    @Override
    protected void initView() {
        mTitleBar.setTitleBar("1V1转让");
        // Without params, orderId stays the empty string and the detail is still requested with
        // it.
        if (getParamsMap() != null) orderId = (String) getParamsMap().get("orderId");
        mViewModel.loadTransferOrderDetail(orderId);
        agreementCheckBox = mViewDataBinding.agreement.getCheckBox() ;
        agreementCheckBox.setChecked(false);
        final ApplyForTransferSureActivity activity = ApplyForTransferSureActivity.this;
        mViewDataBinding.submitButton.setOnClickListener(view -> {
            // Clicks before the detail has loaded are ignored, since both the range and the bean
            // come from that response.
            if (transferBean == null) return;
            String payAmount = mViewDataBinding.amountInput.getText().toString().trim();
            if (!agreementCheckBox.isChecked()) {
                ToastHelper.showText("请勾选并同意1V1转让相关协议");
                return;
            }
            // An empty amount skips the range check and still opens the popup with an empty price.
            // A trailing dot is dropped first, so "12." is checked and sent as "12".
            if (!TextUtils.isEmpty(payAmount)) {
                if (payAmount.endsWith(".")) payAmount = payAmount.substring(0,payAmount.length()-1);
                if (Double.parseDouble(payAmount)>Double.parseDouble(maxPrice)||
                        Double.parseDouble(payAmount)<Double.parseDouble(minPrice)) {
                    ToastHelper.showText("请输入"+minPrice+"~"+maxPrice+"之间的金额");
                    return;
                }
            }
            PagerPopupHelper helper = new PagerPopupHelper(activity, new ApplyTransferSurePager(activity));
            // The popup reports back through this listener, and onTransferSubmitted acts only on a
            // String result.
            helper.setPagerListener(object -> onTransferSubmitted(helper, object));
            if (transferBean != null) {
                // discountRatio holds whatever the watcher last computed. It is empty until an
                // in-range amount has been typed, and it is not cleared when the amount later goes
                // out of range.
                transferBean.setTransferRatio(discountRatio);
                transferBean.setTransferPrice(payAmount);
                helper.showWithInfo(transferBean);
            }
        });
    }
    
    private void onTransferSubmitted(PagerPopupHelper helper, Object object) {
        if (object instanceof String) {
            helper.dismiss();
            ApplyForTransferSureActivity activity = ApplyForTransferSureActivity.this;
            ToastHelper.showTextWithCallback("1V1转让申请成功", () -> {
                activity.closeActivity();
            });
        }
    }
    
    private void closeActivity() {
        finish();
    }
    
    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Only a successful detail response is bound; any other code gets just the base handling.
        if (requestCode == 3 && response.isOk()) {
            transferBean = GsonUtil.changeGsonToBean(response.getDataString(), ApplyForTransferBean.class);
            bindTransferInfo(transferBean);
        }
    }
    
    private void bindTransferInfo(ApplyForTransferBean bean) {
        mViewDataBinding.principalValue.setText(StringUtils.addCommaToMoney(bean.getTransPrincipal()));
        mViewDataBinding.interestValue.setText(StringUtils.addCommaToMoney(bean.getTransInterest()));
        mViewDataBinding.feeValue.setText(StringUtils.addCommaToMoney(bean.getTransFee()));
        mViewDataBinding.feeTips.setText("本次转让手续费为" + StringUtils.addCommaToMoney(bean.getTransFee()) + "元");
        minPrice = bean.getTransPriceMin() ;
        maxPrice = bean.getTransPriceMax() ;
        String warmReminder = bean.getWarmReminder();
        if(!TextUtils.isEmpty(warmReminder)){
            mViewDataBinding.tipsText.setVisibility(View.VISIBLE);
            if(!warmReminder.contains("温馨提示")){
                warmReminder = "温馨提示" + ":\n" + warmReminder;
            }
            mViewDataBinding.tipsText.setText(warmReminder);
        }
        mViewDataBinding.agreement.setVisibility(View.VISIBLE);
        mViewDataBinding.agreement.setSingleAgreement("相关协议", bean.getAgreementUrl());
        mViewDataBinding.amountHint.setText("请输入"+minPrice+"~"+maxPrice+"之间的金额");
        // The previous watcher is removed before a new one is made, so a second detail response
        // does not leave two watchers updating the field.
        mViewDataBinding.amountInput.removeTextChangedListener(priceTextWatcher);
        priceTextWatcher = new FormattedTextWatcher(mViewDataBinding.amountInput, 
                StringUtils.addCommaToMoney(maxPrice, new DecimalFormat("##0.00"))){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                final String payAmount = mViewDataBinding.amountInput.getText().toString().trim();
                // Empty text or a lone dot disables submit and clears the tips. Any other text
                // enables submit, even for an out-of-range amount, which the click handler then
                // rejects.
                if(TextUtils.isEmpty(payAmount)||payAmount.equals(".")|| s.length() <= 0){
                    mViewDataBinding.submitButton.setEnabled(false);
                    mViewDataBinding.convertTips.setText("");
                    mViewDataBinding.amountHint.setVisibility(View.VISIBLE);
                }else{
                    mViewDataBinding.submitButton.setEnabled(true);
                    mViewDataBinding.amountHint.setVisibility(View.GONE);
                    if (Double.parseDouble(payAmount)<Double.parseDouble(minPrice) || Double.parseDouble(payAmount)>Double.parseDouble(maxPrice)){
                        mViewDataBinding.convertTips.setText("");
                        return;
                    }
                    BigDecimal inputAmount = new BigDecimal(payAmount);
                    BigDecimal totalAmount = new BigDecimal(bean.getTransPrincipal()).add(new BigDecimal(bean.getTransInterest()));
                    // The discount is principal plus interest minus the input, at two decimals:
                    // principal 1000 and interest 50 with input 945 gives 105.00.
                    String discountPartPlain = totalAmount.subtract(inputAmount).setScale(2, RoundingMode.HALF_EVEN).toPlainString();
                    // The ratio is the input divided by the total to 7 significant digits
                    // (DECIMAL32), times 10, rounded half-even to 2 places. For example, 945/1050
                    // = 0.9 gives 9.00, shown as 9.00折. A zero total makes divide throw
                    // ArithmeticException.
                    discountRatio = inputAmount.divide(totalAmount, MathContext.DECIMAL32).multiply(new BigDecimal(10))
                            .setScale(2, RoundingMode.HALF_EVEN).toPlainString();
                    mViewDataBinding.convertTips.setText("折让金额" + discountPartPlain+ "元，" + "价值比例" + discountRatio+ "折");
                }
            }
        };
        mViewDataBinding.amountInput.addTextChangedListener(priceTextWatcher);
    }
}
