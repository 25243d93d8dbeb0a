/*
 * Declares the binding type for the subject detail layout. It holds seventeen views, the included
 * bottom buy bar's own binding, and two bindable variables: the SubjectProduct and a title string.
 * A subclass receives the views from mapBindings, stores the variables through the abstract
 * setters and renders them, while the getters here only return what was last stored. The static
 * inflate and bind factories go through DataBindingUtil with layout
 * product_activity_subject_detail and fall back to the default DataBindingComponent.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutFinancingBottomBinding;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.progress.NumberProgressBar;
import com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.DragScrollView;
import com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.XsDragLayout;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.viewpager.DragViewPager;
import com.sollelia.sollelia.module.pay.model.SubjectProduct;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductActivitySubjectDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final DimmedText amountDimmedText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final DimmedText rateDimmedText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final DragViewPager viewPager;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final NumberProgressBar progressBar;
    @NonNull
    public final XsDragLayout scrollDragLayout;
    @NonNull
    public final LeftAndRightLayout infoRow;
    @NonNull
    public final View divider;
    /**
     * This is the binding of an included layout rather than a View; the bar's root view is reached
     * through this object.
     */
    @NonNull
    public final CommonLayoutFinancingBottomBinding bottomBuyBar;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final DragScrollView scrollView;
    @NonNull
    public final LinearLayout bottomLayout;
    @Bindable
    protected SubjectProduct mSubjectProduct;
    @Bindable
    protected String mSubjectTitle;

    /**
     * The parameters arrive in the order the subclass casts them from its mapBindings array, and
     * each one is stored unchanged.
     */
    protected ProductActivitySubjectDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, DimmedText amountDimmedText, TextView amountText, SlidingTabLayout tabLayout, DimmedText rateDimmedText, TextView rateText, DragViewPager viewPager, TextView titleText, TextView subtitleText, NumberProgressBar progressBar, XsDragLayout scrollDragLayout, LeftAndRightLayout infoRow, View divider, CommonLayoutFinancingBottomBinding bottomBuyBar, TextView footerText, TextView noteText, DragScrollView scrollView, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.amountDimmedText = amountDimmedText;
        this.amountText = amountText;
        this.tabLayout = tabLayout;
        this.rateDimmedText = rateDimmedText;
        this.rateText = rateText;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.scrollDragLayout = scrollDragLayout;
        this.infoRow = infoRow;
        this.divider = divider;
        this.bottomBuyBar = bottomBuyBar;
        // Links the included bar's binding to this one, so a rebind the bar requests runs through
        // this binding's rebind cycle.
        setContainedBinding(this.bottomBuyBar);
        this.footerText = footerText;
        this.noteText = noteText;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
    }

    @Nullable
    public SubjectProduct getSubjectProduct() {
        return mSubjectProduct;
    }

    /**
     * getSubjectProduct only sees what an implementation stores in mSubjectProduct; null is
     * allowed.
     */
    public abstract void setSubjectProduct(@Nullable SubjectProduct subjectProduct);

    @Nullable
    public String getSubjectTitle() {
        return mSubjectTitle;
    }

    /**
     * getSubjectTitle only returns what an implementation stores in mSubjectTitle; null is
     * allowed.
     */
    public abstract void setSubjectTitle(@Nullable String subjectTitle);

    @NonNull
    public static ProductActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and returns the generated subclass for it; with attachToRoot true
        // the view is also added to root.
        return (ProductActivitySubjectDetailBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_subject_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached and has no layout params from a parent.
        return (ProductActivitySubjectDetailBinding) DataBindingUtil.inflate(inflater, R.layout.product_activity_subject_detail, null, false, bindingComponent);
    }

    public static ProductActivitySubjectDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivitySubjectDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view hierarchy of this layout that already exists instead of inflating a new
        // one.
        return (ProductActivitySubjectDetailBinding) bind(bindingComponent, view, R.layout.product_activity_subject_detail);
    }
}
