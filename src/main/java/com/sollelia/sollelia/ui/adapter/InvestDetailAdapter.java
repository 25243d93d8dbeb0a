/*
 * Flattens an investment detail into three-column text rows and binds each to the same item
 * layout. setData rebuilds the rows in a fixed order, facts, then the conclusion, then the
 * deductions, and notifies the list once.
 */
package com.sollelia.sollelia.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.SalaryInvestDetail;
import com.sollelia.sollelia.module.product.model.InvestDetailBaseInfo;
import com.sollelia.sollelia.module.product.model.InvestDetailSubsidiary;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a regular investment's detail: its facts (name and value), its conclusion, then each
 * deduction (date, amount and result).
 */
public class InvestDetailAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Each entry holds name, value and result; unused columns are empty strings, so every bind
     * sets all three views and a recycled row keeps nothing.
     */
    private final List<String[]> rows = new ArrayList<>();

    /**
     * The detail itself must not be null, while its absent lists or conclusion are skipped: two
     * facts, a conclusion and three deductions give six rows.
     */
    public void setData(SalaryInvestDetail detail) {
        rows.clear();
        if (detail.getBaseInfoList() != null)
            for (InvestDetailBaseInfo info : detail.getBaseInfoList()) rows.add(new String[]{info.getKey(), info.getValue(), ""});
        if (detail.getConclusion() != null) rows.add(new String[]{detail.getConclusion(), "", ""});
        if (detail.getDetailInfoList() != null)
            for (InvestDetailSubsidiary d : detail.getDetailInfoList()) rows.add(new String[]{d.getDate(), d.getAmt(), d.getResult()});
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invest_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        String[] row = rows.get(position);
        holder.setText(R.id.tv_invest_name, row[0]);
        holder.setText(R.id.tv_invest_value, row[1]);
        holder.setText(R.id.tv_invest_result, row[2]);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
