/*
 * Shows one salary-finance order, found by the agreementId intent parameter, through data binding.
 * onResume reloads the detail, and so does a "Refresh" result from the pay dialog. Clicks are
 * dispatched by view id using the latest LiveData value. The pay button first runs a risk check
 * with the per-payment amount. Only when that check calls back does it show a reusable pay popup
 * carrying the goods id, goods type and amount.
 */
package com.sollelia.sollelia.module.product.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.pager.SpecialMakeUpPayPager;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivitySalaryDetailBinding;
import com.sollelia.sollelia.module.product.model.SalaryFinanceDetail;
import com.sollelia.sollelia.module.product.viewmodel.SalaryFinanceViewModel;

import java.util.HashMap;

public class SalaryFinanceOrderActivity extends BaseActivity<ProductActivitySalaryDetailBinding, SalaryFinanceViewModel> {

    /**
     * Created lazily on the first payment and reused afterwards, so its result listener is
     * registered only once.
     */
    private PagerPopupHelper payDialog;//支付弹框
    private SalaryFinanceDetail detail;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_salary_detail;
    }

    @Override
    protected Class<SalaryFinanceViewModel> getViewModelClass() {
        return SalaryFinanceViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar((String) getIntentParams().get("title"));
        mViewModel.liveData.observe(this, this::showDetail);
    }

    private void showDetail(SalaryFinanceDetail value) {
        detail = value;
        mViewDataBinding.setSalaryFinanceDetail(value);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        SalaryFinanceDetail entity = mViewModel.liveData.getValue();
        // Until the first detail has loaded, every click is ignored.
        if (entity == null) {
            return;
        }
        if (id == R.id.goods_introduction) {
            ViewUtils.toH5Activity(this, "产品详情", entity.getIntroduceUrl());
        } else if (id == R.id.goods_invest_detail) {
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("agreementId", String.valueOf(entity.getAgreementId()));
            startActivity("com.sollelia.sollelia.module.product.activity.SalaryInvestDetailActivity", params);
        } else if (id == R.id.goods_bid_count) {
            // Zero or any negative count shows the "no claims" toast instead of opening the list.
            if (entity.getLoanCountInt() <= 0) {//出借笔数为0时
                ToastHelper.showText("暂无债权");
            } else {
                HashMap<String, Object> params = new HashMap<>(1);
                params.put("agreementId", String.valueOf(entity.getAgreementId()));
                startActivity("com.sollelia.sollelia.module.product.activity.LendDetailListActivity", params, false, "lean_type_dream");
            }
        } else if (id == R.id.salary_oder_state) {
            // Only an enabled button starts the risk check.
            if (entity.isBottonEnable()) {
                // The block below runs only when the view model invokes it after the risk check.
                // It reads the amount from the stored detail, while the map below reads from
                // entity.
                mViewModel.requestRiskCheck(String.valueOf(detail.getPerPayAmt()), () -> {
                    if (payDialog == null) {
                        payDialog = new PagerPopupHelper(SalaryFinanceOrderActivity.this, new SpecialMakeUpPayPager(SalaryFinanceOrderActivity.this));
                        payDialog.setPagerListener(result -> onRefreshMessage(result));
                    }
                    // The map carries the goods id taken from the button's plan id, the goods type
                    // and the per-payment amount.
                    HashMap map = new HashMap<>();
                    map.put("goodsId", String.valueOf(entity.getBottonPlanId()));
                    map.put("goodsType", entity.getGoodsType());
                    map.put("orderAmount", entity.getPerPayAmt());
                    payDialog.showWithInfo(map);
                });
            }
        }
    }

    /**
     * 支付弹框回调
     */
    private void onRefreshMessage(Object message) {
        // Only the exact string "Refresh" closes the dialog and reloads. Any other result leaves
        // the dialog open.
        if (message instanceof String && "Refresh".equals((String) message)) {
            payDialog.dismiss();
            mViewModel.loadFinanceDetail(getAgreementId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.loadFinanceDetail(getAgreementId());
    }

    /**
     * Read from the intent each time, so every reload uses the same agreement.
     */
    private String getAgreementId() {
        return (String) getIntentParams().get("agreementId");
    }
}
