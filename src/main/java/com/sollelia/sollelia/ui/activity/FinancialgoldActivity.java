/*
 * Shows the experience-fund summary and its order list. Each onResume, each pull-to-refresh and
 * each retry tap on the empty layout calls resquestHttp. That method fetches /taste/index, stores
 * the remark for the about screen, animates the three totals, sets the coupon count, and either
 * fills the adapter or shows an empty message. Scrolling to the end calls onLoadMoreRequested,
 * which raises page and appends the next page of orders through the adapter's load-more
 * notifications. Tapping an order opens FinanciagoldinfoActivity with its id and goods type.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.Finaciagoldbean;
import com.sollelia.sollelia.model.bean.FinancingRecodingBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.adapter.RecyclerViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.CountAnimationTextView;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.util.JsonUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

/**
 * 理财金页面
 */

public class FinancialgoldActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnLoadMoreListener {

    @BindView(R.id.fg_backimg)
    ImageView fg_backimg;// 返回
    @BindView(R.id.fg_abouttv)
    TextView fg_abouttv;
    @BindView(R.id.finangold_swipelayout)
    SwipeRefreshLayout mSwipelayout;// swipelayout
    @BindView(R.id.tv_finangold_ticket)
    CountAnimationTextView tv_finangold_ticket;// 券
    @BindView(R.id.recly_finangold)
    RecyclerView mRecyclerView; // recycleview
    @BindView(R.id.finangold_ErrorLayout)
    EmptyLayout mEmptyLayout;// 默认页面
    @BindView(R.id.tv_finangoldvalue)
    CountAnimationTextView tv_finangoldvalue;//累计体验理财金value
    @BindView(R.id.tv_finangold_yesterday_value)
    CountAnimationTextView tv_finangold_yesterday_value;
    @BindView(R.id.tv_finangold_total_value)
    CountAnimationTextView tv_finangold_total_value;
    @BindView(R.id.ll_ticket)
    AutoLinearLayout ll_ticket;//优惠券
    @BindView(R.id.ll_insterte)
    AutoLinearLayout ll_insterte;

    @BindView(R.id.ll_insterte11)
    AutoLinearLayout ll_insterte11;

    @BindView(R.id.ll_text)
    TextView ll_text;

    /**
     * Page counter for load-more. It is reset to 1 on resume and refresh and raised before each
     * load-more request, so the first load-more asks for page 2.
     */
    private int page = 1;
    // 下拉刷新
    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Resets paging so the next load-more starts again from page 2.
            page = 1;
            resquestHttp();
        }
    };
    private static final int PAGE_SIZE = 10;
    private OrderAdapter radapter;
    /**
     * Remark taken from the last successful summary response; it stays null until one arrives.
     */
    private String remark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financialgold;
    }

    @Override
    public void initView() {
        ll_ticket.setOnClickListener(view -> {
            MobclickAgent.c(this, "mine_taste_coupons");
            Intent intent = new Intent(this, CouponActivity.class);
            intent.putExtra("licaijin", "licaijin");
            startActivity(intent);
        });
        fg_abouttv.setOnClickListener(view -> {
            MobclickAgent.c(this, "mine_taste_about");
            // The about screen opens only after a summary response has supplied a non-empty
            // remark; until then the tap only records the event.
            if (!TextUtils.isEmpty(remark)) {
                Intent intent = new Intent(this, AboutFinagoldActivity.class);
                intent.putExtra("remark", remark);
                startActivity(intent);
            }

        });
        fg_backimg.setOnClickListener(view -> finish());
        ll_insterte11.setOnClickListener(view -> {

        });
        ll_insterte.setOnClickListener(view -> {

        });
        ll_text.setOnClickListener(view -> {

        });
        //下拉刷新初始化
        mSwipelayout.setOnRefreshListener(listener);
        mSwipelayout.setColorSchemeResources(R.color.blue_52adff);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data; rows arrive only through setNewData and the load-more
        // notifications.
        radapter = new OrderAdapter(R.layout.activity_finangoldrcitem, null);
        radapter.openLoadAnimation(1);
        radapter.setOnRecyclerViewItemClickListener(this);
        mRecyclerView.setAdapter(radapter);
        // Load-more uses a page size of PAGE_SIZE (10), the same 10 that appears in the load-more
        // URL.
        radapter.openLoadMore(PAGE_SIZE, true);
        radapter.setOnLoadMoreListener(this);
        // Tapping the empty or error layout hides it, shows the wait dialog and reruns the refresh
        // listener as a retry.
        mEmptyLayout.setOnLayoutClickListener(view -> {
            showWaitDialog();
            mEmptyLayout.setVisibility(View.GONE);
            listener.onRefresh();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always reloads the summary, so the figures are fetched again after returning
        // from the detail or coupon screens.
        showWaitDialog();
        page = 1;
        resquestHttp();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.c(this, "mine_taste_bought_detail");
        // The position indexes straight into the adapter's data, and the cast assumes every item
        // there is a FinancingRecodingBean.OrdersBean.
        FinancingRecodingBean.OrdersBean ordersBean = (FinancingRecodingBean.OrdersBean) radapter.getData().get(position);
        if (ordersBean != null) {
            Intent intent = new Intent(this, FinanciagoldinfoActivity.class);
            intent.putExtra("orderId", ordersBean.getId());
            intent.putExtra("goodsType", ordersBean.getGoodsType());
            startActivity(intent);
        }


    }

    /**
     * 网络请求
     */
    private void resquestHttp() {
        NetManager.getInstance().setServiceTag("DX");
        NetManager.get().url(AppConfig.BASE_URL + "/taste/index").tag(this).build().execute(new ResponseCallback(FinancialgoldActivity.this) {

            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {
                    // The list is made visible before parsing, which undoes a GONE left by an
                    // earlier empty or error result.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    FinancingRecodingBean bean = JsonUtil.fromJson(response.getData(), FinancingRecodingBean.class);
                    if (bean != null) {

                        remark = bean.getRemark();
                        // Each total is formatted with two decimals; for example, 12.5 shows as
                        // 12.50.
                        tv_finangoldvalue.setDecimalFormat(new DecimalFormat("0.00")).setData(bean.getCouponAmount());
                        tv_finangold_yesterday_value.setDecimalFormat(new DecimalFormat("0.00")).setData(bean.getSumYesterdayIncome());
                        tv_finangold_total_value.setDecimalFormat(new DecimalFormat("0.00")).setData(bean.getSumTotalIncome());
                        tv_finangold_ticket.setText(bean.getCouponCount());

                        // A null or empty order list counts as no orders.
                        if (bean.getOrders() != null && bean.getOrders().size() != 0) {
                            radapter.setNewData(bean.getOrders());
                        } else {
                            // 没有订单时按是否还有券显示不同提示
                            mEmptyLayout.setOnLayoutClickListener(null);
                            mEmptyLayout.setErrorType(3);
                            // The message depends on the coupon count parsed as an integer. A
                            // count of "2" shows the hint to invest the fund soon, and "0" shows
                            // the hint to follow new events to earn a first fund.
                            mEmptyLayout.setErrorMessage(Integer.parseInt(bean.getCouponCount()) > 0 ?
                                    "体验金总是美好而短暂……抓紧时间去投资哦~" :
                                    "暂时还没有体验金哦，关注最新活动，为自己赢取第一桶金！");
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner if it is running, then hides the wait dialog.
                if (mSwipelayout.isRefreshing()) {
                    mSwipelayout.setRefreshing(false);
                }
                hideWaitDialog();
                super.onFinish();
            }

            @Override
            public void onError(int statusCode, Call call, Exception e) {
                super.onError(statusCode, call, e);
                // On failure the empty layout gets error type 1 and the list is hidden. Tapping
                // the layout retries unless an earlier no-orders result removed its listener.
                mEmptyLayout.setErrorType(1);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent; only refresh and resume reset it.
        page++;
        NetManager.getInstance().setServiceTag("DX");
        // Requests taste/orders/{page}/10; for example, the first load-more after a refresh asks
        // for taste/orders/2/10.
        NetManager.get().url(AppConfig.BASE_URL + "taste/orders/" + page + "/" + 10).build().execute(new ResponseCallback(FinancialgoldActivity.this) {
            @Override
            public void onSuccess(XsResponse response) {
                if (response.isOk()) {

                    // A null parsed bean is treated as no more data.
                    Finaciagoldbean orders = JsonUtil.fromJson(response.getData(), Finaciagoldbean.class);
                    if (orders != null && orders.getOrders() != null && orders.getOrders().size() != 0) {

                        // Non-empty results are handed to the adapter with true, while empty ones
                        // pass false and show a no-more-data toast.
                        radapter.notifyDataChangedAfterLoadMore(orders.getOrders(), true);

                    } else {
                        radapter.notifyDataChangedAfterLoadMore(false);
                        com.sollelia.sollelia.ui.widget.dialog.DialogUtils.showToast("暂无更多数据");
                    }

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(int statusCode, Call call, Exception e) {
                super.onError(statusCode, call, e);
                // A failed load-more hides the whole list behind the error layout, not just the
                // loading footer.
                radapter.notifyDataChangedAfterLoadMore(false);
                mEmptyLayout.setErrorType(1);
                mRecyclerView.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Binds each order row; convert casts every item to OrdersBean before passing it to bindOrder.
     */
    class OrderAdapter extends BaseRecyclerAdapter {


        @Override
        protected void convert(RecyclerViewHolder recyclerViewHolder, Object o) {
            bindOrder(recyclerViewHolder, (FinancingRecodingBean.OrdersBean) o);

        }

        public OrderAdapter(int layoutResId, List<FinancingRecodingBean.OrdersBean> data) {
            super(layoutResId, data);

        }


        protected void bindOrder(RecyclerViewHolder holder, FinancingRecodingBean.OrdersBean ordersBean) {
            com.zhy.autolayout.c.b.e(holder.getConvertView());
            // Orders whose status is true get dark name and total text with an orange amount, and
            // the rest are drawn all in grey (161, 165, 170). Both branches set the same four
            // texts.
            if (ordersBean.isStatus()) {

                holder.setText(R.id.recording_name, ordersBean.getName())
                        .setTextColor(R.id.recording_name, Color.rgb(37, 44, 67))
                        .setText(R.id.recording_finangold, ordersBean.getFinalAmount())
                        .setTextColor(R.id.recording_finangold, Color.rgb(253, 138, 37))
                        .setText(R.id.recording_totalmoney, ordersBean.getCurrentIncome())
                        .setTextColor(R.id.recording_totalmoney, Color.rgb(37, 44, 67))
                        .setText(R.id.recording_data, ordersBean.getEndTime());
            } else {
                holder.setText(R.id.recording_name, ordersBean.getName())
                        .setTextColor(R.id.recording_name, Color.rgb(161, 165, 170))
                        .setText(R.id.recording_finangold, ordersBean.getFinalAmount())
                        .setTextColor(R.id.recording_finangold, Color.rgb(161, 165, 170))
                        .setText(R.id.recording_totalmoney, ordersBean.getCurrentIncome())
                        .setTextColor(R.id.recording_totalmoney, Color.rgb(161, 165, 170))
                        .setText(R.id.recording_data, ordersBean.getEndTime());
            }
        }
    }


}
