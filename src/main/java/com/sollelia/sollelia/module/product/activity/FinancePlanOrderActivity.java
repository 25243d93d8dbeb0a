/*
 * Shows one finance-plan order. Each time the screen resumes, the view model loads the order
 * detail, and its live data hands every result to bindPlanData, which stores the plan and fills
 * the rows. Taps on the rows go through onClick, which opens other screens by class name or opens
 * H5 pages, and taps do nothing until a first plan has been bound. The continue-investing switch
 * is changed through a confirm dialog. The outcome of the request tagged 2 in onComplete either
 * reloads the detail or flips the switch back, and any request error also reloads the detail.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityOldPlanOrderBinding;
import com.sollelia.sollelia.module.product.model.PlanBean;
import com.sollelia.sollelia.module.product.viewmodel.FinancePlanOrderViewModel;

import java.util.HashMap;

/**
 * 理财订单
 */
public class FinancePlanOrderActivity extends BaseActivity<ProductActivityOldPlanOrderBinding, FinancePlanOrderViewModel> {
    /**
     * Starts as the value passed in by the caller and is replaced by the plan's own order id each
     * time data is bound. Every request and every screen opened from here uses it.
     */
    private String orderId;
    private PlanBean plan;
    /**
     * Loan count from the last bound plan. Zero, which is also its value before any data arrives,
     * makes the lend-detail row show a toast instead of opening.
     */
    private int loanCount;
    /**
     * Set only from the caller's isExit flag. When true, the profit, repayment and lend-detail
     * rows show a toast instead of opening, and the exit amount and exit date rows can be filled.
     */
    private boolean exited;

    @Override
    protected void initView() {
        // Each parameter is optional. A missing name keeps the layout's title, and a missing
        // orderId leaves the field null until a plan is bound.
        if (getParamsMap().get("name") != null) {
            String planName = String.valueOf(getParamsMap().get("name"));
            mTitleBar.setTitleBar(planName);
        }
        if (getParamsMap().get("orderId") != null) {
            orderId = String.valueOf(getParamsMap().get("orderId"));
        }

        if (getParamsMap().get("isExit") != null) {
            // The isExit value must be a Boolean, because the cast unboxes it into the primitive
            // field.
            exited = (Boolean) getParamsMap().get("isExit");
        }
        // Every value the view model posts replaces the stored plan and redraws the whole page.
        mViewModel.liveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updatePlan((PlanBean) o);
            }

            public void updatePlan(PlanBean plan) {
                FinancePlanOrderActivity.this.plan = plan;
                bindPlanData();
            }

        });
        // All these rows share this activity's onClick, which dispatches by view id.
        mViewDataBinding.offOrNoSwitch.setOnClickListener(this);
        mViewDataBinding.lockDaysRemain.setOnClickListener(this);
        mViewDataBinding.purpose.setOnClickListener(this);
        mViewDataBinding.relProfit.setOnClickListener(this);
        mViewDataBinding.relPrincipal.setOnClickListener(this);
        mViewDataBinding.relCount.setOnClickListener(this);
        mViewDataBinding.agreement.setOnClickListener(this);
        mViewDataBinding.coupon.setOnClickListener(this);
        mViewDataBinding.remarks.setOnClickListener(this);
        mViewDataBinding.purchasingContract.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a first plan has been bound, since several branches read fields
        // of the plan.
        if (plan == null) {
            return;
        }
        if (v.getId() == R.id.offornobtn) { //开关
            showSwitchDialog();
        } else if (v.getId() == R.id.tv_lockdays_remain) { //退出 OR 再次投资
            openQuitPlan();
        } else if (v.getId() == R.id.transferInfo_purpose) { //产品详情
            openProductDetail();
        } else if (v.getId() == R.id.transferInfo_relprofit) { //昨日利息
            openEveryDayProfits();
        } else if (v.getId() == R.id.transferInfo_relPrincipal) { //待收本息
            openRepaymentDetail();
        } else if (v.getId() == R.id.transferInfo_relcount) { //出借明细
            openLendDetailList();
        } else if (v.getId() == R.id.rl_coupon) {   //优惠券
            openUsedCoupon();
        } else if (v.getId() == R.id.rl_remarks) {  //订单备注
            openOrderRemark();
        } else if (v.getId() == R.id.rl_purchasing_contract) {  //购买协议
            openPurchaseAgreement();
        } else if (v.getId() == R.id.transferInfo_agreement) {  //协议文本
            ViewUtils.toH5Activity(this, plan.getAgreement());
        }
    }

    /**
     * 购买协议
     */
    private void openPurchaseAgreement() {
        ViewUtils.toH5Activity(this, "购买协议", plan.getAgreementUrl());
    }

    /**
     * 订单备注
     */
    private void openOrderRemark() {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("remark", plan.getRemark());
        // The order id goes under the goodsId key, together with FINANCEPLAN as the order type,
        // for the remark screen.
        params.put("goodsId", orderId);
        params.put("orderType", "FINANCEPLAN");
        startActivity("com.sollelia.sollelia.module.product.activity.OrderRemarkActivity", params);
    }

    /**
     * 打开使用的优惠券列表
     */
    private void openUsedCoupon() {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("type", "plan_order");
        params.put("orderId", orderId);
        startActivity("com.sollelia.sollelia.module.user.activity.UsedCouponActivity", params);
    }

    /**
     * 出借明细
     */
    private void openLendDetailList() {
        // The checks run in order. An exited order shows the ended message even if it has loans;
        // otherwise a loan count of zero or less shows the in-progress message.
        if (exited) {
            ToastHelper.showText("出借已结束");
            return;
        }
        if (loanCount <= 0) {
            ToastHelper.showText("委托进行中");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("goodsType", "FINANCEPLAN");
        params.put("orderId", orderId);
        // The extra false and lean_type_plan arguments are passed to the base startActivity
        // overload as they stand.
        startActivity("com.sollelia.sollelia.module.product.activity.LendDetailListActivity", params, false, "lean_type_plan");
    }

    /**
     * 待收本息
     */
    private void openRepaymentDetail() {
        // For exited orders, only the toast is shown and the repayment screen is not opened.
        if (exited) {
            ToastHelper.showText("暂无待收本息");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("goodsType", "FINANCEPLAN");
        params.put("orderId", orderId);
        startActivity("com.sollelia.sollelia.module.product.activity.OrderRepaymentDetailActivity", params);
    }

    /**
     * 昨日利息 每天收益
     */
    private void openEveryDayProfits() {
        if (exited) {
            ToastHelper.showText("暂无昨日利息");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("goodsType", "FINANCEPLAN");
        params.put("orderId", orderId);
        startActivity("com.sollelia.sollelia.module.product.activity.EveryDayProfitsActivity", params);
    }

    /**
     * 产品详情
     */
    private void openProductDetail() {
        ViewUtils.toH5Activity(getBaseActivity(), "产品详情", plan.getProductDesc());
    }

    /**
     * 查看 退出OR再次投资 页面
     */
    private void openQuitPlan() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        startActivity("com.sollelia.sollelia.module.product.activity.QuitPlanActivity", params);
    }

    /**
     * 显示确认面板
     */
    private void showSwitchDialog() {
        // The dialog body is the prompt text taken from the plan. Confirm sends the switch state,
        // and cancel inverts it.
        String tips = plan.getSwitchContinuePrompt();
        RemindDialog remindDialog = new RemindDialog(this);
        remindDialog.setDescVisibility(View.GONE)
                .setDesc(tips)
                .setCancelText("取消").setSureText("确定")
                .setCancelClickListener(v -> toggleSwitchContinue(remindDialog, v))
                .setSureClickListener(v -> confirmSwitchContinue(remindDialog, v))
                .show();
    }

    private void toggleSwitchContinue(RemindDialog remindDialog, View v) {
        // Inverts the switch's checked state and sends nothing, so the switch ends opposite to
        // what it showed while the dialog was open.
        mViewDataBinding.offOrNoSwitch.setChecked(!mViewDataBinding.offOrNoSwitch.isChecked());
        remindDialog.dismiss();
    }

    private void confirmSwitchContinue(RemindDialog remindDialog, View v) {
        remindDialog.dismiss();
        // The state the switch shows now is sent as the requested continue-investing setting.
        mViewModel.switchContinueInvest(orderId, mViewDataBinding.offOrNoSwitch.isChecked());
    }

    @Override
    public void onComplete(int request_tag, XsBaseResponse response) {
        super.onComplete(request_tag, response);
        // For the request tagged 2, success reloads the detail so the page reflects the server.
        // Failure inverts the switch again so it stops showing the setting that was not applied.
        if (request_tag == 2) {
            if (response.isOkNoToast()) {
                ToastHelper.showText("操作成功");
                mViewModel.loadPlanOrderDetail(orderId);
            } else {
                mViewDataBinding.offOrNoSwitch.setChecked(!mViewDataBinding.offOrNoSwitch.isChecked());
            }
        }
    }

    @Override
    public void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        // Any failed request reloads the detail, and rebinding sets the switch back to the plan's
        // stored value.
        mViewModel.loadPlanOrderDetail(orderId);
    }

    /**
     * 绑定页面数据
     */
    private void bindPlanData() {
        // The plan's order id replaces the one passed in, so later requests and opened screens use
        // it.
        orderId = String.valueOf(plan.getOrderId());
        loanCount = plan.getLoanCount();
        mViewDataBinding.orderNumber.setRightStr(orderId);
        mViewDataBinding.accountPassword.setVisibility(plan.isContinueInvestMark() ? View.VISIBLE : View.GONE);
        mViewDataBinding.coupon.setVisibility(plan.getCouponCount() == 0 ? View.GONE : View.VISIBLE);
        mViewDataBinding.coupon.setRightStr(plan.getCouponCount() + "张");//number
        String remark = plan.getRemark();
        LeftAndRightLayout remarksLayout = mViewDataBinding.remarks;
        // The remark shows as at most 6 characters plus "...", with newlines removed only when it
        // contains one. For example, "abc\ndefgh" becomes "abcdefgh" (8 characters), which is cut
        // to "abcdef...". "ab\ncd" becomes "abcd". "1234567" becomes "123456...". An empty remark
        // shows the not-added text.
        if (TextUtils.isEmpty(remark)) {
            remark = "未添加";
        } else {
            if (remark.contains("\n")) {
                if (remark.replace("\n", "").length() > 6) {
                    remark = remark.replace("\n", "").substring(0, 6) + "...";
                } else {
                    remark = remark.replace("\n", "");
                }
            } else {
                if (remark.length() > 6) {
                    remark = remark.substring(0, 6) + "...";
                }
            }
        }
        remarksLayout.setRightStr(remark);//remarks

        mViewDataBinding.info.setLeftStr(plan.getConfigTypePrompt());
        mViewDataBinding.info.setVisibility(plan.isContinueInvestMark() ? View.VISIBLE : View.GONE);

        mViewDataBinding.offOrNoSwitch.setChecked(plan.isSwitchContiue());
        mViewDataBinding.offOrNoSwitch.setEnabled(plan.isCanSwitchContinue());
        mViewDataBinding.offOrNoSwitch.setClickable(plan.isCanSwitchContinue());
        String feeRate = plan.getFeeRate();
        // The fee row shows only when the amount without "元" parses above zero. For example,
        // "2.50元" parses as 2.5, so the row shows "2.50元". "0元" or "元" hides the row.
        String feeValue = feeRate.replace("元", "");
        if (!TextUtils.isEmpty(feeValue) && Double.valueOf(feeValue) > 0) {
            mViewDataBinding.fee.setVisibility(View.VISIBLE);
            mViewDataBinding.fee.setRightStr(feeRate);
        } else {
            mViewDataBinding.fee.setVisibility(View.GONE);
        }
        // The exit rows are filled only for exited orders that have both an exit amount and an
        // exit day; otherwise they keep their layout text.
        if (exited && !TextUtils.isEmpty(plan.getExitPrincipalInterest()) && !TextUtils.isEmpty(plan.getExitDay())) {
            mViewDataBinding.exitPrincipalInterest.setRightStr(StringUtils.addCommaToMoney(plan.getExitPrincipalInterest()) + "元");
            mViewDataBinding.exitTime.setRightStr(plan.getExitDay());
        }
        mViewDataBinding.purchasingContract.setVisibility(TextUtils.isEmpty(plan.getAgreementUrl()) ? View.GONE : View.VISIBLE);
        mViewDataBinding.money.setText(StringUtils.addCommaToMoney(plan.getTotalIncome()));//money
        mViewDataBinding.relProfit.setRightStr(StringUtils.addCommaToMoney(plan.getYesterdayIncome()) + "元");//relProfit
        mViewDataBinding.relPrincipal.setRightStr(StringUtils.addCommaToMoney(plan.getWorth()) + "元");//relPrincipal
        mViewDataBinding.addMoney.setRightStr(StringUtils.addCommaToMoney(plan.getPrincipal()) + "元");//addMoney
        mViewDataBinding.moneyModel.setRightStr(plan.getRepaymentMode() + "");//moneyModel
        // Any "%" is stripped before one is appended, so both "8.5" and "8.5%" display as "8.5%".
        mViewDataBinding.average.setRightStr(plan.getAvgWeightRate().replace("%", "") + "%");//average
        // For sellers, the loan-count row is hidden and the agreement row opens the plan's
        // agreement page instead. Otherwise the count is shown with the "笔" suffix.
        if (plan.isSellers()) {        //是否可查看协议文件
            mViewDataBinding.relCount.setVisibility(View.GONE);
            mViewDataBinding.agreement.setVisibility(View.VISIBLE);
            mViewDataBinding.agreement.setLeftStr("协议文本");
        } else {
            mViewDataBinding.relCount.setRightStr(plan.getLoanCount() + "笔");//relCount
        }
        // When the worth detail is unavailable, the arrow is hidden and the row loses its
        // listener, so the repayment-detail screen cannot be opened from it.
        if (!plan.isWorthDetailStatus()) {
            mViewDataBinding.relPrincipal.getRightImg().setVisibility(View.INVISIBLE);
            mViewDataBinding.relPrincipal.setOnClickListener(null);
            mViewDataBinding.relPrincipal.setClickable(false);
        }
        mViewDataBinding.time.setRightStr(plan.getBuyTime());//time
        // This code only ever makes the next-repayment row visible. An empty date leaves the row
        // as the layout set it.
        if (!TextUtils.isEmpty(plan.getNextRepaymentDate())) {
            mViewDataBinding.nextRepaymentDay.setRightStr(plan.getNextRepaymentDate());//nextrepaymentday
            mViewDataBinding.nextRepaymentDay.setVisibility(View.VISIBLE);
        }
        // The status arrives as HTML markup. The row, which opens the quit-plan screen, is enabled
        // only when the plan allows it.
        mViewDataBinding.lockDaysRemain.setText(Html.fromHtml(plan.getStatus()));//lockDaysRemain
        mViewDataBinding.lockDaysRemain.setEnabled(plan.isCanExist());

    }

    @Override
    protected void onResume() {
        // The detail is fetched on every resume, including the first one and each return from a
        // screen opened here.
        super.onResume();
        loadOrderData();
    }

    private void loadOrderData() {
        // These rows are made visible before the request is sent.
        mViewDataBinding.orderNumber.setVisibility(View.VISIBLE);
        mViewDataBinding.remarks.setVisibility(View.VISIBLE);
        mViewModel.loadPlanOrderDetail(orderId);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_old_plan_order;
    }

    @Override
    protected Class<FinancePlanOrderViewModel> getViewModelClass() {
        return FinancePlanOrderViewModel.class;
    }
}
