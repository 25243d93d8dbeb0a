/*
 * Builds the bind mobile two binding by mapping the root's view tree once into a 22-slot array and
 * handing 21 of those slots to the superclass fields. Slot 0 stays here as the root layout, whose
 * tag is cleared before this binding is set on the root. After that, the state is one dirty flag
 * guarded by this object's lock, set by invalidateAll and cleared by executeBindings. No variable
 * or observed field is wired in, so setVariable and onFieldChange take no action on the views.
 */
package com.sollelia.sollelia.module.user.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityBindMobileTwoBindingImpl extends UserActivityBindMobileTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The put order defines slot numbers 1 to 21. Adding an id means picking a free slot,
        // raising the count passed to mapBindings and adding the matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bind_scroll_view, 1);
        sViewsWithIds.put(R.id.user_header, 2);
        sViewsWithIds.put(R.id.user_nick_name, 3);
        sViewsWithIds.put(R.id.vf_login_switcher, 4);
        sViewsWithIds.put(R.id.user_password_layout, 5);
        sViewsWithIds.put(R.id.user_password_unit, 6);
        sViewsWithIds.put(R.id.user_password, 7);
        sViewsWithIds.put(R.id.cb_pwd_visibility_controller, 8);
        sViewsWithIds.put(R.id.user_login_code, 9);
        sViewsWithIds.put(R.id.user_code_layout, 10);
        sViewsWithIds.put(R.id.user_code_unit, 11);
        sViewsWithIds.put(R.id.user_code, 12);
        sViewsWithIds.put(R.id.user_time_button, 13);
        sViewsWithIds.put(R.id.user_login_password, 14);
        sViewsWithIds.put(R.id.user_register_layout, 15);
        sViewsWithIds.put(R.id.user_code_unit_t, 16);
        sViewsWithIds.put(R.id.user_code_t, 17);
        sViewsWithIds.put(R.id.user_time_button_t, 18);
        sViewsWithIds.put(R.id.user_login_error, 19);
        sViewsWithIds.put(R.id.user_login, 20);
        sViewsWithIds.put(R.id.as_agreement, 21);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityBindMobileTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 22 slots: the root at slot 0 and the 21 ids above at slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private UserActivityBindMobileTwoBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts follow the parameter order, not the slot order. agreementView is slot 21
        // yet comes first, and loginFlipper is slot 4 yet comes last.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) bindings[21]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (com.sollelia.sollelia.module.lib.core.widget.button.TimeButton) bindings[13]
            , (com.sollelia.sollelia.module.lib.core.widget.button.TimeButton) bindings[18]
            , (android.widget.ViewFlipper) bindings[4]
            );
        // Slot 0 holds the root itself, so this cast requires the layout's top element to be a
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it now, so several
        // invalidations before the next pass collapse into one.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a change notice never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step, so hasPendingBindings reports false
            // once a pass has run, unless another invalidateAll follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 1 before
     * construction ends.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
