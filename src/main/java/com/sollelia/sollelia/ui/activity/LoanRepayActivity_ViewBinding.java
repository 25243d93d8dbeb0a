/*
 * Connects LoanRepayActivity's annotated fields and click handlers to views in a layout. The
 * constructor looks up each view by id and stores it in the activity's field. It also attaches
 * debounced click listeners that call the activity's handler methods. Views that get listeners are
 * kept in private fields so that unbind can detach them later. unbind may run only once; it clears
 * the activity's view fields and this object's reference to the activity.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

// 借款还款页面
public class LoanRepayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private LoanRepayActivity target;

    @androidx.annotation.UiThread
    public LoanRepayActivity_ViewBinding(LoanRepayActivity target) {
        // Uses the window's decor view as the root, so each id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public LoanRepayActivity_ViewBinding(final LoanRepayActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so dropping one of these ids from the layout breaks the activity when it is bound.
        target.tv_save_sum = Utils.findRequiredViewAsType(source, R.id.tv_save_sum, "field 'tv_save_sum'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_will_get_amount = Utils.findRequiredViewAsType(source, R.id.tv_will_get_amount, "field 'tv_will_get_amount'", TextView.class);
        target.tv_joined_amount = Utils.findRequiredViewAsType(source, R.id.tv_joined_amount, "field 'tv_joined_amount'", TextView.class);
        target.tv_every_month_sum = Utils.findRequiredViewAsType(source, R.id.tv_every_month_sum, "field 'tv_every_month_sum'", TextView.class);
        target.tv_repayment_type = Utils.findRequiredViewAsType(source, R.id.tv_repayment_type, "field 'tv_repayment_type'", TextView.class);
        target.tv_bid_count = Utils.findRequiredViewAsType(source, R.id.tv_bid_count, "field 'tv_bid_count'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        target.tv_next_repayment_day = Utils.findRequiredViewAsType(source, R.id.tv_next_repayment_day, "field 'tv_next_repayment_day'", TextView.class);
        target.tv_joined_time = Utils.findRequiredViewAsType(source, R.id.tv_joined_time, "field 'tv_joined_time'", TextView.class);
        target.tv_receive_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_receive_bank_card, "field 'tv_receive_bank_card'", TextView.class);

        // The description string names both the field and the handler method, and it appears in
        // the error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.rl_next_repayment_day, "field 'rl_next_repayment_day' and method 'checkPlanIntroduction'");
        target.rl_next_repayment_day = Utils.castView(view, R.id.rl_next_repayment_day, "field 'rl_next_repayment_day'", RelativeLayout.class);
        // Kept only so that unbind can remove this listener.
        viewNextRepaymentDay = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly, so
        // rapid taps do not start two plan requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkPlanIntroduction();
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_operation, "field 'bt_operation' and method 'operate'");
        target.bt_operation = Utils.castView(view, R.id.bt_operation, "field 'bt_operation'", Button.class);
        viewOperation = view;

        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.operate();
            }
        });

        // rl_remarks and rl_bid_count have click handlers but no field on the activity, so only
        // their listeners are set up.
        view = Utils.findRequiredView(source, R.id.rl_remarks, "method 'setRemarks'");
        viewRemarks = view;

        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRemarks();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_bid_count, "method 'checkBidList'");
        viewBidCount = view;

        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBidList();
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        LoanRepayActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tv_save_sum = null;
        target.tv_order_number = null;
        target.tv_will_get_amount = null;
        target.tv_joined_amount = null;
        target.tv_every_month_sum = null;
        target.tv_repayment_type = null;
        target.tv_bid_count = null;
        target.tv_remarks = null;
        target.tv_next_repayment_day = null;
        target.tv_joined_time = null;
        target.tv_receive_bank_card = null;
        target.rl_next_repayment_day = null;
        target.bt_operation = null;

        // Removing the listeners stops a late click from calling a handler on the unbound
        // activity.
        viewNextRepaymentDay.setOnClickListener(null);
        viewNextRepaymentDay = null;
        viewOperation.setOnClickListener(null);
        viewOperation = null;
        viewRemarks.setOnClickListener(null);
        viewRemarks = null;
        viewBidCount.setOnClickListener(null);
        viewBidCount = null;
    }

    /**
     * Views that received click listeners, kept only so that unbind can clear them.
     */
    private View viewNextRepaymentDay;
    private View viewOperation;
    private View viewBidCount;
    private View viewRemarks;
}
