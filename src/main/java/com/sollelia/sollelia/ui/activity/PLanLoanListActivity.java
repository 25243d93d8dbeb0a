/*
 * Lists the loans behind one plan product, page by page, and opens a loan's detail screen on tap.
 * initView reads the product id and count from the "params_map" extra. sendRequestData puts them
 * and the current page into the URL, and the base list class receives the reply through mHandler.
 * parseList turns that JSON into rows for the adapter from getListAdapter. Every onResume calls
 * requestData(true), so the data is requested again each time the screen comes back to the front.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.PlanLoanBean;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 借款列表
 */
public class PLanLoanListActivity extends BaseListActivity {

    /**
     * Taken from the "goodsId" entry of params_map and sent as a path segment.
     */
    private String productId;

    /**
     * Taken from the "count" entry of params_map and sent as the last path segment.
     */
    private String count;

    @Override
    public void onResume() {
        super.onResume();
        requestData(true);
    }

    @Override
    protected ArrayList parseList(JSONObject object) throws Exception {
        Gson gson = new Gson();
        PlanLoanBean planLoanBean = gson.fromJson(object.toString(), PlanLoanBean.class);
        List<PlanLoanBean.ListEntity> detailsList = planLoanBean.getList();
        return (ArrayList) detailsList;
    }

    @Override
    protected String getCacheKeyPrefix() {
        StringBuffer sb = new StringBuffer();
        // Joins "test", the catalog and the user id into one key, so different users' cached pages
        // don't share a key.
        sb.append("test" + mCatalog).append(UserManager.getInstance(this).getUserId());
        return sb.toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        NetManager.getInstance().setTag("lang");
        // The page number comes from the base class's mCurrentPage. productId and count are set in
        // initView, which must run first.
        NetManager.get()
                .url(AppConfig.baseUrl + "/plan/loanList/" + mCurrentPage + "/20/" + productId + "/" + count)
                .tag(this)
                .build()
                .execute(mHandler);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("借款列表");
        if (getIntent() != null && getIntent().getExtras() != null) {
            HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
            count = map.get("count");
            productId = map.get("goodsId");
        }
        // Pull-to-refresh is turned off; onResume does the refreshing instead.
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_e3e3e3)));
        mListView.setDividerHeight(1);
        mListView.setFooterDividersEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    protected CommonAdapter getListAdapter() {
        return new CommonAdapter<PlanLoanBean.ListEntity>(this, R.layout.item_collection_loan) {
            @Override
            public void convert(ViewHolder viewHolder, PlanLoanBean.ListEntity item) {
                viewHolder.setText(R.id.tv_loan_title, item.getLoanNumber());
                viewHolder.setText(R.id.tv_amount, item.getAmount());
                // Strips any percent signs before adding one, so both "8" and "8%" show as "8%".
                viewHolder.setText(R.id.tv_interest_period, item.getInterest().replace("%", "") + "%");
                viewHolder.setText(R.id.tv_status, item.getStatus());
            }
        };
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int position, long id) {
        super.onItemClick(arg0, arg1, position, id);
        // Goes through the view's own adapter, which accounts for any header or footer rows. A row
        // with no data item gives null, and the tap is ignored.
        Object obj = arg0.getAdapter().getItem(position);
        if (null == obj) {
            return;
        } else {
            PlanLoanBean.ListEntity item = (PlanLoanBean.ListEntity) obj;

            Intent intent = new Intent();
            intent.setClass(this, PlanLoanDetailActivity.class);
            // Only astOriginId is passed on to the detail screen.
            intent.putExtra("astOriginId", item.getAstOriginId());
            startActivity(intent);
        }
    }
}
