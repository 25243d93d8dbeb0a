/*
 * Fills the invest-complete screen's views from three variables. An InvestSuccessPageBean drives
 * the visibility of the banner, the recommend title and list, and the QR service layout. An
 * InvestResult supplies texts and the visibility of product, coupon, discount and member views,
 * and a Boolean picks the expand label and arrow icon. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object lock and requests a rebind; executeBindings later takes and
 * clears those flags, recomputes only the groups whose bit or the 0x8 invalidate-all bit is set,
 * and writes the results into views. The constructor maps the layout's views into a 32-slot array
 * once and calls invalidateAll so the first pass fills everything.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.model.RecommendProductBean;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.lotterybox.LotteryBox;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.BR;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.ActivityBannerListBean;
import com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean;
import com.sollelia.sollelia.module.pay.model.WsServiceQRCodeBean;

import java.util.ArrayList;
import java.util.List;

public class PayActivityCompleteInvestBindingImpl extends PayActivityCompleteInvestBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to array slots 17 to 31 so mapBindings can
     * place them; slots 0 to 16 come from views located by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 17);
        sViewsWithIds.put(R.id.tv_complete, 18);
        sViewsWithIds.put(R.id.tv_share, 19);
        sViewsWithIds.put(R.id.nsv_scroll_content, 20);
        sViewsWithIds.put(R.id.ll_content, 21);
        sViewsWithIds.put(R.id.iv_invest_status, 22);
        sViewsWithIds.put(R.id.spacer, 23);
        sViewsWithIds.put(R.id.rv_products, 24);
        sViewsWithIds.put(R.id.tv_payed_amount_label, 25);
        sViewsWithIds.put(R.id.bt_check_orders, 26);
        sViewsWithIds.put(R.id.lottery_box, 27);
        sViewsWithIds.put(R.id.rl_qr_code, 28);
        sViewsWithIds.put(R.id.iv_qr_code, 29);
        sViewsWithIds.put(R.id.iv_close, 30);
        sViewsWithIds.put(R.id.iv_share_red_packet, 31);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark investSuccessPage, expanded and investResult as changed and 0x8
     * marks a full invalidation; the starting value of all ones is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final TextView recommendTitle;
    @NonNull
    private final DimmedText buyDateText;
    @NonNull
    private final DimmedText buyBaseMsgText;
    @NonNull
    private final LinearLayout payedLayout;
    @NonNull
    private final DimmedText disCountText;
    @NonNull
    private final RelativeLayout couponLayout;

    public PayActivityCompleteInvestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot index used, 31, so every mapped view has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PayActivityCompleteInvestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false; the casts must follow the parent constructor's parameter order,
        // for example slot 11 is discountButton and slot 26 is checkOrdersButton.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[11]
            , (RoundButton) bindings[26]
            , (ConstraintLayout) bindings[5]
            , (Banner) bindings[13]
            , (ImageView) bindings[30]
            , (ImageView) bindings[22]
            , (ImageView) bindings[29]
            , (ImageView) bindings[31]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[21]
            , (LotteryBox) bindings[27]
            , (NestedScrollView) bindings[20]
            , (BaseRelativeLayout) bindings[28]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[15]
            , (Space) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[1]
            , (DimmedText) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (TextView) bindings[19]
            );
        // Each view that carries a binding tag has it cleared with setTag(null) once it has been
        // mapped, so the tag is not left on the view.
        this.buyDateText = (DimmedText) bindings[2];
        this.buyDateText.setTag(null);
        this.buyBaseMsgText = (DimmedText) bindings[3];
        this.buyBaseMsgText.setTag(null);
        this.discountButton.setTag(null);
        this.disCountText = (DimmedText) bindings[7];
        this.disCountText.setTag(null);
        this.expandText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.payedAmountText.setTag(null);
        this.banner.setTag(null);
        this.couponLayout = (RelativeLayout) bindings[9];
        this.couponLayout.setTag(null);
        this.memberInfoText.setTag(null);
        this.payedLayout = (LinearLayout) bindings[6];
        this.payedLayout.setTag(null);
        this.productIcon.setTag(null);
        this.productNameText.setTag(null);
        this.recommendList.setTag(null);
        this.recommendTitle = (TextView) bindings[14];
        this.recommendTitle.setTag(null);
        this.wsServiceLayout.setTag(null);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending variable bits are replaced by 0x8, which
                // falls inside every group mask (0x9, 0xa, 0xc) and makes all three groups
                // recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, whether from invalidateAll or from a setter whose
            // pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic BR id to the matching typed setter; an unknown id returns false and leaves
     * state untouched, and a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.investSuccessPage == variableId) {
            setInvestSuccessPage((InvestSuccessPageBean) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.investResult == variableId) {
            setInvestResult((InvestResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvestSuccessPage(@Nullable InvestSuccessPageBean InvestSuccessPage) {
        // The field is written before the flag, and executeBindings clears flags before reading
        // fields, so a value set during a pass raises a new bit and is picked up by the next pass.
        this.mInvestSuccessPage = InvestSuccessPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.investSuccessPage);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setInvestResult(@Nullable InvestResult InvestResult) {
        this.mInvestResult = InvestResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.investResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so a setter running concurrently raises
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter replaces a field while the pass
        // runs.
        InvestSuccessPageBean investSuccessPage = mInvestSuccessPage;
        Boolean expanded = mExpanded;
        InvestResult investResult = mInvestResult;

        // These defaults are only written to views under the same mask that recomputes them, so a
        // group that is not dirty keeps its current view state.
        List<ActivityBannerListBean> investSuccessPageActivityBannerList = null;
        WsServiceQRCodeBean investSuccessPageWsServiceQRCode = null;
        List<RecommendProductBean> investSuccessPageRecomendProducts = null;
        boolean investSuccessPageActivityBannerListNull = false;
        boolean investSuccessPageWsServiceQRCodeNull = false;
        boolean investSuccessPageRecomendProductsNull = false;
        int investSuccessPageQrCodeAndroidVisibility = 0;
        String expandedTextValue = null;
        Drawable expandedDrawableRight = null;
        ArrayList<InvestResult.ProductListBean> investResultProductList = null;
        String investResultMemberPointAndExperience = null;
        String investResultBuyBaseMsgShow = null;
        String investResultName = null;
        String investResultDiscountRate = null;
        String investResultBuyDate = null;
        ArrayList<String> investResultAutCouponMsgList = null;
        String investResultDisCountShow = null;
        String investResultActualPayAmt = null;
        boolean investResultProductListNull = false;
        boolean autCouponMsgListNull = false;
        int memberInfoVisibility = 0;
        int discountRateVisibility = 0;
        int disCountVisibility = 0;
        boolean productListEmpty = false;
        boolean autCouponMsgListEmpty = false;
        boolean recomendProductsEmpty = false;
        boolean activityBannerListEmpty = false;
        int couponVisibility = 0;
        int productVisibility = 0;
        int investSuccessPageRecomendProductsVisibility = 0;
        int investSuccessPageActivityBannerListVisibility = 0;

        // Page group, entered when bit 0x1 or 0x8 is set; a null page leaves all three lists null,
        // and each is then treated as absent.
        if ((dirtyFlags & 0x9L) != 0) {
                if (investSuccessPage != null) {
                    // read investSuccessPage.activityBannerList
                    investSuccessPageActivityBannerList = investSuccessPage.getActivityBannerList();
                    // read investSuccessPage.wsServiceQRCode
                    investSuccessPageWsServiceQRCode = investSuccessPage.getWsServiceQRCode();
                    // read investSuccessPage.recomendProducts
                    investSuccessPageRecomendProducts = investSuccessPage.getRecomendProducts();
                }

                // read investSuccessPage.activityBannerList == null
                investSuccessPageActivityBannerListNull = investSuccessPageActivityBannerList == null;
                // read investSuccessPage.wsServiceQRCode == null
                investSuccessPageWsServiceQRCodeNull = investSuccessPageWsServiceQRCode == null;
                // read investSuccessPage.recomendProducts == null
                investSuccessPageRecomendProductsNull = investSuccessPageRecomendProducts == null;
            // Records which branch each null check took as extra bits in the local copy; only
            // 0x1000, 0x100, 0x40000 and 0x40 are read later, to decide whether size() may be
            // called.
            if((dirtyFlags & 0x9L) != 0) {
                if(investSuccessPageActivityBannerListNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(investSuccessPageWsServiceQRCodeNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(investSuccessPageRecomendProductsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read (investSuccessPage.wsServiceQRCode == null) ? 8 : 0
            investSuccessPageQrCodeAndroidVisibility = investSuccessPageWsServiceQRCodeNull ? 8 : 0;
        }
        // Expand group; safeUnbox turns a null expanded into false, so null shows the false
        // branch's label and icon.
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(expanded)
            boolean expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0xaL) != 0) {
                if (expandedUnboxed) {
                        dirtyFlags |= 0x8000L | 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x10000000L;
                }
            }

            // read safeUnbox(expanded) ? "展开" : "收起"
            expandedTextValue = expandedUnboxed ? "展开" : "收起";
            // read safeUnbox(expanded) ? R.drawable.common_drop_down_unselected_blue_icon : R.drawable.common_drop_down_selected_icon
            expandedDrawableRight = getDrawableFromResource(this.expandText, expandedUnboxed ? R.drawable.common_drop_down_unselected_blue_icon : R.drawable.common_drop_down_selected_icon);
        }
        // Result group, entered when bit 0x4 or 0x8 is set; a null investResult leaves every
        // string and list null, so each text is set to null and the product and coupon
        // visibilities become GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                if (investResult != null) {
                    // read investResult.productList
                    investResultProductList = investResult.getProductList();
                    // read investResult.memberPointAndExperience
                    investResultMemberPointAndExperience = investResult.getMemberPointAndExperience();
                    // read investResult.buyBaseMsgShow
                    investResultBuyBaseMsgShow = investResult.getBuyBaseMsgShow();
                    // read investResult.name
                    investResultName = investResult.getName();
                    // read investResult.discountRate
                    investResultDiscountRate = investResult.getDiscountRate();
                    // read investResult.buyDate
                    investResultBuyDate = investResult.getBuyDate();
                    // read investResult.autCouponMsgList
                    investResultAutCouponMsgList = investResult.getAutCouponMsgList();
                    // read investResult.disCountShow
                    investResultDisCountShow = investResult.getDisCountShow();
                    // read investResult.actualPayAmt
                    investResultActualPayAmt = investResult.getActualPayAmt();
                }

                // read investResult.productList == null
                investResultProductListNull = investResultProductList == null;
                // read StringUtils.isEmpty(investResult.memberPointAndExperience)
                boolean memberPointAndExperienceIsEmpty = StringUtils.isEmpty(investResultMemberPointAndExperience);
                // read StringUtils.isEmpty(investResult.discountRate)
                boolean discountRateIsEmpty = StringUtils.isEmpty(investResultDiscountRate);
                // read investResult.autCouponMsgList == null
                autCouponMsgListNull = investResultAutCouponMsgList == null;
                // read StringUtils.isEmpty(investResult.disCountShow)
                boolean disCountShowIsEmpty = StringUtils.isEmpty(investResultDisCountShow);
            if((dirtyFlags & 0xcL) != 0) {
                if(investResultProductListNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(memberPointAndExperienceIsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(discountRateIsEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(autCouponMsgListNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(disCountShowIsEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            // read StringUtils.isEmpty(investResult.memberPointAndExperience) ? 8 : 0
            memberInfoVisibility = memberPointAndExperienceIsEmpty ? 8 : 0;
            // read StringUtils.isEmpty(investResult.discountRate) ? 8 : 0
            discountRateVisibility = discountRateIsEmpty ? 8 : 0;
            // read StringUtils.isEmpty(investResult.disCountShow) ? 8 : 0
            disCountVisibility = disCountShowIsEmpty ? 8 : 0;
        }
        // size() is only called once the list is known to be non-null; for example a productList
        // of 3 items gives productListEmpty false.
        if((dirtyFlags & 0x40000L) != 0) {
            // read investResult.productList.size() == 0
            productListEmpty = (investResultProductList != null ? investResultProductList.size() : 0) == 0;
        }
        if((dirtyFlags & 0x40L) != 0) {
            // read investResult.autCouponMsgList.size() == 0
            autCouponMsgListEmpty = (investResultAutCouponMsgList != null ? investResultAutCouponMsgList.size() : 0) == 0;
        }
        if((dirtyFlags & 0x100L) != 0) {
            // read investSuccessPage.recomendProducts.size() == 0
            recomendProductsEmpty = (investSuccessPageRecomendProducts != null ? investSuccessPageRecomendProducts.size() : 0) == 0;
        }
        if((dirtyFlags & 0x1000L) != 0) {
            // read investSuccessPage.activityBannerList.size() == 0
            activityBannerListEmpty = (investSuccessPageActivityBannerList != null ? investSuccessPageActivityBannerList.size() : 0) == 0;
        }

        // Null and empty collapse into one test; for example an empty autCouponMsgList sets bit
        // 0x40, gives autCouponMsgListEmpty true and couponVisibility 8.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean autCouponMsgListNullOrEmpty = autCouponMsgListNull ? true : autCouponMsgListEmpty;
            boolean productListNullOrEmpty = investResultProductListNull ? true : productListEmpty;
            if((dirtyFlags & 0xcL) != 0) {
                if(autCouponMsgListNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(productListNullOrEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            couponVisibility = autCouponMsgListNullOrEmpty ? 8 : 0;
            // A non-null productList of 3 items gives productListNullOrEmpty false, so
            // productVisibility is 0 and the views driven by it are shown.
            productVisibility = productListNullOrEmpty ? 8 : 0;
        }
        // The same null-or-empty test for the page lists; a recommend list of 2 items makes both
        // recommendTitle and recommendList visible since they share one visibility value.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean recomendProductsNullOrEmpty = investSuccessPageRecomendProductsNull ? true : recomendProductsEmpty;
            boolean activityBannerListNullOrEmpty = investSuccessPageActivityBannerListNull ? true : activityBannerListEmpty;
            if((dirtyFlags & 0x9L) != 0) {
                if(recomendProductsNullOrEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(activityBannerListNullOrEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            investSuccessPageRecomendProductsVisibility = recomendProductsNullOrEmpty ? 8 : 0;
            investSuccessPageActivityBannerListVisibility = activityBannerListNullOrEmpty ? 8 : 0;
        }

        // Writes every result-driven text and visibility together, so each view reflects the same
        // snapshot of investResult.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.discountButton, investResultDiscountRate);
            this.mainLayout.setVisibility(productVisibility);
            this.productIcon.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.buyDateText, investResultBuyDate);
            TextViewBindingAdapter.setText(this.buyBaseMsgText, investResultBuyBaseMsgShow);
            this.payedLayout.setVisibility(disCountVisibility);
            this.disCountText.setText(investResultDisCountShow);
            this.couponLayout.setVisibility(discountRateVisibility);
            this.expandText.setVisibility(productVisibility);
            TextViewBindingAdapter.setText(this.productNameText, investResultName);
            TextViewBindingAdapter.setText(this.memberInfoText, investResultMemberPointAndExperience);
            this.memberInfoText.setVisibility(memberInfoVisibility);
            TextViewBindingAdapter.setText(this.payedAmountText, investResultActualPayAmt);
        }
        // Applies the page-driven visibilities, with one value shared by the recommend title and
        // its list.
        if ((dirtyFlags & 0x9L) != 0) {
            this.banner.setVisibility(investSuccessPageActivityBannerListVisibility);
            this.recommendTitle.setVisibility(investSuccessPageRecomendProductsVisibility);
            this.wsServiceLayout.setVisibility(investSuccessPageQrCodeAndroidVisibility);
            this.recommendList.setVisibility(investSuccessPageRecomendProductsVisibility);
        }
        // Sets the icon and the label together so the arrow always matches the text for the same
        // expanded value.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.expandText, expandedDrawableRight);
            TextViewBindingAdapter.setText(this.expandText, expandedTextValue);
        }
    }
}
