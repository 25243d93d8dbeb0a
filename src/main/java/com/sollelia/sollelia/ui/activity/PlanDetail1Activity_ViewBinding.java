/*
 * Binds nine views of PlanDetail1Activity's layout to its fields with ButterKnife and connects the
 * buy-now button to the activity's openActivityMethod. The button view is also kept in this
 * binding, so that unbind can detach the click listener after it has nulled the activity's fields.
 * Calling unbind a second time throws, because the target has already been cleared.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ScrollDragLayout.DragListView;
import com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.DragWebView;
import com.zhy.autolayout.AutoRelativeLayout;

public class PlanDetail1Activity_ViewBinding implements Unbinder {
    private PlanDetail1Activity target;
    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    private View viewBuyNow;

    @UiThread
    public PlanDetail1Activity_ViewBinding(PlanDetail1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanDetail1Activity_ViewBinding(final PlanDetail1Activity target, View source) {
        this.target = target;
        target.mPlanListView = Utils.findRequiredViewAsType(source, R.id.plan_detail_layout, "field 'mPlanListView'", DragListView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        // Looked up as a plain View because it backs both a field and a click method. castView
        // then checks that it really is a Button.
        View buyNowView = Utils.findRequiredView(source, R.id.bt_buy_now, "field 'bt_buy_now' and method 'openActivityMethod'");
        target.bt_buy_now = Utils.castView(buyNowView, R.id.bt_buy_now, "field 'bt_buy_now'", Button.class);
        viewBuyNow = buyNowView;
        // The debouncing listener ignores a repeat tap until the current click has been handled,
        // so a quick double tap calls openActivityMethod once.
        buyNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // target is the final constructor parameter, so the listener keeps the activity
                // reachable until unbind detaches it.
                target.openActivityMethod();
            }
        });
        target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
        target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'backButton'", ImageView.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", AutoRelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DragWebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanDetail1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPlanListView = null;
        target.etAmount = null;
        target.bt_buy_now = null;
        target.tv_notification = null;
        target.shareTitle = null;
        target.backButton = null;
        target.rl_share = null;
        target.mWebView = null;
        target.mTitle = null;

        // Removing the listener drops the anonymous class's reference to the activity, and the
        // field is then nulled as well.
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
    }
}
