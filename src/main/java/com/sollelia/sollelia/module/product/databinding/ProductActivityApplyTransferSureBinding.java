/*
 * Gives typed access to the views of the product_activity_apply_transfer_sure layout: an
 * agreements section, a clearable amount input with its hint and a divider view, a round submit
 * button, four DimmedText values and seven plain text views. Instances come only from the static
 * inflate and bind methods. Each passes this layout's resource id to DataBindingUtil and casts the
 * result. A concrete subclass fills all sixteen public final fields once, through the protected
 * constructor. The overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleText;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivityApplyTransferSureBinding
        extends ViewDataBinding {

    /**
     * Typed as the project's AgreementsSection, so its own methods are available directly from the
     * binding.
     */
    @NonNull
    public final AgreementsSection agreement;

    /**
     * A ClearEditText. Any reading of the amount's text goes through this reference, since the
     * binding holds no variables.
     */
    @NonNull
    public final ClearEditText amountInput;

    /**
     * An AutoScaleText rather than a plain TextView, so its own methods need no cast.
     */
    @NonNull
    public final AutoScaleText amountHint;

    /**
     * Declared as plain View, so only View methods are reachable here without a cast.
     */
    @NonNull
    public final View amountLine;

    /**
     * The submit button is a RoundButton; listeners are attached through this final reference.
     */
    @NonNull
    public final RoundButton submitButton;

    @NonNull
    public final TextView convertTips;

    /**
     * Three DimmedText values (feeValue, interestValue, principalValue) each sit beside a plain
     * TextView hint field of the matching name.
     */
    @NonNull
    public final DimmedText feeValue;

    @NonNull
    public final TextView feeHint;

    @NonNull
    public final TextView feeTips;

    @NonNull
    public final DimmedText interestValue;

    @NonNull
    public final TextView interestHint;

    @NonNull
    public final TextView priceHint;

    @NonNull
    public final DimmedText principalValue;

    @NonNull
    public final TextView principalHint;

    @NonNull
    public final TextView tipsText;

    /**
     * Also a DimmedText, unlike the plain TextView hint fields.
     */
    @NonNull
    public final DimmedText unitText;

    /**
     * Inflates with no parent, so the root is detached and its XML layout parameters are not
     * resolved against any container until the caller adds it.
     */
    @NonNull
    public static ProductActivityApplyTransferSureBinding inflate(@NonNull LayoutInflater inflater) {
        return ProductActivityApplyTransferSureBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityApplyTransferSureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component
    ) {
        // Null and false mean nothing is attached. The cast relies on DataBindingUtil resolving
        // this layout id to this binding type.
        return (ProductActivityApplyTransferSureBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_apply_transfer_sure, null, false, component);
    }

    /**
     * With a non-null parent and attachToParent true, the root is added to parent during
     * inflation, so adding getRoot() again would be a second add.
     */
    @NonNull
    public static ProductActivityApplyTransferSureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        return ProductActivityApplyTransferSureBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivityApplyTransferSureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable DataBindingComponent component
    ) {
        // All inflate overloads end here or in the two-argument form, and both pass
        // R.layout.product_activity_apply_transfer_sure.
        return (ProductActivityApplyTransferSureBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_apply_transfer_sure, parent, attachToParent, component);
    }

    /**
     * Wraps a view that has already been inflated. The lookup uses this layout's id, so the view
     * should come from product_activity_apply_transfer_sure.
     */
    public static ProductActivityApplyTransferSureBinding bind(@NonNull View view) {
        return ProductActivityApplyTransferSureBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityApplyTransferSureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductActivityApplyTransferSureBinding)bind(component, view, R.layout.product_activity_apply_transfer_sure);
    }

    /**
     * The parameter order here fixes the order in which a subclass must pass its sixteen views.
     * The order follows the field list, not the order of the views in the layout.
     */
    protected ProductActivityApplyTransferSureBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            AgreementsSection agreement,
            ClearEditText amountInput,
            AutoScaleText amountHint,
            View amountLine,
            RoundButton submitButton,
            TextView convertTips,
            DimmedText feeValue,
            TextView feeHint,
            TextView feeTips,
            DimmedText interestValue,
            TextView interestHint,
            TextView priceHint,
            DimmedText principalValue,
            TextView principalHint,
            TextView tipsText,
            DimmedText unitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement = agreement;
        this.amountInput = amountInput;
        this.amountHint = amountHint;
        this.amountLine = amountLine;
        this.submitButton = submitButton;
        this.convertTips = convertTips;
        this.feeValue = feeValue;
        this.feeHint = feeHint;
        this.feeTips = feeTips;
        this.interestValue = interestValue;
        this.interestHint = interestHint;
        this.priceHint = priceHint;
        this.principalValue = principalValue;
        this.principalHint = principalHint;
        this.tipsText = tipsText;
        this.unitText = unitText;
    }
}
