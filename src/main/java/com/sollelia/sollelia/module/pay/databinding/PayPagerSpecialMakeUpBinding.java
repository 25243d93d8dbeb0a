/*
 * Gives typed, final references to the eleven views of the pay_pager_special_make_up layout, plus
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each entry point goes through DataBindingUtil, which returns an instance of a concrete
 * subclass. That subclass finds the views and hands them to the protected constructor, whose
 * parameter order decides which view lands in which field. No variables are declared, so callers
 * work with the view fields directly.
 */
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

public abstract class PayPagerSpecialMakeUpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dialogTvRight;
    @NonNull
    public final LinearLayout feeLayout;
    @NonNull
    public final AgreementsSection agreementView;
    @NonNull
    public final RoundButton commitButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView orderAmountText;
    @NonNull
    public final TextView feeAmountText;
    @NonNull
    public final TextView feeDescText;
    @NonNull
    public final View viewLine;

    /**
     * Parameters arrive in a fixed order, and several are renamed on assignment: the view passed
     * as llPoundage becomes feeLayout, and payTvUseBalance becomes orderAmountText. Most
     * parameters are TextViews, so swapping two arguments still compiles but binds the wrong view.
     */
    protected PayPagerSpecialMakeUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView dialogClose, TextView dialogTitle, TextView dialogTvRight, LinearLayout llPoundage, AgreementsSection payAsAgreement, RoundButton payBtnNext, TextView payTvCurrentBalance, TextView payTvUseBalance, TextView tvPoundage, TextView tvPoundageFormula, View viewLine) {
        // _localFieldCount is the number of observable fields the base class watches for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = dialogClose;
        this.titleText = dialogTitle;
        this.dialogTvRight = dialogTvRight;
        this.feeLayout = llPoundage;
        this.agreementView = payAsAgreement;
        this.commitButton = payBtnNext;
        this.balanceText = payTvCurrentBalance;
        this.orderAmountText = payTvUseBalance;
        this.feeAmountText = tvPoundage;
        this.feeDescText = tvPoundageFormula;
        this.viewLine = viewLine;
    }

    /**
     * Shorthand that supplies the default component. With attachToRoot true the inflated view is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.inflate(inflater, R.layout.pay_pager_special_make_up, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * applied until a container adds the view.
     */
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PayPagerSpecialMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.inflate(inflater, R.layout.pay_pager_special_make_up, null, false, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from pay_pager_special_make_up instead of inflating a
     * new one. The view must come from this layout.
     */
    public static PayPagerSpecialMakeUpBinding bindView(@NonNull View view){
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayPagerSpecialMakeUpBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
        return (PayPagerSpecialMakeUpBinding) bind(bindingComponent, view, R.layout.pay_pager_special_make_up);
    }

}
