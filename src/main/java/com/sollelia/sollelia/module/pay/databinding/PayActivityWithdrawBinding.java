/*
 * Holds typed references to the views of the withdraw screen layout. It also offers static
 * factories that either inflate R.layout.pay_activity_withdraw or attach to a view tree already
 * inflated from it. Each overload without a DataBindingComponent argument forwards
 * DataBindingUtil.getDefaultComponent() to its sibling, so every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id. A concrete subclass
 * supplies the views once through the protected constructor, and the final fields then stay fixed
 * for the life of the binding.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.pay.R;

/**
 * Abstract so that callers work against these fields while DataBindingUtil returns the concrete
 * subclass it creates for this layout.
 */
public abstract class PayActivityWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final TextView allButton;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView bankCardInfoText;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final ImageView cardIconView;

    @NonNull
    public final RelativeLayout cardInfoLayout;

    @NonNull
    public final LeftAndRightLayout cardLayout;

    @NonNull
    public final TextView cardSuffixText;

    /**
     * Amount input, typed as the project's ClearEditText so its own methods are reachable without
     * a cast.
     */
    @NonNull
    public final ClearEditText amountEditText;

    @NonNull
    public final ConstraintLayout feeLayout;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView feeCountText;

    @NonNull
    public final TextView feeTipText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView tipInfoText;

    /**
     * Parameters arrive in a different order from the field declarations, and ten of them are
     * TextViews, so the compiler cannot catch two swapped arguments; a subclass must pass each
     * view in exactly this position.
     */
    protected PayActivityWithdrawBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ClearEditText amountEditText, ConstraintLayout feeLayout, ImageView cardIconView, LeftAndRightLayout cardLayout, RelativeLayout cardInfoLayout, TextView allButton, TextView balanceText, TextView bankCardInfoText, TextView bankNameText, TextView cardSuffixText, TextView feeText, TextView feeCountText, TextView feeTipText, TextView reasonText, TextView tipInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEditText = amountEditText;
        this.feeLayout = feeLayout;
        this.cardIconView = cardIconView;
        this.cardLayout = cardLayout;
        this.cardInfoLayout = cardInfoLayout;
        this.allButton = allButton;
        this.balanceText = balanceText;
        this.bankCardInfoText = bankCardInfoText;
        this.bankNameText = bankNameText;
        this.cardSuffixText = cardSuffixText;
        this.feeText = feeText;
        this.feeCountText = feeCountText;
        this.feeTipText = feeTipText;
        this.reasonText = reasonText;
        this.tipInfoText = tipInfoText;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; root may be null, which leaves
     * the tree without a parent.
     */
    @NonNull
    public static PayActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {
        // The downcast holds because the binding DataBindingUtil builds for this layout id is a
        // subclass of this type.
        return (PayActivityWithdrawBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_activity_withdraw, root, attachToRoot, component);
    }

    @NonNull
    public static PayActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the returned root view gets no container layout
        // params and the caller must add it to a hierarchy itself.
        return (PayActivityWithdrawBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_activity_withdraw, null, false, component);
    }

    public static PayActivityWithdrawBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayActivityWithdrawBinding bindView(@NonNull View view,
                                                      @Nullable DataBindingComponent component) {
        // The view must come from pay_activity_withdraw; the cast relies on bind returning the
        // binding class tied to that layout.
        return (PayActivityWithdrawBinding)bind(component, view, R.layout.pay_activity_withdraw);
    }
}
