/*
 * Connects TransferStatusActivity's view fields to the views of its layout and routes two clicks
 * to its methods, using ButterKnife helpers. The constructor looks up each required view by
 * resource id under a root view, casts it to the field's type and stores it straight into the
 * activity's fields. Clicks on the cancel button call cancelTransfer, and clicks on the agreement
 * row call checkContract. unbind reverses all of this once: it nulls every field, detaches both
 * listeners and refuses a second call.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class TransferStatusActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind sets it to null, and that null
     * is what marks the bindings as already cleared.
     */
    private TransferStatusActivity target;
    /**
     * Holds the raw clickable view so unbind can remove its listener later, after the activity's
     * own field for the same view has already been nulled.
     */
    private View viewBtCancelApply;
    private View viewRlCheckAgreement;

    @androidx.annotation.UiThread
    public TransferStatusActivity_ViewBinding(TransferStatusActivity transferStatusActivity) {
        // Uses the window's decor view as the search root, so this only works after the activity's
        // content view has been set. Otherwise the required lookups below find nothing and throw.
        this(transferStatusActivity, transferStatusActivity.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public TransferStatusActivity_ViewBinding(final TransferStatusActivity transferStatusActivity, View view) {
        this.target = transferStatusActivity;
        // Each required lookup throws an exception naming the quoted field if the id is absent
        // under the root or the view is not of the given class. The field is never left silently
        // null.
        transferStatusActivity.tv_loan_title = Utils.findRequiredViewAsType(view, R.id.tv_loan_title, "field 'tv_loan_title'", TextView.class);
        transferStatusActivity.tv_transfer_expect_rate_desc = Utils.findRequiredViewAsType(view, R.id.tv_transfer_expect_rate_desc, "field 'tv_transfer_expect_rate_desc'", TextView.class);
        transferStatusActivity.tv_transfer_expect_rate = Utils.findRequiredViewAsType(view, R.id.tv_transfer_expect_rate, "field 'tv_transfer_expect_rate'", TextView.class);
        transferStatusActivity.tv_transfer_amount = Utils.findRequiredViewAsType(view, R.id.tv_transfer_amount, "field 'tv_transfer_amount'", TextView.class);
        transferStatusActivity.tv_will_get_amount = Utils.findRequiredViewAsType(view, R.id.tv_will_get_amount, "field 'tv_will_get_amount'", TextView.class);
        transferStatusActivity.tv_loan_worth = Utils.findRequiredViewAsType(view, R.id.tv_loan_worth, "field 'tv_loan_worth'", TextView.class);
        transferStatusActivity.tv_transfer_limit = Utils.findRequiredViewAsType(view, R.id.tv_transfer_limit, "field 'tv_transfer_limit'", TextView.class);
        transferStatusActivity.tv_transfer_fee = Utils.findRequiredViewAsType(view, R.id.tv_transfer_fee, "field 'tv_transfer_fee'", TextView.class);
        transferStatusActivity.tv_transfer_fee_limit = Utils.findRequiredViewAsType(view, R.id.tv_transfer_fee_limit, "field 'tv_transfer_fee_limit'", TextView.class);
        transferStatusActivity.rl_fees = Utils.findRequiredViewAsType(view, R.id.rl_fees, "field 'rl_fees'", RelativeLayout.class);
        transferStatusActivity.tv_transfer_time_limit = Utils.findRequiredViewAsType(view, R.id.tv_transfer_time_limit, "field 'tv_transfer_time_limit'", TextView.class);
        transferStatusActivity.tv_notice = Utils.findRequiredViewAsType(view, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        transferStatusActivity.tv_cant_transfer = Utils.findRequiredViewAsType(view, R.id.tv_cant_transfer, "field 'tv_cant_transfer'", TextView.class);
        transferStatusActivity.tv_transfer_state = Utils.findRequiredViewAsType(view, R.id.tv_transfer_state, "field 'tv_transfer_state'", TextView.class);
        // Looked up as a plain View first because the same view serves both the field and the
        // click handler. The description names both, so a missing id reports which binding broke.
        View cancelApplyView = Utils.findRequiredView(view, R.id.bt_cancel_apply, "field 'bt_cancel_apply' and method 'cancelTransfer'");
        transferStatusActivity.bt_cancel_apply = Utils.castView(cancelApplyView, R.id.bt_cancel_apply, "field 'bt_cancel_apply'", Button.class);
        this.viewBtCancelApply = cancelApplyView;
        // The debouncing listener drops clicks that arrive before the main thread has run the
        // re-enable step posted after a click. A quick double tap therefore reaches cancelTransfer
        // only once.
        cancelApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                transferStatusActivity.cancelTransfer();
            }
        });
        transferStatusActivity.rl_left_time = Utils.findRequiredViewAsType(view, R.id.rl_left_time, "field 'rl_left_time'", RelativeLayout.class);
        View checkAgreementView = Utils.findRequiredView(view, R.id.rl_check_agreement, "field 'rl_check_agreement' and method 'checkContract'");
        transferStatusActivity.rl_check_agreement = Utils.castView(checkAgreementView, R.id.rl_check_agreement, "field 'rl_check_agreement'", RelativeLayout.class);
        this.viewRlCheckAgreement = checkAgreementView;
        // Same debouncing as the cancel button. This anonymous listener captures the activity,
        // which is why unbind must detach it.
        checkAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                transferStatusActivity.checkContract();
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        TransferStatusActivity transferStatusActivity = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (transferStatusActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the null check above rejects any later call.
        this.target = null;
        transferStatusActivity.tv_loan_title = null;
        transferStatusActivity.tv_transfer_expect_rate_desc = null;
        transferStatusActivity.tv_transfer_expect_rate = null;
        transferStatusActivity.tv_transfer_amount = null;
        transferStatusActivity.tv_will_get_amount = null;
        transferStatusActivity.tv_loan_worth = null;
        transferStatusActivity.tv_transfer_limit = null;
        transferStatusActivity.tv_transfer_fee = null;
        transferStatusActivity.tv_transfer_fee_limit = null;
        transferStatusActivity.rl_fees = null;
        transferStatusActivity.tv_transfer_time_limit = null;
        transferStatusActivity.tv_notice = null;
        transferStatusActivity.tv_cant_transfer = null;
        transferStatusActivity.tv_transfer_state = null;
        transferStatusActivity.bt_cancel_apply = null;
        transferStatusActivity.rl_left_time = null;
        transferStatusActivity.rl_check_agreement = null;
        // Removing the listeners breaks the reference from each view, which may outlive the
        // binding, back to the activity held inside its anonymous listener.
        this.viewBtCancelApply.setOnClickListener(null);
        this.viewBtCancelApply = null;
        this.viewRlCheckAgreement.setOnClickListener(null);
        this.viewRlCheckAgreement = null;
    }
}
