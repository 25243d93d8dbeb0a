/*
 * Exposes the single DragViewPager of the pay_activity_recharge layout, with static ways to get a
 * binding for it: inflating the layout through DataBindingUtil, or attaching to a view already
 * inflated from it. The layout carries no bindable variables, so the binding is only a typed view
 * lookup. The concrete subclass finds the pager and hands it to the constructor here.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.viewpager.DragViewPager;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayActivityRechargeBinding extends ViewDataBinding {
    @NonNull
    public final DragViewPager viewPager;

    /**
     * Stores the pager found by the subclass. localFieldCount is the number of observed fields,
     * which the subclass passes as 0.
     */
    protected PayActivityRechargeBinding(DataBindingComponent dataBindingComponent,
                                         View root,
                                         int localFieldCount,
                                         DragViewPager viewPager) {
        super(dataBindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Delegates with DataBindingUtil's default component; attachToRoot keeps the LayoutInflater
     * meaning.
     */
    @NonNull
    public static PayActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.pay_activity_recharge, root, attachToRoot, component);
    }

    /**
     * Uses no parent and no attach step, so the caller adds the returned root to a container
     * itself.
     */
    @NonNull
    public static PayActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.pay_activity_recharge, null, false, component);
    }

    /**
     * Reuses an existing view tree that must come from pay_activity_recharge, and the cast narrows
     * the general binding returned by bind.
     */
    public static PayActivityRechargeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayActivityRechargeBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent component) {
        return (PayActivityRechargeBinding) bind(component, view, R.layout.pay_activity_recharge);
    }
}
