/*
 * Shows a combined authorised order's expected interest from the order info rather than
 * calculating it locally. The base class's pay-prepared handling is replaced without a super call.
 * That handler only writes "0.00" when the amount is zero. Order-info changes either hide the
 * interest view or set its text.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.BaseProductDetailBean;
import com.sollelia.sollelia.module.pay.model.PayOrderInfoBean;

public class AuthorizeCombinationPayOrderActivity extends AuthorizePayOrderActivity implements CountTimeUtil.SimpleCountTimeListener {

    @Override
    protected void onPayPrepared(BaseProductDetailBean baseProductDetailBean, String orderID, double amount) {

        // Non-zero amounts leave the interest text unchanged here; it comes from
        // onOrderInfoChanged instead.
        if (amount == 0) {
            mViewDataBinding.expectInterest.setText(StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("预计利息：" + "0.00" + "元", ViewUtils.getColor(R.color.gold_CDA453), 1.166f));
        }
    }

    @Override
    protected void onOrderInfoChanged(PayOrderInfoBean orderInfoBean) {
        super.onOrderInfoChanged(orderInfoBean);
        // INVISIBLE keeps the view's space in the layout. The else branch sets the text but does
        // not restore visibility.
        if(StringUtils.isEmpty(orderInfoBean.getExpectInterest())){
            mViewDataBinding.expectInterest.setVisibility(View.INVISIBLE);
        }else{
            mViewDataBinding.expectInterest.setText(StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("预计利息：" + orderInfoBean.getExpectInterest() + "元", ViewUtils.getColor(R.color.gold_CDA453), 1.166f));
        }
    }
}
