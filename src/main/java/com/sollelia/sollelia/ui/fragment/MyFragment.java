/*
 * Builds the mine tab. initView connects each entry to its screen. onResume refreshes the
 * signed-in name and, for a signed-in user, fetches myup/index. The answer goes to show, which
 * fills the figures, keeps the balance for the withdraw screen and rebuilds the trade rows. root
 * and balance are the state shared between initView, the click handlers and show.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.MyPageBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.activity.AddressManagerActivity;
import com.sollelia.sollelia.ui.activity.CreditorWayActivity;
import com.sollelia.sollelia.ui.activity.FuelCardListActivity;
import com.sollelia.sollelia.ui.activity.H5WebViewActivity;
import com.sollelia.sollelia.ui.activity.MyCardActivity;
import com.sollelia.sollelia.ui.activity.MyCertificationActivity;
import com.sollelia.sollelia.ui.activity.MyFreeGoodsListActivity;
import com.sollelia.sollelia.ui.activity.MySettingActivity;
import com.sollelia.sollelia.ui.activity.PaymentCalendarActivity;
import com.sollelia.sollelia.ui.activity.TotalEarnActivity;
import com.sollelia.sollelia.ui.activity.WithdrawActivity;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.HashMap;

/**
 * The mine tab: who is signed in, the account's figures of the user's page ({@link MyPageBean}, the
 * program's {@code myup/index}: assets, yesterday's and all earnings, opening the earnings), its
 * trade entries (the repayment calendar, or a page), withdrawing the balance, the order lists (as a
 * purchase's success opens them: orders, salary plans, free goods), the free goods' earnings, the
 * fuel cards, and the account's screens (cards, real name, addresses, settings).
 */
public class MyFragment extends BaseFragment {
    private TextView tvName;
    /**
     * The inflated view, held so that show can fill it when the asynchronous answer arrives; null
     * until initView runs.
     */
    private View root;
    /**
     * Null until the first page answer arrives; the withdraw screen gets the balance extra only
     * once it is known.
     */
    private String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mid_my;
    }

    @Override
    public void initView(View view) {
        root = view;
        tvName = view.findViewById(R.id.tv_my_name);
        open(view, R.id.tv_my_total_earn, TotalEarnActivity.class);
        view.findViewById(R.id.rl_my_withdraw).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WithdrawActivity.class);
            if (balance != null) intent.putExtra("balance", balance);
            startActivity(intent);
        });
        // The three order entries open the same screen and are told apart by the type extra.
        orders(view, R.id.rl_my_orders, "FINANCEPLAN");
        orders(view, R.id.rl_my_salary_orders, "SALARY");
        orders(view, R.id.rl_my_free_goods_orders, "FREE_GOODS");
        open(view, R.id.rl_my_free_goods, MyFreeGoodsListActivity.class);
        open(view, R.id.rl_my_fuel_card, FuelCardListActivity.class);
        open(view, R.id.rl_my_card, MyCardActivity.class);
        open(view, R.id.rl_my_certification, MyCertificationActivity.class);
        open(view, R.id.rl_my_address, AddressManagerActivity.class);
        open(view, R.id.rl_my_setting, MySettingActivity.class);
    }

    /**
     * The id must exist in the layout, because the result of findViewById is used without a check.
     */
    private void open(View root, int id, Class<?> screen) {
        root.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }

    private void orders(View root, int id, String type) {
        root.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getActivity(), CreditorWayActivity.class).putExtra("type", type)));
    }

    @Override
    public void onResume() {
        super.onResume();
        UserManager um = UserManager.getInstance(getActivity());
        // When signed out, the name is cleared and the request is skipped, so figures from an
        // earlier answer stay on screen.
        tvName.setText(um.isLogin() ? um.getNickName() + "  " + StringUtils.maskPhone(um.getMobile()) : "");
        // Reloads on every resume, so the figures are fresh after returning from withdraw or any
        // other screen.
        if (um.isLogin()) loadMyPage();
    }

    private void loadMyPage() {
        NetManager.get().url(AppConfig.baseUrl + "myup/index").tag(this).build().execute(new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(XsResponse response) {
                // A non-ok answer leaves the page as it was; the root check covers an answer that
                // arrives before any view was built.
                if (response.isOk() && root != null) show(new Gson().fromJson(response.getData(), MyPageBean.class));
            }
        });
    }

    private void show(MyPageBean page) {
        // Kept as the server's string and passed to the withdraw screen unchanged.
        balance = page.getBalance();
        ((TextView) root.findViewById(R.id.tv_my_assets)).setText("总资产(元) " + page.getCurrentAssets());
        StringBuilder items = new StringBuilder();
        // Each asset item becomes its title, a space, its content and two spaces; trim removes the
        // trailing spaces, so items A 1 and B 2 give "A 1  B 2".
        if (page.getAssets() != null) for (MyPageBean.Assets a : page.getAssets()) items.append(a.getTitle()).append(" ").append(a.getContent()).append("  ");
        ((TextView) root.findViewById(R.id.tv_my_asset_items)).setText(items.toString().trim());
        ((TextView) root.findViewById(R.id.tv_my_yesterday)).setText("昨日收益(元) " + page.getYestodayInterest());
        ((TextView) root.findViewById(R.id.tv_my_total_earn)).setText("累计赚取(元) " + page.getTotalEarn());
        ViewGroup trade = root.findViewById(R.id.ll_my_trade_group);
        // Cleared first so that repeated resumes do not duplicate rows; with no group list the
        // section stays empty.
        trade.removeAllViews();
        if (page.getTradeGroup() == null) return;
        for (final MyPageBean.Group g : page.getTradeGroup()) {
            TextView row = new TextView(getActivity());
            row.setText(g.getTitle());
            row.setPadding(48, 36, 48, 36);
            // REPAY opens the repayment calendar; any other type opens its url in the web screen,
            // and a row without a url does nothing.
            row.setOnClickListener(v -> {
                if ("REPAY".equals(g.getModuleType())) {
                    startActivity(new Intent(getActivity(), PaymentCalendarActivity.class));
                } else if (!StringUtils.isEmpty(g.getUrl())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", g.getUrl());
                    map.put("title", g.getTitle());
                    // url and title travel in a params_map extra.
                    startActivity(new Intent(getActivity(), H5WebViewActivity.class).putExtra("params_map", map));
                }
            });
            trade.addView(row);
        }
    }
}
