/*
 * Turns a loan's project notes, credit record and repayment plan into three name-value row lists
 * and wraps each in a PairAdapter. The returned list's order, info, credit, plan, is the order of
 * the tabs, so callers pick an adapter by tab index.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.ComplianceBiddingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three pages of a loan's detail tabs (项目信息, 信用记录, 还款计划), one list adapter each: the
 * project's notes by group (with its risk level first when given), the credit record's facts, and
 * the repayment plan by term.
 */
public class TabPageFactory {
    private final Context context;

    public TabPageFactory(Context context) {
        this.context = context;
    }

    public List<BaseRecyclerAdapter> createAdapters(List<ComplianceBiddingBean.RisksBean> risks, List<HashMap<String, String>> credit,
                                                    List<ComplianceBiddingBean.RepayPlanBean> repayPlan, String riskLevel, String safeLevelUrl) {
        List<String[]> info = new ArrayList<>();
        // The risk level row goes first, before any group.
        if (riskLevel != null) info.add(new String[]{"风险等级", riskLevel});
        if (risks != null) for (ComplianceBiddingBean.RisksBean group : risks) {
            // A group's title becomes a row with an empty value, followed by that group's own
            // pairs.
            info.add(new String[]{group.getTitle(), ""});
            if (group.getInfo() != null) info.addAll(pairs(group.getInfo()));
        }
        List<String[]> plan = new ArrayList<>();
        if (repayPlan != null) for (ComplianceBiddingBean.RepayPlanBean term : repayPlan)
            plan.add(new String[]{term.getLoanTerms() + "期 " + term.getRepayDate(), term.getMustAmount()});
        List<BaseRecyclerAdapter> adapters = new ArrayList<>();
        adapters.add(new PairAdapter(info));
        // A null credit record still gets its page, just empty, so the three-page order holds.
        adapters.add(new PairAdapter(credit == null ? new ArrayList<>() : pairs(credit)));
        adapters.add(new PairAdapter(plan));
        return adapters;
    }

    /**
     * Each map can give several rows; HashMap iteration order is unspecified, so the rows from one
     * map may not keep the order they arrived in.
     */
    private static List<String[]> pairs(List<HashMap<String, String>> maps) {
        List<String[]> out = new ArrayList<>();
        for (HashMap<String, String> m : maps) for (Map.Entry<String, String> e : m.entrySet()) out.add(new String[]{e.getKey(), e.getValue()});
        return out;
    }

    /** A row of a name and its value. */
    private static class PairAdapter extends BaseRecyclerAdapter<String[]> {
        PairAdapter(List<String[]> rows) {
            super(R.layout.item_tab_page_pair, rows);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, String[] row) {
            holder.setText(R.id.tv_pair_name, row[0]);
            holder.setText(R.id.tv_pair_value, row[1]);
        }
    }
}
