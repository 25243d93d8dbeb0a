/*
 * Holds thirteen views of the product_pager_authorize layout as public final fields. These are a
 * blur title bar and its RelativeLayout, a refresh layout with its header, a scroll view, a
 * content layout, a grid view, a flipper, an image, two RecyclerViews, and a recommend layout with
 * its title. No @Bindable variable is declared, so the class offers only the fields and factory
 * methods. Every inflate overload and bindView resolve to DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout's id, and the concrete subclass supplies the views to the
 * protected constructor.
 */
package com.sollelia.sollelia.module.product.databinding;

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

import com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView;
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader;
import com.sollelia.sollelia.module.lib.core.widget.view.NoScrollGridView;
import com.sollelia.sollelia.module.lib.core.widget.view.PushUpFlipper;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductPagerAuthorizeBinding
    extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView titleBar;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ObserveScrollView scrollView;

  @NonNull
  public final NoScrollGridView modulesGridView;

  @NonNull
  public final PushUpFlipper investRecordFlipper;

  @NonNull
  public final CommonHeader headerView;

  @NonNull
  public final ImageView aiRecommendImage;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Thirteen views are passed in positional order. The subclass must supply the arguments in
   * exactly this order, since several share a type and a swap would not fail to compile. For
   * example, productRecyclerView and recommendRecyclerView are both RecyclerView, and contentLayout and recommendLayout
   * are both LinearLayout.
   */
  protected ProductPagerAuthorizeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView titleBar, RelativeLayout titleBarLayout,
      LinearLayout contentLayout, ObserveScrollView scrollView, NoScrollGridView modulesGridView,
      PushUpFlipper investRecordFlipper, CommonHeader headerView, ImageView aiRecommendImage, RecyclerView productRecyclerView,
      RecyclerView recommendRecyclerView, SmartRefreshLayout refreshLayout, LinearLayout recommendLayout,
      TextView recommendTitle) {
    // Each final field is assigned exactly once here, so the views cannot be replaced later. The
    // constructor does no null checks, so a null argument would be stored despite the @NonNull
    // marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.modulesGridView = modulesGridView;
    this.investRecordFlipper = investRecordFlipper;
    this.headerView = headerView;
    this.aiRecommendImage = aiRecommendImage;
    this.productRecyclerView = productRecyclerView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.refreshLayout = refreshLayout;
    this.recommendLayout = recommendLayout;
    this.recommendTitle = recommendTitle;
  }

  @NonNull
  public static ProductPagerAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot is passed through: when it is true the inflated root is added to root, and the
    // binding is returned either way.
    return DataBindingUtil.<ProductPagerAuthorizeBinding>inflate(inflater, R.layout.product_pager_authorize, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductPagerAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPagerAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must place binding.getRoot()
    // into a container itself.
    return DataBindingUtil.<ProductPagerAuthorizeBinding>inflate(inflater, R.layout.product_pager_authorize, null, false, bindingComponent);
  }

  public static ProductPagerAuthorizeBinding bindView(@NonNull View view) {
    // Uses the default component when binding a view that was inflated elsewhere.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductPagerAuthorizeBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds the given view using this layout's id and casts the result to this type.
    return (ProductPagerAuthorizeBinding)bind(bindingComponent, view, R.layout.product_pager_authorize);
  }
}
