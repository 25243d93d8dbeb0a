/*
 * Wires the "mine" fragment layout's views to the binding and pushes one click listener onto
 * twenty-one of them. The constructor maps the inflated hierarchy into a 69-slot array, hands the
 * typed slots to the parent, clears the layout tags and schedules a first pass. setVariable and
 * setClickListener record a new listener and set a dirty bit. executeBindings later reads and
 * clears the bits under the object's lock and reapplies the listener when bit 0x1 or 0x2 is set.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader;
import com.sollelia.sollelia.module.lib.core.widget.shimmer.ShimmerFrameLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;
import com.sollelia.sollelia.module.lib.core.widget.view.FloatImage;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.BindingVariables;

/**
 * 类描述: 我的fragment根布局
 */

public class UserFragmentMineBindingImpl extends UserFragmentMineBinding {

    /**
     * Null because the layout has no included sub-layouts whose bindings need wiring.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slots 22 to 68 are listed
     * here, slot 0 is the root, and slots 1 to 21 are not looked up by id. Entry order does not
     * matter to a SparseIntArray, so slot 68 can be put before slot 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_footer_remind, 22);
        sViewsWithIds.put(R.id.mine_iv_tobe_recipient, 68);
        sViewsWithIds.put(R.id.mine_iv_new_user_activity, 67);
        sViewsWithIds.put(R.id.mine_refresh_layout, 23);
        sViewsWithIds.put(R.id.home_refresh_header, 24);
        sViewsWithIds.put(R.id.mine_scroll, 25);
        sViewsWithIds.put(R.id.mine_layout_status_bar, 26);
        sViewsWithIds.put(R.id.mine_top_tip, 27);
        sViewsWithIds.put(R.id.mine_top_layout_no_login, 28);
        sViewsWithIds.put(R.id.guideline2, 29);
        sViewsWithIds.put(R.id.guideline3, 30);
        sViewsWithIds.put(R.id.spacer, 31);
        sViewsWithIds.put(R.id.mine_top_layout, 32);
        sViewsWithIds.put(R.id.mine_tv_income_layout, 33);
        sViewsWithIds.put(R.id.mine_shimmer_layout, 34);
        sViewsWithIds.put(R.id.mine_proceedsDesc, 35);
        sViewsWithIds.put(R.id.mine_cash_reward, 36);
        sViewsWithIds.put(R.id.mine_coupon, 37);
        sViewsWithIds.put(R.id.mine_account_balance, 38);
        sViewsWithIds.put(R.id.tv_recharge_sum, 39);
        sViewsWithIds.put(R.id.tv_withdraw_sum, 40);
        sViewsWithIds.put(R.id.tv_exchange_sum, 41);
        sViewsWithIds.put(R.id.tv_stock_sum, 42);
        sViewsWithIds.put(R.id.mine_tv_entrust_title, 43);
        sViewsWithIds.put(R.id.mine_tv_entrust_money, 44);
        sViewsWithIds.put(R.id.mine_tv_special_title, 45);
        sViewsWithIds.put(R.id.mine_tv_special_money, 46);
        sViewsWithIds.put(R.id.mine_tv_claim_title, 47);
        sViewsWithIds.put(R.id.mine_tv_claim_money, 48);
        sViewsWithIds.put(R.id.mine_on_click_rl, 49);
        sViewsWithIds.put(R.id.mine_recycler, 50);
        sViewsWithIds.put(R.id.mine_title_background, 51);
        sViewsWithIds.put(R.id.mine_title_root, 52);
        sViewsWithIds.put(R.id.mine_title_layout, 53);
        sViewsWithIds.put(R.id.mine_iv_layout, 54);
        sViewsWithIds.put(R.id.mine_iv_portrait, 55);
        sViewsWithIds.put(R.id.mine_iv_portrait_bg, 56);
        sViewsWithIds.put(R.id.mine_title_center_laout, 57);
        sViewsWithIds.put(R.id.mine_name_vip_layout, 58);
        sViewsWithIds.put(R.id.mine_tv_name, 59);
        sViewsWithIds.put(R.id.mine_iv_vip, 60);
        sViewsWithIds.put(R.id.mine_real_account_layout, 61);
        sViewsWithIds.put(R.id.mine_tv_real_name, 62);
        sViewsWithIds.put(R.id.rl_service, 63);
        sViewsWithIds.put(R.id.mine_iv_server, 64);
        sViewsWithIds.put(R.id.mine_iv_message, 65);
        sViewsWithIds.put(R.id.mine_tv_message, 66);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, the
     * full-rebind bit. Bit 0x1 means the click listener changed.
     */
    private long dirtyFlags = -1;

    /**
     * 构造函数
     */
    public UserFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 69 is the array length, one slot for each index from 0 to 68. It must exceed the highest
        // index used, 68, or that view could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }


    /**
     * The casts must follow the parent constructor's parameter order, not slot order. A slot whose
     * view has a different type would fail the cast here, during construction.
     */
    private UserFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count: the binding observes no fields, which is why
        // onFieldChange only returns false.
        super(bindingComponent, root, 0
                , (Guideline) bindings[29]
                , (Guideline) bindings[30]
                , (TextView) bindings[22]
                , (CommonHeader) bindings[24]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[14]
                , (DimmedText) bindings[38]
                , (RoundButton) bindings[10]
                , (RoundButton) bindings[12]
                , (RoundButton) bindings[11]
                , (DimmedText) bindings[36]
                , (LinearLayout) bindings[8]
                , (DimmedText) bindings[37]
                , (LinearLayout) bindings[9]
                , (StatusView) bindings[5]
                , (FloatImage) bindings[21]
                , (RelativeLayout) bindings[54]
                , (ImageView) bindings[65]
                , (ImageView) bindings[20]
                , (ImageView) bindings[55]
                , (View) bindings[56]
                , (ImageView) bindings[64]
                , (ImageView) bindings[60]
                , (View) bindings[26]
                , (LinearLayout) bindings[58]
                , (RelativeLayout) bindings[49]
                , (TextView) bindings[35]
                , (LinearLayout) bindings[61]
                , (RecyclerView) bindings[50]
                , (SmartRefreshLayout) bindings[23]
                , (ObserveScrollView) bindings[25]
                , (ShimmerFrameLayout) bindings[34]
                , (RealtimeBlurView) bindings[51]
                , (LinearLayout) bindings[57]
                , (RelativeLayout) bindings[53]
                , (RelativeLayout) bindings[52]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[28]
                , (ImageView) bindings[1]
                , (TextView) bindings[27]
                , (DimmedText) bindings[48]
                , (BaseLinearLayout) bindings[19]
                , (TextView) bindings[47]
                , (DimmedText) bindings[44]
                , (BaseLinearLayout) bindings[17]
                , (TextView) bindings[43]
                , (LinearLayout) bindings[33]
                , (RoundButton) bindings[66]
                , (TextView) bindings[59]
                , (RoundButton) bindings[62]
                , (DimmedText) bindings[46]
                , (BaseLinearLayout) bindings[18]
                , (TextView) bindings[45]
                , (DimmedText) bindings[4]
                , (TextView) bindings[3]
                , (DimmedText) bindings[7]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[63]
                , (Space) bindings[31]
                , (DimmedText) bindings[41]
                , (DimmedText) bindings[39]
                , (DimmedText) bindings[42]
                , (TextView) bindings[2]
                , (DimmedText) bindings[40]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[68]
        );
        // These views were found through tags written into the layout for binding. Clearing the
        // tags leaves View.setTag free for other code.
        this.firstEntryLayout.setTag(null);
        this.secondEntryLayout.setTag(null);
        this.stockLayout.setTag(null);
        this.fourthEntryLayout.setTag(null);
        // Slot 0 holds the root itself, so rootLayout and root are the same view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRoundButton.setTag(null);
        this.secondRoundButton.setTag(null);
        this.btnWithdraw.setTag(null);
        this.fifthEntryLayout.setTag(null);
        this.sixthEntryLayout.setTag(null);
        this.refundView.setTag(null);
        this.ivFloatInfo.setTag(null);
        this.ivOneKeyTransfer.setTag(null);
        this.mineEyes.setTag(null);
        this.claimMoneyLayout.setTag(null);
        this.entrustMoneyLayout.setTag(null);
        this.specialMoneyLayout.setTag(null);
        this.tvCurrentAssets.setTag(null);
        this.tvTobeRecipientDesc.setTag(null);
        this.tvTotalEarn.setTag(null);
        this.ninthHeaderText.setTag(null);
        this.tvActivity.setTag(null);
        // Records this binding on the root view, so later lookups from the view return this
        // instance instead of building a new one.
        setRootTag(root);
        // Schedules the first pass. Until a listener is set it applies null to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the listener is applied. After setClickListener they are 0x1, and 0x1 & 0x3 = 1, which
        // also applies it. With flags 0 nothing is touched, and a null listener clears the handler
        // on all twenty-one views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstEntryLayout.setOnClickListener(clickListener);
            this.secondEntryLayout.setOnClickListener(clickListener);
            this.stockLayout.setOnClickListener(clickListener);
            this.fourthEntryLayout.setOnClickListener(clickListener);
            this.firstRoundButton.setOnClickListener(clickListener);
            this.secondRoundButton.setOnClickListener(clickListener);
            this.btnWithdraw.setOnClickListener(clickListener);
            this.fifthEntryLayout.setOnClickListener(clickListener);
            this.sixthEntryLayout.setOnClickListener(clickListener);
            this.refundView.setOnClickListener(clickListener);
            this.ivFloatInfo.setOnClickListener(clickListener);
            this.ivOneKeyTransfer.setOnClickListener(clickListener);
            this.mineEyes.setOnClickListener(clickListener);
            this.claimMoneyLayout.setOnClickListener(clickListener);
            this.entrustMoneyLayout.setOnClickListener(clickListener);
            this.specialMoneyLayout.setOnClickListener(clickListener);
            this.tvCurrentAssets.setOnClickListener(clickListener);
            this.tvTobeRecipientDesc.setOnClickListener(clickListener);
            this.tvTotalEarn.setOnClickListener(clickListener);
            this.ninthHeaderText.setOnClickListener(clickListener);
            this.tvActivity.setOnClickListener(clickListener);
        }
    }
}
