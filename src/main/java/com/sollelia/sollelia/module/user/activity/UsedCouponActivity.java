/*
 * Lists the coupons used on an order, every row drawn in the grey "已使用" style. initView reads the
 * order id and type from the page parameters before calling load. getUrl uses that type to choose
 * between the plan and autorder coupon endpoints. parseList returns the "coupons" array and also
 * writes the response's "remark" into a text header created in initAdapter, so that header must
 * exist before the first response is parsed.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 使用优惠券
 */

public class UsedCouponActivity extends BaseListActivity<CouponBean, BaseListViewModel<CouponBean>> {

    /**
     * Header created in initAdapter and filled by parseList from each response's remark.
     */
    private TextView remarkView;
    private String orderId;
    private String orderType;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("使用优惠券");
        mTitleBar.setBackVisible(true);

        orderId = (String) getParamsMap().get("orderId");
        // Only the value "plan_order" selects the plan endpoint in getUrl; any other value, or a
        // missing one, falls through to the autorder endpoint.
        orderType = (String) getParamsMap().get("type");//判断是否为定投、慧赚不同接口
        mViewModel.load();
    }

    @Override
    public <T> void doItemAction(BaseViewHolder mHolder, T item) {
        super.doItemAction(mHolder, item);
        // Every row gets the same used styling whatever the coupon's data: grey backgrounds, the
        // 已使用 label in red, and no share or seal views.
        CouponBean bean = (CouponBean) item;
        mHolder.setText(R.id.tv_desc, bean.getCouponName());
        mHolder.setText(R.id.tv_type_name, bean.getDisCouponType());
        mHolder.setText(R.id.tv_time, bean.getValidTimeEnd());
        mHolder.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon_gray);
        mHolder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_gray);
        mHolder.setText(R.id.btn_look, "已使用");
        mHolder.setTextColor(R.id.btn_look, ContextCompat.getColor(getBaseContext(), R.color.red_FC5250));
        // Passing false to setGone hides these views.
        mHolder.setGone(R.id.tv_share, false);
        mHolder.setGone(R.id.tv_seal, false);
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        remarkView = new TextView(this);
        remarkView.setTextSize(12);
        remarkView.setTextColor(Color.parseColor("#9fa5af"));
        remarkView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // 20dp of padding on each side, converted to pixels for setPadding.
        remarkView.setPadding(ViewUtils.dp2px(getBaseContext(), 20), ViewUtils.dp2px(getBaseContext(), 20), ViewUtils.dp2px(getBaseContext(), 20), ViewUtils.dp2px(getBaseContext(), 20));
        adapter.addHeaderView(remarkView);
    }

    @Override
    public String getUrl() {
        // For example, type "plan_order" with order id 42 builds baseUrl +
        // "plan/order/coupons/42".
        if ("plan_order".equals(orderType)) {
            return ApiEndpoints.baseUrl + "plan/order/coupons/" + orderId;//定投
        }
        return ApiEndpoints.baseUrl + "autorder/coupons/" + orderId; //慧赚
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.user_item_coupon, BindingVariables.coupon);
    }

    @Override
    public List parseList(XsBaseResponse result) {
        // The remark is written into the header on each parse, so the header shows the latest
        // response's text; an absent remark leaves it blank.
        String remark = result.getDataObject().optString("remark");
        remarkView.setText(remark);
        return GsonUtil.changeGsonToList(result.getDataObject().optString("coupons"), new TypeToken<ArrayList<CouponBean>>() {
        }.getType());
    }

    @Override
    public HashMap<String, String> getParams(int mCurrentPage, int mPageSize) {
        // The order id is already part of the path built in getUrl, so no extra parameters are
        // sent.
        return null;
    }
}
