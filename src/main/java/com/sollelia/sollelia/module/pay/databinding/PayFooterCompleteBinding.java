/*
 * Gives typed access to the pay_footer_complete layout. It exposes that layout's RoundButton, tip
 * TextView and result LinearLayout as final fields, and offers static methods that either inflate
 * the layout or attach to a view already inflated from it. The inflate methods pass the layout id
 * to DataBindingUtil, which returns the concrete binding for that layout. The bind methods cast
 * whatever binding DataBindingUtil associates with the view. No data variable is declared, so
 * callers use the binding only to reach its views.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayFooterCompleteBinding extends ViewDataBinding {

    @NonNull
    public final RoundButton completeButton;

    @NonNull
    public final TextView completeTip;

    @NonNull
    public final LinearLayout resultContainer;

    /**
     * Subclasses call this with views they have already located in the inflated hierarchy.
     * localFieldCount tells the base class how many observable fields to track.
     */
    protected PayFooterCompleteBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, RoundButton completeButton,
                                       TextView completeTip, LinearLayout resultContainer) {
        super(bindingComponent, root_, localFieldCount);
        this.completeButton = completeButton;
        this.completeTip = completeTip;
        this.resultContainer = resultContainer;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned tree is not
     * added to it. A null root with false gives a detached view.
     */
    @NonNull
    public static PayFooterCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayFooterCompleteBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayFooterCompleteBinding>inflate(inflater, R.layout.pay_footer_complete, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a hierarchy
     * itself.
     */
    @NonNull
    public static PayFooterCompleteBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayFooterCompleteBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayFooterCompleteBinding>inflate(inflater, R.layout.pay_footer_complete, null, false, component);
    }

    /**
     * Returns the binding already tied to the view if one exists, otherwise binds a new one. The
     * cast assumes the view was inflated from pay_footer_complete.
     */
    public static PayFooterCompleteBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayFooterCompleteBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PayFooterCompleteBinding) bind(bindingComponent, view, R.layout.pay_footer_complete);
    }
}
