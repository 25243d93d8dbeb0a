/*
 * Gives typed access to the three views of the home_pager_register3 layout: a RoundButton, a
 * description TextView and an ImageView. The static inflate overloads build the view tree through
 * DataBindingUtil and return the binding for it. The bindView overloads wrap a view tree that
 * already exists. Overloads that take no DataBindingComponent fill in DataBindingUtil's default
 * component and delegate to the full form. The subclass looks up each child view and passes it to
 * the protected constructor, which stores it in a final field.
 */
package com.sollelia.sollelia.module.home.databinding;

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

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public abstract class HomePagerRegister3Binding extends ViewDataBinding {
  @NonNull
  public final RoundButton button;

  @NonNull
  public final TextView stepDesc;

  @NonNull
  public final ImageView stepImg;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected HomePagerRegister3Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton button, TextView stepDesc, ImageView stepImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.stepDesc = stepDesc;
    this.stepImg = stepImg;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the tree is added to root, and with a
   * non-null root and false, root only supplies layout parameters.
   */
  @NonNull
  public static HomePagerRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePagerRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HomePagerRegister3Binding>inflate(inflater, R.layout.home_pager_register3, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomePagerRegister3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePagerRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // the caller attaches it.
    return DataBindingUtil.<HomePagerRegister3Binding>inflate(inflater, R.layout.home_pager_register3, null, false, bindingComponent);
  }

  public static HomePagerRegister3Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding found for this layout id is of another type.
   */
  public static HomePagerRegister3Binding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (HomePagerRegister3Binding)bind(bindingComponent, view, R.layout.home_pager_register3);
  }
}
