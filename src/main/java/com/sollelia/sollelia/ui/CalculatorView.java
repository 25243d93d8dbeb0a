/*
 * Shows the calculator entry screen with two choices, monthly fixed investment and one-time
 * investment. Each choice opens a dialog that asks for an amount. On confirm, the amount is
 * checked, the matching XsMethods routine turns it into a list of projected returns, and the type,
 * the raw amount text and the list go into a new bundle. UiManager then switches to the result
 * view, which reads those three keys back under the same names.
 */
package com.sollelia.sollelia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.sollelia.util.XsMethods;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 类描述：计算器View
 */
public class CalculatorView extends BaseView {

    /**
     * These constants are passed as the dialog's type, and the result view reads the same values
     * from "investType".
     */
    private static final int INVESTTYPE_MONTH = 0;
    private static final int INVESTTYPE_ONCE = 1;

    private View month, once;


    public CalculatorView(Context context, Bundle b) {
        super(context, b);
    }

    @Override
    public int getId() {
        return 31;
    }

    @Override
    protected void init() {
        showView = (ViewGroup) View.inflate(context, R.layout.view_calculator, null);
        month = findViewById(R.id.rl_calculator_month);
        once = findViewById(R.id.rl_calculator_once);
    }

    @Override
    protected void setListener() {
        month.setOnClickListener(this);
        once.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_calculator_month:
                showCalculatorDialog("月定投计算", "持续在每月同一时间段，投资固定金额。", INVESTTYPE_MONTH);
                break;
            case R.id.rl_calculator_once:
                showCalculatorDialog("一次性投资计算", "一次性投资一定金额，不再追加投资。", INVESTTYPE_ONCE);
                break;
        }

    }


    /**
     * Inflates a new input layout for each dialog, so the positive-button listener reads the
     * amount from that instance's field. The dialog closes on any button press, including when the
     * input fails validation.
     */
    private void showCalculatorDialog(String title, String msg, final int type) {

        final ViewGroup container = (ViewGroup) View.inflate(context,
                R.layout.dialog_calculator, null);
        new AlertDialog.Builder(context).setView(container).setTitle(title)
                .setMessage(msg).setPositiveButton("开始计算", new DialogInterface.OnClickListener() {
            // Holds the list from the most recent calculation. It stays unset if type is neither 0
            // nor 1.
            private List<BigDecimal> results;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText money = ((EditText) container.findViewById(R.id.et_input_money));
                // The text is trimmed before checking, so input that is only spaces counts as
                // empty.
                String moneySum = money.getText().toString().trim();
                // The checks run in order: empty, then money format, then length. Only input that
                // passes all three is parsed.
                if (StringUtil.isEmpty(moneySum)) {
                    Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
                } else if (!com.sollelia.util.StringUtil.isMoney(moneySum)) {
                    Toast.makeText(context, "您输入的金额不合法", Toast.LENGTH_SHORT).show();
                } else if (moneySum.length() > 8) {
                    Toast.makeText(context, "您输入的金额已超出范围", Toast.LENGTH_SHORT).show();
                } else {

                    if (type == 0) {
                        results = XsMethods.obtainAppendInvestResult(Double.parseDouble(moneySum));
                    } else if (type == 1) {
                        results = XsMethods.obtainOnceInvestResult(Double.parseDouble(moneySum));
                    }
                    // Assigns the inherited bundle field. The keys must match those that
                    // CalculatorResultView reads.
                    bundle = new Bundle();
                    bundle.putInt("investType", type);
                    bundle.putString("money", moneySum);
                    // The list is cast to Serializable so it can go into the bundle, and the
                    // result view casts it back.
                    bundle.putSerializable("results", (Serializable) results);
                    UiManager.getUiManager().changeView(context, EnumTab.CALCULATORRESULTVIEW, bundle);
                }
            }
        }).setNegativeButton("取消", null).show();
    }
}
