/*
 * Concrete binding for the message item: the constructor resolves seven view slots, passes them to
 * HomeItemMessageBinding, and forces an initial pass. setMessage stores the message, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later reads and clears the dirty word. When bit
 * 0x1 or the invalidate-all bit 0x2 is set, it copies the title and creation time into the two
 * text views. Other views are only referenced, never written here.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BR;
import com.sollelia.sollelia.module.home.model.MessageListBean;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class HomeItemMessageBindingImpl extends HomeItemMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four views without binding expressions are keyed by id; title and createTime
        // fill slots 1 and 2 through the layout's binding tags instead.
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_check_details, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (DimmedText) bindings[2], (TextView) bindings[1]);
        // Clears the binding tags of the views found by tag, together with the root and title
        // below.
        this.createTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((MessageListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageListBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 marks the message as changed; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for the message property, then schedules
        // the rebind.
        notifyPropertyChanged(BR.message);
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
        java.lang.String messageCreateTime = null;
        java.lang.String messageTitle = null;
        // Reads the field once so the whole pass uses one message even if setMessage runs
        // meanwhile.
        com.sollelia.sollelia.module.home.model.MessageListBean message = mMessage;

        // Mask 0x3 covers both bits: after setMessage the flags are 0x1 and 0x1 & 0x3 is 1, after
        // invalidateAll they are 0x2 and 0x2 & 0x3 is 2, so either way the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message both strings stay null and the two text views are given null
                // text.
                if (message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.createTime
                    messageCreateTime = message.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, messageCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageTitle);
        }
    }
}
