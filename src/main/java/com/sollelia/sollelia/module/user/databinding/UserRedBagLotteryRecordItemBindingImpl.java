/*
 * Concrete binding that writes a red-bag record's creation time and notes into the item's two text
 * views. Setting the record, directly or through setVariable, stores it, raises bit 0 of
 * mDirtyFlags, notifies listeners and schedules a rebind. executeBindings later takes the flags,
 * reads both strings from the bean and pushes them to the views. Every access to mDirtyFlags
 * happens while holding this object's lock.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.user.BR;
import com.sollelia.sollelia.module.user.model.RedBagRecordBean;

public class UserRedBagLotteryRecordItemBindingImpl extends UserRedBagLotteryRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because the two text views are found through the binding tags in
        // the layout. mapBindings places them in slots 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public UserRedBagLotteryRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus the two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserRedBagLotteryRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that served only to locate these views during mapping.
        this.createTimeText.setTag(null);
        this.notesText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. While it is set, the next executeBindings rewrites
                // both texts even if no record was ever set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the redBagRecord id is accepted; any other id returns false and changes nothing.
        if (BR.redBagRecord == variableId) {
            setRedBagRecord((RedBagRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedBagRecord(@Nullable RedBagRecordBean RedBagRecord) {
        // The bean is stored first, and then bit 0 is raised under the lock, so the pass scheduled
        // below sees both the new bean and the flag.
        this.redBagRecord = RedBagRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the redBagRecord property changed, then asks for a
        // rebind pass.
        notifyPropertyChanged(BR.redBagRecord);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both getters below use the same bean.
        RedBagRecordBean redBagRecord = this.redBagRecord;
        java.lang.String valueOfCreateTimeRedBagRecord = null;
        java.lang.String valueOfNotesRedBagRecord = null;

        // 0x3 covers both the record bit and the catch-all bit. Right after construction the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, so the values are read. After setRedBagRecord alone the
        // flags are 0x1, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record, both strings stay null, so both views are given null text
                // below.
                if (redBagRecord != null) {
                    // read redBagRecord.createTime
                    valueOfCreateTimeRedBagRecord = redBagRecord.getCreateTime();
                    // read redBagRecord.notes
                    valueOfNotesRedBagRecord = redBagRecord.getNotes();
                }
        }
        // Uses the same mask as the read above, so the views are written in exactly the passes
        // where the values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeText, valueOfCreateTimeRedBagRecord);
            TextViewBindingAdapter.setText(this.notesText, valueOfNotesRedBagRecord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redBagRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
