/*
 * Shows one salary-investment detail record in a vertical RecyclerView. initView sets up the list
 * and its adapter, then requestData fetches the record for the "agreementId" intent extra and
 * hands the parsed SalaryInvestDetail to the adapter. The adapter has to exist before the request
 * is sent, because the callback writes into it.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.SalaryInvestDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.InvestDetailAdapter;
import com.sollelia.sollelia.ui.base.BaseActivity;

public class InvestDetailActivity extends BaseActivity {
    @BindView(R.id.rv_invest_detail)
    RecyclerView rv_invest_detail;

    private InvestDetailAdapter investDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_detail;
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

        rv_invest_detail.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        investDetailAdapter = new InvestDetailAdapter();
        rv_invest_detail.setAdapter(investDetailAdapter);
        setActionBarTitle("定投明细");

        requestData();
    }

    private void requestData() {
        // The service name is set on the instance returned by getInstance right before the request
        // is built, as every request in these screens does.
        NetManager.getInstance().setServiceName("HCZ");
        NetManager.get()
                .url(AppConfig.baseUrl + "dt/my/wage/deduct/details/" + getIntent().getStringExtra("agreementId"))
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onResponse(XsResponse response) {
                        // A response that is not OK is ignored, so the list keeps its current
                        // content. Otherwise Gson parses getData() into a SalaryInvestDetail.
                        if (response.isOk()) {
                            SalaryInvestDetail salaryInvestDetail = new Gson().fromJson(response.getData(), SalaryInvestDetail.class);
                            investDetailAdapter.setData(salaryInvestDetail);
                        }
                    }
                });
    }
}
