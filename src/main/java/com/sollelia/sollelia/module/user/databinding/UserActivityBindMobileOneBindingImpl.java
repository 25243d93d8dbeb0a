/*
 * Maps the bind mobile one view tree once into a nine-slot array, spreads it into the superclass's
 * eight fields and keeps slot 0 as the root layout. After construction, the only state is
 * mDirtyFlags, guarded by this object's monitor. invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings takes and clears it. No variable or observed field drives the views, so
 * a rebind pass only resets the flag.
 */
package com.sollelia.sollelia.module.user.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityBindMobileOneBindingImpl extends UserActivityBindMobileOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8 in the order listed. For instance, user_bind_phone is slot 7,
        // which the constructor below casts to RoundButton for bindPhoneButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bind_scroll_view, 1);
        sViewsWithIds.put(R.id.user_header, 2);
        sViewsWithIds.put(R.id.user_nick_name, 3);
        sViewsWithIds.put(R.id.user_phone_unit, 4);
        sViewsWithIds.put(R.id.user_phone, 5);
        sViewsWithIds.put(R.id.user_login_error, 6);
        sViewsWithIds.put(R.id.user_bind_phone, 7);
        sViewsWithIds.put(R.id.tv_help, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityBindMobileOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the slot count: the root at slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserActivityBindMobileOneBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order and constructor order differ. For example, faqText is slot 8 but is the
        // second view argument, so match each cast to its parameter by type and name.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After the constructor the flag is 1 until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block keeps a concurrent invalidateAll from
            // being wiped out between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
