/*
 * Reuses the plan detail page's layout for a project collection. initView takes goodsId from the
 * params_map extra, initData fetches product/authorize/detail/<goodsId>, and show fills the list,
 * note, button and web view from the answer. The stored collection is what openActivityMethod
 * needs to start a purchase; until the answer arrives it is null, and buying asks for an amount
 * instead. Only the list's last row, the loan count, responds to taps.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.CollectionDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目集详情: a project collection (by the goodsId of params_map) on the plan detail's page: its
 * facts, its loans (the last row opens their list) and the amount to lend; buying opens the pay order.
 */
public class ProjectCollectionDetailActivity extends PlanDetail1Activity {
    private String goodsId;
    /**
     * Null until show runs; openActivityMethod reads its goods type for the pay order.
     */
    private CollectionDetail collection;

    @Override
    public void initView() {
        super.initView();
        // params_map must be a HashMap of strings; its goodsId keys both the detail request and
        // the loan list.
        goodsId = ((HashMap<String, String>) getIntent().getSerializableExtra("params_map")).get("goodsId");
        mTitle.setText("项目集详情");
    }

    @Override
    public void initData() {
        NetManager.newRequest().url(AppConfig.baseUrl + "product/authorize/detail/" + goodsId).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (response.isOk()) show(new Gson().fromJson(response.getData(), CollectionDetail.class));
                    }
                });
    }

    private void show(CollectionDetail detail) {
        collection = detail;
        // The generic title set in initView is replaced by the collection's own name.
        mTitle.setText(detail.getName());
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(row("预期年化收益率", detail.getInterest() + "%"));
        rows.add(row("期限", detail.getExpireDate()));
        rows.add(row("剩余可投", detail.getSurplusInvestAmount() + "元"));
        rows.add(row("计息方式", detail.getLendTime()));
        rows.add(row("退出方式", detail.getExitType()));
        rows.add(row("加入人次", detail.getJoinedHeadCount() + "人"));
        rows.add(row("借款列表", detail.getAssetNum() + "笔"));
        mPlanListView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
        mPlanListView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows are added in a fixed order with 借款列表 last, so position size-1 (index 6 of 7
            // rows) is the loan count row; other taps are ignored.
            if (position != rows.size() - 1) return;
            HashMap<String, String> map = new HashMap<>();
            map.put("goodsId", goodsId);
            map.put("count", String.valueOf(detail.getAssetNum()));
            startActivity(new Intent(this, PLanLoanListActivity.class).putExtra("params_map", map));
        });
        tv_notification.setText(detail.getRaiseAmount() + "元起投，出借金额为" + detail.getBuyMultiple() + "元的整数倍");
        bt_buy_now.setText(detail.getStatus());
        // The label comes from the server's status, and isIsCanJoin alone decides whether the
        // button can be pressed.
        bt_buy_now.setEnabled(detail.isIsCanJoin());
        // The web view loads only when a product page URL was sent.
        if (!TextUtils.isEmpty(detail.getProductUrl())) mWebView.loadUrl(detail.getProductUrl());
    }

    @Override
    void openActivityMethod() {
        // Signed-out users are sent to login before any input is checked.
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String amount = etAmount.getText().toString().trim();
        if (collection == null || TextUtils.isEmpty(amount)) {
            DialogUtils.showToast("请输入出借金额");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(PayOrderActivity.GOODS_ID, goodsId);
        map.put(PayOrderActivity.GOODS_TYPE, collection.getGoodsType());
        // The amount is passed as typed and trimmed; this screen checks only that it is non-empty.
        map.put(PayOrderActivity.ORDER_AMOUNT, amount);
        startActivity(new Intent(this, PayOrderActivity.class).putExtra("params_map", map));
    }
}
