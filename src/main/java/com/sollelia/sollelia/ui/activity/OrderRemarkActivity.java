/*
 * Lets the user edit the remark on an order and save it to the server. initView fills the text box
 * from the "remark" extra and wires the commit button. On click, remarsCommit posts the goods id
 * and the trimmed text as JSON to a path chosen from the "orderType" extra. The screen closes once
 * the server reports success. A wait dialog covers the request and is hidden on both success and
 * failure.
 */
package com.sollelia.sollelia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderRemarkActivity extends BaseActivity {
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.bt_commit)
    Button bt_commit;

    /**
     * Read from the intent in initView and used by remarsCommit to choose the save endpoint.
     */
    private String orderType;
    /**
     * Relative endpoint appended to AppConfig.baseUrl, chosen from orderType on each commit.
     */
    private String requestPath;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        String goodsId = getIntent().getStringExtra("goodsId");

        setActionBarTitle("备注信息");

        orderType = getIntent().getStringExtra("orderType");
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            et_remark.setText(remark);
            // Places the cursor after the existing text, so the user goes on typing at the end.
            et_remark.setSelection(remark.length());
        }
        // The text is read and trimmed when the button is clicked, not when the listener is set,
        // while goodsId is the value captured here. The button is handed to the callback as its
        // view.
        bt_commit.setOnClickListener(v -> remarsCommit(goodsId, et_remark.getText().toString().trim(), bt_commit));
    }

    @Override
    public void initData() {

    }

    private void remarsCommit(String goodsId, String remark, View view) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("remark", "" + remark);
        // Gson turns the map into one flat object such as {"goodsId":"12","remark":"late"}, with
        // the key order following the HashMap.
        String jsonParams = new Gson().toJson(params);
        switch (orderType) {
            case "LOAN_REPAY"://待还
                requestPath = "loanrepay/order/saveremark";
                break;
            case "FREE_GOODS":
                requestPath = "lead/order/saveremark";
                break;
            case "AUTHORIZE"://授权
                requestPath = "autorder/saveremark";
                break;
        }
        showWaitDialog();
        NetManager.getInstance().setTag("DX");
        NetManager.post()
                .url(AppConfig.baseUrl + requestPath)
                .tag(this)
                .content(jsonParams)
                .build()
                .execute(new ResponseCallback(this, view) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        // A response that is not ok leaves the screen open. The activity is closed
                        // only after the server accepts the remark.
                        OrderRemarkActivity.this.hideWaitDialog();
                        if (response.isOk()) {
                            DialogUtils.showToast(response.getMessage());
                            OrderRemarkActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        OrderRemarkActivity.this.hideWaitDialog();
                    }
                });
    }


}
