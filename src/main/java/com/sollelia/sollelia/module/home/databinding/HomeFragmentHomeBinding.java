/*
 * Gives typed access to the views of the home_fragment_home layout and holds a bindable
 * HomeProduct. The layout has ten views: a status-bar blur, two title bars, a refresh layout with
 * its header, a recycler list, a floating image, a footer text and the root. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout id, while bind and bindWithComponent
 * attach a binding to a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and hands them to the
 * protected constructor, which only stores them, and it implements setProduct.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader;
import com.sollelia.sollelia.module.lib.core.widget.view.FloatImage;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView statusBarView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView footerRemindText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final FloatImage floatView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView loginTitleBar;

  @NonNull
  public final LinearLayout logoutTitleBar;

  /**
   * Product last given to setProduct, or null while none has been set; getProduct returns it
   * unchanged.
   */
  @Bindable
  protected HomeProduct product;

  /**
   * Parameter names differ from field names, so blurView goes to statusBarView, headerRootLayout
   * to titleBar, entryImage to floatView, titleBarText to loginTitleBar and unloginHeaderLayout to
   * logoutTitleBar. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected HomeFragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, RelativeLayout rootLayout,
      TextView footerRemindText, RelativeLayout headerRootLayout, FloatImage entryImage,
      RecyclerView recyclerView, CommonHeader refreshHeader, SmartRefreshLayout refreshLayout,
      TextView titleBarText, LinearLayout unloginHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = blurView;
    this.rootLayout = rootLayout;
    this.footerRemindText = footerRemindText;
    this.titleBar = headerRootLayout;
    this.floatView = entryImage;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.loginTitleBar = titleBarText;
    this.logoutTitleBar = unloginHeaderLayout;
  }

  /**
   * The subclass decides what storing the product triggers; this class only reads the field back.
   */
  public abstract void setProduct(@Nullable HomeProduct product);

  @Nullable
  public HomeProduct getProduct() {
    return product;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates R.layout.home_fragment_home. With attachToRoot true the new view is added to root;
    // with false, root only supplies layout params.
    return (HomeFragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attach is false, so the returned root is detached and the caller must
    // add it.
    return (HomeFragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_fragment_home, null, false, component);
  }

  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFragmentHomeBinding bindWithComponent(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the binder which binding to build for the given view.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
