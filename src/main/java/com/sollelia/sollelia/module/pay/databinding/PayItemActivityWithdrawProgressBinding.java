/*
 * Gives typed access to the pay_item_activity_withdraw_progress layout. It exposes twelve views as
 * final fields: two ImageViews, a LinearLayout, a RelativeLayout and eight TextViews. It holds one
 * bindable WithdrawStatusBean variable, with a concrete getter and an abstract setter that the
 * implementation uses to mark and schedule a rebind. The static factories come in pairs: the
 * shorter one supplies DataBindingUtil's default component and delegates to the one taking an
 * explicit component, and both resolve the same layout id.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.WithdrawStatusBean;

public abstract class PayItemActivityWithdrawProgressBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView progressImage;

    @NonNull
    public final LinearLayout withdrawDetailsContainer;

    @NonNull
    public final RelativeLayout mainBar;

    @NonNull
    public final TextView drawMsgText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView stepFirstText;

    @NonNull
    public final TextView stepFirstTimeText;

    @NonNull
    public final TextView stepSecondTimeText;

    @NonNull
    public final TextView stepSecondText;

    /**
     * The implementation writes the same stepFirstTime string here as into stepFirstTimeText.
     */
    @NonNull
    public final TextView stepFirstTimeLabel;

    @NonNull
    public final TextView resultText;

    /**
     * Null until set. The implementation then writes null to all eight bound texts.
     */
    @Bindable
    protected WithdrawStatusBean withdrawStatus;

    /**
     * The implementation passes views by slot index in exactly this parameter order, so adding or
     * reordering a parameter means changing every cast there.
     */
    protected PayItemActivityWithdrawProgressBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView arrowImage,
                                                     ImageView progressImage, LinearLayout withdrawDetailsContainer, RelativeLayout mainBar, TextView drawMsgText,
                                                     TextView titleText, TextView stepFirstText, TextView stepFirstTimeText,
                                                     TextView stepSecondTimeText, TextView stepSecondText, TextView stepFirstTimeLabel, TextView resultText) {
        super(bindingComponent, root_, localFieldCount);
        this.arrowImage = arrowImage;
        this.progressImage = progressImage;
        this.withdrawDetailsContainer = withdrawDetailsContainer;
        this.mainBar = mainBar;
        this.drawMsgText = drawMsgText;
        this.titleText = titleText;
        this.stepFirstText = stepFirstText;
        this.stepFirstTimeText = stepFirstTimeText;
        this.stepSecondTimeText = stepSecondTimeText;
        this.stepSecondText = stepSecondText;
        this.stepFirstTimeLabel = stepFirstTimeLabel;
        this.resultText = resultText;
    }

    @Nullable
    public WithdrawStatusBean getWithdrawStatus() {
        return withdrawStatus;
    }

    /**
     * Abstract so that setting the status also marks the binding dirty and schedules a pass.
     */
    public abstract void setWithdrawStatus(@Nullable WithdrawStatusBean withdrawStatus);

    /**
     * attachToRoot true adds the inflated tree to root; false only uses root for layout
     * parameters.
     */
    @NonNull
    public static PayItemActivityWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayItemActivityWithdrawProgressBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayItemActivityWithdrawProgressBinding>inflate(inflater, R.layout.pay_item_activity_withdraw_progress, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent; callers must add the root view themselves.
     */
    @NonNull
    public static PayItemActivityWithdrawProgressBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayItemActivityWithdrawProgressBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayItemActivityWithdrawProgressBinding>inflate(inflater, R.layout.pay_item_activity_withdraw_progress, null, false, component);
    }

    /**
     * Returns the binding already associated with the view when one exists, otherwise creates one.
     * The cast assumes the view came from this layout.
     */
    public static PayItemActivityWithdrawProgressBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayItemActivityWithdrawProgressBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PayItemActivityWithdrawProgressBinding) bind(bindingComponent, view, R.layout.pay_item_activity_withdraw_progress);
    }
}
