/*
 * Gives typed access to the three text views of one operation record row and to the
 * OperationRecordBean bound to it. Static inflate and bind factories target the
 * product_activity_project_operation_record_item layout. The subclass implements
 * setOperationRecord and writes mOperationRecord, which getOperationRecord reads back. All
 * factories go through DataBindingUtil with the same layout id and cast the result to this type.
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

import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.OperationRecordBean;

public abstract class ProductActivityProjectOperationRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setOperationRecord runs; the subclass reads it during its binding pass to fill the
   * three text views.
   */
  @Bindable
  protected OperationRecordBean mOperationRecord;

  /**
   * The subclass passes slots 2, 3 and 1 as createTimeText, notesText and titleText, so this
   * parameter order must match those casts.
   */
  protected ProductActivityProjectOperationRecordItemBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, TextView createTimeText, TextView notesText,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.createTimeText = createTimeText;
    this.notesText = notesText;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the record, marks it dirty and schedules a rebind, so the views
   * update on the next pass.
   */
  public abstract void setOperationRecord(@Nullable OperationRecordBean operationRecord);

  /**
   * Returns the last record set, or null before any call.
   */
  @Nullable
  public OperationRecordBean getOperationRecord() {
    return mOperationRecord;
  }

  /**
   * Uses the default component, which is null unless one was installed with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ProductActivityProjectOperationRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches the inflated row to root only when attachToRoot is true.
   */
  @NonNull
  public static ProductActivityProjectOperationRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ProductActivityProjectOperationRecordItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_project_operation_record_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ProductActivityProjectOperationRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductActivityProjectOperationRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ProductActivityProjectOperationRecordItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_project_operation_record_item, null, false, component);
  }

  /**
   * Binds an existing row view; it must come from this record item layout.
   */
  public static ProductActivityProjectOperationRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProductActivityProjectOperationRecordItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ProductActivityProjectOperationRecordItemBinding)bind(component, view, R.layout.product_activity_project_operation_record_item);
  }
}
