/*
 * Shows a paged market of coupons and lets the user claim one from each row. loadData turns the
 * host CouponActivity's couponChoose and couponType indices into a request path and query, and
 * hands the response to the inherited mRequestCallback. parseJson turns the reply's "list" field
 * into beans for the adapter. The adapter's convert lays out each row and wires a claim button
 * that sends its own request and calls onRefresh on an ok reply. The fragment has to sit in a
 * CouponActivity, because loadData casts getActivity() to that class.
 */
package com.sollelia.sollelia.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.CouponBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.CouponActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.LogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * mAdapter, mPage, mErrorLayout, mCatalog and mRequestCallback are not declared here; they come
 * from BaseListFragment.
 */
public class CouponMarketFragment extends BaseListFragment<CouponBean> {

    @Override
    protected CommonAdapter<CouponBean> createAdapter() {
        return new CommonAdapter<CouponBean>(getActivity(), R.layout.item_coupon) {
            @Override
            public void convert(ViewHolder holder, final CouponBean bean) {
                // Strip the "+"/"%" or "￥" markers from the value and show them as separate icons
                String couponValue = null;
                // A null or empty value skips this block, so couponValue stays null and the later
                // check shows the raw value with no icons.
                if (!TextUtils.isEmpty(bean.couponValue)) {
                    // Both markers must be present: "+2%" becomes "2" with a "+" icon and a "%"
                    // icon, while "+2" alone falls through to the last branch.
                    if (bean.couponValue.contains("+") && bean.couponValue.contains("%")) {
                        couponValue = bean.couponValue.replace("+", "").replace("%", "");
                        holder.setText(R.id.tv_coupon_addicon, "+");
                        holder.setText(R.id.tv_coupon_pericon, "%");
                        holder.setVisibility(R.id.tv_coupon_addicon, View.VISIBLE);
                        holder.setVisibility(R.id.tv_coupon_pericon, View.VISIBLE);
                    } else if (bean.couponValue.contains("￥")) {
                        holder.setText(R.id.tv_coupon_addicon, "￥");
                        holder.setVisibility(R.id.tv_coupon_addicon, View.VISIBLE);
                        holder.setVisibility(R.id.tv_coupon_pericon, View.GONE);
                        couponValue = bean.couponValue.replace("￥", "");
                    } else {
                        holder.setVisibility(R.id.tv_coupon_addicon, View.GONE);
                        holder.setVisibility(R.id.tv_coupon_pericon, View.GONE);
                    }
                }
                holder.setText(R.id.tv_coupon_name, bean.disCouponType);
                holder.setText(R.id.tv_coupon_describe, bean.couponName);
                holder.setText(R.id.tv_coupon_time, bean.validTimeEnd);
                // This also catches a value that strips down to nothing, such as "￥" alone, which
                // would otherwise leave an empty label next to a visible icon.
                if (TextUtils.isEmpty(couponValue)) {
                    holder.setVisibility(R.id.tv_coupon_addicon, View.GONE);
                    holder.setVisibility(R.id.tv_coupon_pericon, View.GONE);
                    holder.setText(R.id.tv_coupon_value, bean.couponValue);
                } else {
                    holder.setText(R.id.tv_coupon_value, couponValue);
                }
                // A couponType not listed here leaves the name colour and row background as they
                // already are.
                if ("COUPONS_PLUS".equals(bean.couponType)) {
                    holder.setTextColorRes(R.id.tv_coupon_name, R.color.red_ee3c5d);
                    holder.getConvertView().setBackgroundResource(R.drawable.bg_coupon_red_default);
                } else if ("COUPONS_REDUCED".equals(bean.couponType)) {
                    holder.setTextColorRes(R.id.tv_coupon_name, R.color.red_fd3e25);
                    holder.getConvertView().setBackgroundResource(R.drawable.bg_coupon_zhe_default);
                } else if ("COUPONS_QUALIFICATIONS".equals(bean.couponType)) {
                    holder.setTextColorRes(R.id.tv_coupon_name, R.color.green_3bcaa7);
                    holder.getConvertView().setBackgroundResource(R.drawable.bg_coupon_green_default);
                } else if ("COUPONS_DISCOUNT".equals(bean.couponType)) {
                    holder.setTextColorRes(R.id.tv_coupon_name, R.color.blue_52adff);
                    holder.getConvertView().setBackgroundResource(R.drawable.bg_coupon_blue_default);
                } else if ("COUPONS_DISCOUNT_EXPERIENCE".equals(bean.couponType)) {
                    holder.setTextColorRes(R.id.tv_coupon_name, R.color.orange_fd8a25);
                    holder.getConvertView().setBackgroundResource(R.drawable.bg_coupon_orange_default);
                } else if ("TIMELIMIT_COUPONS_PLUS".equals(bean.couponType)) {
                    holder.setTextColorRes(R.id.tv_coupon_name, R.color.purple_995ae9);
                    holder.getConvertView().setBackgroundResource(R.drawable.bg_coupon_purple_default);
                }
                // The label reads "claim for free"; each row offers exactly one claim action.
                holder.setText(R.id.tv_coupon_givef, "免费领取");
                holder.setOnClickListener(R.id.tv_coupon_givef, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no network, the user only sees a message and no request is sent.
                        if (!NetworkUtils.isNetworkAvailable(CouponMarketFragment.this.getActivity())) {
                            DialogUtils.showMessage("没有联网哦");
                        } else {
                            MobclickAgent.onEvent(CouponMarketFragment.this.getActivity(), "obtain_coupon");
                             // The flag is set on the shared NetManager instance right before the
                             // request is built, as loadData does with its own flag.
                             NetManager.getInstance().setRequestFlag("H");
                             // The claim path is built from the bean's goods type and compare id,
                             // for example baseUrl + "usercoupon/getmarket/A/7" for type A and id
                             // 7.
                             NetManager.get()
                                    .url(AppConfig.baseUrl + "usercoupon/getmarket/" + bean.getGoodsType() + "/" + bean.getCompareId())
                                    .build().execute(new ResponseCallback(CouponMarketFragment.this.getActivity()) {
                                    @Override
                                    public void onSuccess(XsResponse response) {
                                        // A reply that is not ok produces no message and no
                                        // refresh from this method.
                                        if (response.isOk()) {
                                            // A missing "msg" field throws before onRefresh runs,
                                            // so the list is not reloaded in that case either.
                                            try {
                                                DialogUtils.showMessage(response.getDataJSONObject().getString("msg"));
                                                CouponMarketFragment.this.onRefresh();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                        }
                    }
                });
            }
        };
    }

    @Override
    public void initViews(View view) {
        // Padding and divider height are in pixels and are set before super.initViews runs.
        getListView().setPadding(20, 0, 20, 0);
        getListView().setDividerHeight(20);
        super.initViews(view);
        // The error layout starts in its no-data state with a hint that asks users to share unused
        // coupons here.
        initErrorLayout();
    }

    @Override
    protected ArrayList<CouponBean> parseJson(JSONObject data) throws Exception {
        // A missing "list" key throws, and the exception goes to the caller of parseJson. The
        // array's string form is decoded into a fresh list of beans.
        return new Gson().fromJson(data.getString("list"), new TypeToken<ArrayList<CouponBean>>() {}.getType());
    }

    private void initErrorLayout() {
        mErrorLayout.setErrorMessage("分享是一种美德！\n快把自己用不完的红包分享到这吧！");
        mErrorLayout.showNoData();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key joins "test", mCatalog and the user id: catalog 2 and user 15 give "test215", so
        // cached lists differ per user.
        return new StringBuffer("test" + mCatalog).append(UserManager.getInstance(getActivity()).getUserId()).toString();
    }

    @Override
    protected void requestData(boolean isRefresh) {
        // The base class's hook runs first, then the actual request is made.
        super.requestData(isRefresh);
        loadData(isRefresh);
    }

    public void loadData(boolean isRefresh) {
        // Only a refresh resets mPage to 1 and empties the adapter; otherwise the current mPage is
        // requested and new rows are added after the old ones.
        if (isRefresh) {
            mPage = 1;
            mAdapter.clear();
        }
        mAdapter.setLoading(true);
        String couponChoose = "";
        CouponActivity activity = ((CouponActivity)getActivity());
        // Any index other than 0 or 1 leaves couponChoose empty, giving a path such as
        // "/usercoupon/market//1/20".
        switch (activity.couponChoose) {
            case 0:
                couponChoose = "FINANCEPLAN";
                break;

            case 1:
                couponChoose = "BIDDING";
                break;
            default:
                break;
        }
        String couponType = "";
        // An unlisted index acts like 0 and sends an empty type. Only indices 1 to 3 also log an
        // analytics event.
        switch (activity.couponType) {
            case 0:
                couponType = "";
                break;
            case 1:
                couponType = "COUPONS_PLUS";
                MobclickAgent.onEvent(getActivity(), "coupon_market_qualification");
                break;
            case 2:
                couponType = "COUPONS_DISCOUNT";
                MobclickAgent.onEvent(getActivity(), "coupon_market_raising_rates");
                break;
            case 3:
                couponType = "COUPONS_QUALIFICATIONS";
                MobclickAgent.onEvent(getActivity(), "coupon_market_discount");
                break;
            case 4:
                couponType = "COUPONS_DISCOUNT_EXPERIENCE";
                break;
            case 5:
                couponType = "TIMELIMIT_COUPONS_PLUS";
                break;
            case 6:
                couponType = "COUPONS_REDUCED";
                break;
        }
        NetManager.getInstance().setRequestFlag("HCZ");
        // For choose 0, page 2 and type index 2, the URL is baseUrl +
        // "/usercoupon/market/FINANCEPLAN/2/20?type=COUPONS_DISCOUNT".
        NetManager.get().url(AppConfig.baseUrl + "/usercoupon/market/" + couponChoose + "/" + mPage + "/20?type=" + couponType).build().execute(mRequestCallback);
        LogUtils.debug("请求数据中：" + couponChoose + "--" + couponType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here under the name "coupon market" and must be closed with the same
        // name in onPause.
        MobclickAgent.onPageStart("红包市场");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume, using the identical page name.
        MobclickAgent.onPageEnd("红包市场");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // Adds nothing to the base handling; claiming is done through the button inside each row.
        super.onItemClick(adapterView, itemView, position, id);
    }
}
