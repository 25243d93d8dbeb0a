/*
 * Shows one entrusted order. initView reads orderId, goodsType and name from the Intent and wires
 * the two link rows, then initData fetches plan/order/detail/<orderId> and fills the fields from
 * the answer. The last line depends on the isExit extra: an exited order shows the amount returned
 * to the balance, and any other shows the next repayment date. The two rows open the loan list and
 * the daily earnings screens, both keyed by the orderId that initView reads, so initView must run
 * before initData and before any click.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.PlanBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;

/**
 * 委托详情: an entrusted order (orderId, goodsType, isExit as the order lists and messages pass
 * them): its name, principal, earnings, rate and status, what came back once exited, and the rows to
 * its loans and its daily earnings.
 */
public class PlanOrderActivity extends BaseActivity {
    /**
     * Read once in initView, then used in the detail URL and passed on by both link rows.
     */
    private String orderId;
    private String goodsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_order;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("委托详情");
        orderId = getIntent().getStringExtra("orderId");
        goodsType = getIntent().getStringExtra("goodsType");
        ((TextView) findViewById(R.id.tv_plan_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.tv_lend_detail).setOnClickListener(this);
        findViewById(R.id.tv_everyday_profits).setOnClickListener(this);
    }

    @Override
    public void initData() {
        NetManager.get().url(AppConfig.baseUrl + "plan/order/detail/" + orderId).tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                if (!response.isOk()) return; // isOk has shown the server's message
                // The same data is read twice: PlanBean supplies the amounts and dates, while name
                // and statusName are read straight from the JSON object.
                PlanBean plan = new Gson().fromJson(response.getData(), PlanBean.class);
                setText(R.id.tv_plan_name, response.getDataJSONObject().optString("name"));
                setText(R.id.tv_principal, plan.getPrincipal());
                setText(R.id.tv_total_income, plan.getTotalIncome());
                setText(R.id.tv_interest_rate, plan.getAvgWeightRate() + "%");
                setText(R.id.tv_buy_time, plan.getBuyTime());
                setText(R.id.tv_status, response.getDataJSONObject().optString("statusName"));
                setText(R.id.tv_exit, getIntent().getBooleanExtra("isExit", false) ? "退出金额" + plan.getWorth() + "元已回到账户余额"
                        : "下一回款日" + plan.getNextRepaymentDate());
            }
        });
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_lend_detail) {
            startActivity(new Intent(this, LendDetailActivity.class).putExtra("orderId", orderId));
        } else if (v.getId() == R.id.tv_everyday_profits) {
            startActivity(new Intent(this, EveryDayProfitsActivity.class).putExtra("goodsType", goodsType).putExtra("orderId", orderId));
        }
    }
}
