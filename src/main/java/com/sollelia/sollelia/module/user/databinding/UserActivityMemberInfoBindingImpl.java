/*
 * Implements the member-info binding. It gathers thirteen views into an array: the root ScrollView
 * in slot 0, the inner content LinearLayout in slot 1 and eleven id-mapped views in slots 2 to 12.
 * The eleven go to the parent's fields and the first two stay private here. There are no variables
 * or observable fields, so the dirty-flag cycle only marks and clears pending state.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.user.R;

public class UserActivityMemberInfoBindingImpl extends UserActivityMemberInfoBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * Slot 0. It is kept only to clear its tag; no other member reads it.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Slot 1. It has no entry in viewIdMap, so mapBindings fills it from the view's binding tag.
     */
    @NonNull
    private final LinearLayout contentLayout;

    static {
        // The entries start at 2 because slots 0 and 1 are already taken by the ScrollView and the
        // content LinearLayout.
        viewIdMap.put(R.id.member_ly_portrait, 2);
        viewIdMap.put(R.id.member_iv_portrait, 3);
        viewIdMap.put(R.id.view_hide_setting, 4);
        viewIdMap.put(R.id.member_rl_switch_btn, 5);
        viewIdMap.put(R.id.member_switch_show, 6);
        viewIdMap.put(R.id.member_ly_nick_name, 7);
        viewIdMap.put(R.id.member_ly_phone, 8);
        viewIdMap.put(R.id.member_ly_relName, 9);
        viewIdMap.put(R.id.member_ly_email, 10);
        viewIdMap.put(R.id.member_ly_wechat, 11);
        viewIdMap.put(R.id.member_ly_qq, 12);
    }

    public UserActivityMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is one more than the highest slot, 12 (member_ly_qq).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private UserActivityMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, memberIvPortrait takes slot
        // 3, memberLyEmail slot 10, memberLyPortrait slot 2, memberSwitchShow slot 6 and
        // viewHideSetting slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LeftAndRightLayout) bindings[10]
            , (LeftAndRightLayout) bindings[7]
            , (LeftAndRightLayout) bindings[8]
            , (LeftAndRightLayout) bindings[2]
            , (LeftAndRightLayout) bindings[12]
            , (LeftAndRightLayout) bindings[9]
            , (LeftAndRightLayout) bindings[11]
            , (RelativeLayout) bindings[5]
            , (SwitchButton) bindings[6]
            , (RelativeLayout) bindings[4]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        // Both private views have their tags cleared after mapping. setRootTag then records this
        // binding on the root so that bind can return the same instance.
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so the first frame reports pending bindings.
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
            // Clearing to 0 ends the pending state; there are no values to apply to the views.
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
