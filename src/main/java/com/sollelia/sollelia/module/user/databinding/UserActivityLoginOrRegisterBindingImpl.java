/*
 * Implements the login-or-register binding. A table maps view ids to array slots, mapBindings
 * collects the views into an array by those slots, and the array entries go to the parent
 * constructor in the parent's field order. The binding holds no variables and watches no
 * observable fields. The invalidateAll, hasPendingBindings and executeBindings cycle therefore
 * only raises and clears a dirty flag and writes nothing to any view.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public class UserActivityLoginOrRegisterBindingImpl extends UserActivityLoginOrRegisterBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts non-zero. The constructor's invalidateAll then sets it to 1, so the binding counts as
     * pending until executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.login_top_container, 1);
        viewIdMap.put(R.id.user_phone_unit, 2);
        viewIdMap.put(R.id.user_phone, 3);
        viewIdMap.put(R.id.user_login_error, 4);
        viewIdMap.put(R.id.user_check_phone, 5);
        viewIdMap.put(R.id.tv_help, 6);
        viewIdMap.put(R.id.other_login_container, 7);
        viewIdMap.put(R.id.user_login_wechat, 8);
        viewIdMap.put(R.id.user_login_qq, 9);
    }

    public UserActivityLoginOrRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one more than the highest slot, 9 (user_login_qq), so every mapped view
        // fits. Adding a higher slot to viewIdMap requires raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private UserActivityLoginOrRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, topLayout
        // takes slot 1 (login_top_container), bottomLayout slot 7 (other_login_container), faqText
        // slot 6 (tv_help) and checkPhoneButton slot 5 (user_check_phone).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (RoundButton) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (ClearEditText) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root view so that later bind calls on it find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings report false after a rebind; there
            // are no values to push to the views.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
