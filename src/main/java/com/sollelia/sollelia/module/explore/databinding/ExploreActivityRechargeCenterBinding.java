/*
 * Declares the view holder for the recharge center screen: a sliding tab strip and a ViewPager,
 * with no data variable. Callers inflate the explore_activity_recharge_center layout or wrap an
 * existing view through the static methods. They then wire the tabs and pages themselves through
 * the two public fields. Overloads called without a component use the default binding component.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;

public abstract class ExploreActivityRechargeCenterBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already looked up, and no data fields are tracked here.
   */
  protected ExploreActivityRechargeCenterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ExploreActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new view is also added to root; otherwise root only supplies
    // layout parameters.
    return (ExploreActivityRechargeCenterBinding) DataBindingUtil.inflate(inflater, R.layout.explore_activity_recharge_center, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the caller must add the returned root to a container.
    return (ExploreActivityRechargeCenterBinding) DataBindingUtil.inflate(inflater, R.layout.explore_activity_recharge_center, null, false, component);
  }

  public static ExploreActivityRechargeCenterBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreActivityRechargeCenterBinding bindView(@NonNull View root,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout.
    return (ExploreActivityRechargeCenterBinding)bind(component, root, R.layout.explore_activity_recharge_center);
  }
}
