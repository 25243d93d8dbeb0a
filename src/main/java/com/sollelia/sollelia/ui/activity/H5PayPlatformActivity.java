/*
 * Pays by card through a bank web page and turns the page's return into the app's success screen.
 * initView loads the "url" extra. onPageStarted watches every navigation for the return address,
 * sends its query to openBankDepository/queryresult, and maps the reported status onto
 * SuccessActivity's three outcomes. The success screen receives all of this screen's extras plus
 * the outcome, and this screen then closes.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.PaySuccess;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseWebViewActivity;

/**
 * The card payment page (extra "url" from buy/cardpay), shown in the app's web screen. When the bank's
 * page goes back to its return address (marked xsholdflag=true, as the program's web screen tells it),
 * the payment's outcome is asked for and the success screen opens with the pay order's extras.
 */
public class H5PayPlatformActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("银行卡支付");
        String url = getIntent().getStringExtra("url");
        // With no url extra the web view is left empty and the screen just shows its title.
        if (url != null) getBaseWebview().loadUrl(url);
    }

    @Override
    protected void onPageStarted(String url) {
        // Only a navigation whose address has a query containing xsholdflag=true is treated as the
        // bank's return. Every other page loads without a request.
        if (url == null || !url.contains("?") || !url.contains("xsholdflag=true")) return;
        // The text after the first "?" (up to any second one) is forwarded unchanged as the result
        // query's parameters.
        NetManager.request().url(AppConfig.baseUrl + "openBankDepository/queryresult?" + url.split("[?]")[1]).tag(this).build().execute(new ResponseCallback(this) {
            @Override public void onResponse(XsResponse response) {
                if (!response.isOk()) return; // isOk has shown the server's message
                JsonObject result = JsonParser.parseString(response.getData()).getAsJsonObject();
                String status = result.get("status").getAsString();
                // putExtras(getIntent()) copies every extra this screen was started with, so the
                // success screen sees the pay order's data.
                Intent intent = new Intent(getApplicationContext(), SuccessActivity.class).putExtras(getIntent());
                // Only "SUCCESS" counts as paid and "WAITTING" (spelled as the server sends it) as
                // pending. Any other status, or a differently spelled one, counts as failed.
                intent.putExtra(SuccessActivity.PAY_STATUS, "SUCCESS".equals(status) ? SuccessActivity.PAY_STATUS_SUCCESS
                        : "WAITTING".equals(status) ? SuccessActivity.PAY_STATUS_WAIT : SuccessActivity.PAY_STATUS_FAIL);
                // The interest and loan title are added only when responseVo is a JSON object;
                // otherwise the success screen goes without them.
                if (result.get("responseVo").isJsonObject()) {
                    PaySuccess paySuccess = new Gson().fromJson(result.get("responseVo"), PaySuccess.class);
                    intent.putExtra("interest", paySuccess.getInterest());
                    intent.putExtra("loanTitle", paySuccess.getName());
                }
                startActivity(intent);
                // This screen closes so that going back from the success screen does not land on
                // the bank's page.
                finish();
            }
        });
    }
}
