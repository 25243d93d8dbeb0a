/*
 * Looks up LoanRepaymentActivity's pinned-section list by id, in the given root or in the window's
 * decor view, and stores it in the activity's lv_repay_list field; unbind clears that field.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView;

public class LoanRepaymentActivity_ViewBinding implements Unbinder {
    private LoanRepaymentActivity target;

    @androidx.annotation.UiThread
    public LoanRepaymentActivity_ViewBinding(LoanRepaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public LoanRepaymentActivity_ViewBinding(LoanRepaymentActivity target, View source) {
        this.target = target;

        target.lv_repay_list = Utils.findRequiredViewAsType(source, R.id.lv_will_get_list, "field 'lv_repay_list'", PinnedSectionListView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        LoanRepaymentActivity target = this.target;
        // A second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_repay_list = null;

    }
}
