/*
 * Binds the repayment detail screen's list view from the activity's view tree into lv_repay_list
 * and nulls it on unbind. The header widgets are found by the activity itself.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView;

public class OrderRepaymentDetailActivity_ViewBinding implements Unbinder {
    private OrderRepaymentDetailActivity target;

    @UiThread
    public OrderRepaymentDetailActivity_ViewBinding(OrderRepaymentDetailActivity target) {
        // Searches from the window's decor view, so lv_will_get_list must be in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRepaymentDetailActivity_ViewBinding(OrderRepaymentDetailActivity target, View source) {
        this.target = target;

        target.lv_repay_list = Utils.findRequiredViewAsType(source, R.id.lv_will_get_list, "field 'lv_repay_list'", PinnedSectionListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRepaymentDetailActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_repay_list = null;
    }
}
