/*
 * Declares the views of the gold finance header layout plus one bindable FinancingRecodingBean
 * property. The protected constructor stores the view references. Subclasses implement
 * setFinancingRecord and write the protected field, which getFinancingRecord returns. The static
 * inflate and bind overloads resolve to DataBindingUtil for
 * R.layout.product_activity_finance_gold_header, filling in the default DataBindingComponent where
 * none is given.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FinancingRecodingBean;

public abstract class ProductActivityFinanceGoldHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final DimmedText amountText;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected FinancingRecodingBean financingRecord;

  /**
   * Each view is stored as passed, in parameter order; _localFieldCount goes to ViewDataBinding.
   */
  protected ProductActivityFinanceGoldHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, LinearLayout leftLayout,
      LinearLayout rightLayout, DimmedText amountText, TextView profitText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.amountText = amountText;
    this.profitText = profitText;
    this.dateText = dateText;
  }

  /**
   * The annotation allows null, so a record can be cleared.
   */
  public abstract void setFinancingRecord(@Nullable FinancingRecodingBean financingRecord);

  /**
   * Returns the current field value, which may be null.
   */
  @Nullable
  public FinancingRecodingBean getFinancingRecord() {
    return financingRecord;
  }

  @NonNull
  public static ProductActivityFinanceGoldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityFinanceGoldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ProductActivityFinanceGoldHeaderBinding>inflate(inflater, R.layout.product_activity_finance_gold_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProductActivityFinanceGoldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityFinanceGoldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return DataBindingUtil.<ProductActivityFinanceGoldHeaderBinding>inflate(inflater, R.layout.product_activity_finance_gold_header, null, false, bindingComponent);
  }

  public static ProductActivityFinanceGoldHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityFinanceGoldHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result of binding the view to this layout is cast to this type.
    return (ProductActivityFinanceGoldHeaderBinding)bind(bindingComponent, view, R.layout.product_activity_finance_gold_header);
  }
}
