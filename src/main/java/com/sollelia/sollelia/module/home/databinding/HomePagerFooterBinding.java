/*
 * Abstract binding for the home pager footer layout. It has no bound variable; it only holds
 * fourteen final view references, among them two RecyclerViews, a ViewPager, a Banner and three
 * label TextViews. Its static methods inflate the layout or bind an existing view through
 * DataBindingUtil and cast the result to this type. Callers use it as typed view lookup in place
 * of findViewById.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public abstract class HomePagerFooterBinding extends ViewDataBinding {
    @NonNull
    public final Banner homeCenterBanner;
    @NonNull
    public final LinearLayout homeCenterBannerLayout;
    @NonNull
    public final DimmedText footerDays;
    @NonNull
    public final BaseLinearLayout homeFooterDaysContainer;
    @NonNull
    public final RecyclerView infoList;
    @NonNull
    public final RelativeLayout infoContainer;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final LinearLayout registerContainer;
    @NonNull
    public final TextView registerStepDesc;
    @NonNull
    public final ImageView registerStepImage;
    @NonNull
    public final RecyclerView safeList;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter names follow the layout ids, while several fields use shorter names:
     * homeFooterInfo is stored as infoList, homeFooterSafe as safeList, homeFooterDays as
     * footerDays. The parameter order must match the casts in the concrete constructor.
     */
    protected HomePagerFooterBinding(DataBindingComponent component, View view, int localFieldCount,
            Banner homeCenterBanner, LinearLayout homeCenterBannerLayout, DimmedText homeFooterDays,
            BaseLinearLayout homeFooterDaysContainer, RecyclerView homeFooterInfo,
            RelativeLayout homeFooterInfoContainer, TextView homeFooterLabel1, TextView homeFooterLabel2,
            TextView homeFooterLabel3, LinearLayout homeFooterRegisterContainer, TextView homeFooterRegisterStepDesc,
            ImageView homeFooterRegisterStepImg, RecyclerView homeFooterSafe, ViewPager homeFooterViewPager) {
        // The superclass stores the root and component; the concrete class passes localFieldCount
        // 0 because no observable fields are watched.
        super(component, view, localFieldCount);
        this.homeCenterBanner = homeCenterBanner;
        this.homeCenterBannerLayout = homeCenterBannerLayout;
        this.footerDays = homeFooterDays;
        this.homeFooterDaysContainer = homeFooterDaysContainer;
        this.infoList = homeFooterInfo;
        this.infoContainer = homeFooterInfoContainer;
        this.label1 = homeFooterLabel1;
        this.label2 = homeFooterLabel2;
        this.label3 = homeFooterLabel3;
        this.registerContainer = homeFooterRegisterContainer;
        this.registerStepDesc = homeFooterRegisterStepDesc;
        this.registerStepImage = homeFooterRegisterStepImg;
        this.safeList = homeFooterSafe;
        this.viewPager = homeFooterViewPager;
    }

    @NonNull
    public static HomePagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent, @Nullable DataBindingComponent component) {
        // Inflates home_pager_footer; with attachToParent true the root is added to group, and the
        // cast throws if the layout yields another binding type.
        return (HomePagerFooterBinding) DataBindingUtil.inflate(inflater, R.layout.home_pager_footer, group,
                attachToParent, component);
    }

    @NonNull
    public static HomePagerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePagerFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is given, so the root is returned detached and without parent layout params.
        return (HomePagerFooterBinding) DataBindingUtil.inflate(inflater, R.layout.home_pager_footer, null, false,
                component);
    }

    public static HomePagerFooterBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomePagerFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout, without inflating again.
        return (HomePagerFooterBinding) bind(component, view, R.layout.home_pager_footer);
    }
}
