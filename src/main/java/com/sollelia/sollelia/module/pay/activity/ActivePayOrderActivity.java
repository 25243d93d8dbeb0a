/*
 * Sets up the order page for an "ACTIVE" subject product, taking the product and the order amount
 * from the launch parameters. The purchase limit is set to the smaller of the product's maximum
 * buy amount and its remaining room, and the number input is configured with that limit. When
 * payment is prepared, the expected interest is computed by a formula chosen from the product's
 * repayment type mark and shown in gold.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.BaseProductDetailBean;
import com.sollelia.sollelia.module.pay.model.SubjectProduct;

import java.math.BigDecimal;

public class ActivePayOrderActivity extends BasePayOrderActivity {
    @Override
    protected void setupLayoutListeners() {
        super.setupLayoutListeners();
        mViewDataBinding.tipsLayout.setVisibility(View.VISIBLE);
        mViewDataBinding.interestLabel.setText("年利率");
        mViewDataBinding.periodLabel.setText("期限");
    }

    @Override
    protected void initView() {
        super.initView();
        SubjectProduct subjectProduct = (SubjectProduct) getParamsMap().get("subjectProduct");
        // The amount is parsed through BigDecimal, so a missing or non-numeric "orderAmount"
        // throws here rather than defaulting to zero.
        amount = new BigDecimal((String) getParamsMap().get("orderAmount")).doubleValue();
        setProductDetail(subjectProduct);
    }

    /**
     * 请求订单数据
     */
    @Override
    protected void requestOrder() {
        super.requestOrder();
    }

    @Override
    protected void updateNumberInput() {
        // The maximum is buyLimit parsed back from its string form, so it is only as fresh as the
        // last updateHintVisibility call.
        mViewDataBinding.numController.setConfig(getRaiseAmount(productDetail), Double.valueOf(buyLimit), Double.valueOf(productDetail.getBuyMultiple()), amount, false);
    }

    @Override
    protected void updateHintVisibility() {
        super.updateHintVisibility();
        // The limit is the lower of the two values, e.g. a maximum of 50000 and remaining room of
        // 12000 give "12000.0". It is assigned after the super call has run.
        buyLimit = String.valueOf(Math.min(Double.valueOf(productDetail.getMaxBuyAmount()), Double.valueOf(productDetail.getRestRoom())));
    }

    @Override
    protected void onOrderInfoReceived() {
        super.onOrderInfoReceived();
        // The "ACTIVE" tips text appears only for that goods type; other types keep whatever text
        // the base class set.
        if ("ACTIVE".equals(orderInfo.getGoodsType())) {
            mViewDataBinding.tips.setText(getString(R.string.pay_order_tips_active));
        }
    }

    @Override
    protected void onPayPrepared(BaseProductDetailBean baseProductDetailBean, String orderId, double amount) {
        super.onPayPrepared(baseProductDetailBean, orderId, amount);
        String expectedInterest = "0";
        SubjectProduct subjectProduct = (SubjectProduct) baseProductDetailBean;
        // Mark 1 uses the DEBX calculation and mark 3 the subject calculation; any other mark
        // leaves the interest at "0".
        if (subjectProduct.getRepayTypeMark() == 1) {
            expectedInterest = StringUtils.calculateInterestForDEBX(String.valueOf(amount), baseProductDetailBean.getCalInterest(), subjectProduct.getLoanTerms());
        } else if (subjectProduct.getRepayTypeMark() == 3) {
            expectedInterest = StringUtils.calculateInterestForSubject(String.valueOf(amount), baseProductDetailBean.getCalInterest(), subjectProduct.getLoanTerms());
        }
        // Digits in the text are coloured gold and scaled by 1.166.
        mViewDataBinding.expectInterest.setText(StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("预计利息：" + expectedInterest + "元", ViewUtils.getColor(R.color.gold_CDA453), 1.166f));
    }
}
