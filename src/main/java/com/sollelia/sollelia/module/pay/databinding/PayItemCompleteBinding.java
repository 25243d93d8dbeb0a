/*
 * Typed handle for the pay_item_complete layout: it exposes four views of that layout as final
 * fields and carries one bindable string, value. The static inflate methods build the view tree
 * through DataBindingUtil, and bindView wraps a tree that is already inflated. The concrete
 * subclass finds the views in the layout and passes them into the protected constructor. The
 * overloads without a component delegate to the ones with a component, passing DataBindingUtil's
 * default component.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;

public abstract class PayItemCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout valueContainer;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Written only through the subclass's setValue; getValue returns it as stored, null included.
   */
  @Bindable
  protected String value;

  /**
   * Parameter and field names differ: clValue is stored as valueContainer, ivNotice as
   * discountIcon, tvLabel as labelText and tvValue as valueText.
   */
  protected PayItemCompleteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clValue, ImageView ivNotice, TextView tvLabel,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueContainer = clValue;
    this.discountIcon = ivNotice;
    this.labelText = tvLabel;
    this.valueText = tvValue;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return value;
  }

  @NonNull
  public static PayItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return DataBindingUtil.<PayItemCompleteBinding>inflate(inflater, R.layout.pay_item_complete, root, attachToRoot, component);
  }

  @NonNull
  public static PayItemCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayItemCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller must add the returned root to a container itself.
    return DataBindingUtil.<PayItemCompleteBinding>inflate(inflater, R.layout.pay_item_complete, null, false, component);
  }

  public static PayItemCompleteBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PayItemCompleteBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on bind returning the binding tied to pay_item_complete, so view must be the
    // root of that layout.
    return (PayItemCompleteBinding)bind(component, view, R.layout.pay_item_complete);
  }
}
