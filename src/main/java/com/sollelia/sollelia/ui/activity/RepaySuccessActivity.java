/*
 * Shows a finished loan repayment from two extras, the JSON string data and the int payway; the
 * finish button sends the user through MainActivity on to the loan repayment list.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 还款成功: the loan repayment the pay order paid (its answer in the "data" extra: orderId, name,
 * amount) and how it was paid ("payway" 1: from the balance); 完成 goes on to the user's loan repayments.
 */
public class RepaySuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repay_success;
    }

    @Override
    public void initView() {
        setActionBarTitle("还款结果");
        findViewById(R.id.bt_finish).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_payway)).setText(getIntent().getIntExtra("payway", 0) == 1 ? "余额支付" : "银行卡支付");
        try {
            // A data string that isn't a JSON object leaves the name and amount fields as the
            // layout has them.
            JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
            ((TextView) findViewById(R.id.tv_order_name)).setText(data.optString("name"));
            ((TextView) findViewById(R.id.tv_repay_amount)).setText(data.optString("amount"));
        } catch (JSONException e) {
            // nothing to show of an answer that is no object
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_finish) {
            // on to the user's loan repayments, as the purchase's success goes on to its orders
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("type", "LOAN_REPAY");
            // The Bundle carries type LOAN_REPAY to CreditorWayActivity, which is opened under
            // MainActivity; this screen then finishes.
            rootRedirectWithParams(MainActivity.class.getName(), CreditorWayActivity.class.getName(), bundle);
            finish();
        }
    }
}
