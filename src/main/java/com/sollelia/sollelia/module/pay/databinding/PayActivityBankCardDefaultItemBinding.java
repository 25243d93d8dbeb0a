/*
 * Declares public view fields and a bindable BankCardBean for one bank-card row, plus static entry
 * points that inflate or bind R.layout.pay_activity_bank_card_default_item. Each factory overload
 * falls through to DataBindingUtil, using the default DataBindingComponent when none is given. A
 * subclass implements setBankCard and fills the logo, bank name, limit text and card number from
 * the bean.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.BankCardBean;

public abstract class PayActivityBankCardDefaultItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dotIcon;

    @NonNull
    public final ImageView bankLogo;

    @NonNull
    public final BaseRelativeLayout iconLayout;

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final TextView limitText;

    /**
     * The row's root view; the subclass maps it from slot 0, so no separate root field is kept.
     */
    @NonNull
    public final BaseRelativeLayout rootLayout;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final DimmedText cardNumberText;

    @Bindable
    protected BankCardBean bankCard;

    /**
     * The subclass passes views in this exact order, with localFieldCount being the number of
     * observable fields to track.
     */
    protected PayActivityBankCardDefaultItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView dotIcon, ImageView bankLogo, BaseRelativeLayout iconLayout, ImageView tagIcon, TextView limitText, BaseRelativeLayout rootLayout, TextView bankNameText, DimmedText cardNumberText) {
        super(bindingComponent, root, localFieldCount);
        this.dotIcon = dotIcon;
        this.bankLogo = bankLogo;
        this.iconLayout = iconLayout;
        this.tagIcon = tagIcon;
        this.limitText = limitText;
        this.rootLayout = rootLayout;
        this.bankNameText = bankNameText;
        this.cardNumberText = cardNumberText;
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static PayActivityBankCardDefaultItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBankCardDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBankCardDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so parent-supplied layout params are not
        // applied.
        return DataBindingUtil.<PayActivityBankCardDefaultItemBinding>inflate(inflater, R.layout.pay_activity_bank_card_default_item, null, false, component);
    }

    public static PayActivityBankCardDefaultItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for a view of this layout, creating it if needed, cast to this type.
        return (PayActivityBankCardDefaultItemBinding) bind(component, view, R.layout.pay_activity_bank_card_default_item);
    }

    @NonNull
    public static PayActivityBankCardDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBankCardDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<PayActivityBankCardDefaultItemBinding>inflate(inflater, R.layout.pay_activity_bank_card_default_item, root, attachToRoot, component);
    }

    /**
     * Null until a bank card has been set.
     */
    @Nullable
    public BankCardBean getBankCard() {
        return this.bankCard;
    }

    /**
     * Implementations store the bean and schedule a rebind.
     */
    public abstract void setBankCard(@Nullable BankCardBean bankCard);
}
