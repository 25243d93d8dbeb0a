/*
 * Exposes the three views of the bank-card list screen: the add-card button, the RecyclerView and
 * the root RelativeLayout. It also provides static helpers that inflate or bind
 * R.layout.pay_activity_bank_card_list, using the default DataBindingComponent when none is given.
 * No variable is declared, so the binding serves only as typed access to those views.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public abstract class PayActivityBankCardListBinding extends ViewDataBinding {

    @NonNull
    public final RoundButton btnAddCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout backgroundView;

    /**
     * The parameter names differ from the fields: bottomButton is stored as btnAddCard, recycler
     * as recyclerView and rootLayout as backgroundView. The subclass passes them in that order.
     */
    protected PayActivityBankCardListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundButton bottomButton, RecyclerView recycler, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddCard = bottomButton;
        this.recyclerView = recycler;
        this.backgroundView = rootLayout;
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static PayActivityBankCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so parent-supplied layout params are not
        // applied.
        return DataBindingUtil.<PayActivityBankCardListBinding>inflate(inflater, R.layout.pay_activity_bank_card_list, null, false, component);
    }

    public static PayActivityBankCardListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for a view of this layout, creating it if needed, cast to this type.
        return (PayActivityBankCardListBinding) bind(component, view, R.layout.pay_activity_bank_card_list);
    }

    @NonNull
    public static PayActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayActivityBankCardListBinding>inflate(inflater, R.layout.pay_activity_bank_card_list, root, attachToRoot, component);
    }
}
