/*
 * Abstract binding for one row of the user_activity_red_bag_record_item layout. It holds four
 * TextView references and a bindable RedBagRecordBean whose values the concrete subclass writes
 * into those views. Callers set the bean through setRecordBean and read it back with
 * getRecordBean. The static factories inflate or bind the layout by its id and cast the result to
 * this type.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.RedBagRecordBean;

public abstract class UserActivityRedBagRecordItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView balanceAfterText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * The bean last passed to setRecordBean. It is null until one is set, and it is read by the
     * subclass during executeBindings.
     */
    @Bindable
    protected RedBagRecordBean recordBean;

    /**
     * Parameter order is balanceAfterText, moneyText, timeText, titleText, the same as the field
     * order. A subclass must pass its views in this order.
     */
    protected UserActivityRedBagRecordItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView balanceAfterText
        , TextView moneyText
        , TextView timeText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.balanceAfterText = balanceAfterText;
        this.moneyText = moneyText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * The subclass stores the bean, marks it dirty and requests a rebind. The TextViews change
     * only after executeBindings runs.
     */
    public abstract void setRecordBean(@Nullable RedBagRecordBean recordBean);

    @Nullable
    public RedBagRecordBean getRecordBean() {
        return recordBean;
    }

    @NonNull
    public static UserActivityRedBagRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRedBagRecordItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller adds the row to its container, for example a
        // list adapter.
        return (UserActivityRedBagRecordItemBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_red_bag_record_item, null, false, component);
    }

    @NonNull
    public static UserActivityRedBagRecordItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityRedBagRecordItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToParent false lets the layout params resolve against that
        // parent without adding the view.
        return (UserActivityRedBagRecordItemBinding)
            DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_red_bag_record_item, parent, attachToParent, bindingComponent);
    }

    public static UserActivityRedBagRecordItemBinding bindView(@NonNull View view) {
        // Binds an existing row view with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserActivityRedBagRecordItemBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated user_activity_red_bag_record_item.
        return (UserActivityRedBagRecordItemBinding)bind(bindingComponent, view, R.layout.user_activity_red_bag_record_item);
    }

}
