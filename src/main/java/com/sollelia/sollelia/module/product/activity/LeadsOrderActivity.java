/*
 * Shows a free-goods order's details. The order id and an isExit flag come from the launch params,
 * and each onResume reloads the detail through the view model. Each detail that arrives is stored,
 * written by hand into a few views and bound to the layout. Clicks are routed by view id to the
 * goods detail, loan list, remark, daily interest, pending repayment or product introduction
 * screens. All taps are ignored until the first detail arrives, and isExit blocks the two interest
 * screens with a toast.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityLeadsOrderBinding;
import com.sollelia.sollelia.module.product.model.FreeGoodsDetail;
import com.sollelia.sollelia.module.product.viewmodel.LeadsOrderViewModel;

import java.util.HashMap;

public class LeadsOrderActivity extends BaseActivity<ProductActivityLeadsOrderBinding, LeadsOrderViewModel> {

    private FreeGoodsDetail goodsDetail;
    private boolean isExit;
    private String orderId;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("项目详情");
        // The params value is unboxed from Boolean to boolean here.
        isExit = (Boolean) getParamsMap().get("isExit");
        orderId = (String) getParamsMap().get("orderId");
        mViewModel.liveData.observe(LeadsOrderActivity.this, this::showDetail);
        // Gives the layout this activity as its handler object.
        mViewDataBinding.setHandler(this);
    }

    private void showDetail(FreeGoodsDetail o) {
        // Stored so onClick works with the most recently loaded detail.
        this.goodsDetail = o;
        bindDetail();
        mViewDataBinding.setDetail(goodsDetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.loadLeadsOrderDetail(orderId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Before the first load finishes, every tap is dropped.
        if(goodsDetail==null)return;
        // One map serves every branch; each branch fills only the keys its target screen gets.
        HashMap<String, Object> param = new HashMap<>();
        if (v.getId() == R.id.rl_goods_order) {
            // Uses the id from the loaded detail, while the remark and interest branches use
            // orderId from the launch params.
            param.put("orderId", goodsDetail.getOrderId());
            startActivity("com.sollelia.sollelia.module.product.activity.FreeGoodsDetailActivity", param);

        } else if (v.getId() == R.id.rl_bid_count) {//债权详情
            // A count of zero or less shows a toast and opens no list.
            if (goodsDetail.getLoanCount() <= 0) {
                ToastHelper.showText("暂无债权");
                return;
            }
            param.put("orderId", goodsDetail.getOrderId());
            startActivity("com.sollelia.sollelia.module.product.activity.LendDetailListActivity", param, false, "lean_type_free_goods");

        } else if (v.getId() == R.id.rl_remarks) {
            param.put("orderType", "FREE_GOODS");
            param.put("goodsId",orderId);
            param.put("remark", goodsDetail.getRemark());
            startActivity("com.sollelia.sollelia.module.product.activity.OrderRemarkActivity",param);

        } else if (v.getId() == R.id.rl_yesterday_profits) {//昨日利息
            // When isExit is true, a toast is shown instead of opening the daily interest screen.
            if (isExit) {
                ToastHelper.showText("暂无昨日利息");
                return;
            }
            param.put("goodsType", "FREE_GOODS");
            param.put("orderId", orderId);
            startActivity("com.sollelia.sollelia.module.product.activity.EveryDayProfitsActivity", param);

        } else if (v.getId() == R.id.rl_will_get_amount) {//待收本息
            if (isExit) {
                ToastHelper.showText("暂无待收本息");
                return;
            }
            param.put("goodsType", "FREE_GOODS");
            param.put("orderId", orderId);
            startActivity("com.sollelia.sollelia.module.product.activity.OrderRepaymentDetailActivity", param);

        } else if (v.getId() == R.id.rl_introduction) {//产品介绍
            if (null != goodsDetail && !TextUtils.isEmpty(goodsDetail.getProductDesc())) {
                // Opened only for a non-empty description, which goes in the same argument slot
                // that LendDetailActivity uses for an agreement URL.
                ViewUtils.toH5Activity(getBaseActivity(), "产品介绍", goodsDetail.getProductDesc());
            }
        }
    }

    private void bindDetail() {
        // A "/" in the plus rate switches to the combined-rate label, shows total income and
        // shrinks the income text to 12. Without a "/", none of these views are changed here.
        if(goodsDetail.getPlusRate().contains("/")){
            mViewDataBinding.rateLabelView.setText("综合年化/额外年化");
            mViewDataBinding.totalIncomeView.setVisibility(View.VISIBLE);
            mViewDataBinding.totalIncomeView.setText(goodsDetail.getTotalIncome());
            mViewDataBinding.incomeView.setTextSize(12);
            mViewDataBinding.incomeLabelView.setText("累计利息（元）");
        }
        // An empty or null remark shows a placeholder instead.
        mViewDataBinding.remarkView.setText(TextUtils.isEmpty(goodsDetail.getRemark()) ? "未添加" : goodsDetail.getRemark());
        // The count is shown with a unit suffix, so 3 becomes "3支".
        mViewDataBinding.loanCountView.setText(goodsDetail.getLoanCount() + "支");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_leads_order;
    }

    @Override
    protected Class<LeadsOrderViewModel> getViewModelClass() {
        return LeadsOrderViewModel.class;
    }
}
