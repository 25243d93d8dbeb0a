/*
 * Abstract view binding for a layout with a button, six numbered rows and a set of label and value
 * text views. It adds two bindable variables, a click listener and a FreeGoodsDetail. A subclass
 * passes the views to the constructor and implements both setters. Screens get an instance through
 * inflate or bind, then hand over a listener with setClickListener or setHandler and the data with
 * setDetail.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

/**
 * Binding for {@code product_activity_leads_order}. Two variables: the click listener of the six rows and the order detail.
 */
public abstract class ProductActivityLeadsOrderBinding extends ViewDataBinding {
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton button;

    @NonNull
    public final android.widget.ImageView iconright3;

    @NonNull
    public final android.widget.ImageView ivGoodsOrder;

    @NonNull
    public final android.widget.ImageView ivRemarks;

    @NonNull
    public final android.widget.ImageView ivWillGetAmount;

    @NonNull
    public final android.widget.ImageView ivYesterdayProfits;

    @NonNull
    public final android.widget.RelativeLayout rowFirst;

    @NonNull
    public final android.widget.RelativeLayout rlExpectRate;

    @NonNull
    public final android.widget.RelativeLayout rowSecond;

    @NonNull
    public final android.widget.RelativeLayout rowThird;

    @NonNull
    public final android.widget.RelativeLayout rlJoinedTime;

    @NonNull
    public final android.widget.RelativeLayout rlNextRepaymentDay;

    @NonNull
    public final android.widget.RelativeLayout rowFourth;

    @NonNull
    public final android.widget.RelativeLayout rowFifth;

    @NonNull
    public final android.widget.RelativeLayout rowSixth;

    @NonNull
    public final android.widget.TextView loanCountView;

    /**
     * Generic names such as textView10 follow the view ids as they stand. Renaming an id renames
     * the field and breaks every caller that uses it.
     */
    @NonNull
    public final android.widget.TextView textView10;

    @NonNull
    public final android.widget.TextView rateLabelView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.TextView textView14;

    @NonNull
    public final android.widget.TextView tvIntroduction;

    @NonNull
    public final android.widget.TextView textView15;

    @NonNull
    public final android.widget.TextView textView17;

    @NonNull
    public final android.widget.TextView textView21;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView remarkView;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView totalIncomeView;

    @NonNull
    public final android.widget.TextView incomeLabelView;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final android.widget.TextView incomeView;

    /**
     * Protected bindable holding the listener; the abstract setter is the only way in from
     * outside.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The abstract setDetail takes a value of this same type. What it stores, and when the views
     * update, depends on the subclass.
     */
    @Bindable
    protected com.sollelia.sollelia.module.product.model.FreeGoodsDetail freeGoodsDetail;

    /**
     * Accepts null. Outside code can set the listener but cannot read it back, since the field is
     * protected.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Null is accepted, so a subclass must handle a missing detail when it fills the views.
     */
    public abstract void setDetail(@Nullable com.sollelia.sollelia.module.product.model.FreeGoodsDetail detail);

    /** The screen hands itself over as the click handler of the six rows. */
    public void setHandler(@Nullable View.OnClickListener handler) {
        // Pure delegation: setHandler and setClickListener reach the same bindable, so whichever
        // is called last decides the listener. A null handler is passed through unchanged.
        setClickListener(handler);
    }

    /**
     * Parameter order mirrors the field list. Because rowFirst through rowSixth are all
     * RelativeLayout, a subclass passing them out of sequence would compile but point each field
     * at the wrong row.
     */
    protected ProductActivityLeadsOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton button,
            android.widget.ImageView iconright3,
            android.widget.ImageView ivGoodsOrder,
            android.widget.ImageView ivRemarks,
            android.widget.ImageView ivWillGetAmount,
            android.widget.ImageView ivYesterdayProfits,
            android.widget.RelativeLayout rowFirst,
            android.widget.RelativeLayout rlExpectRate,
            android.widget.RelativeLayout rowSecond,
            android.widget.RelativeLayout rowThird,
            android.widget.RelativeLayout rlJoinedTime,
            android.widget.RelativeLayout rlNextRepaymentDay,
            android.widget.RelativeLayout rowFourth,
            android.widget.RelativeLayout rowFifth,
            android.widget.RelativeLayout rowSixth,
            android.widget.TextView loanCountView,
            android.widget.TextView textView10,
            android.widget.TextView rateLabelView,
            android.widget.TextView textView,
            android.widget.TextView textView14,
            android.widget.TextView tvIntroduction,
            android.widget.TextView textView15,
            android.widget.TextView textView17,
            android.widget.TextView textView21,
            android.widget.TextView textView3,
            android.widget.TextView remarkView,
            android.widget.TextView textView8,
            android.widget.TextView totalIncomeView,
            android.widget.TextView incomeLabelView,
            android.widget.TextView textView9,
            android.widget.TextView incomeView) {
        // Fields are assigned after the base constructor returns, so they are still null while it
        // runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconright3 = iconright3;
        this.ivGoodsOrder = ivGoodsOrder;
        this.ivRemarks = ivRemarks;
        this.ivWillGetAmount = ivWillGetAmount;
        this.ivYesterdayProfits = ivYesterdayProfits;
        this.rowFirst = rowFirst;
        this.rlExpectRate = rlExpectRate;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rlJoinedTime = rlJoinedTime;
        this.rlNextRepaymentDay = rlNextRepaymentDay;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.loanCountView = loanCountView;
        this.textView10 = textView10;
        this.rateLabelView = rateLabelView;
        this.textView = textView;
        this.textView14 = textView14;
        this.tvIntroduction = tvIntroduction;
        this.textView15 = textView15;
        this.textView17 = textView17;
        this.textView21 = textView21;
        this.textView3 = textView3;
        this.remarkView = remarkView;
        this.textView8 = textView8;
        this.totalIncomeView = totalIncomeView;
        this.incomeLabelView = incomeLabelView;
        this.textView9 = textView9;
        this.incomeView = incomeView;
    }

    @NonNull
    public static ProductActivityLeadsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates product_activity_leads_order with the default binding component. When
        // attachToRoot is false the tree is returned detached, and root only supplies layout
        // parameters.
        return (ProductActivityLeadsOrderBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_leads_order, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityLeadsOrderBinding bind(@NonNull View view) {
        // Builds the binding over an existing tree. The cast relies on the view being the root of
        // this same layout.
        return (ProductActivityLeadsOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_activity_leads_order);
    }
}
