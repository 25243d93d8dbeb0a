/*
 * A dialog titled 还款计划 with a scroll view around a vertical list, in which setData writes one line
 * per instalment. Each line holds the phase number with 期, the date, the amount with 元 and the
 * status, separated by four spaces.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollelia.sollelia.model.bean.RepayStatus;

import java.util.List;

/** A loan repayment's plan: one line per instalment, its number, day, amount and state. */
public class RepayStatusDialog extends Dialog {
    private final LinearLayout rows;

    public RepayStatusDialog(Context context) {
        super(context);
        setTitle("还款计划");
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(40, 20, 40, 20);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
    }

    public void setData(List<RepayStatus> plan) {
        // Old lines are cleared, so a second call replaces them. The list is iterated directly, so
        // it must not be null.
        rows.removeAllViews();
        for (RepayStatus p : plan) {
            TextView tv = new TextView(getContext());
            tv.setText(p.getPhaseNumber() + "期    " + p.getRepayDate() + "    " + p.getRepayAmount() + "元    " + p.getStatus());
            rows.addView(tv);
        }
    }
}
