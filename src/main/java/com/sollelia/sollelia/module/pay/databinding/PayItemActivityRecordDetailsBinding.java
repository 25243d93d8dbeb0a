/*
 * Gives typed access to the pay_item_activity_record_details layout. It exposes three TextViews as
 * final fields and holds one bindable RecordDetailsBean variable, whose getter is concrete and
 * whose setter is left to the implementation. Callers inflate or bind through the static methods,
 * then assign the bean with setRecordDetails. The implementation then copies the bean's strings
 * into views on its next binding pass. The field is protected so the implementation can write it
 * directly, and @Bindable makes it a property that observers can follow and that BR gives an id.
 */
package com.sollelia.sollelia.module.pay.databinding;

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

import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.RecordDetailsBean;

public abstract class PayItemActivityRecordDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView addNumText;

    /**
     * Null until a bean is set. While it is null, the implementation gives every bound text null.
     */
    @Bindable
    protected RecordDetailsBean recordDetails;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView moneyText;

    /**
     * Receives views already found by the subclass. Only typeText is written by a binding
     * expression; addNumText and moneyText are just exposed.
     */
    protected PayItemActivityRecordDetailsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView addNumText,
                                                  TextView typeText, TextView moneyText) {
        super(bindingComponent, root_, localFieldCount);
        this.addNumText = addNumText;
        this.typeText = typeText;
        this.moneyText = moneyText;
    }

    @Nullable
    public RecordDetailsBean getRecordDetails() {
        return recordDetails;
    }

    /**
     * Abstract so that the implementation can also set its dirty flag and request a rebind when
     * the bean changes.
     */
    public abstract void setRecordDetails(@Nullable RecordDetailsBean recordDetails);

    @NonNull
    public static PayItemActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static PayItemActivityRecordDetailsBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayItemActivityRecordDetailsBinding>inflate(inflater, R.layout.pay_item_activity_record_details, root, attachToRoot, component);
    }

    @NonNull
    public static PayItemActivityRecordDetailsBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayItemActivityRecordDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayItemActivityRecordDetailsBinding>inflate(inflater, R.layout.pay_item_activity_record_details, null, false, component);
    }

    /**
     * Returns the binding DataBindingUtil already associates with the view, creating one if none
     * exists. The cast assumes the view came from this layout.
     */
    public static PayItemActivityRecordDetailsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayItemActivityRecordDetailsBinding bindViewWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PayItemActivityRecordDetailsBinding) bind(bindingComponent, view, R.layout.pay_item_activity_record_details);
    }
}
