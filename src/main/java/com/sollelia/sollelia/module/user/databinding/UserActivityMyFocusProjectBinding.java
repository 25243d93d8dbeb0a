/*
 * Gives typed access to two TextViews and two RecyclerViews of the user_activity_my_focus_project
 * layout, stored once in final fields by the protected constructor. The inflate overloads create
 * the binding via DataBindingUtil with this layout's id, and the bindView overloads attach it to
 * an existing view. The shorter overloads add the default component.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.user.R;

public abstract class UserActivityMyFocusProjectBinding extends ViewDataBinding {
  /**
   * The fields are not in alphabetical order, and the constructor takes them in this same order.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final RecyclerView recyclerFocus;

  @NonNull
  public final TextView tvSure;

  /**
   * Two parameter pairs share a type, TextView and RecyclerView, so passing recyclerFocus where
   * recyclerOther is expected compiles but binds the wrong list.
   */
  protected UserActivityMyFocusProjectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, RecyclerView recyclerOther,
      RecyclerView recyclerFocus, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.recyclerOther = recyclerOther;
    this.recyclerFocus = recyclerFocus;
    this.tvSure = tvSure;
  }

  @NonNull
  public static UserActivityMyFocusProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMyFocusProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params.
    return (UserActivityMyFocusProjectBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_my_focus_project, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMyFocusProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMyFocusProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree with no parent layout params.
    return (UserActivityMyFocusProjectBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_my_focus_project, null, false, component);
  }

  public static UserActivityMyFocusProjectBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityMyFocusProjectBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from this layout.
    return (UserActivityMyFocusProjectBinding)bind(component, view, R.layout.user_activity_my_focus_project);
  }
}
