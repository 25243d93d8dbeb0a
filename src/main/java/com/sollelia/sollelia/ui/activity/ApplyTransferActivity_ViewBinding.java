/*
 * Butter Knife view binding for ApplyTransferActivity. The constructor looks up each bound view in
 * the given root, stores it in the matching activity field, and wires the bt_apply button to
 * applyTransfer through a debouncing click listener. unbind undoes this once: it nulls the fields
 * and the click listener, and a second call throws IllegalStateException.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.MultipleTextViewGroup;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ApplyTransferActivity target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View btApplyView;

    @UiThread
    public ApplyTransferActivity_ViewBinding(ApplyTransferActivity target) {
        // With no root given, the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyTransferActivity_ViewBinding(final ApplyTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view with this id is missing or has another type;
        // the string names the field in that error.
        target.tv_will_get_amount = Utils.findRequiredViewAsType(source, R.id.tv_will_get_amount, "field 'tv_will_get_amount'", TextView.class);
        target.tv_loan_worth = Utils.findRequiredViewAsType(source, R.id.tv_loan_worth, "field 'tv_loan_worth'", TextView.class);
        target.et_transfer_amount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'et_transfer_amount'", EditText.class);
        target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
        target.tv_transfer_fee = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee, "field 'tv_transfer_fee'", TextView.class);
        target.tv_transfer_fee_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee_limit, "field 'tv_transfer_fee_limit'", TextView.class);
        target.tv_transfer_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time_limit, "field 'tv_transfer_time_limit'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.multi_text_group = Utils.findRequiredViewAsType(source, R.id.multi_text_group, "field 'multi_text_group'", MultipleTextViewGroup.class);
        target.fl_advert_content = Utils.findRequiredViewAsType(source, R.id.fl_advert_content, "field 'fl_advert_content'", AutoLinearLayout.class);

        // Only the click handler needs this button, so it is kept here and not assigned to the
        // activity.
        btApplyView = Utils.findRequiredView(source,R.id.bt_apply,"method 'applyTransfer'");
        // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps starts
        // applyTransfer once.
        btApplyView.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View v) {
                target.applyTransfer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyTransferActivity target = this.target;
        // A binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_will_get_amount = null;
        target.tv_loan_worth = null;
        target.et_transfer_amount = null;
        target.tv_notification = null;
        target.tv_transfer_fee = null;
        target.tv_transfer_fee_limit = null;
        target.tv_transfer_time_limit = null;
        target.tv_notice = null;
        target.multi_text_group = null;
        target.fl_advert_content = null;

        // The listener is removed so the view no longer calls into the unbound activity.
        btApplyView.setOnClickListener(null);
        btApplyView = null;
    }
}
