/*
 * Binding for the product_fragment_product layout, holding four views plus a Product variable: a
 * footer TextView, a navigator RelativeLayout, a MagicIndicator and a ViewPager. The concrete
 * subclass passes the views in through the protected constructor and implements setProduct, while
 * getProduct reads the shared mProduct field. The static inflate and bind overloads all resolve to
 * this layout id. They substitute the default DataBindingComponent when none is given, and a null,
 * unattached parent when no container is passed.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.Product;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ProductFragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeFooterRemind;

  @NonNull
  public final RelativeLayout llNavigator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpPages;

  @Bindable
  protected Product mProduct;

  /**
   * Parameter position, not view id, decides which field receives which view, so the subclass must
   * keep this exact order.
   */
  protected ProductFragmentProductBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView homeFooterRemind, RelativeLayout llNavigator,
      MagicIndicator magicIndicator, ViewPager vpPages) {
    super(bindingComponent, root, localFieldCount);
    this.homeFooterRemind = homeFooterRemind;
    this.llNavigator = llNavigator;
    this.magicIndicator = magicIndicator;
    this.vpPages = vpPages;
  }

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setProduct(@Nullable Product product);

  @NonNull
  public static ProductFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated root is added to the given parent. The binding still
    // refers to the layout's own root view.
    return (ProductFragmentProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductFragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attach false leaves adding getRoot() to a container up to the caller.
    return (ProductFragmentProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_product, null, false, bindingComponent);
  }

  public static ProductFragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductFragmentProductBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree already inflated from this layout, which must carry this layout's binding
    // tags.
    return (ProductFragmentProductBinding)bind(bindingComponent, view, R.layout.product_fragment_product);
  }
}
