/*
 * Binding for the product_fragment_product_authorize layout, which exposes no views as fields but
 * carries one Product variable. getProduct returns whatever the subclass's setProduct last stored
 * in mProduct, or null if it was never set. Inflate overloads without a container pass a null
 * parent with attach false. Overloads without a DataBindingComponent take the default one, and
 * bind attaches to a view already built from this layout.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.Product;

public abstract class ProductFragmentProductAuthorizeBinding extends ViewDataBinding {
  @Bindable
  protected Product mProduct;

  protected ProductFragmentProductAuthorizeBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount) {
    // No views are passed up, so the parent receives only the local field count.
    super(bindingComponent, root, localFieldCount);
  }

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Implemented by the subclass, which decides whether storing a product marks anything dirty.
   */
  public abstract void setProduct(@Nullable Product product);

  @NonNull
  public static ProductFragmentProductAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentProductAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil selecting this class for this layout id.
    return (ProductFragmentProductAuthorizeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_product_authorize, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductFragmentProductAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductFragmentProductAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the caller must attach getRoot() to a container itself.
    return (ProductFragmentProductAuthorizeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_fragment_product_authorize, null, false, bindingComponent);
  }

  public static ProductFragmentProductAuthorizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductFragmentProductAuthorizeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses an existing view tree from this layout rather than inflating a new one.
    return (ProductFragmentProductAuthorizeBinding)bind(bindingComponent, view, R.layout.product_fragment_product_authorize);
  }
}
