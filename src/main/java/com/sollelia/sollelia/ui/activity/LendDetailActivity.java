/*
 * Lists the loans funded by one order, page by page, using the list screen, adapter, handler and
 * paging state inherited from BaseListActivity. initView reads orderId from the intent and calls
 * sendRequestData, which posts a JSON body to the assetList endpoint with mHandler as callback.
 * parseList turns the "orderLoanList" array into OrderLoan rows, which the adapter's convert
 * renders. Tapping a row opens AutoBidDetailActivity for that row's order.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.OrderLoan;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LendDetailActivity extends BaseListActivity {
    private String orderId;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("");
        // orderId must be read before sendRequestData, which passes it on to setData.
        orderId = getIntent().getStringExtra("orderId");
        setActionBarTitle("出借明细");
        sendRequestData();
    }

    @Override
    protected CommonAdapter<OrderLoan> getListAdapter() {
        return getAdapter();
    }

    @Override
    public void onClick(View v) {

    }

    private CommonAdapter<OrderLoan> getAdapter() {
        return new CommonAdapter<OrderLoan>(BaseApplication.getInstance(), R.layout.item_lend_detail) {
            @Override
            public void convert(ViewHolder holder, OrderLoan orderLoan) {
                // The status label is shown only for a non-empty status; otherwise it is hidden
                // instead of being left blank.
                if (!StringUtils.isEmpty(orderLoan.getStatus())) {
                    holder.setText(R.id.tv_status, orderLoan.getStatus());
                    holder.setVisible(R.id.tv_status, true);
                } else {
                    holder.setVisible(R.id.tv_status, false);
                }
                holder.setText(R.id.tv_interest, orderLoan.getYearInterestRate() + "%");
                // The values are shown as the bean returns them, with a currency sign or percent
                // sign added. For example, an amount of 5000 and a rate of 8.5 show as "￥5000" and
                // "8.5%".
                holder.setText(R.id.tv_amount, "￥" + orderLoan.getAmount());
                holder.setText(R.id.tv_loan_title, orderLoan.getLoanTitle());
            }
        };
    }

    @Override
    protected ArrayList parseList(JSONObject response) throws Exception {
        ArrayList<OrderLoan> list = new Gson().fromJson(response.getString("orderLoanList"),
                new TypeToken<ArrayList<OrderLoan>>() {
                }.getType());
        // An empty array comes back as null, not as an empty list.
        return list.size() <= 0 ? null : list;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key joins "test", mCatalog and the current user id, so the prefix differs per user.
        return new StringBuffer("test" + mCatalog).append(UserManager.getInstance(this).getUserId()).toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        mAdapter.setLoading(true);
        setData(orderId, false);
    }

    /**
     * Builds one page request. With isRefresh the page counter is reset first, so startPage is
     * "1"; otherwise the current mCurrentPage is sent. The id is stored so later calls use the
     * same order.
     */
    public void setData(String id, boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 1;
        }
        this.orderId = id;
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", id);
        params.put("status", "NORMAL");
        // Page size is fixed at 20. It is sent as a string, like every other value, because the
        // map is String to String.
        params.put("pageSize", String.valueOf(20));
        params.put("startPage", String.valueOf(mCurrentPage));
        String json = new Gson().toJson(params);

        NetManager.getInstance().setServiceName("dx");
        NetManager.postString()
                .url(AppConfig.baseUrl + "autorder/assetList")
                .content(json)
                .build()
                .execute(mHandler);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Taking the item from parent.getAdapter() keeps the position consistent with any header
        // views the list has. The null check skips positions that have no item.
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null) {
            OrderLoan autoOrder = (OrderLoan) obj;
            Intent intent = new Intent(this, AutoBidDetailActivity.class);
            // Both ids go out as strings through String.valueOf. Status is fixed to "NORMAL", as
            // in the list request.
            intent.putExtra("orderId", String.valueOf(autoOrder.getAutOrderId()));
            intent.putExtra("agreementType", String.valueOf(autoOrder.getAgreementType()));
            intent.putExtra("status", "NORMAL");
            startActivity(intent);
        }
    }


}
