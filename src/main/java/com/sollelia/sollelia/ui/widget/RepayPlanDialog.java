/*
 * A plain dialog titled 还款计划 holding a scrollable vertical list. setData replaces its lines with
 * one text per plan entry: the date, four spaces, then the amount followed by 元.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollelia.sollelia.model.bean.RepayCalDesc;

import java.util.List;

/** The repayment plan: one line per repayment, date and amount. */
public class RepayPlanDialog extends Dialog {
    private final LinearLayout rows;

    public RepayPlanDialog(Context context) {
        super(context);
        setTitle("还款计划");
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(40, 20, 40, 20);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
    }

    public void setData(List<RepayCalDesc.RepayPlanListEntity> plan) {
        // Clearing first lets setData be called again with a new plan, and a null plan leaves the
        // dialog empty.
        rows.removeAllViews();
        if (plan == null) return;
        for (RepayCalDesc.RepayPlanListEntity p : plan) {
            TextView tv = new TextView(getContext());
            tv.setText(p.getRepayDate() + "    " + p.getRepayAmt() + "元");
            rows.addView(tv);
        }
    }
}
