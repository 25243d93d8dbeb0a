/*
 * Lets the user exit a project order. It reads orderId from the intent parameters, asks the view
 * model to load the exit information, and fills the plan name, exited amount, fee and expected
 * amount rows. The exit request uses the same orderId and is sent only after the user confirms in
 * a dialog.
 */
package com.sollelia.sollelia.module.product.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityQuitPlanBinding;
import com.sollelia.bean.QuitPlan;
import com.sollelia.sollelia.module.product.viewmodel.QuitPlanViewModel;

public class QuitPlanActivity extends BaseActivity<ProductActivityQuitPlanBinding, QuitPlanViewModel> {

    private QuitPlan plan;
    private String orderId;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("退出项目");
        // If no orderId is passed, the field stays null and null is what reaches loadExitInfo and
        // applyExit.
        if (getIntentParams().get("orderId") != null) {
            orderId = (String) getIntentParams().get("orderId");
        }
        mViewModel.loadExitInfo(orderId);
        mViewModel.liveData.observe(this, this::showPlan);
        mViewDataBinding.btn.setOnClickListener(v -> {
            RemindDialog dialog = new RemindDialog(this)
                    .setDescVisibility(View.GONE)
                    .setTitle("是否确认退出？")
                    .setCancelText("取消")
                    .setSureText("确定");
            // applyExit runs only from the dialog's confirm button. Tapping the main button by
            // itself sends nothing.
            dialog.setSureClickListener(view -> mViewModel.applyExit(orderId));
            dialog.show();
        });
    }

    private void showPlan(QuitPlan plan) {
        this.plan = plan;
        mViewDataBinding.rlPlanName.setRightStr(this.plan.getPlanName());
        // Each amount is formatted with thousands commas by addCommaToMoney and suffixed with the
        // yuan unit.
        mViewDataBinding.rlQuitAmount.setRightStr(StringUtils.addCommaToMoney(this.plan.getTotalExitedAmt()) + "元");
        mViewDataBinding.rlQuitFee.setRightStr(StringUtils.addCommaToMoney(this.plan.getQuitCost()) + "元");
        mViewDataBinding.rlExpectAmount.setRightStr(StringUtils.addCommaToMoney(this.plan.getExpectedAmt()) + "元");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_quit_plan;
    }

    @Override
    protected Class<QuitPlanViewModel> getViewModelClass() {
        return QuitPlanViewModel.class;
    }
}
