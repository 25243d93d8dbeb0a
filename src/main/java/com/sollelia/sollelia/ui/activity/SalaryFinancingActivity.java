/*
 * Joins a monthly salary investment plan. initData fetches dt/wage/info, parses the same data into
 * SalaryFinancingInfo and SalaryFinanceSupport, fills the labels and chooses the deduction card.
 * Each edit of the amount field reruns showEarnEachDay against the loaded info. confirmMethod
 * checks the amount against the plan's minimum and multiple and against the card's single-payment
 * limit, posts to dt/wage/join and opens SalarySuccessActivity with the answer. info and card stay
 * null until the info answer arrives, and both the daily earnings and confirming wait on it.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.SalaryFinanceSupport;
import com.sollelia.sollelia.model.bean.SalaryFinancingInfo;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.JsonUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * 工资理财: joins the salary plan of the financing tab. A monthly amount is typed; the plan's day,
 * rounds and rate show what it earns each day; the amount is deducted each month from the user's
 * deduction card, within that card's limit. A joined plan opens the success page with its records.
 */
public class SalaryFinancingActivity extends BaseActivity {
    TextView mInvestDesc;
    TextView mEarnDesc;
    TextView mExitDesc;
    EditText mEditText;
    TextView mPlanBeginDate;
    TextView mEarnEachDay;
    TextView mInvestDate;
    TextView mRoundofInvest;
    TextView mCardInfo;
    TextView mTvLimit;
    TextView mTvProtocol;
    Button confirmJoin;

    /**
     * Null until the info request succeeds; while it is null, showEarnEachDay shows 0.00 and
     * confirmMethod does nothing.
     */
    private SalaryFinancingInfo info;
    /**
     * The first deduction card that is both supported and bound, or null when none is, in which
     * case confirming is refused.
     */
    private SalaryFinanceSupport.DeductCardListEntity card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_financing;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("工资理财");
        // The earnings line follows every edit; only afterTextChanged does any work.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showEarnEachDay();
            }
        });
    }

    @Override
    public void initData() {
        // This wait dialog is closed in the callback's onFinish below.
        showWaitDialog();
        NetManager.get().url(AppConfig.baseUrl + "dt/wage/info").tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onResponse(XsResponse response) {
                if (!response.isOk()) return;
                info = JsonUtil.fromJson(response.getData(), SalaryFinancingInfo.class);
                mInvestDesc.setText(info.getInvestDesc());
                mEarnDesc.setText(info.getEarnDesc());
                mExitDesc.setText(info.getExitDesc());
                mPlanBeginDate.setText(info.getPlanBeginDate());
                mInvestDate.setText(info.getInvestDate());
                mRoundofInvest.setText(info.getRounds() + "期");
                mTvProtocol.setText(info.getProtocol());
                mEditText.setHint(info.getMinAmt() + "元起，" + info.getMultiple() + "元的整数倍");
                // The same data is read a second time, into the card list and the supported bank
                // names.
                SalaryFinanceSupport support = JsonUtil.fromJson(response.getData(), SalaryFinanceSupport.class);
                // Reset before the loop so a reload doesn't keep an earlier card.
                card = null;
                for (SalaryFinanceSupport.DeductCardListEntity c : support.getDeductCardList())
                    if (card == null && c.isSupport() && c.isBindCard()) card = c;
                if (card == null) {
                    mCardInfo.setText("支持银行：" + support.getSupportBanks());
                    mTvLimit.setText("");
                } else {
                    mCardInfo.setText(card.getCardType() + "(尾号" + card.getCardNo().substring(Math.max(0, card.getCardNo().length() - 4)) + ")");
                    mTvLimit.setText("单笔限额" + card.getLimitAmt() + "元");
                }
                // Recomputed here because an amount may have been typed before info arrived.
                showEarnEachDay();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    /** What the typed monthly amount earns a day at the plan's rate (a 365-day year). */
    private void showEarnEachDay() {
        String amount = mEditText.getText().toString().trim();
        if (info == null || TextUtils.isEmpty(amount)) {
            mEarnEachDay.setText("0.00");
            return;
        }
        // amount × rate ÷ 36500: the rate is taken as a percent (÷100) and ÷365 gives one day,
        // rounded down to 2 places; for example 1000 at 3.65 gives 3650 ÷ 36500 = 0.10.
        mEarnEachDay.setText(new BigDecimal(amount).multiply(new BigDecimal(info.getExpectedRate()))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN).toPlainString());
    }

    public void confirmMethod() {
        if (info == null) return;
        String amount = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            DialogUtils.showToast("请输入每月定投金额");
            return;
        }
        int value = Integer.parseInt(amount);
        // For example, with a minimum of 100 and a multiple of 100, 250 fails the multiple check
        // and 300 passes.
        if (value < info.getMinAmt() || value % info.getMultiple() != 0) {
            DialogUtils.showToast("每月定投金额须不低于" + info.getMinAmt() + "元，且为" + info.getMultiple() + "元的整数倍");
            return;
        }
        if (card == null) {
            DialogUtils.showToast("请先绑定支持代扣的银行卡");
            return;
        }
        // Refuses when the card's single-payment limit is below the amount; an amount equal to the
        // limit is allowed.
        if (new BigDecimal(card.getLimitAmt()).compareTo(BigDecimal.valueOf(value)) < 0) {
            DialogUtils.showToast("超过银行卡单笔限额");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", info.getGoodsId());
        params.put("amount", amount);
        params.put("cardNo", card.getCardNo());
        // The submitting dialog is closed in onFinish below.
        showWaitDialog("正在提交");
        NetManager.postJson().url(AppConfig.baseUrl + "dt/wage/join").content(new Gson().toJson(params)).tag(this).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onResponse(XsResponse response) {
                        if (response.isOk()) {
                            // The join answer's data is handed to SalarySuccessActivity unchanged,
                            // and this screen closes so back doesn't return to the form.
                            startActivity(new Intent(SalaryFinancingActivity.this, SalarySuccessActivity.class).putExtra("data", response.getData()));
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }
}
