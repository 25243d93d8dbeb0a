/*
 * Holds typed references to the invest-board row's amount, avatar, rank and nickname views, plus
 * the InvestRecordBean shown in the row. The static inflate and bind factories pass
 * R.layout.product_item_invest_board to DataBindingUtil and cast the result to this type.
 * ProductItemInvestBoardBindingImpl locates the views, passes them to the constructor, and
 * implements setInvestRecord to copy the record into the views.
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

public abstract class ProductItemInvestBoardBinding extends ViewDataBinding {

  @NonNull
  public final DimmedText amountText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Record shown by the row, null until set. Only the subclass's setter writes it, and
   * getInvestRecord returns it as is.
   */
  @Bindable
  protected InvestRecordBean investRecord;

  /**
   * Exposed for callers only; the subclass's binding pass never writes this view.
   */
  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Stores the four view references the subclass located; the first three arguments go to
   * ViewDataBinding.
   */
  protected ProductItemInvestBoardBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      DimmedText amountText,
      ImageView avatarImage,
      TextView rankText,
      TextView nickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.rankText = rankText;
    this.nickNameText = nickNameText;
  }

  /**
   * The subclass stores the record, marks it dirty and schedules a rebind of the amount, avatar
   * and nickname views.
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
  public static ProductItemInvestBoardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding DataBindingUtil returns for this layout id; a binding of another type throws
   * ClassCastException.
   */
  @NonNull
  public static ProductItemInvestBoardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
      DataBindingComponent component) {
    return (ProductItemInvestBoardBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_invest_board, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemInvestBoardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, leaving the root view detached.
   */
  @NonNull
  public static ProductItemInvestBoardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ProductItemInvestBoardBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_invest_board, null, false, component);
  }

  public static ProductItemInvestBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, keyed by its layout id.
   */
  public static ProductItemInvestBoardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductItemInvestBoardBinding)bind(component, view, R.layout.product_item_invest_board);
  }
}
