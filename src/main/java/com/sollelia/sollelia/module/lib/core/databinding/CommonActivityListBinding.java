/*
 * Typed handle on the common_activity_list layout: an included drop-down menu, a refresh layout
 * holding header content, a RecyclerView and footer content, and a bottom bar with a shadow view.
 * The inflate overloads all reach the four-argument one, using the default binding component when
 * none is given. bindView wraps a view already inflated from this layout.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

/**
 * Binding for common_activity_list.
 */
public abstract class CommonActivityListBinding extends ViewDataBinding {
  @NonNull
  public final CommonDropDownMenuLayoutBinding dropDownLayout;

  @NonNull
  public final CommonDropDownMenuLayoutBinding dropDownMenu;

  /**
   * Mapped from the list_content_layout id, slot 2.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.FrameLayout listRefreshHeaderContent;

  /**
   * The same view as listRefreshLayout, since the implementation passes slot 4 to both.
   */
  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout listRefreshLayout;

  /**
   * The header view mapped from the home_refresh_header id.
   */
  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader refreshHeader;

  /**
   * The same view as listRecyclerView; both are taken from slot 6.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listRecyclerView;

  @NonNull
  public final android.widget.FrameLayout listRefreshFooterContent;

  /**
   * The same view as layoutBottom; both are taken from slot 8.
   */
  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.view.View viewShadow;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 1, which is the
   * included binding.
   */
  protected CommonActivityListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CommonDropDownMenuLayoutBinding dropDownLayout,
      CommonDropDownMenuLayoutBinding dropDownMenu,
      android.widget.LinearLayout contentLayout,
      android.widget.FrameLayout listRefreshHeaderContent,
      com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout,
      com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout listRefreshLayout,
      com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader refreshHeader,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView listRecyclerView,
      android.widget.FrameLayout listRefreshFooterContent,
      android.widget.LinearLayout bottomContainer,
      android.widget.LinearLayout layoutBottom,
      android.view.View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownLayout = dropDownLayout;
    // Registers the included binding as contained, so its rebind requests go through this binding.
    // Because of the aliasing above, the second call registers the same object again.
    setContainedBinding(this.dropDownLayout);
    this.dropDownMenu = dropDownMenu;
    setContainedBinding(this.dropDownMenu);
    this.contentLayout = contentLayout;
    this.listRefreshHeaderContent = listRefreshHeaderContent;
    this.refreshLayout = refreshLayout;
    this.listRefreshLayout = listRefreshLayout;
    this.refreshHeader = refreshHeader;
    this.recyclerView = recyclerView;
    this.listRecyclerView = listRecyclerView;
    this.listRefreshFooterContent = listRefreshFooterContent;
    this.bottomContainer = bottomContainer;
    this.layoutBottom = layoutBottom;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static CommonActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonActivityListBinding) DataBindingUtil.inflate(inflater, R.layout.common_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the file are ignored until
    // it is added to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonActivityListBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from common_activity_list.
    return (CommonActivityListBinding) bind(component, view, R.layout.common_activity_list);
  }
}
