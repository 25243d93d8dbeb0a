/*
 * Shows a sku's goods and rebuilds its choices from the server on every pick. initData fetches the
 * sku's detail, keeps it, and calls loadSpec with its style and spec ids. Each spec answer goes to
 * show, which fills the price and spec and rebuilds the three radio groups. Picking a style or
 * spec calls loadSpec again with both groups' checked ids, so the groups always reflect the last
 * answer. Buying reads the kept spec and the checked lending plan.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.CommodityDetailsBean;
import com.sollelia.sollelia.model.bean.CommodityTagBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;

/**
 * 商品详情: the free goods of a sku (skuId, as an order's detail buys it again): its name, price and
 * spec, the style and spec to choose (each choice is the sku the server answers for it), and the
 * lending plans that get it; buying opens the pay order of the chosen sku and plan (goodsType LEAD).
 */
public class CommodityDetailsActivity extends BaseActivity {
    /**
     * Set once from the first answer; loadSpec needs its goods id, so no spec loads before it.
     */
    private CommodityDetailsBean detail;
    /**
     * The last spec answer; it stays null until the first one arrives, which keeps buy clicks
     * inert.
     */
    private CommodityTagBean tag;
    private RadioGroup iconPros;
    private RadioGroup othPros;
    private RadioGroup rules;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("商品详情");
        iconPros = findViewById(R.id.rg_icon_pros);
        othPros = findViewById(R.id.rg_oth_pros);
        rules = findViewById(R.id.rg_rules);
        findViewById(R.id.bt_buy_now).setOnClickListener(this);
    }

    @Override
    public void initData() {
        NetManager.get().url(AppConfig.baseUrl + "lead/goods/skudetail/" + getIntent().getStringExtra("skuId")).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (!response.isOk()) return; // isOk has shown the server's message
                        detail = new Gson().fromJson(response.getData(), CommodityDetailsBean.class);
                        ((TextView) findViewById(R.id.tv_goods_name)).setText(detail.getLeadGoodsName());
                        loadSpec(detail.getIconProId(), detail.getOthProId());
                    }
                });
    }

    /** The sku of the goods in the chosen style and spec. */
    private void loadSpec(String iconProId, String othProId) {
        NetManager.get().url(AppConfig.baseUrl + "lead/goods/spec/" + detail.getLeadGoodsId() + "/" + iconProId + "/" + othProId).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (response.isOk()) show(new Gson().fromJson(response.getData(), CommodityTagBean.class));
                    }
                });
    }

    private void show(CommodityTagBean t) {
        tag = t;
        ((TextView) findViewById(R.id.tv_price)).setText(t.getViewAmount());
        ((TextView) findViewById(R.id.tv_spec)).setText(t.getSpec());
        ((TextView) findViewById(R.id.tv_icon_pros_title)).setText(t.getIconProsTitle());
        ((TextView) findViewById(R.id.tv_oth_pros_title)).setText(t.getOthProsTitle());
        // Listeners come off before the rebuild. Removing buttons and checking the preselected
        // ones would otherwise fire loadSpec from inside show, so each answer would trigger
        // another load without end.
        iconPros.setOnCheckedChangeListener(null);
        othPros.setOnCheckedChangeListener(null);
        iconPros.removeAllViews();
        othPros.removeAllViews();
        rules.removeAllViews();
        // Style and spec buttons carry their ids as tags, and are checked where the server marks
        // them selected.
        for (CommodityTagBean.IconProsBean p : t.getIconPros()) option(iconPros, p.getValue(), p.getIconProId(), p.isSelected());
        for (CommodityTagBean.OthProsBean p : t.getOthPros()) option(othPros, p.getValue(), p.getOthProId(), p.isSelected());
        // Plan buttons carry the FinanceRulesBean itself, and the first plan is checked. For
        // example, periods "3期", price 1000 and rate 8 read "3期，出借1000元，预期年化8%".
        for (int i = 0; i < t.getFinanceRules().size(); i++) {
            CommodityDetailsBean.FinanceRulesBean r = t.getFinanceRules().get(i);
            option(rules, r.getPeriods() + "，出借" + r.getUnitPrice() + "元，预期年化" + r.getExpectedRate() + "%", r, i == 0);
        }
        // A change in either group reloads with both current ids, so changing the style keeps the
        // chosen spec. The plan group has no listener, because a plan choice is read only on
        // buying.
        RadioGroup.OnCheckedChangeListener choose = (group, id) -> loadSpec(checked(iconPros).toString(), checked(othPros).toString());
        iconPros.setOnCheckedChangeListener(choose);
        othPros.setOnCheckedChangeListener(choose);
        // A sold-out spec disables buying and relabels the button.
        findViewById(R.id.bt_buy_now).setEnabled(t.isSpecStatus());
        ((TextView) findViewById(R.id.bt_buy_now)).setText(t.isSpecStatus() ? "立即加入" : "已售罄");
    }

    private void option(RadioGroup group, String text, Object value, boolean selected) {
        RadioButton button = new RadioButton(this);
        // A fresh id for each button lets RadioGroup.check and getCheckedRadioButtonId tell the
        // buttons apart.
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTag(value);
        group.addView(button);
        if (selected) group.check(button.getId());
    }

    private static Object checked(RadioGroup group) {
        // Finds the checked button by its id and returns its tag, which is the value given to
        // option.
        return group.findViewById(group.getCheckedRadioButtonId()).getTag();
    }

    @Override
    public void onClick(View v) {
        // Ignored until a spec has loaded.
        if (v.getId() != R.id.bt_buy_now || tag == null) return;
        if (!UserManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        CommodityDetailsBean.FinanceRulesBean rule = (CommodityDetailsBean.FinanceRulesBean) checked(rules);
        HashMap<String, String> map = new HashMap<>();
        map.put(PayOrderActivity.GOODS_ID, String.valueOf(tag.getSkuId()));
        map.put(PayOrderActivity.GOODS_TYPE, "LEAD");
        // The plan's unit price becomes the order amount, and its rule id goes with the sku id as
        // jsonParams_map.
        map.put(PayOrderActivity.ORDER_AMOUNT, rule.getUnitPrice());
        HashMap<String, String> json = new HashMap<>();
        json.put("skuId", String.valueOf(tag.getSkuId()));
        json.put("ruleId", String.valueOf(rule.getRuleId()));
        startActivity(new Intent(this, PayOrderActivity.class).putExtra("params_map", map).putExtra("jsonParams_map", json));
    }
}
