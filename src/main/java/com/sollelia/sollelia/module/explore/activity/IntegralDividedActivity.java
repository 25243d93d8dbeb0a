/*
 * Runs a points-split activity screen. onResume re-reads the login state and asks the view model
 * to load, and each LiveData emission rebinds the views and restarts a countdown from the bean's
 * remaining time. When the countdown completes, the data reloads, which starts the cycle again
 * through the observer. Taps send logged-out users to login. The join button goes through status,
 * deposit, recharge and points checks, then asks the view model to refresh. Two reminder dialogs
 * are built on first use and reused, and the countdown subscription is disposed when it restarts
 * and when the screen is destroyed.
 */
package com.sollelia.sollelia.module.explore.activity;

import android.view.View;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityIntegralDividedBinding;
import com.sollelia.sollelia.module.explore.model.IntegralDividedBean;
import com.sollelia.sollelia.module.explore.viewmodel.IntegralDividedViewModel;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.RxHelper;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * ================================================
 * Description:发现 -- 积分瓜分
 * <p>
 * ================================================
 */
public class IntegralDividedActivity extends BaseActivity<ExploreActivityIntegralDividedBinding,
        IntegralDividedViewModel> {

    /**
     * Latest bean. It is null before the first load, and onClick ignores taps until it is set.
     */
    private IntegralDividedBean dividedBean;
    /**
     * Set in onResume before each load, so every bind uses the login state current at that time.
     */
    private boolean loginFlag;
    /**
     * Hours, minutes and seconds from the last countdown value shown, overwritten on each tick.
     */
    private int hours = 0;
    private int minutes = 0;
    private int seconds = 0;
    /**
     * Built on first need and reused, so its title keeps the recharge amount from the bean current
     * when it was built.
     */
    private RemindDialog rechargeDialog;
    private RemindDialog pointDialog;
    /**
     * The running countdown subscription. It is replaced on each restart and disposed through
     * cancelCountdown.
     */
    private Disposable countdownDisposable;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("积分瓜分");
        // Only observes here; loading starts in onResume, which follows on every start of the
        // screen.
        mViewModel.liveData.observe(this, bean -> bindDividedBean(bean));
    }

    private void bindDividedBean(IntegralDividedBean bean) {
        dividedBean = bean;
        mViewDataBinding.setItem(dividedBean);
        bindDividedViews();
    }

    private void bindDividedViews() {
        // Logged-out users see "--" instead of their own points and period count.
        mViewDataBinding.tvMyPoint.setText(loginFlag ? dividedBean.getMyPoint() : "--");
        mViewDataBinding.tvMyPeriod.setText(loginFlag ? dividedBean.getMyFrequency() : "--");
        // Converts remaining milliseconds to whole seconds by integer division, for example
        // 3,661,500 ms gives 3661 s.
        startCountdown(dividedBean.getLeftTime() / 1000);
        mViewDataBinding.rlPoint.setOnClickListener(this);
        mViewDataBinding.rlPeriod.setOnClickListener(this);
        mViewDataBinding.rlJoin.setOnClickListener(this);
        // The join button uses the active background and the join label when logged out or when
        // status is true. Otherwise it uses the inactive background, hides the rule text and shows
        // the server's buttonRule text as its label.
        if (!loginFlag || dividedBean.isStatus()) {
            mViewDataBinding.rlJoin.setBackgroundResource(R.mipmap.explore_bg_integral_join);
            mViewDataBinding.tvButtonRule.setVisibility(View.VISIBLE);
            mViewDataBinding.tvJoinTitle.setText("积分参与");
        } else {
            mViewDataBinding.rlJoin.setBackgroundResource(R.mipmap.explore_bg_integral_join_un);
            mViewDataBinding.tvButtonRule.setVisibility(View.GONE);
            mViewDataBinding.tvJoinTitle.setText(dividedBean.getButtonRule());
        }
    }

    @Override
    public void onClick(View view) {
        if (dividedBean == null)
            return;
        // Logged-out taps on any of the three areas go to the login page.
        if (!loginFlag) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
        } else {
            if (view.getId() == R.id.rl_join) {//立即参与
                // The button is inactive, so the tap is ignored, matching its inactive style.
                if (!dividedBean.isStatus()) {
                    return;
                }
                // The statistics event is recorded before the deposit check, so it also counts
                // taps that stop there.
                StatisticsUtil.mobClickOnEvent(getBaseActivity(),"fraction_enter");
                if (!DepositOpenChecker.create().checkFullStatus(getBaseActivity())) {
                    return;
                }
                // Insufficient recharge is checked before points, so when both fail the recharge
                // dialog is shown.
                if (!dividedBean.isRechargeStatus()) {
                    if (rechargeDialog == null) {
                        rechargeDialog = new RemindDialog(getBaseActivity()).setTitle("今日充值金额未达" + dividedBean.getRechargeAmount() + "元,不能参与活动,\n是否立即去充值?")
                                .setDescVisibility(View.GONE)
                                .setCancelText("不了!")
                                .setSureText("去充值")
                                .setSureClickListener(view1 -> {
                                    rechargeDialog.dismiss();
                                    startActivity("com.sollelia.sollelia.module.pay.activity.RechargeActivity");
                                });
                    }
                    rechargeDialog.show();
                } else if (!dividedBean.isPointStatus()) {//判断积分可扣减
                    if (pointDialog == null) {
                        pointDialog = new RemindDialog(getBaseActivity()).setTitle("当前积分不足，无法参与活动！\n去投标、签到、拼图等赚取积分？")
                                .setDescVisibility(View.GONE)
                                .setCancelText("不了!")
                                .setSureText("去投标")
                                .setSureClickListener(view1 -> {
                                    pointDialog.dismiss();
                                    // Tells MainActivity which page to open.
                                    HashMap<String, Object> map = new HashMap<>();
                                    //主页
                                    map.put("page", "PRODUCT");
                                    startActivity("com.sollelia.sollelia.activity.MainActivity", map);
                                });
                    }
                    pointDialog.show();
                } else {
                    // All checks passed; the view model does the request, and new data comes back
                    // through the observer.
                    mViewModel.refreshIntegralDivided();
                }
            } else if (view.getId() == R.id.rl_point) {//当前积分
                // The member-center URL comes from the stored user, so there is nothing to open
                // without one.
                if (SpUtil.getUser() == null) {
                    return;
                }
                ViewUtils.toH5Activity(getBaseActivity(), "会员中心", SpUtil.getUser().getVipUrl());
            } else if (view.getId() == R.id.rl_period) {//已参与期数
                startActivity("com.sollelia.sollelia.module.explore.activity.IntegralRecordActivity");
            }
        }
    }

    /**
     * Runs on each return to the screen, so changes made on the login or recharge pages show up
     * after coming back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginFlag = SpUtil.isLogin();
        mViewModel.loadIntegralDivided();
    }

    /**
     * Always cancels the previous countdown first, so at most one subscription updates the views.
     * A positive value starts an RxHelper countdown whose ticks are displayed. On completion the
     * countdown is cancelled and the data reloads. A value of 0 or less is shown directly, for
     * example 0 shows 00:00:00.
     */
    public void startCountdown(long seconds) {
        cancelCountdown();
        if (seconds > 0) {
            countdownDisposable = RxHelper.countdown(seconds).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Drops ticks once the subscription has been replaced or disposed.
                    if (countdownDisposable == null || countdownDisposable.isDisposed()) {
                        return;
                    }
                    showCountdown(aLong);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    cancelCountdown();
                    mViewModel.loadIntegralDivided();
                }
            });
        } else {
            showCountdown(seconds);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example 3661 gives 1, 1 and 1, shown as
     * "01", "01", "01". Hours are not capped at 24, so 90000 shows 25 hours.
     */
    private void showCountdown(long seconds) {
        hours = (int) (seconds / 3600);
        minutes = (int) (seconds % 3600 / 60);
        this.seconds = (int) (seconds % 60);
        mViewDataBinding.tvHour.setText(twoDigits(hours));
        mViewDataBinding.tvMinute.setText(twoDigits(minutes));
        mViewDataBinding.tvSecond.setText(twoDigits(this.seconds));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from reaching this activity's views after it is destroyed.
        cancelCountdown();
    }

    private void cancelCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Adds a leading zero only when the decimal text is one character long: 5 gives "05", 12 stays
     * "12", and 100 stays "100".
     */
    private String twoDigits(int time) {
        int num = String.valueOf(time).length();
        if (num == 1) {
            return "0" + String.valueOf(time);
        }
        return String.valueOf(time);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.explore_activity_integral_divided;
    }

    @Override
    protected Class<IntegralDividedViewModel> getViewModelClass() {
        return IntegralDividedViewModel.class;
    }
}
