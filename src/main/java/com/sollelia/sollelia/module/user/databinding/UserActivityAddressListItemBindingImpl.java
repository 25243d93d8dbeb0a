/*
 * Fills an address row from its AddressBean: the name-and-phone text, the address text and the
 * selected state of the default-status view. setAddress stores the bean, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later reads the bean once and pushes its three values
 * into the views. invalidateAll uses bit 0x2 to force the same pass without a new bean. All flag
 * access happens under the instance lock, so a change made during a rebind is not lost.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.BR;
import com.sollelia.sollelia.module.user.R;

public class UserActivityAddressListItemBindingImpl extends UserActivityAddressListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the update and delete buttons have entries here; slots 1 to 3 hold the views that
        // executeBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_item_update, 4);
        sViewsWithIds.put(R.id.address_item_delete, 5);
    }
    @NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout mboundView0;

    public UserActivityAddressListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the three data views at 1 to 3 and the two buttons at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserActivityAddressListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.StatusView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on the three data views and the root once they are held in fields.
        this.defaultStatus.setTag(null);
        this.addressInfoText.setTag(null);
        this.nameAndPhoneText.setTag(null);
        this.mboundView0 = (com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning it replaces the current flags, so a
                // pending 0x1 is folded into the same full pass.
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
        // Only BR.address is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (BR.address == variableId) {
            setAddress((com.sollelia.sollelia.module.user.model.AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.sollelia.sollelia.module.user.model.AddressBean Address) {
        this.address = Address;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, and executeBindings handles both bits in
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that address changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.address);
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
        boolean addressIsDefault = false;
        java.lang.String addressAddressInfo = null;
        // The field is read once into a local, so all three views come from the same bean even if
        // setAddress runs meanwhile.
        com.sollelia.sollelia.module.user.model.AddressBean address = this.address;
        java.lang.String addressNameAndPhone = null;

        // Mask 0x3 covers both bits, so either a new bean (0x1) or a full invalidation (0x2)
        // refreshes all three views. For example, flags 0x2 after construction give 0x2 & 0x3 =
        // 0x2, and the views are filled, with default values if no bean is set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay: not selected and null texts.
                if (address != null) {
                    // read address.isDefault
                    addressIsDefault = address.isIsDefault();
                    // read address.addressInfo
                    addressAddressInfo = address.getAddressInfo();
                    // read address.nameAndPhone
                    addressNameAndPhone = address.getNameAndPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setSelected(this.defaultStatus, addressIsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInfoText, addressAddressInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameAndPhoneText, addressNameAndPhone);
        }
    }
    /**
     * Starts with all bits set; field initializers run before the constructor body, so the
     * constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
