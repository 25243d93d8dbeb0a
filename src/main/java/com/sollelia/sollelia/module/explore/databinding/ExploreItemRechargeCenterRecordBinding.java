/*
 * Declares the record row binding: the tvStatus view, the record variable with its getter and
 * abstract setter, and static factories that inflate the explore_item_recharge_center_record
 * layout or bind an existing view through DataBindingUtil. Each shorter factory fills in the
 * default component and then calls the fuller one.
 */
package com.sollelia.sollelia.module.explore.databinding;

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

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.RechargeRecordBean;

public abstract class ExploreItemRechargeCenterRecordBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RechargeRecordBean.RecordsBean record;

    // views
    @NonNull
    public final TextView tvStatus;

    @NonNull
    public static ExploreItemRechargeCenterRecordBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup boot, boolean attach) {
        return inflate(inflate, boot, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExploreItemRechargeCenterRecordBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup boot, boolean attach, @Nullable DataBindingComponent component) {
        // Attaches the inflated row to boot only when attach is true, and boot may be null.
        return DataBindingUtil.inflate(inflate, R.layout.explore_item_recharge_center_record, boot, attach, component);
    }

    @NonNull
    public static ExploreItemRechargeCenterRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExploreItemRechargeCenterRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return DataBindingUtil.inflate(layoutInflater, R.layout.explore_item_recharge_center_record, null, false, component);
    }

    public static ExploreItemRechargeCenterRecordBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExploreItemRechargeCenterRecordBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for a view already inflated from the record layout and casts it to
        // this type.
        return (ExploreItemRechargeCenterRecordBinding) bind(component, view, R.layout.explore_item_recharge_center_record);
    }

    /**
     * Subclasses locate tvStatus and pass it here, and localFieldCount tells the parent how many
     * observable fields it may track.
     */
    protected ExploreItemRechargeCenterRecordBinding(DataBindingComponent component, View root, int localFieldCount, TextView tvStatus) {
        super(component, root, localFieldCount);
        this.tvStatus = tvStatus;
    }

    /**
     * Implementations store the record and schedule a rebind so the row text follows it.
     */
    public abstract void setRecord(@Nullable RechargeRecordBean.RecordsBean records);

    public @Nullable RechargeRecordBean.RecordsBean getRecord() {
        return record;
    }

}
