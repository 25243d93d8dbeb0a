/*
 * Gives typed access to the views of the common_layout_financing_bottom layout: a RoundButton, a
 * CustomEditText with its hint texts, two LinearLayouts, a RelativeLayout, a notification TextView
 * and a plain View. Every static factory funnels into DataBindingUtil.inflate or
 * ViewDataBinding.bind with that layout id and casts the result to this abstract type. The
 * CommonLayoutFinancingBottomBindingImpl class in this package extends it and fills the final
 * fields from the inflated tree. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.CustomEditText;

/**
 * Callers hold this abstract type, so the public fields are the contract; changing a field's type
 * or name changes every caller.
 */
public abstract class CommonLayoutFinancingBottomBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton buyNow;

  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutEtAmount;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final TextView tvEtHint;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final View vShadow;

  /**
   * Stores views the subclass has already found and cast; _localFieldCount goes to ViewDataBinding
   * to size its tracking of observed fields.
   */
  protected CommonLayoutFinancingBottomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton buyNow, CustomEditText etAmount, LinearLayout layoutContent,
      RelativeLayout layoutEtAmount, LinearLayout layoutNotification, TextView tvEtHint,
      TextView tvMoneyHint, TextView tvNotification, View vShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNow = buyNow;
    this.etAmount = etAmount;
    this.layoutContent = layoutContent;
    this.layoutEtAmount = layoutEtAmount;
    this.layoutNotification = layoutNotification;
    this.tvEtHint = tvEtHint;
    this.tvMoneyHint = tvMoneyHint;
    this.tvNotification = tvNotification;
    this.vShadow = vShadow;
  }

  @NonNull
  public static CommonLayoutFinancingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only supplies layout
   * params. The cast relies on the binding returned for this layout id being a subclass of this
   * type.
   */
  @NonNull
  public static CommonLayoutFinancingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonLayoutFinancingBottomBinding) DataBindingUtil.inflate(inflater, R.layout.common_layout_financing_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutFinancingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutFinancingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false inflates the tree detached, so the LayoutInflater ignores the XML
    // root's layout_* attributes until the view is added to a parent.
    return (CommonLayoutFinancingBottomBinding) DataBindingUtil.inflate(inflater, R.layout.common_layout_financing_bottom, null, false, component);
  }

  public static CommonLayoutFinancingBottomBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated tree. view is expected to be the root of
   * common_layout_financing_bottom, since the layout id passed to bind decides which binding class
   * is built.
   */
  public static CommonLayoutFinancingBottomBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CommonLayoutFinancingBottomBinding)bind(component, view, R.layout.common_layout_financing_bottom);
  }
}
