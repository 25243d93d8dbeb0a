/*
 * Declares the six LabelsView groups, the two RoundButtons and the click-listener variable of the
 * product_pager_select layout, plus static ways to obtain a binding for it. All four inflate
 * overloads end in DataBindingUtil.inflate with that layout. The overloads without a component
 * pass the default one, and the overloads without a parent inflate detached. The two bind
 * overloads wrap a view that already holds the layout. Subclasses supply setClickListener, and
 * getClickListener returns the stored mClickListener.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.product.R;

abstract public class ProductPagerSelectBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final LabelsView labelsInterest;
    @NonNull
    public final LabelsView labelsLoanMoney;
    @NonNull
    public final LabelsView labelsStatus;
    @NonNull
    public final LabelsView labelsRepayWay;
    @NonNull
    public final RoundButton leftButton;
    @NonNull
    public final LabelsView riskLabels;
    @NonNull
    public final RoundButton rightButton;
    @NonNull
    public final LabelsView labelsTerm;

    protected ProductPagerSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LabelsView labelsInterest, LabelsView labelsLoanMoney, LabelsView labelsStatus
        , LabelsView labelsRepayWay, RoundButton leftButton, LabelsView riskLabels
        , RoundButton rightButton, LabelsView labelsTerm
    ) {
        // The views are assigned once here and are final, while the local field count is passed on
        // to the base.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsInterest = labelsInterest;
        this.labelsLoanMoney = labelsLoanMoney;
        this.labelsStatus = labelsStatus;
        this.labelsRepayWay = labelsRepayWay;
        this.leftButton = leftButton;
        this.riskLabels = riskLabels;
        this.rightButton = rightButton;
        this.labelsTerm = labelsTerm;
    }

    /**
     * ProductPagerSelectBindingImpl stores the listener in mClickListener and schedules a rebind,
     * and getClickListener only reads that field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ProductPagerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so callers that need custom adapters
        // must use the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProductPagerSelectBinding>inflate(inflater, R.layout.product_pager_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductPagerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductPagerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return DataBindingUtil.<ProductPagerSelectBinding>inflate(inflater, R.layout.product_pager_select, null, false, bindingComponent);
    }

    public static ProductPagerSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductPagerSelectBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view is bound against product_pager_select, and the result is cast to this type.
        return (ProductPagerSelectBinding)bind(bindingComponent, view, R.layout.product_pager_select);
    }
}
