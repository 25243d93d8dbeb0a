package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.pay.R;

/**
 * View holder for the pay_pager_special_make_up layout. Every view field is final and set once in
 * the constructor, so a view reference never changes after binding.
 */
public abstract class PayPagerSpecialMakeUpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView dialogClose;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView dialogTvRight;
    @NonNull
    public final LinearLayout llPoundage;
    @NonNull
    public final AgreementsSection payAsAgreement;
    @NonNull
    public final RoundButton payBtnNext;
    @NonNull
    public final TextView payTvCurrentBalance;
    @NonNull
    public final TextView payTvUseBalance;
    @NonNull
    public final TextView tvPoundage;
    @NonNull
    public final TextView tvPoundageFormula;
    @NonNull
    public final View viewLine;

    /**
     * The view arguments must come in the same order the subclass passes them. dialogTitle,
     * dialogTvRight and the other TextViews share a type, so swapping two of them still compiles
     * but binds the wrong view.
     */
    protected PayPagerSpecialMakeUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView dialogClose, TextView dialogTitle, TextView dialogTvRight, LinearLayout llPoundage, AgreementsSection payAsAgreement, RoundButton payBtnNext, TextView payTvCurrentBalance, TextView payTvUseBalance, TextView tvPoundage, TextView tvPoundageFormula, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogClose = dialogClose;
        this.dialogTitle = dialogTitle;
        this.dialogTvRight = dialogTvRight;
        this.llPoundage = llPoundage;
        this.payAsAgreement = payAsAgreement;
        this.payBtnNext = payBtnNext;
        this.payTvCurrentBalance = payTvCurrentBalance;
        this.payTvUseBalance = payTvUseBalance;
        this.tvPoundage = tvPoundage;
        this.tvPoundageFormula = tvPoundageFormula;
        this.viewLine = viewLine;
    }

    /**
     * Uses the default binding component. A custom component reaches this binding only through the
     * overloads that take one.
     */
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.inflate(inflater, R.layout.pay_pager_special_make_up, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with no parent, so no container layout params are applied and the root is left
     * unattached.
     */
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.inflate(inflater, R.layout.pay_pager_special_make_up, null, false, bindingComponent);
    }

    public static PayPagerSpecialMakeUpBinding bindView(@NonNull View view){
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a pay_pager_special_make_up layout, because the cast relies on
     * bind resolving that layout id.
     */
    public static PayPagerSpecialMakeUpBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
        return (PayPagerSpecialMakeUpBinding) bind(bindingComponent, view, R.layout.pay_pager_special_make_up);
    }

}
