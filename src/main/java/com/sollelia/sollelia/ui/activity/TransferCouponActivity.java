/*
 * Lists the coupons that can be used on one order. initView prepares the RecyclerView with a
 * vertical layout and an empty CouponAdapter. initData then reads the "orderId" extra and requests
 * that order's coupons. On an OK response it parses the data into a TransferCouponBean, whose
 * remark fills the hint and whose coupon list replaces the adapter data. The adapter draws each
 * coupon as a card: it separates the shown value from its "+", "%" or "￥" marks and picks status
 * and type icons from fixed string codes.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.TransferCouponBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.adapter.RecyclerViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.decoration.DividerDecoration;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.util.JsonUtil;

import java.util.List;

public class TransferCouponActivity extends BaseActivity {
    @BindView(R.id.transfer_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.transfercopon_hint)
    TextView transfercopon_hint;
    /**
     * Built in initView and refilled from the network callback in initData, so it must exist
     * before the response arrives.
     */
    private CouponAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_coupon;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("使用优惠券");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 1, 20, 0));
        mAdapter = new CouponAdapter(R.layout.item_transfercoupon, null);
        mAdapter.openLoadMore(0, false);
        mAdapter.openLoadAnimation(819);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The order id becomes the last path segment of the coupons URL.
        String orderId = intent.getStringExtra("orderId");
        showWaitDialog();
        // The module is set on the shared NetManager instance immediately before this request is
        // built.
        NetManager.getInstance().setModule("DX");
        NetManager.builder().url(AppConfig.baseUrl+"plan/order/coupons/"+ orderId).tag(this).build().execute(new ResponseCallback(this) {

            @Override
            public void onFinish() {
                // Closes the wait dialog that was opened before the request was sent.
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(XsResponse xsResponse) {
                // A response that is not OK leaves the hint and the list unchanged.
                if (xsResponse.isOk()) {
                    TransferCouponBean result = JsonUtil.fromJson(xsResponse.getData(),TransferCouponBean.class);
                    // Appending an empty string turns a null remark into the text "null" instead
                    // of passing null to setText.
                    transfercopon_hint.setText(result.getRemark()+"");
                    // Replaces any earlier list with the coupons of this response.
                    mAdapter.setNewData(result.getCoupons());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Items reach convert as Object and are cast there, so the adapter's data must hold only
     * CouponsBean entries.
     */
    class CouponAdapter extends BaseRecyclerAdapter {

        public CouponAdapter(int layoutResId, List<TransferCouponBean.CouponsBean> data) {
            super(layoutResId, null);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, Object item) {
            TransferCouponBean.CouponsBean couponsBean = (TransferCouponBean.CouponsBean) item;
            bindCoupon(holder, couponsBean);
        }

        protected void bindCoupon(RecyclerViewHolder holder, TransferCouponBean.CouponsBean item) {
            // 加息券、体验券、地区性、
            String discount = null;
            // Only expired and used coupons get a status image; any other status sets none.
            if("EXPIRED".equals(item.getCouponStatus())) {
                holder.setImageResource(R.id.iv_coupon_status,R.drawable.coupon_icon_timeout);
            } else if("USED".equals(item.getCouponStatus())) {
                holder.setImageResource(R.id.iv_coupon_status, R.drawable.coupon_icon_used);
            }
            // discount stays null unless a recognised mark is found and stripped here, and a null
            // discount makes the card show the raw value.
            if(!TextUtils.isEmpty(item.getDisCouponValue())){

                // Rate-increase value: "+1.5%" loses both marks to become "1.5", shown between the
                // separate "+" and "%" views; a "+" without "%" falls through to the next checks.
                if(item.getDisCouponValue().contains("+") && item.getDisCouponValue().contains("%")) {
                    // 加息券
                    discount = item.getDisCouponValue().replace("+","").replace("%","");
                    holder.setText(R.id.tv_coupon_addicon, "+");
                    holder.setText(R.id.tv_coupon_pericon, "%");
                    holder.setVisible(R.id.tv_coupon_addicon, true);
                    holder.setVisible(R.id.tv_coupon_pericon, true);
                } else if(item.getDisCouponValue().contains("￥")) {
                    // 地区性
                    holder.setText(R.id.tv_coupon_addicon, "￥");
                    // Regional value: "￥20" becomes "20", and only the "￥" mark view is shown.
                    holder.setVisible(R.id.tv_coupon_addicon, true);
                    holder.setVisible(R.id.tv_coupon_pericon, false);
                    discount = item.getDisCouponValue().replace("￥","");
                } else {
                    // Values with no recognised mark hide both mark views and leave discount null.
                    holder.setVisible(R.id.tv_coupon_addicon, false);
                    holder.setVisible(R.id.tv_coupon_pericon, false);
                }
            }
            // Reached for empty or unmarked values, and for a value that is only its mark (for
            // example "￥" strips to ""). Both mark views are hidden and the unmodified value is
            // shown.
            if(TextUtils.isEmpty(discount)) {
                holder.setVisible(R.id.tv_coupon_addicon, false);
                holder.setVisible(R.id.tv_coupon_pericon, false);
                holder.setText(R.id.tv_coupon_value, item.getDisCouponValue());
            } else {
                holder.setText(R.id.tv_coupon_value, discount);
            }

            holder.setText(R.id.tv_coupon_name, item.getDisCouponType());
            holder.setText(R.id.tv_coupon_describe, item.getCouponName());
            holder.setText(R.id.tv_coupon_time, item.getValidTimeEnd());
            // Each known type code maps to one fixed icon; an unlisted type sets no icon.
            String type = item.getCouponType();
            if("COUPONS_PLUS".equals(type)) {
                holder.setImageResource(R.id.iv_status_icon, R.drawable.icon_coupon_jia_out);
            } else if("COUPONS_QUALIFICATIONS".equals(type)) {
                holder.setImageResource(R.id.iv_status_icon, R.drawable.icon_coupon_zi_out);
            } else if("COUPONS_DISCOUNT".equals(type)) {
                holder.setImageResource(R.id.iv_status_icon, R.drawable.icon_coupon_di_out);
            } else if("COUPONS_DISCOUNT_EXPERIENCE".equals(type)) {
                holder.setImageResource(R.id.iv_status_icon, R.drawable.icon_coupon_li_out);
            } else if("TIMELIMIT_COUPONS_PLUS".equals(type)) {
                holder.setImageResource(R.id.iv_status_icon, R.drawable.icon_coupon_time_out);
            }
        }

    }




}
