/*
 * Loads one bid's detail and lets the user buy into it. initView reads params_map, and initData
 * then requests the detail at the base URL plus detailPath(). A successful answer goes to show,
 * which fills the views and keeps the detail for buying. openActivityMethod turns the kept detail
 * and the typed amount into PayOrderActivity's params_map. BiddingDetailActivity reuses the same
 * flow and overrides only detailPath and show.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.BiddingDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.AttrsSingleColorContainer;
import com.sollelia.sollelia.ui.widget.IncreaseProgressBar;
import com.sollelia.sollelia.ui.widget.ProgressWebView;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTip;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipRelativeLayout;
import com.sollelia.sollelia.util.UserManager;
import com.sollelia.ui.widget.MyScrollView;

import java.util.HashMap;

/**
 * 转让详情: a bid transfer (by the applyKey and issueKey of params_map), its rate, progress, labels,
 * amounts and page, and the amount to take over; buying opens the pay order. Its views are bound by
 * its _ViewBinding.
 */
public class BidTransferDetailActivity extends BaseActivity {
    /**
     * The view fields are package-private so that the binding and the subclass can set and use
     * them.
     */
    TextView planTitle;
    TextView expectedRate;
    IncreaseProgressBar progressLine;
    AttrsSingleColorContainer labelContainer;
    EditText etAmount;
    TextView tvTotalAmount;
    MyScrollView myScrollview;
    TextView tvresidualAmount;
    TextView tvProgress;
    Button bt_buy_now;
    TextView tv_notification;
    ProgressWebView webView;
    ToolTipRelativeLayout mToolTipFrameLayout;

    /**
     * Keys come from params_map, which initView reads, so detailPath works only after initView.
     */
    HashMap<String, String> params;
    /**
     * Null until the detail answer arrives, so a buy attempt before then is refused with a toast.
     */
    private BiddingDetail detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_transfer_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("转让详情");
        params = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
    }

    @Override
    public void initData() {
        NetManager.newRequest().url(AppConfig.baseUrl + detailPath()).tag(this).build().execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        // A failed answer leaves the screen unfilled and detail null.
                        if (response.isOk()) show(new Gson().fromJson(response.getData(), BiddingDetail.class));
                    }
                });
    }

    /** The detail's path under the base URL. */
    String detailPath() {
        // With applyKey "a1" and issueKey "i9", the path is "bidding/transfer/details/a1/i9".
        return "bidding/transfer/details/" + params.get("applyKey") + "/" + params.get("issueKey");
    }

    void show(BiddingDetail d) {
        detail = d;
        planTitle.setText(d.getName());
        expectedRate.setText(d.getInterest() + "%");
        progressLine.setProgress(d.getProgress());
        tvProgress.setText(d.getProgress() + "%");
        tvTotalAmount.setText(d.getIssueAmount() + "元");
        tvresidualAmount.setText(d.getLeaveAmount() + "元");
        tv_notification.setText(d.getTransferFeeDesc());
        // a label tells what it means below it
        labelContainer.setLabels(d.getLableList(), label -> mToolTipFrameLayout.showToolTipForView(new ToolTip()
                .withText(label.getText()).withColor(getResources().getColor(R.color.black_252c3d)).withTextColor(0xffffffff), label));
        // The button shows the server's status text and is enabled only when isCanBuy holds.
        bt_buy_now.setText(d.getBiddingStatus());
        bt_buy_now.setEnabled(d.isCanBuy());
        // The info page loads only for a non-empty URL; otherwise the web view stays as laid out.
        if (!TextUtils.isEmpty(d.getBiddingInfoUrl())) webView.loadPage(d.getBiddingInfoUrl());
    }

    /** Buy now: signed in and an amount typed, the pay order of this transfer and amount opens. */
    void openActivityMethod() {
        // Sign-in is checked first: a signed-out user goes to LoginActivity whatever amount is
        // typed.
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Trimmed, so "  500 " goes on as "500"; only an empty result is refused below.
        String amount = etAmount.getText().toString().trim();
        if (detail == null || TextUtils.isEmpty(amount)) {
            DialogUtils.showToast("请输入出借金额");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(PayOrderActivity.GOODS_ID, String.valueOf(detail.getGoodsId()));
        map.put(PayOrderActivity.GOODS_TYPE, detail.getGoodsType());
        map.put(PayOrderActivity.ORDER_AMOUNT, amount);
        // The transfer's name travels as transferTitle beside the order map.
        startActivity(new Intent(this, PayOrderActivity.class).putExtra("params_map", map).putExtra("transferTitle", detail.getName()));
    }

    @Override
    public void onClick(View v) {
    }
}
