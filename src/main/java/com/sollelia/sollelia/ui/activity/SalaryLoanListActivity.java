/*
 * Shows the loan claims behind one salary-investment agreement as a list, using the request,
 * caching and adapter flow of BaseListActivity. initView reads the agreement id from the launching
 * intent. Each onResume calls requestData(true) to reload, and sendRequestData issues a GET for
 * that id. parseList turns the response's data field into SalaryLoanListBean rows that the
 * getListAdapter adapter renders. Tapping a row opens BidInfoActivity for that holding.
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
import com.sollelia.sollelia.model.bean.SalaryLoanListBean;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class SalaryLoanListActivity extends BaseListActivity{

    /**
     * Read in initView from the agreementId extra and appended to the request path. A missing
     * extra leaves it null, which string concatenation writes as the text null.
     */
    private String agreementId;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after coming back from BidInfoActivity,
        // since initView turns pull-to-refresh off.
        requestData(true);
    }
    @Override
    protected ArrayList parseList(JSONObject result) throws Exception {
        // result.getString throws JSONException when the data key is missing. The TypeToken gives
        // Gson the element type, so rows become SalaryLoanListBean objects rather than generic
        // maps.
        return new Gson().fromJson(result.getString("data"),
                new TypeToken<ArrayList<SalaryLoanListBean>>(){}.getType());
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key is test, then mCatalog, then the user id. For example, mCatalog 2 and user id
        // 501 give test2501, so each user's cached list is stored under its own key.
        StringBuffer stringBuffer = new StringBuffer("test"+mCatalog);
        return stringBuffer.append(UserManager.getInstance(this).getUserId()).toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        NetManager.getInstance().setTag("HCZ");
        // GET on baseUrl plus /dt/my/wage/loan/list/ plus the agreement id; the activity is passed
        // as the request tag and mHandler receives the response.
        NetManager.get()
                .url(AppConfig.baseUrl+"/dt/my/wage/loan/list/"+agreementId)
                .tag(this)
                .build()
                .execute(mHandler);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("投资债权");
        agreementId = getIntent().getStringExtra("agreementId");
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_e3e3e3)));
        mListView.setDividerHeight(1);
        mListView.setFooterDividersEnabled(false); // 禁止脚部分割线
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected CommonAdapter getListAdapter() {
        return new CommonAdapter<SalaryLoanListBean>(this, R.layout.item_bid){

            @Override
            public void convert(ViewHolder holder, SalaryLoanListBean item) {
                holder.setText(R.id.tv_bid_title, "债权编号："+item.getLoanTitle());
                holder.setText(R.id.tv_amount,"¥"+ item.getLendAmount());
                // Interest and period count share one text view, so interest 8.5 with 12 periods
                // shows as 8.5%/12.
                holder.setText(R.id.tv_interest_period,item.getInterest()+"%"+"/"+item.getPeriods());
                holder.setText(R.id.tv_status,item.getLoanStatus());
            }
        };
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent,view,position,id);
        // Only a non-null item opens the detail screen. It is passed with goodsType FINANCEPLAN
        // and its lender hold id, converted to a string, as lendOrdFrmId.
        if(parent.getAdapter().getItem(position)!=null){
            SalaryLoanListBean bean = (SalaryLoanListBean) parent.getAdapter().getItem(position);
            Intent intent = new Intent(this,BidInfoActivity.class);
            intent.putExtra("goodsType", "FINANCEPLAN");
            intent.putExtra("lendOrdFrmId",String.valueOf(bean.getLenderHoldId()));
            startActivity(intent);
        }
    }
}
