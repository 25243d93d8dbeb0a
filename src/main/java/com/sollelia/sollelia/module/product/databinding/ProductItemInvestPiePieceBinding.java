/*
 * Holds typed references to one pie-piece row's percentage text, dot button and range text, plus a
 * bindable InvestRecordPieBean. The static inflate and bind factories pass
 * R.layout.product_item_invest_pie_piece to DataBindingUtil and cast the result to this type.
 * ProductItemInvestPiePieceBindingImpl supplies the view references and implements the setter.
 * That subclass writes none of the three views from the bean, so the row's content depends on
 * callers using the public fields.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.InvestRecordPieBean;

public abstract class ProductItemInvestPiePieceBinding extends ViewDataBinding {

  /**
   * Bean for this row; the subclass's setter stores it and getInvestRecordPie returns it
   * unchanged.
   */
  @Bindable
  protected InvestRecordPieBean investRecordPie;

  @NonNull
  public final DimmedText percentageText;

  @NonNull
  public final RoundButton dotButton;

  @NonNull
  public final TextView rangeText;

  /**
   * Stores the three views the subclass located; _localFieldCount goes to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected ProductItemInvestPiePieceBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      DimmedText percentageText,
      RoundButton dotButton,
      TextView rangeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentageText = percentageText;
    this.dotButton = dotButton;
    this.rangeText = rangeText;
  }

  /**
   * The subclass only assigns the field; no dirty bit is set and no rebind is requested.
   */
  public abstract void setInvestRecordPie(@Nullable InvestRecordPieBean investRecordPie);

  @Nullable
  public InvestRecordPieBean getInvestRecordPie() {
    return investRecordPie;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static ProductItemInvestPiePieceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding DataBindingUtil returns for this layout id; a binding of another type throws
   * ClassCastException.
   */
  @NonNull
  public static ProductItemInvestPiePieceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
      DataBindingComponent component) {
    return (ProductItemInvestPiePieceBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_invest_pie_piece, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemInvestPiePieceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ProductItemInvestPiePieceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ProductItemInvestPiePieceBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_invest_pie_piece, null, false, component);
  }

  public static ProductItemInvestPiePieceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating one.
   */
  public static ProductItemInvestPiePieceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductItemInvestPiePieceBinding)bind(component, view, R.layout.product_item_invest_pie_piece);
  }
}
