/*
 * Concrete binding for the QR code dialog. setInvestSuccessPage stores the page, ORs bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2; either bit matches mask 0x3 in executeBindings.
 * That pass walks from the page to wsServiceQRCode to its picUrl and name, stopping at the first
 * null. It then hands the url to BindingUtil.loadImage and the name to the name text.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;

public class PayDialogQrCodeBindingImpl extends PayDialogQrCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 hold the root LinearLayout, the QR image and the name text; these four
        // id-only views take 3 to 6, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.rl_background, 3);
        sViewsWithIds.put(R.id.bt_copy, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.bt_cancel, 6);
    }

    public PayDialogQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayDialogQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags on the views mapBindings located, before setRootTag stores this
        // binding on the root.
        this.qrCodeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone already matches mask 0x3 and forces
                // a full pass.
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
        // Only investSuccessPage is recognised; any other id returns false and changes nothing.
        if (BindingVariables.investSuccessPage == variableId) {
            setInvestSuccessPage((com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvestSuccessPage(@Nullable com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean InvestSuccessPage) {
        this.investSuccessPage = InvestSuccessPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the change at once, while the views update only
        // when the scheduled rebind runs.
        notifyPropertyChanged(BindingVariables.investSuccessPage);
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
            // Clearing the shared flags while holding the snapshot lets a setter called during
            // this pass schedule another one.
            mDirtyFlags = 0;
        }
        java.lang.String wsServiceQRCodePicUrl = null;
        com.sollelia.sollelia.module.pay.model.WsServiceQRCodeBean wsServiceQRCode = null;
        java.lang.String wsServiceQRCodeName = null;
        com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean investSuccessPage = this.investSuccessPage;

        if ((dirtyFlags & 0x3L) != 0) {

                if (investSuccessPage != null) {
                    // read investSuccessPage.wsServiceQRCode
                    wsServiceQRCode = investSuccessPage.getWsServiceQRCode();
                }

                // Example: a page whose wsServiceQRCode is null leaves both url and name null, so
                // loadImage receives null and the name text is set to null.
                if (wsServiceQRCode != null) {
                    // read wsServiceQRCode.picUrl
                    wsServiceQRCodePicUrl = wsServiceQRCode.getPicUrl();
                    // read wsServiceQRCode.name
                    wsServiceQRCodeName = wsServiceQRCode.getName();
                }
        }
        // The same mask is tested twice, once to compute values and once to apply them, and
        // nothing in between changes the result.
        if ((dirtyFlags & 0x3L) != 0) {
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.qrCodeImage, wsServiceQRCodePicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, wsServiceQRCodeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
