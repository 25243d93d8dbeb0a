/*
 * Gives typed access to the views of the pager_update layout: three TextViews (cancelText,
 * contentText, sureText), the ImageView dialogImage, and vLine, which is held only as a plain
 * View. The inflate overloads build the tree from R.layout.pager_update, and the bind overloads
 * wrap an already inflated tree. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.sollelia.sollelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sollelia.sollelia.R;

public abstract class PagerUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView sureText;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * The order of the parameters must match the order in which the concrete binding passes the
   * slots of its bindings array.
   */
  protected PagerUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView contentText, ImageView dialogImage, TextView sureText, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.dialogImage = dialogImage;
    this.sureText = sureText;
    this.vLine = vLine;
  }

  @NonNull
  public static PagerUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the call goes on to the four-argument inflate with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PagerUpdateBinding>inflate(inflater, R.layout.pager_update, root, attachToRoot, component);
  }

  @NonNull
  public static PagerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved and the view is not
    // attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagerUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PagerUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the result of ViewDataBinding.bind, which is looked up by the pager_update layout id.
    return (PagerUpdateBinding)bind(component, view, R.layout.pager_update);
  }
}
