/*
 * Gives typed access to the views of the common_pager_list layout: a SmartRefreshLayout with its
 * CommonHeader, a RecyclerView, three FrameLayout slots and a LinearLayout around the refresh
 * area. The inflate overloads call DataBindingUtil.inflate with that layout id, bindView calls
 * ViewDataBinding.bind, and both cast to this type, using the default DataBindingComponent when
 * none is given. The root RelativeLayout is not a field here; CommonPagerListBindingImpl keeps it
 * privately.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader;

/**
 * Callers use these final fields directly, so their types and names are the API of this layout.
 */
public abstract class CommonPagerListBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeader header;

  /**
   * Field names differ from the XML ids; this one comes from R.id.list_recycler_view.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Filled from R.id.list_refresh_footer_content.
   */
  @NonNull
  public final FrameLayout footerContent;

  /**
   * Filled from R.id.list_refresh_header_content.
   */
  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from R.id.list_refresh_root.
   */
  @NonNull
  public final LinearLayout refreshRootContent;

  /**
   * Filled from R.id.list_refresh_suspension_top_content.
   */
  @NonNull
  public final FrameLayout suspensionTopContent;

  /**
   * Stores the seven views the subclass found; _localFieldCount sizes ViewDataBinding's
   * observed-field tracking.
   */
  protected CommonPagerListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonHeader header, RecyclerView listRecyclerView,
      FrameLayout footerContent, FrameLayout headerContent, SmartRefreshLayout refreshLayout,
      LinearLayout refreshRootContent, FrameLayout suspensionTopContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.listRecyclerView = listRecyclerView;
    this.footerContent = footerContent;
    this.headerContent = headerContent;
    this.refreshLayout = refreshLayout;
    this.refreshRootContent = refreshRootContent;
    this.suspensionTopContent = suspensionTopContent;
  }

  @NonNull
  public static CommonPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return (CommonPagerListBinding) DataBindingUtil.inflate(inflater, R.layout.common_pager_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the XML root's layout_* attributes are ignored until the view is attached.
    return (CommonPagerListBinding) DataBindingUtil.inflate(inflater, R.layout.common_pager_list, null, false, component);
  }

  public static CommonPagerListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonPagerListBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of common_pager_list, since the layout id decides the binding class
    // bind builds.
    return (CommonPagerListBinding)bind(component, view, R.layout.common_pager_list);
  }
}
