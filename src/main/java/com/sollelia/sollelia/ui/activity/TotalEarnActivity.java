/*
 * Fetches the earnings statistics once when the screen opens, fills the amount labels from the
 * parsed bean, and keeps that bean for the two tappable rows. initData shows the wait dialog and
 * sends a GET tagged with TAG; onSuccess parses the data into earnBean and fills the labels, and
 * onFinish hides the dialog. Taps that arrive before the bean exists are ignored, so the rows only
 * navigate after a successful load.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.TotalEarnBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

/**
 * 累计赚取: a screen of the middle version whose class its code does not hold, written from its
 * binding and its beans: what the user earned in all (the statistics of the program's
 * {@code myup/assetStatistics}), the interest part opening its breakdown ({@link MyctInterestActivity},
 * extra {@code totamoney}), the coupon part its consumption page.
 */
public class TotalEarnActivity extends BaseActivity {
    TextView tv_earn_count;
    TextView tv_change_into;
    TextView tv_change_out;
    TextView tv_free_goods_profits;
    AutoRelativeLayout coupon_total_use;
    AutoRelativeLayout mTotalDetail;
    AutoRelativeLayout rl_free_goods_profits;

    /**
     * Null until an ok response arrives; onClick reads it and hands the whole bean to the interest
     * screen.
     */
    private TotalEarnBean earnBean;

    @Override
    protected int getLayoutId() {
        return R.layout.mid_b_activity_total_earn;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("累计赚取");
        // The activity itself is the listener, so both taps land in onClick, which tells the two
        // rows apart by identity.
        mTotalDetail.setOnClickListener(this);
        coupon_total_use.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showWaitDialog();
        // The TAG tag matches the one BaseActivity.onDestroy passes to cancelTag, which ties the
        // request to this screen's life.
        NetManager.get().url(AppConfig.baseUrl + "myup/assetStatistics").tag(TAG).build().execute(new ResponseCallback(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse response) {
                // A response that is not ok leaves every label and earnBean as they were, so the
                // rows stay inert.
                if (response.isOk()) {
                    earnBean = new Gson().fromJson(response.getData(), TotalEarnBean.class);
                    tv_earn_count.setText(earnBean.getTotalEarn());
                    tv_change_into.setText(StringUtils.formatAmount(earnBean.getTotalIncome()) + "元");
                    tv_change_out.setText(earnBean.getCouponDiscountSumAmt() + "元");
                    // The free goods row appears only for a positive amount: an empty value leaves
                    // it as the layout has it, and "0" or "0.00" parses to zero and does the same.
                    if (!StringUtils.isEmpty(earnBean.getLeadViewAmount()) && Double.parseDouble(earnBean.getLeadViewAmount()) > 0) {
                        rl_free_goods_profits.setVisibility(View.VISIBLE);
                        tv_free_goods_profits.setText(StringUtils.formatAmount(earnBean.getLeadViewAmount()) + "元");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Guards against taps before the statistics arrive or after a failed load.
        if (earnBean == null) return;
        if (v == mTotalDetail) {
            Intent intent = new Intent(this, MyctInterestActivity.class);
            // Passes the whole bean, which putExtra takes as a Serializable or Parcelable extra.
            intent.putExtra("totamoney", earnBean);
            startActivity(intent);
        } else if (v == coupon_total_use && !StringUtils.isEmpty(earnBean.getCouponConsumeUrl())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", earnBean.getCouponConsumeUrl());
            map.put("title", "优惠券抵扣");
            Intent intent = new Intent(this, H5WebViewActivity.class);
            intent.putExtra("params_map", map);
            startActivity(intent);
        }
    }
}
