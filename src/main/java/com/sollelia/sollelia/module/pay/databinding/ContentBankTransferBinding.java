/*
 * Gives screen code direct, typed references to the views of the content_bank_transfer layout, so
 * it needs no findViewById. Instances come only from the static inflate and bind methods, which go
 * through DataBindingUtil. That call returns the concrete subclass for this layout, and the
 * subclass calls the protected constructor with every view already located. The base
 * ViewDataBinding keeps the root view and the component used for binding adapters.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;

/**
 * Binding for content_bank_transfer, the transfer recharge page shown by TransferPager; it has no
 * bindable variables. The constructor takes the views in the order ContentBankTransferBindingImpl
 * passes them.
 */
public abstract class ContentBankTransferBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton btnGoTransfer;

    @NonNull
    public final RoundButton layoutSelectCard;

    @NonNull
    public final RoundButton btnCopyAccountNumber;

    @NonNull
    public final RoundButton btnCopyAccountName;

    @NonNull
    public final RoundButton btnCopyOpeningBank;

    @NonNull
    public final ConstraintLayout clBankCard;

    @NonNull
    public final ConstraintLayout clBankName;

    @NonNull
    public final ConstraintLayout clBankSubbranch;

    /**
     * Guidelines only mark positions and show nothing; they are exposed here like any other view
     * with an id.
     */
    @NonNull
    public final Guideline guidelineCenterHorizontal;

    @NonNull
    public final Guideline guidelineLeftVertical;

    @NonNull
    public final Guideline guidelineRightVertical;

    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivBankLogo;

    @NonNull
    public final ImageView ivPinganBankLogo;

    @NonNull
    public final ImageView ivTransferGuideArrow;

    @NonNull
    public final ScrollView svScroller;

    @NonNull
    public final DimmedText tvReceivingAccountNumber;

    @NonNull
    public final TextView tvBankAccountLabel;

    @NonNull
    public final TextView tvReceivingAccount;

    @NonNull
    public final TextView tvBankNameLabel;

    @NonNull
    public final TextView tvOpeningBank;

    @NonNull
    public final TextView tvBankSubbranchLabel;

    @NonNull
    public final TextView tvCardInfo;

    @NonNull
    public final TextView tvRuleDesc;

    @NonNull
    public final TextView tvTransferReminder;

    @NonNull
    public final TextView tvWarmPrompt;

    @NonNull
    public final TextView tvTipsLabel;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The views are matched by position,
     * and several share a type. Reordering two RoundButton or TextView arguments would still
     * compile but would put the wrong view into each field.
     */
    protected ContentBankTransferBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount
            , RoundButton btnGoTransfer
            , RoundButton layoutSelectCard
            , RoundButton btnCopyAccountNumber
            , RoundButton btnCopyAccountName
            , RoundButton btnCopyOpeningBank
            , ConstraintLayout clBankCard
            , ConstraintLayout clBankName
            , ConstraintLayout clBankSubbranch
            , Guideline guidelineCenterHorizontal
            , Guideline guidelineLeftVertical
            , Guideline guidelineRightVertical
            , ImageView ivActivity
            , ImageView ivBankLogo
            , ImageView ivPinganBankLogo
            , ImageView ivTransferGuideArrow
            , ScrollView svScroller
            , DimmedText tvReceivingAccountNumber
            , TextView tvBankAccountLabel
            , TextView tvReceivingAccount
            , TextView tvBankNameLabel
            , TextView tvOpeningBank
            , TextView tvBankSubbranchLabel
            , TextView tvCardInfo
            , TextView tvRuleDesc
            , TextView tvTransferReminder
            , TextView tvWarmPrompt
            , TextView tvTipsLabel
            ) {
        // Java requires the super call first. ViewDataBinding records the root and the component
        // here, before the fields are filled.
        super(dataBindingComponent, root, localFieldCount);
        this.btnGoTransfer = btnGoTransfer;
        this.layoutSelectCard = layoutSelectCard;
        this.btnCopyAccountNumber = btnCopyAccountNumber;
        this.btnCopyAccountName = btnCopyAccountName;
        this.btnCopyOpeningBank = btnCopyOpeningBank;
        this.clBankCard = clBankCard;
        this.clBankName = clBankName;
        this.clBankSubbranch = clBankSubbranch;
        this.guidelineCenterHorizontal = guidelineCenterHorizontal;
        this.guidelineLeftVertical = guidelineLeftVertical;
        this.guidelineRightVertical = guidelineRightVertical;
        this.ivActivity = ivActivity;
        this.ivBankLogo = ivBankLogo;
        this.ivPinganBankLogo = ivPinganBankLogo;
        this.ivTransferGuideArrow = ivTransferGuideArrow;
        this.svScroller = svScroller;
        this.tvReceivingAccountNumber = tvReceivingAccountNumber;
        this.tvBankAccountLabel = tvBankAccountLabel;
        this.tvReceivingAccount = tvReceivingAccount;
        this.tvBankNameLabel = tvBankNameLabel;
        this.tvOpeningBank = tvOpeningBank;
        this.tvBankSubbranchLabel = tvBankSubbranchLabel;
        this.tvCardInfo = tvCardInfo;
        this.tvRuleDesc = tvRuleDesc;
        this.tvTransferReminder = tvTransferReminder;
        this.tvWarmPrompt = tvWarmPrompt;
        this.tvTipsLabel = tvTipsLabel;
    }

    @NonNull
    public static ContentBankTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentBankTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true and a parent is given, the binding's root is still the
        // layout's own root view, not the parent.
        return DataBindingUtil.inflate(inflater, R.layout.content_bank_transfer, root, attachToRoot, component);
    }

    @NonNull
    public static ContentBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentBankTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is passed, so the root element's layout params from XML are dropped. The
        // caller must supply params when adding the root view to a container.
        return DataBindingUtil.inflate(inflater, R.layout.content_bank_transfer, null, false, component);
    }

    /**
     * The view must be the root of an already inflated content_bank_transfer layout.
     */
    public static ContentBankTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentBankTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ContentBankTransferBinding) bind(component, view, R.layout.content_bank_transfer);
    }
}
