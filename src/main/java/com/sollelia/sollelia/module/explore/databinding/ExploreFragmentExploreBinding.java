/*
 * Declares the typed view holder for the explore screen layout. It keeps final references to the
 * app bar, blur view, refresh layout and header, tab strip, toolbar, title bar, tab title text and
 * pager, plus the nested binding of the top section and a bindable Explore value. Instances come
 * only from the static inflate and bind helpers, which hand the explore_fragment_explore layout id
 * to the data binding library. That library returns the concrete subclass, which fills these
 * fields through the constructor. Callers set the Explore with setExplore and read it back with
 * getExplore.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.Explore;
import com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;

public abstract class ExploreFragmentExploreBinding extends ViewDataBinding {
  
    @NonNull
    public final AppBarLayout appbarLayout;
  
    @NonNull
    public final RealtimeBlurView blurView;
    /**
     * Holds the value last passed to setExplore. Only subclasses write it and getExplore reads it,
     * so it stays null until a value is set.
     */
    @Bindable
    protected Explore explore;
  
    /**
     * Binding of the included top section layout. The constructor registers it as a contained
     * binding, so lifecycle and rebinding reach it through this one.
     */
    @NonNull
    public final ExploreFragmentExploreTopBinding topBinding;
  
    @NonNull
    public final SmartRefreshLayout refreshLayout;
  
    @NonNull
    public final CommonHeader refreshHeader;
  
    @NonNull
    public final SlidingTabLayout tabLayout;
  
    @NonNull
    public final Toolbar toolbar;
  
    @NonNull
    public final RelativeLayout titleBar;
  
    @NonNull
    public final TextView tvTabTitle;
  
    @NonNull
    public final ViewPager viewPager;
  /**
   * Subclasses pass the views in exactly this parameter order. _localFieldCount tells the base
   * class how many observed local fields to reserve.
   */
  protected ExploreFragmentExploreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbarLayout, RealtimeBlurView blurView, ExploreFragmentExploreTopBinding topBinding
        , SmartRefreshLayout refreshLayout, CommonHeader refreshHeader, SlidingTabLayout tabLayout
        , Toolbar toolbar, RelativeLayout titleBar, TextView tvTabTitle, ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.blurView = blurView;
        this.topBinding = topBinding;
        // Makes this binding the parent of the top binding, so the nested one is updated when this
        // one executes its bindings. The field must already be assigned, because the call uses it.
        setContainedBinding(this.topBinding);
        this.refreshLayout = refreshLayout;
        this.refreshHeader = refreshHeader;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.tvTabTitle = tvTabTitle;
        this.viewPager = viewPager;
    }
    /**
     * Implemented by the subclass, which decides whether storing the value also schedules a
     * rebind.
     */
    public abstract void setExplore(@Nullable Explore explore);

    @Nullable
    public Explore getExplore() {
        return explore;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters and the result stays detached.
     */
    @NonNull
    public static ExploreFragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentExploreBinding>inflate(inflater, R.layout.explore_fragment_explore, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root receives no parent-derived layout parameters.
     */
    @NonNull
    public static ExploreFragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExploreFragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExploreFragmentExploreBinding>inflate(inflater, R.layout.explore_fragment_explore, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from explore_fragment_explore instead of inflating a
     * new one.
     */
    public static ExploreFragmentExploreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExploreFragmentExploreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ExploreFragmentExploreBinding)bind(bindingComponent, view, R.layout.explore_fragment_explore);
    }
}
