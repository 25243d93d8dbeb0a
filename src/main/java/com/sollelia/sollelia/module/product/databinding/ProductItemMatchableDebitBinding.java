/*
 * Declares the view handles and the nullable AutAssetListBean variable of the matchable debit row,
 * plus static inflate and bind factories that go through DataBindingUtil with
 * product_item_matchable_debit and cast to this type. Three of the views are DimmedText rather
 * than plain TextView. The subclass implements setAssetList and fills the views, while this class
 * keeps the references and returns the last set bean from getAssetList.
 */
package com.sollelia.sollelia.module.product.databinding;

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

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.AutAssetListBean;

public abstract class ProductItemMatchableDebitBinding extends ViewDataBinding {

    /**
     * Amount, interest and loan term are DimmedText; the subclass writes them through
     * TextViewBindingAdapter.setText, which takes a TextView, so DimmedText must extend TextView.
     */
    @NonNull
    public final DimmedText amountText;

    @NonNull
    public final DimmedText interestText;

    @NonNull
    public final DimmedText loanTermText;

    @NonNull
    public final TextView loanNumberText;

    /**
     * The subclass locates and exposes this label but writes no value to it.
     */
    @NonNull
    public final TextView debtAmountLabelText;

    @NonNull
    public final TextView borrowerNameText;

    /**
     * Only the subclass setter assigns this field; the getter returns it unchanged, null included.
     */
    @Bindable
    protected AutAssetListBean assetList;

    /**
     * Parameter order here fixes the order of the casts in the subclass constructor, so reordering
     * one side needs the same change on the other.
     */
    protected ProductItemMatchableDebitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , DimmedText amountText
        , DimmedText interestText
        , DimmedText loanTermText
        , TextView loanNumberText
        , TextView debtAmountLabelText
        , TextView borrowerNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.interestText = interestText;
        this.loanTermText = loanTermText;
        this.loanNumberText = loanNumberText;
        this.debtAmountLabelText = debtAmountLabelText;
        this.borrowerNameText = borrowerNameText;
    }

    public abstract void setAssetList(@Nullable AutAssetListBean assetList);

    @Nullable
    public AutAssetListBean getAssetList() {
        return assetList;
    }

    @NonNull
    public static ProductItemMatchableDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component and funnel into
        // the component-taking versions.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemMatchableDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductItemMatchableDebitBinding)DataBindingUtil.inflate(inflater, R.layout.product_item_matchable_debit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductItemMatchableDebitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemMatchableDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the caller places the returned root.
        return (ProductItemMatchableDebitBinding)DataBindingUtil.inflate(inflater, R.layout.product_item_matchable_debit, null, false, bindingComponent);
    }
    public static ProductItemMatchableDebitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ProductItemMatchableDebitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ProductItemMatchableDebitBinding)bind(bindingComponent, view, R.layout.product_item_matchable_debit);
    }

}
