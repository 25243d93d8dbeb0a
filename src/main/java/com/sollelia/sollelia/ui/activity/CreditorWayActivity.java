/*
 * initView adds both list fragments once, chosen from the "type" extra, and shows the not-exited
 * tab. The two tab labels switch which container is visible. Both fragments stay added, so
 * switching tabs only toggles visibility and keeps each list's state.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.fragment.Exitfragment;
import com.sollelia.sollelia.ui.fragment.NoExitfragment;

/**
 * 债权去向: the user's orders after a purchase, in two tabs, not exited (NoExitfragment) and exited
 * (Exitfragment). The buying screen's "type" extra picks the kind of list: SALARY the salary plans,
 * FREE_GOODS the free goods, LOAN_REPAY the loan repayments, else the orders. A fragment's load call sets its kind before it is
 * added, so its adapter and first load follow that kind. Written in its plainest form: the middle
 * version starts it and its code does not hold it.
 */
public class CreditorWayActivity extends BaseActivity {

    /**
     * Order path passed to both order loads of the default kind.
     */
    private static final String ORDER_LIST = "/autorder/list";

    private TextView mNoExitTab;
    private TextView mExitTab;

    @Override
    protected int getLayoutId() {
        return R.layout.mid_b_activity_creditor_way;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("债权去向");
        mNoExitTab = (TextView) findViewById(R.id.tv_tab_no_exit);
        mExitTab = (TextView) findViewById(R.id.tv_tab_exit);
        mNoExitTab.setOnClickListener(this);
        mExitTab.setOnClickListener(this);
        // A restored activity keeps its fragments and their kinds, so new ones are made only on a
        // first start.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_no_exit) == null) {
            NoExitfragment noExit = new NoExitfragment();
            Exitfragment exit = new Exitfragment();
            // A missing extra falls to the default branch, because equals on a null argument
            // returns false.
            String type = getIntent().getStringExtra("type");
            if ("SALARY".equals(type)) {
                noExit.loadSalaryFinance(true);
                exit.loadSalaryFinance(true);
            } else if ("FREE_GOODS".equals(type)) {
                noExit.loadFreeGoods(true);
                exit.loadFreeGoods(true);
            } else if ("LOAN_REPAY".equals(type)) {
                noExit.loadLoanRepays(true);
                exit.loadLoanRepays(true);
            } else {
                // The default kind splits the orders: NORMAL ones go through loadOrders, EXITED
                // ones through loadAutoOrders.
                noExit.loadOrders("NORMAL", null, ORDER_LIST, true);
                exit.loadAutoOrders("EXITED", null, ORDER_LIST, true);
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_no_exit, noExit).add(R.id.fl_exit, exit).commit();
        }
        // Runs on every initView, so even a recreated screen opens on the not-exited tab.
        showTab(false);
    }

    private void showTab(boolean exited) {
        findViewById(R.id.fl_no_exit).setVisibility(exited ? View.GONE : View.VISIBLE);
        findViewById(R.id.fl_exit).setVisibility(exited ? View.VISIBLE : View.GONE);
        // The shown tab's label is blue and the other is grey.
        mNoExitTab.setTextColor(getResources().getColor(exited ? R.color.gray_b3b3b3 : R.color.blue_52adff));
        mExitTab.setTextColor(getResources().getColor(exited ? R.color.blue_52adff : R.color.gray_b3b3b3));
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its own showTab call; other views do nothing.
        if (v.getId() == R.id.tv_tab_no_exit) showTab(false);
        if (v.getId() == R.id.tv_tab_exit) showTab(true);
    }
}
