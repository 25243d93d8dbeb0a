/*
 * Drives a fixed-amount authorised order, optionally a "CONTINUE_INVEST" top-up selected by a
 * launch parameter. The order info is requested once, after the product detail is bound. Once the
 * pay data is ready, the total is taken as the order amount plus any red bag in use plus the
 * coupon amount. That total becomes the locked value of the number input. The row above shows the
 * amount before the top-up, and the coupon list URL is built from the continue-buy type, order
 * amount and goods id.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.net.Uri;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.pay.model.AuthorizeProductDetailBean;

import java.math.BigDecimal;
import java.util.HashMap;

public class AuthorizeOrderPayOrderActivity extends AuthorizePayOrderActivity {
    public static final String CONTINUE_BUY_TYPE_KEY = "continueBuyType";

    private BigDecimal totalAmount;

    @Override
    protected void setupLayoutListeners() {
        super.setupLayoutListeners();
        mViewDataBinding.beforeAmountRow.setVisibility(View.VISIBLE);
        mViewDataBinding.notice.setVisibility(View.GONE);
        // String.valueOf turns a missing parameter into "null", so only an explicit
        // "CONTINUE_INVEST" enters this branch.
        if ("CONTINUE_INVEST".equals(String.valueOf(getParamsMap().get(CONTINUE_BUY_TYPE_KEY)))) {
            // The flag makes onPayDataReady replace the displayed interest with the order's own
            // rate.
            shouldRefresh = true;
            mViewDataBinding.restRoomLayout.setVisibility(View.GONE);
            mViewDataBinding.beforeAmountRow.setLeftStr("再增利金额");
        }
    }

    @Override
    protected void submitPayWithPassword(String password) {
        submitOrder(orderInfo, password);
    }

    @Override
    protected void requestOrder() {
        // The guard stops repeated bindProductDetail calls from requesting the order info again.
        if (orderInfo == null) {
            mViewModel.requestPayOrderInfo((HashMap) getParamsMap());
        }
    }

    @Override
    protected void updateHintVisibility() {
        if (orderInfo == null) {
            return;
        }
        // For example, an order of 1000 with a red bag of 20 in use and a coupon of 10 gives 1030.
        // If the red bag is not used, the total is 1010.
        totalAmount = new BigDecimal(orderInfo.getOrderAmount()).add(orderInfo.isUseRedBag() ? new BigDecimal(redBagAmount) : new BigDecimal("0")).add(new BigDecimal(couponAmount));
        buyLimit = totalAmount.toPlainString();
    }

    @Override
    protected void onBindStart() {
        super.onBindStart();
        // The text lists only the parts greater than zero, with a comma only when both appear. For
        // example, a red bag of 20 in use and a coupon of 10 give "含UP币20元，抵扣券10元".
        if (new BigDecimal(redBagAmount).doubleValue() > 0 || new BigDecimal(couponAmount).doubleValue() > 0) {
            mViewDataBinding.expectInterest.setText(new StringBuilder().append("含")
                    .append(new BigDecimal(redBagAmount).doubleValue() > 0 && orderInfo.isUseRedBag() ? "UP币" + redBagAmount + "元" : "")
                    .append(new BigDecimal(redBagAmount).doubleValue() > 0 && orderInfo.isUseRedBag() && new BigDecimal(couponAmount).doubleValue() > 0 ? "，" : "")
                    .append(new BigDecimal(couponAmount).doubleValue() > 0 ? "抵扣券" + couponAmount + "元" : "")
                    .toString());
            mViewDataBinding.expectInterest.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.expectInterest.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindProductDetail() {
        super.bindProductDetail();
        requestOrder();
    }

    @Override
    protected void updateNumberInput() {
        if (orderInfo == null) {
            return;
        }
        // Minimum, maximum and current value are all the total, with a step of 1, so the amount
        // cannot change. The field is also disabled.
        mViewDataBinding.numController.setConfig(totalAmount.doubleValue(), totalAmount.doubleValue(), 1, totalAmount.doubleValue(), false);
        mViewDataBinding.numController.getEditText().setEnabled(false);
    }

    @Override
    protected void onPayDataReady() {
        super.onPayDataReady();
        // For example, an order amount of 5000 with a continueAddAmount of 1000 shows "4000元".
        BigDecimal subtract = new BigDecimal(orderInfo.getOrderAmount()).subtract(new BigDecimal(continueAddAmount));
        mViewDataBinding.beforeAmountRow.setRightStr(subtract + "元");
        // The total must be computed first because updateNumberInput reads totalAmount. Reversing
        // the two calls would read a stale or null total.
        updateHintVisibility();
        updateNumberInput();
        // The buy multiple is set to the input's text, which is the locked total.
        if (productDetail instanceof AuthorizeProductDetailBean) {
            ((AuthorizeProductDetailBean) productDetail).setBuyMultiple(mViewDataBinding.numController.getEditText().getText().toString());
        }

        if (shouldRefresh) {
            mViewDataBinding.interest.setText(StringUtils.formatInterest(orderInfo.getRate()));
        }
    }

    @Override
    public void recalculateBalance() {
        // The balance is taken directly as the continue-add amount.
        balanceAmount = continueAddAmount;
    }

    @Override
    protected String getCouponRequestUrl() {
        // The path is usercoupon/buy/{continueBuyType}/list/{orderAmount}/{goodsId}, so orderInfo
        // must already be loaded.
        return Uri.parse(ApiEndpoints.baseUrl + "usercoupon/buy/" + getParamsMap().get(CONTINUE_BUY_TYPE_KEY) + "/list/"
                + orderInfo.getOrderAmount() + "/" + getParamsMap().get("goodsId")).buildUpon().toString();
    }
}
