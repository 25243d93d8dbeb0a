/*
 * Shows one instalment loan order. The order id and title come from the launch params, and each
 * onResume asks the view model to load that order again. Every order posted to the view model's
 * live data is bound to the layout and sets the button label. Taps on the loan-count row and the
 * remark row read the latest loaded order from that live data, then open the matching list or
 * remark screen.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityInstalmentLoanOrderBinding;
import com.sollelia.sollelia.module.product.model.InstalmentLoanOrderBean;
import com.sollelia.sollelia.module.product.viewmodel.InstalmentLoanOrderModel;

import java.util.HashMap;

public class InstalmentLoanOrderActivity extends BaseActivity<ProductActivityInstalmentLoanOrderBinding, InstalmentLoanOrderModel> {
    private String orderId;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_instalment_loan_order;
    }

    @Override
    protected Class getViewModelClass() {
        return InstalmentLoanOrderModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar((String) getParamsMap().get("title"));
        // Kept in a field so each onResume can reload the same order.
        orderId = (String) getParamsMap().get("orderId");
        // LiveData only delivers to an observer whose owner is started, and removes it when the
        // owner is destroyed.
        mViewModel.liveData.observe(InstalmentLoanOrderActivity.this, bean -> showOrder(bean));
    }

    private void showOrder(InstalmentLoanOrderBean bean) {
        mViewDataBinding.setOrder(bean);

        // The label is built from the status description by a StringUtils helper with a fixed
        // color, not set as plain text.
        mViewDataBinding.button.setText(StringUtils.getSpannableStringWithDigitsColorBuilder(bean.getStatusDesc(),Color.parseColor("#002812")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the order is fetched again whenever the user comes back, for
        // example from the list or remark screens opened below.
        mViewModel.loadInstalmentOrder(orderId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Can be null if a row is tapped before the first load finishes; such taps are ignored.
        InstalmentLoanOrderBean order = mViewModel.liveData.getValue();
        if (order == null) {
            return;
        }
        if (v.getId() == R.id.rl_bid_count) {//债权详情
            // A count of zero or less shows a toast and opens nothing.
            if (order.getLoanCount() <= 0) {
                ToastHelper.showText("暂无债权");
                return;
            }
            HashMap<String, Object> param = new HashMap<>(1);
            // Uses the loaded order's id, converted to a string, while the remark branch passes
            // the id from the launch params.
            param.put("orderId", String.valueOf(order.getOrderId()));
            startActivity("com.sollelia.sollelia.module.product.activity.LendDetailListActivity", param, false, "lean_type_instalment");

        } else if (v.getId() == R.id.rl_bid_remark) {//备注
            HashMap<String, Object> param = new HashMap<>(3);
            // "LOAN_REPAY" separates this remark from the "FREE_GOODS" remark sent by
            // LeadsOrderActivity to the same screen.
            param.put("orderType", "LOAN_REPAY");
            param.put("goodsId", orderId);
            param.put("remark", order.getRemark());
            startActivity("com.sollelia.sollelia.module.product.activity.OrderRemarkActivity", param, true);
        }
    }
}
