/*
 * Builds a return calculator screen. The constructor reads a rate and a fund flag from the
 * controller's attributes, inflates the layout and registers it with ctx. A button handler checks
 * the amount and term, then writes the results into three text views. In fund mode one call to
 * XsMethods.calculateFundProfitWithAmount returns a map holding a "fund" and a "bank" profit. In
 * the other mode calculateOnceInvestWithAmount runs twice, once at the stored rate and once at
 * 0.35, and the screen shows both results and their ratio.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.util.XsMethods;
import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.util.Map;

public class FundCalculatorSunView extends AbsHomeSubView {
    private View mView;
    private TextView day_or_monht;
    private EditText investmentAmountContent, investmentHorizonContent;
    private Button calculatorButton;
    private TextView expectedEarningsMoneyNumber, bankCurrentIncomeNumber, compareWithBank;
    /**
     * rate is filled from the controller attribute "rate" in initView and passed unchanged to
     * whichever XsMethods calculator the mode selects.
     */
    private float rate, fundSevenDayRate;
    /**
     * Filled from the controller attribute "isFund". It picks the fund calculation and removes the
     * four-digit limit on the term.
     */
    private boolean isFund;

    public FundCalculatorSunView(AbsViewController currentController, TabSubViewEnum selfSubViewEnumValue) {
        super(currentController, selfSubViewEnumValue);
        initView();
    }

    @Override
    public String getTitle() {
        return "收益计算";
    }

    @Override
    public void loadView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Both attributes must be on the controller before this view is constructed, because the
        // constructor calls initView. The casts unbox them, so a missing or differently typed
        // value fails here.
        rate = (float) currentController.getAtribute("rate");
        isFund = (boolean) currentController.getAtribute("isFund");

        mView = View.inflate(ctx, R.layout.fun_calculator, null);

        day_or_monht = (TextView) mView.findViewById(R.id.day_or_monht);
        investmentAmountContent = (EditText) mView.findViewById(R.id.investment_amount_content);
        investmentHorizonContent = (EditText) mView.findViewById(R.id.investment_horizon_content);


        calculatorButton = (Button) mView.findViewById(R.id.calculator_button);
        expectedEarningsMoneyNumber = (TextView) mView.findViewById(R.id.expected_earnings_money_number);
        bankCurrentIncomeNumber = (TextView) mView.findViewById(R.id.bank_current_income_number);
        compareWithBank = (TextView) mView.findViewById(R.id.compare_with_bank);


        calculatorButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                InputMethodManager im = (InputMethodManager) ctx
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    // The keyboard is hidden before any check, so it closes even when validation
                    // stops with a toast.
                    im.hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(), im.HIDE_NOT_ALWAYS);
                }
                String investment_amount = investmentAmountContent.getText().toString();
                if (TextUtils.isEmpty(investment_amount)) {
                    Toast.makeText(ctx, "金额不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // Together with the next check, this rejects any amount that starts with '0'.
                    // "0" fails the second test, and "05" or "0.5" fail this one, so amounts below
                    // 1 cannot be entered.
                    if (investment_amount.charAt(0) == '0' && investment_amount.length() > 1) {
                        Toast.makeText(ctx, "请输入正确的金额！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (investment_amount.charAt(0) == '0') {
                        Toast.makeText(ctx, "请输入正确的金额!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(investmentHorizonContent.getText().toString())) {
                        Toast.makeText(ctx, "投资期限不能为空！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A term starting with '0' is rejected, which covers both "0" and "07".
                    if (investmentHorizonContent.getText().toString().charAt(0) == '0') {
                        Toast.makeText(ctx, "请输入正确的投资期限!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double amountValue;
                    try {
                        // This parse only checks that the text is numeric. Each calculator call
                        // below parses the text again, as a float in fund mode and as a double
                        // otherwise.
                        amountValue = Double.parseDouble(investment_amount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(ctx, "请输入正确的金额！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only amounts above 5,000,000 stop here; exactly 5000000 passes.
                    if (amountValue > 5000000.00) {
                        Toast.makeText(ctx, "输入金额不能大于5百万！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only non-fund terms are limited to four digits, such as "9999". Fund
                        // terms have no length limit, but must still fit in an int.
                        if (investmentHorizonContent.getText().toString().length() >= 5 && !isFund) {
                            Toast.makeText(ctx, "输入投资期限过长！", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The result is discarded; this only checks that the term fits in
                                // an int. For example, "12345" passes in fund mode but was already
                                // refused in the other mode by the length test.
                                Integer.parseInt(investmentHorizonContent.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(ctx, "请输入正确的投资期限!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (isFund) {
                                Map<String,Float> fundProfitWithAmount = XsMethods.calculateFundProfitWithAmount(
                                        Float.parseFloat(investmentAmountContent.getText().toString()),
                                        rate,
                                        Integer.parseInt(investmentHorizonContent.getText().toString())
                                );
                                expectedEarningsMoneyNumber.setText(StringUtil.formatFloatStr(fundProfitWithAmount.get("fund") + "", 2));
                                bankCurrentIncomeNumber.setText(StringUtil.formatFloatStr(fundProfitWithAmount.get("bank") + "", 2));
                                // A zero bank profit shows the literal text NaN instead of
                                // dividing. Otherwise the ratio is formatted to two places; for
                                // example, fund 12.5 and bank 2.5 pass 5.0 to formatFloatStr.
                                if (fundProfitWithAmount.get("bank")==0){
                                    compareWithBank.setText(Html.fromHtml("此产品是银行活期收益的<font color=\"#F29447\">" + "NaN" + "</font>倍"));
                                }else {
                                    compareWithBank.setText(Html.fromHtml("此产品是银行活期收益的<font color=\"#F29447\">" + StringUtil.formatFloatStr(fundProfitWithAmount.get("fund") / fundProfitWithAmount.get("bank") + "", 2) + "</font>倍"));
                                }
                            } else {
                                // Both non-fund results come back as BigDecimal and are shown
                                // through doubleValue.
                                BigDecimal planBigDecimal = XsMethods.calculateOnceInvestWithAmount(
                                        Double.parseDouble(investmentAmountContent.getText().toString()),
                                        rate,
                                        Integer.parseInt(investmentHorizonContent.getText().toString()));
                                // same amount and term at the bank current-deposit rate, for comparison
                                BigDecimal bankBigDecimal = XsMethods.calculateOnceInvestWithAmount(
                                        Double.parseDouble(investmentAmountContent.getText().toString()),
                                        0.35,
                                        Integer.parseInt(investmentHorizonContent.getText().toString()));

                                expectedEarningsMoneyNumber.setText(StringUtil.formatFloatStr(planBigDecimal.doubleValue() + "", 2));
                                bankCurrentIncomeNumber.setText(StringUtil.formatFloatStr(bankBigDecimal.doubleValue() + "", 2));
                                // The NaN text appears only when the plan-to-bank ratio equals
                                // zero. Any other ratio is formatted to two places.
                                if (planBigDecimal.doubleValue() / bankBigDecimal.doubleValue()==0){
                                    compareWithBank.setText(Html.fromHtml("此产品是银行活期收益的<font color=\"#F29447\">" + "NaN" + "</font>倍"));
                                }else {
                                    compareWithBank.setText(Html.fromHtml("此产品是银行活期收益的<font color=\"#F29447\">" + StringUtil.formatFloatStr(planBigDecimal.doubleValue() / bankBigDecimal.doubleValue() + "", 2) + "</font>倍"));
                                }
                            }
                        }
                    }
                }
            }
        });

        // Registering under selfSubViewEnumValue is what ties the inflated layout to this sub-view
        // in ctx.
        ctx.registerView(mView, selfSubViewEnumValue);

    }

    @Override
    public View.OnClickListener getLeftListener() {
        // The back button pops this view off the controller's stack.
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hides the keyboard through ctx.im, using the amount field's window token and flags 0.
        ctx.im.hideSoftInputFromWindow(investmentAmountContent.getWindowToken(), 0);

        super.onPause();
    }
}
