/*
 * Lists the loans behind one plan order. initView reads orderId from the intent, turns off
 * pull-to-refresh and styles the list dividers, and every onResume calls the inherited
 * requestData(true). sendRequestData issues a GET for the order, and parseList turns the "data"
 * array of the response into BidListBean rows. Tapping a row opens PlanBidDetailActivity with that
 * loan's ids.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.BidListBean;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 计划订单的投资债权列表
 */
public class LoanListActivity extends BaseListActivity {
    private String orderId;

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first, with pull-to-refresh turned off in
        // initView.
        requestData(true);
    }

    @Override
    protected ArrayList parseList(JSONObject response) throws Exception {
        // Unlike LendDetailActivity, an empty array is returned here as an empty list, not null.
        ArrayList<BidListBean> parseJSON = new Gson().fromJson(response.getString("data"),
                new TypeToken<ArrayList<BidListBean>>() {
                }.getType());
        return parseJSON;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // Uses the same per-user key scheme as LendDetailActivity: "test", mCatalog and the user
        // id.
        return new StringBuffer("test" + mCatalog).append(UserManager.getInstance(this).getUserId()).toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();

        NetManager.getInstance().setServiceName("HCZ");
        // A GET with the order id in the path and no paging parameters, unlike the POST body in
        // LendDetailActivity. A null orderId makes the path end in "null".
        NetManager.get()
                .url(AppConfig.baseUrl + "/plan/order/detail/loanList/" + orderId)
                .tag(this)
                .build()
                .execute(mHandler);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("投资债权");
        orderId = getIntent().getStringExtra("orderId");
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_e3e3e3)));
        // A one-pixel gray divider between rows, and none after footer views.
        mListView.setDividerHeight(1);
        mListView.setFooterDividersEnabled(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected CommonAdapter getListAdapter() {
        return new CommonAdapter<BidListBean>(this, R.layout.item_lend_detail) {
            @Override
            public void convert(ViewHolder holder, BidListBean bean) {
                holder.setText(R.id.tv_loan_title, bean.getLoanTitle());
                // Amount and interest get a currency sign and a percent sign added. Status is set
                // directly, even when empty, where LendDetailActivity hides the label.
                holder.setText(R.id.tv_amount, "¥" + bean.getLendAmount());
                holder.setText(R.id.tv_interest, bean.getInterest() + "%");
                holder.setText(R.id.tv_status, bean.getLoanStatus());
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null) {
            BidListBean bean = (BidListBean) obj;
            Intent intent = new Intent(this, PlanBidDetailActivity.class);
            // The two ids are put with whatever types the bean's getters return, so
            // PlanBidDetailActivity has to read them with the matching get...Extra methods.
            intent.putExtra("loanId", bean.getLoanId());
            intent.putExtra("lendOrdFrmId", bean.getLendOrdFrmId());
            startActivity(intent);
        }
    }
}
