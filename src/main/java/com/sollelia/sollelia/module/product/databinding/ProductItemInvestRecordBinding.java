/*
 * Holds typed references to the investment-record row's amount, avatar, subtitle and nickname
 * views, plus the bindable InvestRecordBean the row shows. Callers get an instance from the static
 * inflate or bind factories. These pass R.layout.product_item_invest_record to DataBindingUtil and
 * cast the result. Callers then supply data through setInvestRecord, which a subclass implements.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.InvestRecordBean;

public abstract class ProductItemInvestRecordBinding extends ViewDataBinding {

  @NonNull
  public final DimmedText amountText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Current record, null until the subclass's setter stores one; getInvestRecord returns it as is.
   */
  @Bindable
  protected InvestRecordBean investRecord;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Stores view references supplied by a subclass; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ProductItemInvestRecordBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      DimmedText amountText,
      ImageView avatarImage,
      TextView subtitleText,
      TextView nickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.nickNameText = nickNameText;
  }

  /**
   * Abstract so the concrete binding decides how a new record reaches the views.
   */
  public abstract void setInvestRecord(@Nullable InvestRecordBean investRecord);

  @Nullable
  public InvestRecordBean getInvestRecord() {
    return investRecord;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static ProductItemInvestRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding DataBindingUtil returns for this layout id, so a mismatched type throws
   * ClassCastException.
   */
  @NonNull
  public static ProductItemInvestRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
      DataBindingComponent component) {
    return (ProductItemInvestRecordBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_invest_record, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemInvestRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: null parent and attachToRoot false.
   */
  @NonNull
  public static ProductItemInvestRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ProductItemInvestRecordBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_invest_record, null, false, component);
  }

  public static ProductItemInvestRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout; the one-argument form above supplies the
   * default component.
   */
  public static ProductItemInvestRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductItemInvestRecordBinding)bind(component, view, R.layout.product_item_invest_record);
  }
}
