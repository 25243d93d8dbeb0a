/*
 * Binds one BankCardBean to a bank-card row: the logo image from the card's url, the limit
 * description, the bank name and the card-number tail. setBankCard, or setVariable with
 * BR.bankCard, stores the bean, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock and, if either bit is
 * set, reads the four strings and writes them to the views. The root is exposed as rootLayout, so
 * the class keeps no separate root field.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BR;
import com.sollelia.sollelia.module.pay.model.BankCardBean;

public class PayActivityBankCardDefaultItemBindingImpl extends PayActivityBankCardDefaultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only views with no bound value are mapped by id, to slots 5 to 7. Slots 1 to 4 are the
        // logo and three text views that receive card values, found by mapBindings through their
        // layout tags.
        sViewsWithIds.put(R.id.card_item_icon_rl, 5);
        sViewsWithIds.put(R.id.card_item_iv_tag, 6);
        sViewsWithIds.put(R.id.card_item_dot, 7);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public PayActivityBankCardDefaultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the bound views at 1 to 4 and the id-mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PayActivityBankCardDefaultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the dot icon, 1 the logo, 5 the icon layout, 6 the tag icon, 3 the limit text,
        // 0 the root, 2 the bank name and 4 the card number. The order must match the parent's
        // parameter list.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (BaseRelativeLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (BaseRelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (DimmedText) bindings[4]
        );
        // Clears the tags used to locate the root and the four bound views once they are mapped.
        this.bankLogo.setTag(null);
        this.limitText.setTag(null);
        this.rootLayout.setTag(null);
        this.bankNameText.setTag(null);
        this.cardNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.bankCard; a value of another type under that id fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bankCard == variableId) {
            setBankCard((BankCardBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is set before the dirty bit, so the scheduled pass reads the new card. Listeners
     * are then told the property changed.
     */
    @Override
    public void setBankCard(@Nullable BankCardBean BankCard) {
        this.bankCard = BankCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankCard);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankCardBankCardMantissa = null;
        java.lang.String bankCardLimitDescribe = null;
        java.lang.String bankCardBankName = null;
        java.lang.String bankCardUrl = null;
        com.sollelia.sollelia.module.pay.model.BankCardBean bankCard = this.bankCard;

        // Example: after setBankCard the flags are 0x1 and 0x1 & 0x3 is 1, so the views refresh;
        // once cleared the flags are 0, so another pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null card all four values stay null, and the next step passes those nulls on
            // to the logo loader and the text views.
            if (bankCard != null) {
                // read bankCard.bankCardMantissa
                bankCardBankCardMantissa = bankCard.getBankCardMantissa();
                // read bankCard.limitDescribe
                bankCardLimitDescribe = bankCard.getLimitDescribe();
                // read bankCard.bankName
                bankCardBankName = bankCard.getBankName();
                // read bankCard.url
                bankCardUrl = bankCard.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo goes through BindingUtil.loadImage with the url string; the three text
            // values use the standard text adapter.
            BindingUtil.loadImage(this.bankLogo, bankCardUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, bankCardLimitDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankCardBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, bankCardBankCardMantissa);
        }
    }

    /**
     * No observable field is registered, so changes inside the current BankCardBean do not refresh
     * the row until setBankCard is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
