/*
 * Lets the user redeem shares of one fund held under one or more holding records. onCreate reads
 * the redemption limits from intent extras and requests the fund's redeemable records.
 * requestSuccess dispatches on action code: "getFundRedeemInfo" fills the screen from the first
 * record, "redeemCode" stores the send time and starts the countdown, and "myFundRedeem" opens the
 * success screen and finishes. The verification-code countdown outlasts leaving the screen through
 * start and stop times kept in the "config" preferences, read in onStart and written in onStop.
 * onClick checks the entered share amount against the selected record and the limits before
 * sending the redeem request; choosing another record goes through a separate activity whose
 * result arrives in onActivityResult.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.RedeemInfo;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.FundRedeemBackListener;
import unnamed.RedeemCodeTimerTask;
import unnamed.RedeemAllBelowMinSharesListener;
import unnamed.RedeemAllBelowMinLimitListener;
import unnamed.BankIconLoader;
import unnamed.ToastUtil;
import unnamed.DialogUtils;
import unnamed.StringUtils;

public class FundRedeemActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {

    private SharedPreferences sp;
    private RelativeLayout rl_choose_bank_card;
    private NetworkImageView niv_bank_icon;
    private TextView tv_fund_name, tv_card_info, tv_card_num, tv_can_redeem_amount;
    private String fundCode;
    /**
     * Currently selected holding record; it is null until a non-empty info response or a chooser
     * result, and onClick checks for that before using it.
     */
    private RedeemInfo redeemInfo;// 可赎回信息记录
    /**
     * Boxed Float, parsed again from the selected record's usable shares on each confirm tap.
     */
    public Float redeemLimit;// 剩余可赎回金额
    private float redeemLimitMax;// 最大单笔赎回上限
    private float redeemLimitMin;// 最小单笔赎回份额
    private float minShares;// 最小持有份额
    public EditText et_input_redeem_amount;
    private EditText et_input_vericode;
    public Button bt_get_vericode, bt_confirm;
    /**
     * Full record list from the server, passed as a whole to the chooser screen.
     */
    private List<RedeemInfo> redeemInfos;
    private ImageView iv_right_dark;
    /**
     * Kept as a field so the "myFundRedeem" success branch can pass the amount that was submitted.
     */
    private String redeemAmount;
    private static final int REQUESTCODE_CHOOSEREDEMTIONCARD = 0;
    /**
     * Preference keys for the stop time and the code-send time used to resume the countdown.
     */
    private final String END_TIME = "end_time_redeem";
    private final String START_TIME = "start_time_redeem";
    /**
     * Public so that RedeemCodeTimerTask, which receives this activity, can reach the timer and
     * the remaining seconds.
     */
    public Timer timer;
    /**
     * Seconds left in the 60-second wait before another code can be requested.
     */
    public int remainTime = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基金赎回");
        setLeftButton(R.drawable.selector_title_back, "", new FundRedeemBackListener(this));
        // If an extra is not a number, the exception is logged, and that limit and any parsed
        // after it keep their default of 0.
        try {
            redeemLimitMax = Float.parseFloat(getIntent().getStringExtra("redeemLimitMax"));
            redeemLimitMin = Float.parseFloat(getIntent().getStringExtra("redeemLimitMin"));
            minShares = Float.parseFloat(getIntent().getStringExtra("minShares"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        fundCode = getIntent().getStringExtra("fund_code");
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);

        String url;
        // The fund code from the intent is appended as the last path segment of the request URL.
        url = ApiConfig.BASE_URL + "fund123/myFund/toredeem/" + fundCode;
        HttpRequest.requestFundRedeemInfo(getApplicationContext(), this, url, "getFundRedeemInfo");
        setContentView(R.layout.activity_fund_redeem);
        niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
        tv_fund_name = (TextView) findViewById(R.id.tv_fund_name);
        iv_right_dark = (ImageView) findViewById(R.id.iv_right_dark);
        tv_card_info = (TextView) findViewById(R.id.tv_card_info);
        tv_card_num = (TextView) findViewById(com.seltadex.sdk.v2.R.id.tv_card_num);
        tv_can_redeem_amount = (TextView) findViewById(R.id.tv_can_redeem_amount);
        rl_choose_bank_card = (RelativeLayout) findViewById(R.id.rl_choose_bank_card);
        et_input_redeem_amount = (EditText) findViewById(R.id.et_input_redeem_amount);
        et_input_vericode = (EditText) findViewById(R.id.et_input_vericode);
        bt_get_vericode = (Button) findViewById(R.id.bt_get_vericode);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);

        bt_get_vericode.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        rl_choose_bank_card.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both times are 0 only when no code was ever sent and the screen was never stopped, which
        // gives a fresh 60 seconds.
        long startTime = sp.getLong(START_TIME, 0);
        long endTime = sp.getLong(END_TIME, 0);

        if (startTime == 0 && endTime == 0) {
            remainTime = 60;
        } else {
            // This reduces to 60 s minus the time since the code was sent. Example: code sent at
            // 10,000 ms, screen stopped at 30,000, back at 45,000 gives (60000 - 15000 - 20000) /
            // 1000 = 25 seconds left.
            remainTime = (int) ((1000 * 60 - (System.currentTimeMillis() - endTime) - (endTime - startTime)) / 1000);
        }

        // Only values strictly between 0 and 60 resume the countdown; an expired wait (0 or less)
        // or 60 resets the button to its enabled state.
        if (remainTime > 0 && remainTime < 60) {

            bt_get_vericode.setText(remainTime + "S后重新获取");
            bt_get_vericode.setTextSize(14);
            bt_get_vericode.setBackgroundResource(R.drawable.button_gray_3_corner_bg);
            startTimer();

        } else {
            remainTime = 60;
            bt_get_vericode.setEnabled(true);
            bt_get_vericode.setText("获取验证码");
            bt_get_vericode.setTextSize(18);
            bt_get_vericode.setBackgroundResource(R.drawable.blue_button_selector);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is null until startTimer has run once.
        if (timer != null) {
            timer.cancel();
        }
        // The stop time is stored on every stop so onStart can work out how long the screen was
        // away.
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(END_TIME, System.currentTimeMillis());
        editor.commit();
    }

    private void startTimer() {
        // A new Timer is made on each call; the task runs at once and then every 1000 ms.
        timer = new Timer();
        timer.scheduleAtFixedRate(new RedeemCodeTimerTask(this), 0, 1000);
    }

    @Override
    public void requestSuccess(JSONObject response, String actionCode) {
        if ("getFundRedeemInfo".equalsIgnoreCase(actionCode)) {
            SolleLiaApplication application = SolleLiaApplication.from(getApplication());
            try {
                redeemInfos = application.parseList(response.getString("data"), RedeemInfo[].class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_fund_name = (TextView) findViewById(R.id.tv_fund_name);
            tv_card_info = (TextView) findViewById(R.id.tv_card_info);
            tv_can_redeem_amount = (TextView) findViewById(R.id.tv_can_redeem_amount);
            rl_choose_bank_card = (RelativeLayout) findViewById(R.id.rl_choose_bank_card);
            et_input_redeem_amount = (EditText) findViewById(R.id.et_input_redeem_amount);
            et_input_vericode = (EditText) findViewById(R.id.et_input_vericode);
            bt_get_vericode = (Button) findViewById(R.id.bt_get_vericode);
            bt_confirm = (Button) findViewById(R.id.bt_confirm);

            // Only the first record is shown at first. A null or empty list leaves redeemInfo
            // unset, so the chooser and confirm paths show the re-enter toast.
            if (redeemInfos != null && redeemInfos.size() > 0) {
                redeemInfo = redeemInfos.get(0);
                tv_fund_name.setText(redeemInfo.getFundName());
                tv_card_info.setText(redeemInfo.getBankName());
                tv_card_num.setText("尾号 " + redeemInfo.getBankAccount());
                tv_can_redeem_amount.setText(redeemInfo.getUsableRemainShare());
                BankIconLoader.loadBankIcon(getApplicationContext(), redeemInfo.getBankName(), redeemInfo.getBankLogo(), niv_bank_icon);// 赎回界面银行卡图标
                if (redeemInfos.size() == 1) {// 只有一个持仓记录，无需选择持仓记录
                    rl_choose_bank_card.setClickable(false);
                    iv_right_dark.setVisibility(View.GONE);
                } else {
                    iv_right_dark.setVisibility(View.VISIBLE);
                    rl_choose_bank_card.setClickable(true);
                }
            }

        }
        // The send time is stored when the server confirms the code request, not when the button
        // is tapped, and the countdown starts from then.
        if ("redeemCode".equalsIgnoreCase(actionCode)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(START_TIME, System.currentTimeMillis());
            editor.commit();
            startTimer();
        }

        // Uses the record and the amount from the confirm tap that sent this request; the "type"
        // extra 2 is passed to the success screen.
        if ("myFundRedeem".equalsIgnoreCase(actionCode)) {
            ToastUtil.showMessage(null, "赎回成功");
            Intent intent = new Intent(FundRedeemActivity.this, PaySuccessRemindActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("name", redeemInfo.getFundName());
            intent.putExtra("joinMoney", redeemAmount);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void requestException(int errorCode, JSONObject response, String actionCode) {
        // Only redeem failures are reported. A non-empty "message" inside "data" is shown as a
        // second toast, and a missing "data" object throws JSONException, which is caught and
        // logged.
        if ("myFundRedeem".equalsIgnoreCase(actionCode)) {
            ToastUtil.showMessage(null, "赎回失败");
            try {
                JSONObject responseObject = response.getJSONObject("data");
                if (responseObject != null && responseObject.has("message")
                        && !StringUtils.isEmpty(responseObject.getString("message"))) {
                    ToastUtil.show(getApplicationContext(), responseObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_bank_card:
                if (redeemInfo == null) {
                    ToastUtil.show(FundRedeemActivity.this, "请重新进入此页面以获取银行卡信息");
                    break;
                }
                Intent intent = new Intent(getApplicationContext(), ChooseRedemptionBankCard.class);
                // The list is cast to ArrayList because the intent extra needs one; the current
                // account number lets the chooser know which card is selected.
                intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, (ArrayList<RedeemInfo>) redeemInfos);
                intent.putExtra("selectedCardNumber", redeemInfo.getBankAccount());
                startActivityForResult(intent, REQUESTCODE_CHOOSEREDEMTIONCARD);
                break;
            case R.id.bt_get_vericode:
                HttpRequest.requestRedeemCode(getApplicationContext(), this, ApiConfig.BASE_URL + "fund123/myFund/redeem/code", "redeemCode");
                break;
            case R.id.bt_confirm:
                // The amount is stored in the field before any check, so it holds the last input
                // even when validation stops.
                redeemAmount = et_input_redeem_amount.getText().toString().trim();
                String vericode = et_input_vericode.getText().toString().trim();
                if (redeemInfo == null) {
                    ToastUtil.show(FundRedeemActivity.this, "请重新进入此页面以获取银行卡信息");
                    break;
                }
                // The usable share string of the selected record sets the upper bound for this
                // request.
                redeemLimit = Float.parseFloat(redeemInfo.getUsableRemainShare());
                if (StringUtils.isEmpty(vericode)) {
                    ToastUtil.show(FundRedeemActivity.this, "请输入验证码");
                    break;
                }
                if (!StringUtils.isNumeric(redeemAmount)) {
                    ToastUtil.show(FundRedeemActivity.this, "您输入的份额不合法");
                    break;
                }
                // Checks run in a fixed order and the first failure stops with a toast or dialog.
                // Example with 500 usable, max 500, minShares 100, min 10: 450 leaves 50, below
                // 100, so a full-redeem dialog appears, while 500 equals the whole holding and
                // passes.
                if (Float.parseFloat(redeemAmount) == 0) {
                    ToastUtil.show(FundRedeemActivity.this, "请输入正确的份额");
                    break;
                }
                if (StringUtils.isEmpty(vericode)) {
                    ToastUtil.show(FundRedeemActivity.this, "请输入验证码");
                    break;
                }
                if (Float.parseFloat(redeemAmount) > redeemLimit) {
                    ToastUtil.show(FundRedeemActivity.this, "您输入的份额大于可赎回份额");
                    break;
                }
                if (Float.parseFloat(redeemAmount) > redeemLimitMax) {
                    ToastUtil.show(FundRedeemActivity.this, "单笔最大赎回限额为" + redeemLimitMax + "份");
                    break;
                }
                // A full redemption, where the amount equals the usable shares exactly as floats,
                // may leave less than minShares.
                if ((redeemLimit - Float.parseFloat(redeemAmount) < minShares)
                        && redeemLimit.floatValue() != Float.parseFloat(redeemAmount)) {// 全部赎出时可突破minShares限制
                    DialogUtils.showConfirmDialog(FundRedeemActivity.this, "最低持有份额不得小于" + minShares + "份，是否全部赎回？", "确定", new RedeemAllBelowMinSharesListener(this));
                    break;
                }
                if (Float.parseFloat(redeemAmount) < redeemLimitMin) {
                    ToastUtil.show(FundRedeemActivity.this, "单笔赎回份额需大于等于" + redeemLimitMin + "份");
                    break;
                }
                // Also asks whether to redeem everything when the remainder would fall below the
                // minimum single redemption, so it could not be redeemed later.
                if ((redeemLimit - Float.parseFloat(redeemAmount) < redeemLimitMin)
                        && redeemLimit.floatValue() != Float.parseFloat(redeemAmount)) {

                    DialogUtils.showConfirmDialog(FundRedeemActivity.this, "剩余份额不能满足下次赎回，是否全部赎回？", "确定", new RedeemAllBelowMinLimitListener(this));
                    break;
                }
                // Share type, trade account and rapid-redeem flag come from the selected record;
                // the reply is handled under "myFundRedeem".
                HttpRequest.requestFundRedeem(getApplicationContext(), this, ApiConfig.BASE_URL + "fund123/myFund/redeem",
                        fundCode,
                        redeemInfo.getShareType(),
                        redeemInfo.getTradeAccount(),
                        redeemAmount,
                        vericode,
                        redeemInfo.getRapidRedeem(),
                        "myFundRedeem");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled chooser leaves the screen and record
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // The literal 0 matches REQUESTCODE_CHOOSEREDEMTIONCARD.
                    case 0:// 选择持仓凭证
                        if (data != null) {
                            redeemInfo = (RedeemInfo) data.getParcelableExtra("selectedCard");
                            tv_fund_name.setText(redeemInfo.getFundName());
                            tv_card_info.setText(redeemInfo.getBankName());
                            tv_card_num.setText("尾号 " + redeemInfo.getBankAccount());
                            tv_can_redeem_amount.setText(redeemInfo.getUsableRemainShare());
                            // 赎回界面银行卡图标
                            BankIconLoader.loadBankIcon(getApplicationContext(), redeemInfo.getBankName(), redeemInfo.getBankLogo(), niv_bank_icon);
                        } else {
                            // Without result data the card row is cleared to a prompt, while
                            // redeemInfo keeps the previous record.
                            niv_bank_icon.setVisibility(View.GONE);
                            tv_card_info.setText("请选择银行卡");
                            tv_card_num.setText("");
                            tv_card_num.setVisibility(View.GONE);
                        }

                        break;
                }
                break;
        }
    }
}
