/*
 * Bottom popup whose body is the cash reward pager layout; the constructor hands context and pager
 * unchanged to the base popup.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.base.BaseBottomPopupView;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.pay.R;

public class CashRewardBottomPopup extends BaseBottomPopupView {


    public CashRewardBottomPopup(@NonNull Context context, BasePager pager) {
        super(context,pager);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pay_pager_cash_reward;
    }


}
