/*
 * Shows a paged list of the user's coupons for resale for points, filtered by the "type" argument.
 * The same argument also picks how rows look: type "false" gives colored rows with edit and
 * shelves actions, and any other value gives grey rows showing a status label. Edit opens a bottom
 * dialog prefilled from the coupon, whose sell callback goes to transferCoupon. Shelves asks for
 * confirmation and then calls putOnSale. Loading runs through BaseListFragment, with getUrl
 * putting type before the page and size and parseList reading the "list" array.
 */
package com.sollelia.sollelia.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListFragment;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.dialog.BottomCouponSellDialog;
import com.sollelia.sollelia.module.user.viewmodel.CouponSellViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponSellFragment extends BaseListFragment<CouponBean,CouponSellViewModel> {

    /**
     * Compared against the literal string "false", both for row styling and in the request path.
     */
    private String type;
    private BottomCouponSellDialog sellDialog;
    private RemindDialog shelvesDialog;
    @Override
    protected void initView() {
        super.initView();
        // Turns on load-more so later pages are fetched as the user scrolls.
        mViewDataBinding.refreshLayout.setEnableLoadMore(true);
        mViewDataBinding.recyclerView.setClipToPadding(false);
        mViewDataBinding.recyclerView.setClipChildren(false);
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(getContext(), 20), 0, 0);
        if(getArguments() != null) {
            type = getArguments().getString("type");
        }
        mViewModel.load();
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无优惠券",R.mipmap.user_icon_coupon_no_data);
    }


    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        CouponBean bean = (CouponBean) item;
        // Every row hides the share and seal views and shows the points value with its label,
        // whatever its type.
        helper.setGone(R.id.tv_share,false);
        helper.setGone(R.id.tv_seal,false);
        helper.setGone(R.id.tv_integral,true);
        helper.setGone(R.id.tv_integral_name,true);
        // For example, a coupon worth 200 points shows "200积分".
        helper.setText(R.id.tv_integral,bean.getPoint()+"积分");
        helper.setText(R.id.tv_desc,bean.getName());
        helper.setText(R.id.tv_type_name,bean.getCouponType());
        helper.setText(R.id.tv_time,bean.getDesc());
        // Only the "false" list registers child clicks. These reach onItemChildClick, where
        // tv_edit and tv_shelves are handled.
        if ("false".equals(type)) {
            helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon);
            helper.addOnClickListener(R.id.rl_coupon);
            helper.setGone(R.id.btn_look,false);
            helper.setGone(R.id.rl_sell,true);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_shelves);
            helper.setTextColor(R.id.tv_integral, ContextCompat.getColor(getContext(),R.color.blue_4E71FF));
            // Switching on a String requires getCouponType to be non-null here, or it throws a
            // NullPointerException. Unknown type labels keep whatever background tv_type_name
            // already has.
            switch (bean.getCouponType()) {
                case "抵扣券":
                    helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_discount);
                    break;
                case "折扣券":
                    helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_reduced);
                    break;
                case "增利券":
                    helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_plus);
                    break;
                case "限时增利券":
                    helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_limit);
                    break;
                case "资格券":
                    helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_qualifi);
                    break;
                case "体验金券":
                    helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_experience);
                    break;
                default:
                    break;
            }
        } else {
            // Grey rows register no child clicks, so edit and shelves cannot fire from them.
            helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon_gray);
            helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_gray);
            helper.setGone(R.id.btn_look,true);
            helper.setGone(R.id.rl_sell,false);
            helper.setTextColor(R.id.tv_integral,ContextCompat.getColor(getContext(),R.color.black_0E142D));
            // Concatenating with an empty string turns the status into text, whatever type it is.
            helper.setText(R.id.btn_look, ""+bean.getStatus());
            helper.setTextColor(R.id.btn_look,ContextCompat.getColor(getContext(),R.color.blue_3F71EA));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // position indexes the adapter's current data, so it maps to the row that was tapped.
        CouponBean bean = (CouponBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_edit) {
            // A new dialog is built on every tap and prefilled with the coupon's goodsId, points,
            // sell price and sell multiple. The callback receives the id and price chosen in the
            // dialog.
            sellDialog = new BottomCouponSellDialog(getContext())
                    .setCouponInfo(bean.getGoodsId(), bean.getPoint(), bean.getSellPrice(),bean.getSellMultiple())
                    .setSellListener((couponId, sellPrice) -> mViewModel.transferCoupon(couponId, sellPrice));
            sellDialog.show();
        } else if (view.getId() == R.id.tv_shelves) {
            showShelvesConfirm(bean.getGoodsId());
        }
    }

    /**
     * A fresh dialog is built per call, and its lambda captures couponId directly, so no shared
     * field is needed to know which coupon to act on.
     */
    private void showShelvesConfirm(String couponId) {
        shelvesDialog = new RemindDialog(getBaseActivity())
                .setTitle("确定要下架该优惠券吗？").setDescVisibility(View.GONE)
                .setCancelText("取消").setSureText("确认")
                .setSureClickListener(v -> onShelvesConfirmed(couponId, v));
        shelvesDialog.show();
    }

    private void onShelvesConfirmed(String couponId, View v) {
        // The dialog is dismissed before the request so it does not stay open while putOnSale
        // runs.
        shelvesDialog.dismiss();
        mViewModel.putOnSale(couponId);
    }

    @Override
    public String getUrl() {
        // For example, with type "false", page 1 and page size 10, the request path is
        // redPacketOrderListUrl followed by "false/1/10".
        return ApiEndpoints.redPacketOrderListUrl + type + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter(R.layout.user_item_coupon, BindingVariables.coupon);
    }

    @Override
    public HashMap<String, String> getParams(int mPage, int pageSize) {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The coupons are read from the "list" key of the response's data object.
        List<CouponBean> list = GsonUtil.changeGsonToList(response.getDataObject().optString("list"), new TypeToken<ArrayList<CouponBean>>() {
        }.getType());
        return list;
    }

    @Override
    protected Class getViewModelClass() {
        return CouponSellViewModel.class;
    }

    public static CouponSellFragment newInstance(String type) {
        CouponSellFragment fragment = new CouponSellFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
