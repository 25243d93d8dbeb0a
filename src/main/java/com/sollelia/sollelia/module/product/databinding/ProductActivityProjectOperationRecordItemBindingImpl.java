/*
 * Concrete binding for one operation record row. setOperationRecord stores the bean, raises bit
 * 0x1 of the dirty mask and requests a rebind. executeBindings later copies the bean's create
 * time, notes and title into the three text views. Notes also drive visibility, so null or empty
 * notes hide notesText. With no id map, mapBindings finds all four views through their binding
 * tags, which the constructor then clears.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.model.OperationRecordBean;

public class ProductActivityProjectOperationRecordItemBindingImpl extends ProductActivityProjectOperationRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is located by id; all four slots come from binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ProductActivityProjectOperationRecordItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root at 0, then the text views at 1 to 3, matching the indices cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProductActivityProjectOperationRecordItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags that served to locate the text views during mapping are cleared.
    this.createTimeText.setTag(null);
    this.notesText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks the whole binding dirty, so the first pass runs before any record is set; with a null
    // record that pass writes null text and hides notesText.
    invalidateAll();
  }

  /**
   * 0x2 is the whole-binding bit; it or the record bit 0x1 satisfies the 0x3 test in
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true only for BindingVariables.operationRecord; a value of another type under that id
   * fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.operationRecord == variableId) {
      setOperationRecord((OperationRecordBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The bit is set under the lock before the rebind is requested, so the scheduled pass sees the
   * change; notifyPropertyChanged informs registered property callbacks of the new record.
   */
  @Override
  public void setOperationRecord(@Nullable OperationRecordBean OperationRecord) {
    this.mOperationRecord = OperationRecord;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.operationRecord);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Snapshots and clears the mask under the lock, so changes made after the snapshot are kept for
   * the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String operationRecordCreateTime = null;
    java.lang.String operationRecordNotes = null;
    com.sollelia.sollelia.module.product.model.OperationRecordBean operationRecord = mOperationRecord;
    java.lang.String operationRecordTitle = null;
    int operationRecordNotesEmptyIntVisibi = 0;

    // 0x3 covers both the record bit and the whole-binding bit; either one refreshes all three
    // texts and the visibility together.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null record leaves all three strings null, which then count as empty notes.
        if (operationRecord != null) {
          // read operationRecord.createTime
          operationRecordCreateTime = operationRecord.getCreateTime();
          // read operationRecord.notes
          operationRecordNotes = operationRecord.getNotes();
          // read operationRecord.title
          operationRecordTitle = operationRecord.getTitle();
        }


        // read TextUtils.isEmpty(operationRecord.notes)
        boolean operationRecordNotesEmpty = android.text.TextUtils.isEmpty(operationRecordNotes);
        // Bits 0x8 (notes empty) and 0x4 (notes present) are set on the local snapshot only and
        // never reach mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
          if(operationRecordNotesEmpty) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read TextUtils.isEmpty(operationRecord.notes) ? View.GONE : View.VISIBLE
        operationRecordNotesEmptyIntVisibi = ((operationRecordNotesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, operationRecordCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, operationRecordNotes);
      // For example, null or empty notes give View.GONE here and any non-empty notes give
      // View.VISIBLE.
      this.notesText.setVisibility(operationRecordNotesEmptyIntVisibi);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, operationRecordTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): operationRecord
      flag 1 (0x2L): null
    flag mapping end*/
}
