/*
 * Shows a lending plan fetched from product/plan/detail by the goodsId in the params_map extra.
 * show fills a two-line list (fixed rows first, then the server's own name–value rows), the
 * multiple-of note, the share row, the buy button and the product web page. openActivityMethod
 * requires sign-in and a typed amount, then sends the plan's id, type and amount to
 * PayOrderActivity in params_map. Its view fields are assigned by the _ViewBinding before initView
 * uses them.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.PlanDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.DragWebView;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.ScrollDragLayout.DragListView;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计划详情: a plan's facts (from the server, by the goodsId of params_map), its product page, and
 * the amount to lend; buying opens the pay order. Its views are bound by its _ViewBinding.
 */
public class PlanDetail1Activity extends BaseActivity {
    /** Where the detail was opened from (set by the opening screen). */
    public static String PRODUCT_DETAIL_SOURCE = "";

    DragListView mPlanListView;
    EditText etAmount;
    Button bt_buy_now;
    TextView tv_notification;
    TextView shareTitle;
    ImageView backButton;
    AutoRelativeLayout rl_share;
    DragWebView mWebView;
    TextView mTitle;

    /**
     * Read from params_map in initView and used by initData to build the request, so initView must
     * run first.
     */
    private String goodsId;
    /**
     * Set once the detail arrives. openActivityMethod refuses to buy while it is null.
     */
    private PlanDetail planDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail1;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        // A missing params_map gives a null goodsId rather than an exception.
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
        goodsId = params == null ? null : params.get("goodsId");
        backButton.setOnClickListener(v -> finish());
        mTitle.setText("计划详情");
    }

    @Override
    public void initData() {
        NetManager.newRequest().url(AppConfig.baseUrl + "product/plan/detail/" + goodsId).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (response.isOk()) show(new Gson().fromJson(response.getData(), PlanDetail.class));
                    }
                });
    }

    private void show(PlanDetail detail) {
        planDetail = detail;
        mTitle.setText(detail.getName());
        // Three fixed rows come first: rate, lock days and amount left. Then every entry of every
        // map in the server's detail list follows, in each map's iteration order.
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(row("预期年化收益率", detail.getInterest() + "%"));
        rows.add(row("锁定期", detail.getLockdays() + "天"));
        rows.add(row("剩余可投", detail.getLeftFinancialAmount() + "元"));
        if (detail.getDetail() != null) for (Map<String, String> m : detail.getDetail())
            for (Map.Entry<String, String> e : m.entrySet()) rows.add(row(e.getKey(), e.getValue()));
        // The "name" and "value" keys written by row map onto the first and second lines of the
        // platform's two-line item.
        mPlanListView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // Without a multiple amount the note is blanked. For example, a multiple of 100 reads
        // "出借金额为100元的整数倍".
        tv_notification.setText(detail.getMultipleAmount() == null ? "" : "出借金额为" + detail.getMultipleAmount() + "元的整数倍");
        // The share row shows only when share data exists and is enabled, and only then is its
        // title set.
        boolean share = detail.getShare() != null && detail.getShare().isIsEnable();
        rl_share.setVisibility(share ? View.VISIBLE : View.GONE);
        if (share) shareTitle.setText(detail.getShare().getTitle());
        // The button's label is the server's status text, and whether it can be pressed is the
        // server's can-join flag, so a closed plan shows its status on a disabled button.
        bt_buy_now.setText(detail.getStatus());
        bt_buy_now.setEnabled(detail.isIsCanJoin());
        if (!TextUtils.isEmpty(detail.getProductUrl())) mWebView.loadUrl(detail.getProductUrl());
    }

    /**
     * Builds one list row under the keys the SimpleAdapter above reads.
     */
    static Map<String, String> row(String name, String value) {
        Map<String, String> m = new HashMap<>();
        m.put("name", name);
        m.put("value", value);
        return m;
    }

    /** Buy now: signed in and an amount typed, the pay order of this plan and amount opens. */
    void openActivityMethod() {
        // Signing in is checked first, so a signed-out user goes to login even when no amount has
        // been typed.
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String amount = etAmount.getText().toString().trim();
        // A detail that has not loaded yet and an empty amount give the same toast.
        if (planDetail == null || TextUtils.isEmpty(amount)) {
            DialogUtils.showToast("请输入出借金额");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(PayOrderActivity.GOODS_ID, String.valueOf(planDetail.getGoodsId()));
        map.put(PayOrderActivity.GOODS_TYPE, planDetail.getGoodsType());
        // The amount is passed as typed, after trimming only.
        map.put(PayOrderActivity.ORDER_AMOUNT, amount);
        startActivity(new Intent(this, PayOrderActivity.class).putExtra("params_map", map));
    }

    @Override
    public void onClick(View v) {
    }
}
