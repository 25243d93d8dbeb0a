/*
 * Lists the loan records behind one order, identified by the orderFormId intent extra, using the
 * base list screen's hooks. sendRequestData fetches the order's loan list and parseList turns its
 * data field into BidListBean items. The adapter then renders each item's title, amount and
 * rate/periods, and tapping a row opens its bid detail. Pull-to-refresh is switched off, and the
 * data is requested again on every onStart.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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

public class FuelClimsActivity extends BaseListActivity {

    private String orderFormId;// 订单号

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("债权数量");
        // Read once here. sendRequestData appends it to the URL, so a missing extra produces a
        // path ending in "null".
        orderFormId = getIntent().getStringExtra("orderFormId");
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDividerHeight(10);
        mListView.setFooterDividersEnabled(false);
        mListView.setVerticalScrollBarEnabled(false);
        setNoPages(true);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        showWaitDialog();
        // Runs on every onStart, so returning from the detail screen reloads the list.
        requestData(true);
    }


    @Override
    protected CommonAdapter<BidListBean> getListAdapter() {
        return new CommonAdapter<BidListBean>(this, R.layout.item_fuelclims) {

            @Override
            public void convert(ViewHolder holder, BidListBean item) {
                View topView = holder.getView(R.id.topView);
                // Only position 0 shows topView. Rows are recycled, so the else branch must hide
                // it again for later positions.
                if (holder.getPosition() == 0)
                    topView.setVisibility(View.VISIBLE);
                else
                    topView.setVisibility(View.GONE);

                holder.setText(R.id.loanTitle, "债权编号：" + item.getLoanTitle());
                holder.setText(R.id.lendAmount, "出借金额：￥" + item.getLendAmount());
                // For example, interest 8.5 and periods 12 give "利率/期限：8.5%/12期".
                holder.setText(R.id.interest_periods, "利率/期限：" + item.getInterest() + "%/" + item.getPeriods() + "期");
            }
        };
    }


    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        // Sets the shared NetManager module before the request, as the other screens do with their
        // own values.
        NetManager.getInstance().setModule("DX");
        NetManager.newRequest()
                .url(AppConfig.baseUrl + "jyb/order/loan/list/" + orderFormId)
                .tag(this).build().execute(mHandler);
    }


    @Override
    protected ArrayList parseList(JSONObject response) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(response.getString("data"), new TypeToken<ArrayList<BidListBean>>() {
        }.getType());
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key joins a fixed prefix, mCatalog and the current user id, so each user gets
        // separate cached entries.
        return "test" + mCatalog + UserManager.getInstance(this).getUserId();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the adapter at the clicked position; the detail screen receives its
        // lendOrdFrmId and the fixed goodsType FINANCEPLAN.
        Object obj = parent.getAdapter().getItem(position);
        if (null != obj) {
            BidListBean bean = (BidListBean) obj;
            Intent intent = new Intent(this, BidInfoActivity.class);
            intent.putExtra("goodsType", "FINANCEPLAN");
            intent.putExtra("lendOrdFrmId", bean.getLendOrdFrmId());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
