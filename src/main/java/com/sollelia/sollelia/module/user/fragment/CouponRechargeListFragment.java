/*
 * Shows a paged list of recharge coupons filtered by the "type" argument that newInstance stores.
 * BaseListFragment drives loading: initView calls load, getUrl puts the page, the page size and
 * type into the path, and parseList reads the "myCoupons" array from the response data.
 * doItemAction sets each row's background and tap action from the coupon's status. Not-yet-active
 * coupons open either an activation confirm or an activation description, and unused usable
 * coupons open the recharge center. The confirm dialog is built once and reused, so it reads the
 * card id from pendingCardId when the user confirms.
 */
package com.sollelia.sollelia.module.user.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListFragment;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.CouponRechargeBean;
import com.sollelia.sollelia.module.user.viewmodel.CouponRechargeListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值券列表
 */
public class CouponRechargeListFragment extends BaseListFragment<CouponRechargeBean,CouponRechargeListViewModel> {

    /**
     * Both dialogs are created on first use and kept for later rows, so per-row data must be set
     * on each show.
     */
    private RemindDialog activateDialog;
    private RemindDialog activeDescDialog;
    /**
     * Status filter read from the arguments. It goes into the request path and also decides
     * whether rows use the fixed "USED" background.
     */
    private String type;
    // 待激活卡券的 id，确认弹窗复用时取当前点击的卡券
    private int pendingCardId;

    @Override
    protected void initView() {
        super.initView();
        // With clipping off and 20dp of top padding, the first card starts 20dp down but still
        // scrolls through the padded area.
        mViewDataBinding.recyclerView.setClipToPadding(false);
        mViewDataBinding.recyclerView.setClipChildren(false);
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(getContext(), 20), 0, 0);
        if(getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The type is read first because getUrl puts it into the request path that load uses.
        mViewModel.load();
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无充值券",R.mipmap.user_icon_coupon_no_data);
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        CouponRechargeBean bean = (CouponRechargeBean) item;
        // Used coupons always get the local background. Others load bgImgUrl, and the same mipmap
        // is passed to GlideUtils as the fallback.
        if("USED".equals(type)) {
            helper.setBackgroundRes(R.id.rl_recharge,R.mipmap.user_bg_coupon_recharge);
        }else {
            // A custom target is used because the bitmap becomes the RelativeLayout's background
            // rather than an ImageView source.
            GlideUtils.loadUrlImageForTarget(getContext(), bean.getBgImgUrl(), new CustomViewTarget<RelativeLayout, Bitmap>(helper.getView(R.id.rl_recharge)) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    view.setBackground(new BitmapDrawable(resource));
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // errorDrawable may be null, which clears the background.
                    view.setBackground(errorDrawable);
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {

                }
            },R.mipmap.user_bg_coupon_recharge);
        }
        // Rows are recycled, so every branch below sets both the description's visibility and the
        // click listener, including a null listener. A reused view then never keeps a previous
        // coupon's handler.
        TextView tvStatusDesc = helper.getView(R.id.tv_status_desc);
        if (TextUtils.equals("NOTACTIVE", bean.getCouponStatus())) {
            // In BaseViewHolder, setGone(id, false) hides the view. An activatable coupon hides
            // the description and taps open the confirm dialog. Otherwise the underlined
            // description shows and taps explain how to activate.
            if (bean.isActive()) {
                helper.setGone(R.id.tv_status_desc, false);
                helper.getView(R.id.rl_recharge).setOnClickListener(v -> onActivateClick(bean, v));
            } else {
                helper.setGone(R.id.tv_status_desc, true);
                // setFlags replaces every paint flag with underline alone, so anti-aliasing has to
                // be turned back on in the next line.
                tvStatusDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvStatusDesc.getPaint().setAntiAlias(true);
                helper.getView(R.id.rl_recharge).setOnClickListener(v -> onActiveDescClick(bean, v));
            }
        } else {
            helper.setGone(R.id.tv_status_desc, false);
            // Only UNUSED coupons that also report canUse get a tap action. Every other status
            // gets its listener cleared.
            if (TextUtils.equals("UNUSED", bean.getCouponStatus()) && bean.isCanUse()) {
                helper.getView(R.id.rl_recharge).setOnClickListener(v -> onRechargeClick(bean, v));
            } else {
                helper.getView(R.id.rl_recharge).setOnClickListener(null);
            }
        }
    }

    private void onActivateClick(CouponRechargeBean bean, View v) {
        showActivateConfirm(bean.getId());
    }

    private void onActiveDescClick(CouponRechargeBean bean, View v) {
        showActiveDesc(bean.getActiveDesc());
    }

    private void onRechargeClick(CouponRechargeBean bean, View v) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", bean.getCouponType());
        // The coupon type is passed under the "type" key to the recharge activity, which is
        // started by class-name string.
        startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity", map);
    }

    private void showActivateConfirm(int cardId) {
        // The field is set before show because the reused dialog's listener reads pendingCardId at
        // click time. For example, tapping card 5 builds the dialog; tapping card 9 later sets the
        // field to 9, so confirming sends 9.
        pendingCardId = cardId;
        if (activateDialog == null) {
            activateDialog = new RemindDialog(getBaseActivity())
                    .setTitle("是否确认激活该卡券？").setDescVisibility(View.GONE)
                    .setCancelText("取消").setSureText("确认激活").setSureClickListener(v -> onActivateConfirmed(pendingCardId, v));
        }
        activateDialog.show();
    }

    private void onActivateConfirmed(int cardId, View v) {
        activateDialog.dismiss();
        mViewModel.rechargeCoupon(cardId);
    }

    private void showActiveDesc(String desc) {
        if (activeDescDialog == null) {
            activeDescDialog = new RemindDialog(getBaseActivity())
                    .setTitle("激活说明").setSureText("知道了")
                    .setOneButtonMode(true).setSureClickListener(v -> activeDescDialog.dismiss());
        }
        // The description is reset on every show because the dialog instance is shared by all
        // rows.
        activeDescDialog.setDesc(desc);
        activeDescDialog.show();
    }

    @Override
    public String getUrl() {
        // For example, with page 1, page size 10 and type "UNUSED", the request path is
        // lifeCouponListUrl followed by "1/10/UNUSED".
        return ApiEndpoints.lifeCouponListUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize() + "/" + type;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter(R.layout.user_item_coupon_recharge, BindingVariables.couponRecharge);
    }

    @Override
    public HashMap<String, String> getParams(int mPage, int pageSize) {
        // No parameters are needed, because paging and the filter are all carried in the URL path.
        return null;
    }

    @Override
    protected Class getViewModelClass() {
        return CouponRechargeListViewModel.class;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The coupons sit under the "myCoupons" key of the data object. The TypeToken keeps the
        // element type for Gson.
        List<CouponRechargeBean> list = GsonUtil.changeGsonToList(response.getDataObject().optString("myCoupons"), new TypeToken<ArrayList<CouponRechargeBean>>() {
        }.getType());
        return list;
    }

    /**
     * The type goes into the arguments Bundle, so it survives fragment recreation and is read back
     * in initView.
     */
    public static CouponRechargeListFragment newInstance(String type) {
        CouponRechargeListFragment fragment = new CouponRechargeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
