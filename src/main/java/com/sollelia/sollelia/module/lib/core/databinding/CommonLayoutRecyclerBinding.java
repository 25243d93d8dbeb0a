/*
 * Exposes the single RecyclerView of common_layout_recycler as a typed field. The inflate and
 * bindView overloads all resolve to DataBindingUtil.inflate or ViewDataBinding.bind with that
 * layout id, with the default DataBindingComponent where none is given, and cast the result to
 * this type. The subclass CommonLayoutRecyclerBindingImpl supplies the view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.R;

public abstract class CommonLayoutRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the RecyclerView the subclass found; _localFieldCount sizes ViewDataBinding's
   * observed-field tracking.
   */
  protected CommonLayoutRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CommonLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is used only for layout params; with true, the inflated tree
    // is also added to root.
    return (CommonLayoutRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.common_layout_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false leave the tree unattached, so the XML root's layout_* attributes are
    // not applied.
    return (CommonLayoutRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.common_layout_recycler, null, false, component);
  }

  public static CommonLayoutRecyclerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayoutRecyclerBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of a common_layout_recycler tree, since the layout id chooses the
    // binding class that bind builds.
    return (CommonLayoutRecyclerBinding)bind(component, view, R.layout.common_layout_recycler);
  }
}
