/*
 * Shows the result screen of the investment calculator, using data that another view put into the
 * bundle. The constructor hands the bundle to the base view, whose init then runs. init finds the
 * labels, reads "results", "money" and "investType" from the bundle, and calls setData at once.
 * The bundle must hold a list of at least six values, and setData reads them in order as the
 * 3-month, 1-year, 3-year, 5-year, 10-year and 20-year returns.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 类描述：计算器计算结果View
 */
public class CalculatorResultView extends BaseView {

    private TextView mRate, mInvestAccount, mBenefits3m, mBenefits1y, mBenefits3y, mBenefits5y, mBenefits10y, mBenefits20y, mInvestTitle;
    private ImageView mInvestStatus;

    /**
     * Projected returns, as taken from the bundle's "results" entry; only indexes 0 to 5 are read.
     */
    private ArrayList<BigDecimal> results;

    private String money;
    /**
     * 0 means a fixed monthly investment and 1 a one-time investment; any other value leaves the
     * title and icon as the layout sets them.
     */
    private int type;

    public CalculatorResultView(Context context, Bundle b) {
        super(context, b);
    }

    @Override
    public int getId() {
        return 32;
    }

    @Override
    protected void init() {
        showView = (ViewGroup) View.inflate(context, R.layout.view_calculator_result, null);

        mRate = (TextView) findViewById(R.id.tv_rate);
        mInvestAccount = (TextView) findViewById(R.id.tv_invest_account);
        mBenefits3m = (TextView) findViewById(R.id.tv_benefits_3m);
        mBenefits1y = (TextView) findViewById(R.id.tv_benefits_1y);
        mBenefits3y = (TextView) findViewById(R.id.tv_benefits_3y);
        mBenefits5y = (TextView) findViewById(R.id.tv_benefits_5y);
        mBenefits10y = (TextView) findViewById(R.id.tv_benefits_10y);
        mBenefits20y = (TextView) findViewById(R.id.tv_benefits_20y);
        mInvestTitle = (TextView) findViewById(R.id.tv_invest_title);
        mInvestStatus = (ImageView) findViewById(R.id.iv_invest_status);
        // The producer stored this as a Serializable list, so it is read back untyped and cast to
        // the list type.
        results = (ArrayList<BigDecimal>) bundle.get("results");
        money = bundle.getString("money");
        type = bundle.getInt("investType");
        setData();
    }

    /**
     * setData fills every label from the fields that init has already set, so it must run after
     * those reads.
     */
    private void setData(){
        switch (type){
            case 0:
                mInvestTitle.setText("月固定投资");
                mInvestStatus.setImageResource(R.drawable.invest_month);
                break;
            case 1:
                mInvestTitle.setText("一次性投资");
                mInvestStatus.setImageResource(R.drawable.invest_once);
        }
        // The rate label is fixed text and does not depend on the results.
        mRate.setText("12%");
        mInvestAccount.setText(money + "元");
        // The inherited df formatter turns each value into text before the unit is added. Index 0
        // is the 3-month figure, and a list shorter than six entries fails at the first missing
        // index.
        mBenefits3m.setText(df.format(results.get(0)) + "元");
        mBenefits1y.setText(df.format(results.get(1)) + "元");
        mBenefits3y.setText(df.format(results.get(2)) + "元");
        mBenefits5y.setText(df.format(results.get(3)) + "元");
        mBenefits10y.setText(df.format(results.get(4)) + "元");
        mBenefits20y.setText(df.format(results.get(5)) + "元");
    }

    @Override
    protected void setListener() {

    }

}
