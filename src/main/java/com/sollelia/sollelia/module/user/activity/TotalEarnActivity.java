/*
 * Shows the user's accumulated earnings. initView sets up and starts a wave animation and asks the
 * view model to load the totals. onComplete parses a successful response into a TotalEarnBean and
 * fills the count text and the five amount rows. onClick uses that stored bean to open detail
 * screens, so most entries do nothing until a successful response has arrived. onResume and onStop
 * start and stop the animation as the screen becomes visible or hidden.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityTotalEarnBinding;
import com.sollelia.sollelia.module.user.model.TotalEarnBean;
import com.sollelia.sollelia.module.user.viewmodel.TotalEarnModel;

import java.util.HashMap;

/**
 * 累计赚取界面
 */
public class TotalEarnActivity extends BaseActivity<UserActivityTotalEarnBinding, TotalEarnModel> {

    /**
     * Null until a successful response is parsed. It is the only state shared between onComplete
     * and onClick, and onClick checks it before every use.
     */
    private TotalEarnBean earnBean;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_total_earn;
    }

    @Override
    protected Class getViewModelClass() {
        return TotalEarnModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("累计赚取");
        mViewDataBinding.earnWaveView.start();
        mViewDataBinding.earnWaveView.setProgress(0.3f);
        // A vertical scale of -1 mirrors the wave view, so the waves are drawn upside down
        // relative to the layout.
        mViewDataBinding.earnWaveView.setScaleY(-1);
        mViewDataBinding.earnWaveView.setVelocity(1);
        mViewDataBinding.earnWaveView.setGradientAngle(270);
        mViewDataBinding.earnWaveView.setStartColor(0xFFFFFFFF);
        mViewDataBinding.earnWaveView.setCloseColor(0xFFFFFFFF);
        mViewDataBinding.earnWaveView.setColorAlpha(0.4f);
        mViewDataBinding.earnWaveView.setWaves("0,0,1,0.5,90\n" +
                "90,0,1,0.5,90");
        mViewModel.loadTotalEarn();
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse result) {
        super.onComplete(requestCode, result);
        // Only a successful response changes the screen; on failure the rows keep whatever the
        // layout shows.
        if (result.isOk()) {
            earnBean = GsonUtil.changeGsonToBean(result.getDataString(), TotalEarnBean.class);
            // Each money row below passes the raw amount string through addCommaToMoney and
            // appends the 元 unit.
            mViewDataBinding.earnCountText.setData(earnBean.getTotalEarn());
            mViewDataBinding.fourthEarnItem.setRightStr(StringUtils.addCommaToMoney(earnBean.getTotalIncome()) + "元");
            mViewDataBinding.secondEarnItem.setRightStr(StringUtils.addCommaToMoney(earnBean.getCouponDiscountSumAmt()) + "元");
            mViewDataBinding.fifthEarnItem.setRightStr((StringUtils.addCommaToMoney(earnBean.getReturnCashAmount()) + "元"));
            // The third row is only ever made visible here, never hidden. A later response with a
            // zero amount leaves it showing if an earlier one revealed it. parseDouble expects the
            // lead amount to be a numeric string.
            if (Double.parseDouble(earnBean.getLeadViewAmount()) > 0) {
                mViewDataBinding.thirdEarnItem.setVisibility(View.VISIBLE);
                mViewDataBinding.thirdEarnItem.setRightStr(StringUtils.addCommaToMoney(earnBean.getLeadViewAmount()) + "元");
            }
            mViewDataBinding.firstEarnItem.setRightStr(StringUtils.addCommaToMoney(earnBean.getRedBagAmount()) + "元");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewDataBinding.earnWaveView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewDataBinding.earnWaveView.stop();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The interest detail screen has no data of its own, so the loaded bean is passed under
        // "type_assets_income". TotalEarnInterestActivity reads that same key back to build its
        // pie chart and list; before loading finishes, the tap is ignored.
        if (v.getId() == R.id.earn_ly_interest) {
            if (null == earnBean) {
                return;
            }
            HashMap<String, Object> mHashMap = new HashMap();
            mHashMap.put("type_assets_income", earnBean);
            startActivity("com.sollelia.sollelia.module.user.activity.TotalEarnInterestActivity", mHashMap);
        } else if (v.getId() == R.id.earn_ly_coupon_earn && earnBean != null && !TextUtils.isEmpty(earnBean.getCouponConsumeUrl())) {
            ViewUtils.toH5Activity(this, earnBean.getCouponConsumeUrl());
        } else if (v.getId() == R.id.earn_ly_goods_interest) {
            // The goods interest list fetches its own pages, so it opens even while earnBean is
            // still null.
            startActivity("com.sollelia.sollelia.module.user.activity.TotalEarnFreeGoodsListActivity");
        } else if (v.getId() == R.id.earn_ly_cash_reward && earnBean != null && !TextUtils.isEmpty(earnBean.getRedBagUrl())) {
            ViewUtils.toH5Activity(this, earnBean.getRedBagUrl());
        }else if (v.getId() == R.id.earn_ly_return_cash_reward && earnBean != null && !TextUtils.isEmpty(earnBean.getReturnCashUrl())) {
            ViewUtils.toH5Activity(this, earnBean.getReturnCashUrl());
        }
    }

}
