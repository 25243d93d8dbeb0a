/*
 * Declares the binding for the merge-product choice item layout: fifteen public view references
 * fixed at construction, plus one bindable ProjectOrderBean. Callers get an instance through the
 * static bind or inflate overloads, which all end on the same layout resource. They then hand it
 * data with setProjectOrder, which the concrete subclass implements to push the bean's values into
 * the views.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView;
import com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleDimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

public abstract class ProductItemActivityChooseMergeProductBinding extends ViewDataBinding {
    @NonNull
    public final LabelsView labelsView;
    @NonNull
    public final LinearLayout labelsLayout;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final RoundButton couponButton;
    @NonNull
    public final RelativeLayout moneyLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final DimmedText interestText;
    @NonNull
    public final TextView interestNameText;
    @NonNull
    public final AutoScaleDimmedText moneyText;
    @NonNull
    public final TextView moneyNameText;
    @NonNull
    public final TextView progressTitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View viewLine;
    /**
     * Read back by getProjectOrder. In the code shown, only setProjectOrder in the implementation
     * class writes it, and it may hold null.
     */
    @Bindable
    protected ProjectOrderBean projectOrder;

    /**
     * Receives views already located in the inflated hierarchy and keeps them in public final
     * fields, so callers reach them without findViewById. _localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields this binding watches.
     */
    protected ProductItemActivityChooseMergeProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LabelsView labelsView, LinearLayout labelsLayout, CheckBox checkBox, CircleProgressView progressView, RoundButton couponButton, RelativeLayout moneyLayout, RelativeLayout progressLayout, DimmedText interestText, TextView interestNameText, AutoScaleDimmedText moneyText, TextView moneyNameText, TextView progressTitleText, TextView statusText, TextView nameText, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsView = labelsView;
        this.labelsLayout = labelsLayout;
        this.checkBox = checkBox;
        this.progressView = progressView;
        this.couponButton = couponButton;
        this.moneyLayout = moneyLayout;
        this.progressLayout = progressLayout;
        this.interestText = interestText;
        this.interestNameText = interestNameText;
        this.moneyText = moneyText;
        this.moneyNameText = moneyNameText;
        this.progressTitleText = progressTitleText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.viewLine = viewLine;
    }

    /**
     * Uses the default DataBindingComponent, which is null unless one was installed through
     * DataBindingUtil.
     */
    public static ProductItemActivityChooseMergeProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view under this item's layout id and casts the result, so the layout id
     * decides which binding class is produced.
     */
    public static ProductItemActivityChooseMergeProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductItemActivityChooseMergeProductBinding) bind(component, view, R.layout.product_item_activity_choose_merge_product);
    }

    @NonNull
    public static ProductItemActivityChooseMergeProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductItemActivityChooseMergeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false for attach, so the new root comes back unattached and
        // gets no layout parameters from a container.
        return (ProductItemActivityChooseMergeProductBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_activity_choose_merge_product, null, false, component);
    }

    @NonNull
    public static ProductItemActivityChooseMergeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductItemActivityChooseMergeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root supplies layout parameters for the inflated view, and when attachToRoot is true it
        // also receives that view as a child.
        return (ProductItemActivityChooseMergeProductBinding) DataBindingUtil.inflate(inflater, R.layout.product_item_activity_choose_merge_product, root, attachToRoot, component);
    }

    /**
     * The implementation stores the bean, raises a dirty bit and schedules a rebind. Passing null
     * blanks the bound views on the next pass.
     */
    public abstract void setProjectOrder(@Nullable ProjectOrderBean projectOrder);

    /**
     * Returns the last bean given to setProjectOrder, or null before any call.
     */
    @Nullable
    public ProjectOrderBean getProjectOrder() {
        return this.projectOrder;
    }
}
