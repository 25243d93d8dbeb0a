/*
 * Gives typed, final references to the eleven views of view_bottom_popup_cash_reward, among them a
 * ClearEditText for the amount and a RoundButton to confirm. Static entry points either inflate
 * that layout or bind a view already inflated from it. DataBindingUtil returns a concrete
 * subclass, which finds the views and passes them through the protected constructor. No variables
 * are declared, so callers read and write the views directly.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.pay.R;

public abstract class ViewBottomPopupCashRewardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RoundButton btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView commonDialogTitle;
    @NonNull
    public final TextView commonDialogTvRight;
    @NonNull
    public final ClearEditText etAmount;
    @NonNull
    public final TextView tvMaxAvailable;
    @NonNull
    public final TextView tvUseDirection;
    @NonNull
    public final TextView tvUseLabel;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvUseUnit;
    @NonNull
    public final View viewLine;

    /**
     * Several parameters are renamed on assignment, so field names do not match view ids: tvUseTip
     * becomes tvBalance, tvUseAmountTip becomes tvMaxAvailable, tvUseDescription becomes
     * tvUseDirection, and etUseAmount becomes etAmount. Seven parameters are TextViews, so
     * swapping two of them still compiles but binds the wrong view.
     */
    protected ViewBottomPopupCashRewardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RoundButton btnUseCommit, ImageView commonDialogClose, TextView commonDialogTitle, TextView commonDialogTvRight, ClearEditText etUseAmount, TextView tvUseAmountTip, TextView tvUseDescription, TextView tvUseLabel, TextView tvUseTip, TextView tvUseUnit, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnUseCommit;
        this.ivClose = commonDialogClose;
        this.commonDialogTitle = commonDialogTitle;
        this.commonDialogTvRight = commonDialogTvRight;
        this.etAmount = etUseAmount;
        this.tvMaxAvailable = tvUseAmountTip;
        this.tvUseDirection = tvUseDescription;
        this.tvUseLabel = tvUseLabel;
        this.tvBalance = tvUseTip;
        this.tvUseUnit = tvUseUnit;
        this.viewLine = viewLine;
    }

    /**
     * Supplies the default DataBindingComponent. With attachToRoot false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ViewBottomPopupCashRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewBottomPopupCashRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.<ViewBottomPopupCashRewardBinding>inflate(inflater, R.layout.view_bottom_popup_cash_reward, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent and does not attach, so the popup's root gets no layout parameters
     * here.
     */
    @NonNull
    public static ViewBottomPopupCashRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewBottomPopupCashRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent){
        return DataBindingUtil.<ViewBottomPopupCashRewardBinding>inflate(inflater, R.layout.view_bottom_popup_cash_reward, null, false, bindingComponent);
    }

    public static ViewBottomPopupCashRewardBinding bindView(@NonNull View view){
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view from this layout; no new views are inflated.
     */
    public static ViewBottomPopupCashRewardBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
        return (ViewBottomPopupCashRewardBinding) bind(bindingComponent, view, R.layout.view_bottom_popup_cash_reward);
    }

}
