/*
 * Shows a salary investment detail as one flat, mixed-type list of base info pairs, a summary with
 * highlighted digits, dated transfer records, and spacer and divider rows. addDetail flattens a
 * SalaryInvestDetail into the list, using plain String and Character objects as markers.
 * getItemViewType maps each element's runtime class to a type number, and inflateHolder and
 * bindHolder choose layout and binding by that number. A single ViewHolder class looks up every
 * possible child view, so lookups for views absent from a given layout stay null, and only those
 * matching the type are used.
 */
package com.sollelia.sollelia.module.product.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.InvestDetailBaseInfo;
import com.sollelia.sollelia.module.product.model.InvestDetailSubsidiary;
import com.sollelia.sollelia.module.product.model.InvestDetailSummary;
import com.sollelia.sollelia.module.product.model.SalaryInvestDetail;

import java.util.ArrayList;
import java.util.List;

public class SalaryInvestDetailAdapter extends RecyclerView.Adapter {

    /**
     * Raw list holding several element classes; an element's class alone decides its row type.
     */
    private List items = new ArrayList();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }


    /**
     * Types 1 to 3 each have their own layout, while 4 and 5 share the placeholder layout.
     */
    public ViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        // Fallback for any type outside 1 to 5, such as the default type from super. Its holder
        // finds none of the ids, and bindHolder leaves it untouched.
        View itemView = new View(viewGroup.getContext());
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invest_detail_section1, viewGroup, false);
                break;
            case 2:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invest_detail_section2, viewGroup, false);
                break;
            case 3:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invest_detail_section3, viewGroup, false);
                break;
            case 4:
            case 5:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invest_detail_placeholder, viewGroup, false);
                break;
        }
        return new ViewHolder(itemView);
    }

    /**
     * Each case casts the element to the class that getItemViewType mapped to that type, so the
     * two methods must keep the same mapping.
     */
    public void bindHolder(ViewHolder holder, int position) {

        // Types 4 and 5 use the same layout but differ only here: a spacer hides its placeholder
        // view, while the end marker shows its divider view.
        switch (getItemViewType(position)) {
            case 1:
                holder.labelSection1.setText(((InvestDetailBaseInfo) items.get(position)).getKey());
                holder.valueSection1.setText(((InvestDetailBaseInfo) items.get(position)).getValue());
                break;
            case 2:
                //高亮所有数字
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                // stringBuilder is a one-character scratch buffer that is cleared for each digit;
                // stringBuilder1 collects the finished text.
                SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
                String conclusion = ((InvestDetailSummary) items.get(position)).getConclusion();
                char[] chars = conclusion.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    // Each digit gets its own colour span while other characters are appended
                    // plain. For example, in "earned 12 yuan" only '1' and '2' are coloured.
                    if (Character.isDigit(chars[i])) {
                        stringBuilder.clear();
                        stringBuilder.append(chars[i]);
                        // The span covers just the single character at offset 0 to 1 of the
                        // scratch buffer.
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8053")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder1.append(stringBuilder);
                    } else stringBuilder1.append(chars[i]);
                }
                holder.summaryText.setText(stringBuilder1);
                break;
            case 3:
                String state = ((InvestDetailSubsidiary) items.get(position)).getResult();
                holder.dateText.setText(((InvestDetailSubsidiary) items.get(position)).getDate());
                // An empty amount shows blank text, so no bare currency suffix appears.
                if (StringUtils.isEmpty(((InvestDetailSubsidiary) items.get(position)).getAmt()))
                    holder.amountText.setText("");
                else
                    holder.amountText.setText(StringUtils.addCommaToMoney(((InvestDetailSubsidiary) items.get(position)).getAmt()) + "元");

                holder.statusText.setText(state);
                // Only the two awaiting-transfer result strings are shown in the highlight colour;
                // every other result is grey.
                if ("待转入".equals(state) || "未转入".equals(state)) {
                    holder.statusText.setTextColor(Color.parseColor("#ff8053"));
                } else {
                    holder.statusText.setTextColor(Color.parseColor("#666e7b"));
                }
                break;
            case 4:
                holder.placeholderView.setVisibility(View.INVISIBLE);
                break;
            case 5:
                holder.dividerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing when the list is null.
        if (items != null)
            return items.size();
        else return 0;
    }

    /**
     * Appends one block in fixed order: spacer, base info rows, spacer, summary, subsidiary rows,
     * then a closing divider. The list is not cleared, so a second call appends a second block
     * after the first.
     */
    public void addDetail(SalaryInvestDetail investDetail) {
        // An empty String marks a spacer row of type 4.
        items.add(new String());
        items.addAll(investDetail.getBaseInfoList());
        items.add(new String());
        // The conclusion is wrapped so it maps to type 2 and gets digit highlighting.
        items.add(new InvestDetailSummary(investDetail.getConclusion()));
        items.addAll(investDetail.getDetailInfoList());
        // A Character marks the closing divider row of type 5.
        items.add(new Character('c'));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Classes are checked in order, and the first match wins; any other class falls back to
        // the super type.
        Object obj = items.get(position);
        if (obj instanceof InvestDetailBaseInfo)
            return 1;
        else if (obj instanceof InvestDetailSummary)
            return 2;
        else if (obj instanceof InvestDetailSubsidiary)
            return 3;
        else if (obj instanceof String)
            return 4;
        else if (obj instanceof Character)
            return 5;
        else
            return super.getItemViewType(position);
    }

    /**
     * One holder type serves every row; each field is set only if its id exists in the inflated
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelSection1;
        private TextView valueSection1;

        private TextView summaryText;

        private TextView dateText;
        private TextView amountText;
        private TextView statusText;

        private View dividerView;

        private View placeholderView;

        public ViewHolder(View itemView) {
            super(itemView);
            labelSection1 = (TextView) itemView.findViewById(R.id.tv_label_section1);
            valueSection1 = (TextView) itemView.findViewById(R.id.tv_value_section1);
            summaryText = (TextView) itemView.findViewById(R.id.tv_invest_summary);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            dividerView = itemView.findViewById(R.id.v_divider);
            placeholderView = itemView.findViewById(R.id.v_place_holder);
        }
    }
}
