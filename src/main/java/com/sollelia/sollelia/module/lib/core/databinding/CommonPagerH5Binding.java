/*
 * Exposes the FrameLayout of the common_pager_h5 layout as h5Container. All inflate overloads call
 * DataBindingUtil.inflate with that layout id, bindView wraps an existing tree with
 * ViewDataBinding.bind, and each result is cast to this type. Overloads without a
 * DataBindingComponent use the default one.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;

public abstract class CommonPagerH5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout h5Container;

  /**
   * Stores the container the subclass found; _localFieldCount sizes ViewDataBinding's tracking of
   * observed fields.
   */
  protected CommonPagerH5Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout h5Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h5Container = h5Container;
  }

  @NonNull
  public static CommonPagerH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPagerH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params; with true, the tree is also added
    // to it.
    return (CommonPagerH5Binding) DataBindingUtil.inflate(inflater, R.layout.common_pager_h5, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPagerH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPagerH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the XML root's layout_* attributes are not applied.
    return (CommonPagerH5Binding) DataBindingUtil.inflate(inflater, R.layout.common_pager_h5, null, false, component);
  }

  public static CommonPagerH5Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonPagerH5Binding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of common_pager_h5, since the layout id selects the binding class
    // bind builds.
    return (CommonPagerH5Binding)bind(component, view, R.layout.common_pager_h5);
  }
}
