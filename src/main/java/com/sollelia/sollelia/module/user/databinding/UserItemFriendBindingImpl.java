/*
 * Concrete binding for the friend row: it maps eleven views from the inflated tree into the
 * parent's fields and binds one value, the friend's invalid-time string, into invalidTimeView.
 * setFriend stores the bean, raises dirty flag 0x1, notifies observers and requests a rebind.
 * invalidateAll raises 0x2 and is called from the constructor so the first pass runs.
 * executeBindings takes and clears the flags under the instance lock and, when either flag is set,
 * writes getInvalidTimeStr() or null.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.FriendBean;

public class UserItemFriendBindingImpl extends UserItemFriendBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 are found by id; slot 0 is the root ConstraintLayout and slot 1,
        // invalidTimeView, is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.spacer, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_month_invest_time, 6);
        sViewsWithIds.put(R.id.tv_times_label, 7);
        sViewsWithIds.put(R.id.tv_month_invest_amount, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
        sViewsWithIds.put(R.id.bt_extend_period, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, one tagged view and nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; invalidTimeView comes from
        // slot 1 and the extend-period button from slot 10.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // initialize components
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tags on the root and the bound text view before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.invalidTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only; the 0x3 mask in executeBindings treats it the same as a
                // changed friend.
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
        // Returns false for any other id without touching the current friend.
        if (BindingVariables.friend == variableId) {
            setFriend((FriendBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFriend(@Nullable FriendBean Friend) {
        // Assigning the friend first means the pass scheduled below reads the new value.
        this.friend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.friend);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a setFriend arriving mid-pass raises 0x1 again for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendBean friend = this.friend;
        java.lang.String friendInvalidTimeStr = null;

        // Example: a newly built binding holds 0x2, and setFriend makes it 0x3. Then 0x3 & 0x3 is
        // non-zero, so the string is read and written, and the flags return to 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null friend leaves the string null, and the view text is still set, replacing
                // the earlier value.
                if (friend != null) {
                    // read friend.invalidTimeStr
                    friendInvalidTimeStr = friend.getInvalidTimeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invalidTimeView, friendInvalidTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): null
    flag mapping end*/
}
