/*
 * Declares the typed view holder for the top section of the explore screen: two banners, an icon
 * list, a goods block with its image and list, and two divider lines. It carries no bindable
 * variables. The static inflate and bind helpers hand the explore_fragment_explore_top layout id
 * to the data binding library, which builds the concrete subclass that fills these fields. The
 * explore screen binding also holds one of these as its included top section.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;

public abstract class ExploreFragmentExploreTopBinding extends ViewDataBinding {
  
    @NonNull
    public final Banner banner;
  
    /**
     * Filled from the constructor's bannerRound argument. Several constructor parameters have
     * different names from the fields they fill.
     */
    @NonNull
    public final Banner waistBanner;
  
    @NonNull
    public final ConstraintLayout layoutMjGoods;
  
    @NonNull
    public final ImageView ivMjGoods;
  
    /**
     * Filled from the constructor's recyclerViewActivity argument.
     */
    @NonNull
    public final RecyclerView rvIcons;
  
    @NonNull
    public final RecyclerView rvMjGoods;
  
    @NonNull
    public final View viewLine3;
  
    @NonNull
    public final View viewLine4;
  /**
   * Arguments are positional, so the subclass must pass the views in exactly this order. The two
   * Banner and two RecyclerView parameters share a type, so a swap would still compile but bind
   * the wrong view.
   */
  protected ExploreFragmentExploreTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Banner banner, Banner bannerRound, ConstraintLayout mjgoodsLayout, ImageView mjgoodsImage
        , RecyclerView recyclerViewActivity, RecyclerView recyclerViewMjgoods, View viewLine3
        , View viewLine4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.waistBanner = bannerRound;
        this.layoutMjGoods = mjgoodsLayout;
        this.ivMjGoods = mjgoodsImage;
        this.rvIcons = recyclerViewActivity;
        this.rvMjGoods = recyclerViewMjgoods;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }
    /**
     * With attachToRoot false, root only provides layout parameters and the result stays detached.
     */
    @NonNull
    public static ExploreFragmentExploreTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentExploreTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentExploreTopBinding>inflate(inflater, R.layout.explore_fragment_explore_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExploreFragmentExploreTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentExploreTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentExploreTopBinding>inflate(inflater, R.layout.explore_fragment_explore_top, null, false, bindingComponent);
    }
    /**
     * Expects a view whose tree was inflated from explore_fragment_explore_top.
     */
    public static ExploreFragmentExploreTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExploreFragmentExploreTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExploreFragmentExploreTopBinding)bind(bindingComponent, view, R.layout.explore_fragment_explore_top);
    }
}
