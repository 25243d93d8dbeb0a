/*
 * Exposes the views of common_fragment_list: an included drop-down menu layout, a content column,
 * and header and footer containers. These sit around a SmartRefreshLayout with its CommonHeader
 * and a RecyclerView, plus a shadow view. The constructor stores each view once and links the
 * included binding to this one, so it is driven from here. The static inflate overloads end in
 * DataBindingUtil.inflate with this layout id and default the component; bindView ends in bind
 * with the same id.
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
 * Binding for common_fragment_list.
 */
public abstract class CommonFragmentListBinding extends ViewDataBinding {
  /**
   * Binding of the included layout. dropDownMenuLayout refers to the same instance, since the
   * concrete binding passes one binding for both.
   */
  @NonNull
  public final CommonDropDownMenuLayoutBinding dropDownLayout;

  @NonNull
  public final CommonDropDownMenuLayoutBinding dropDownMenuLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.FrameLayout headerContainer;

  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader refreshHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout footerContainer;

  @NonNull
  public final android.view.View shadowView;

  protected CommonFragmentListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CommonDropDownMenuLayoutBinding dropDownLayout,
      CommonDropDownMenuLayoutBinding dropDownMenuLayout,
      android.widget.LinearLayout contentLayout,
      android.widget.FrameLayout headerContainer,
      com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout,
      com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader refreshHeader,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.FrameLayout footerContainer,
      android.view.View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownLayout = dropDownLayout;
    // setContainedBinding makes this binding the container of the included one, so the included
    // layout's rebind requests are scheduled through this binding.
    setContainedBinding(this.dropDownLayout);
    this.dropDownMenuLayout = dropDownMenuLayout;
    // The same binding is registered again under the second name, and the container it records is
    // still this one.
    setContainedBinding(this.dropDownMenuLayout);
    this.contentLayout = contentLayout;
    this.headerContainer = headerContainer;
    this.refreshLayout = refreshLayout;
    this.refreshHeader = refreshHeader;
    this.recyclerView = recyclerView;
    this.footerContainer = footerContainer;
    this.shadowView = shadowView;
  }

  @NonNull
  public static CommonFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonFragmentListBinding) DataBindingUtil.inflate(inflater, R.layout.common_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent layout params
    // until the caller adds it to a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentListBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CommonFragmentListBinding) bind(component, view, R.layout.common_fragment_list);
  }
}
