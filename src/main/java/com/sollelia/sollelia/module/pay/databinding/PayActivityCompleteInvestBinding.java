/*
 * Declares the typed binding for the pay_activity_complete_invest layout. It holds one final
 * reference for each view that outside code reaches directly, plus three bindable variables: a
 * page bean, an invest result and an expanded flag. The concrete subclass turns those variables
 * into view text and visibility. Bindings are built through the static inflate and bindView
 * factories, which call DataBindingUtil or bind with the layout resource id and cast the result.
 * The subclass constructor looks up the views and passes them to the protected constructor here.
 * Getters read the protected fields directly, while setters are abstract so the subclass can mark
 * what changed and schedule a rebind.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.lotterybox.LotteryBox;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean;

public abstract class PayActivityCompleteInvestBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton discountButton;
    @NonNull
    public final RoundButton checkOrdersButton;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView investStatusIcon;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final ImageView shareRedPacketIcon;
    @NonNull
    public final ImageView productIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LotteryBox lotteryBox;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final BaseRelativeLayout qrCodeLayout;
    @NonNull
    public final RelativeLayout wsServiceLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final TextView completeText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final DimmedText memberInfoText;
    @NonNull
    public final TextView payedAmountText;
    @NonNull
    public final TextView payedAmountLabel;
    @NonNull
    public final TextView shareText;
    /**
     * Written by the subclass setter before a rebind is requested; null is allowed and leads the
     * subclass to hide the banner, recommend list and QR service views.
     */
    @Bindable
    protected InvestSuccessPageBean mInvestSuccessPage;

    /**
     * Takes the views in a fixed order that the subclass constructor must match argument by
     * argument; the base constructor receives the component, root and count of observed local
     * fields before any view field is set.
     */
    protected PayActivityCompleteInvestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               RoundButton discountButton, RoundButton checkOrdersButton,
                                               ConstraintLayout mainLayout, Banner banner, ImageView closeIcon,
                                               ImageView investStatusIcon, ImageView qrCodeImage,
                                               ImageView shareRedPacketIcon, ImageView productIcon,
                                               LinearLayout contentLayout, LotteryBox lotteryBox,
                                               NestedScrollView scrollContent, BaseRelativeLayout qrCodeLayout,
                                               RelativeLayout wsServiceLayout, RelativeLayout titleLayout,
                                               RecyclerView productsList, RecyclerView recommendList, Space spacer,
                                               TextView expandText, TextView completeText, TextView productNameText,
                                               DimmedText memberInfoText, TextView payedAmountText,
                                               TextView payedAmountLabel, TextView shareText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountButton = discountButton;
        this.checkOrdersButton = checkOrdersButton;
        this.mainLayout = mainLayout;
        this.banner = banner;
        this.closeIcon = closeIcon;
        this.investStatusIcon = investStatusIcon;
        this.qrCodeImage = qrCodeImage;
        this.shareRedPacketIcon = shareRedPacketIcon;
        this.productIcon = productIcon;
        this.contentLayout = contentLayout;
        this.lotteryBox = lotteryBox;
        this.scrollContent = scrollContent;
        this.qrCodeLayout = qrCodeLayout;
        this.wsServiceLayout = wsServiceLayout;
        this.titleLayout = titleLayout;
        this.productsList = productsList;
        this.recommendList = recommendList;
        this.spacer = spacer;
        this.expandText = expandText;
        this.completeText = completeText;
        this.productNameText = productNameText;
        this.memberInfoText = memberInfoText;
        this.payedAmountText = payedAmountText;
        this.payedAmountLabel = payedAmountLabel;
        this.shareText = shareText;
    }

    /**
     * Abstract so the subclass can store the value, set its dirty bit and request a rebind in one
     * call.
     */
    public abstract void setInvestSuccessPage(@Nullable InvestSuccessPageBean investSuccessPage);

    @Nullable
    public InvestSuccessPageBean getInvestSuccessPage() {
        return mInvestSuccessPage;
    }

    /**
     * Returns the last value given to setInvestResult, or null if none was set; reading it does
     * not trigger any binding.
     */
    @Nullable
    public InvestResult getInvestResult() {
        return mInvestResult;
    }
    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }
    /**
     * Null is accepted; the subclass unboxes it to false when binding.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);
    public abstract void setInvestResult(@Nullable InvestResult investResult);

    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected InvestResult mInvestResult;

    /**
     * Uses the app-wide default DataBindingComponent and delegates to the four-argument form.
     */
    @NonNull
    public static PayActivityCompleteInvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityCompleteInvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates by layout resource id; the cast relies on DataBindingUtil producing this
        // binding type for pay_activity_complete_invest.
        return ((PayActivityCompleteInvestBinding)DataBindingUtil.inflate(inflater, R.layout.pay_activity_complete_invest, root, attachToRoot, component));
    }

    @NonNull
    public static PayActivityCompleteInvestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityCompleteInvestBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ((PayActivityCompleteInvestBinding)DataBindingUtil.inflate(inflater, R.layout.pay_activity_complete_invest, null, false, component));
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static PayActivityCompleteInvestBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayActivityCompleteInvestBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches a binding to an existing view by layout id; the view must come from
        // pay_activity_complete_invest for the cast to hold.
        return ((PayActivityCompleteInvestBinding)bind(component, view, R.layout.pay_activity_complete_invest));
    }
}
