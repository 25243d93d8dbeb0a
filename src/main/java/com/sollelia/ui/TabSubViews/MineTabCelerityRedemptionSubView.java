/*
 * Shows a fund's redeemable amount and fee rate from the JSON object an earlier view stored on the
 * controller, then lets the user request an SMS check code and submit a quick redemption. Taps on
 * the code button, the agreement checkbox and the confirm button all go through onClick to
 * handleEvent, which checks input locally before calling NetServiceManager with this view as
 * callback. Replies arrive in onFinished or onException and are told apart by the integer tag sent
 * with each request. The agreement flag is static, so every instance shares it and it keeps its
 * state when the view is rebuilt.
 */
package com.sollelia.ui.TabSubViews;

import java.math.BigDecimal;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

public class MineTabCelerityRedemptionSubView extends AbsMineSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {

    private static final long serialVersionUID   = -5485460105589655637L;
    private TextView         tv_get_check_code;
    private ImageView        check;
    private TextView         tv_fund_name;
    private TextView         tv_fund_redeemable;
    private TextView         tv_fund_poundage;
    private TextView         tv_confirm_redemption;
    private EditText         et_input_redemption_amount;
    private Spinner          spinner_bank_cards;
    /**
     * Starts true, so confirmation passes the agreement check until the user first taps the
     * checkbox.
     */
    private static boolean   isChecked = true;             // 同意协议按钮是否点中
    private JSONObject       fundsInfo;
    private EditTextWithDeleteButton et_input_check_code;
    /**
     * onFinished and onException compare the tag they receive with these two values to tell a code
     * reply from a redemption reply.
     */
    private static int       obtainRedemptionCodeTag = 1;
    private static int       redemptionTag           = 2;

    private TextView        mAgreement;

    public MineTabCelerityRedemptionSubView(AbsTabViewController cr, TabSubViewEnum cs) {
        super(cr, cs);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_celerity_redemption, null);
        check = (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
        tv_fund_name = (TextView) currentLayoutView.findViewById(R.id.tv_fund_name);
        tv_fund_redeemable = (TextView) currentLayoutView.findViewById(R.id.tv_fund_redeemable);
        tv_fund_poundage = (TextView) currentLayoutView.findViewById(R.id.tv_fund_poundage);
        tv_get_check_code = (TextView) currentLayoutView.findViewById(R.id.tv_get_check_code);
        et_input_redemption_amount = (EditText) currentLayoutView.findViewById(R.id.et_input_redemption_amount);
        et_input_check_code = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_input_check_code);
        tv_confirm_redemption = (TextView) currentLayoutView.findViewById(R.id.tv_confirm_redemption);
        spinner_bank_cards = (Spinner) currentLayoutView.findViewById(R.id.spinner_bank_cards);
        tv_get_check_code.setOnClickListener(this);
        tv_confirm_redemption.setOnClickListener(this);
        check.setOnClickListener(this);
        // 从上级页面传回来的赎回基金信息
        fundsInfo = (JSONObject) currentController.getAtribute("fundsInfo");
        tv_fund_name.setText(fundsInfo.getString("fundName"));
        // Example: a currentRemainShare of 12345.6 is formatted to "12345.60", passed through
        // addCommaToMoney, then suffixed with " 元".
        tv_fund_redeemable.setText(StringUtil.addCommaToMoney(String.format("%.2f", fundsInfo.getDoubleValue("currentRemainShare"))) + " 元");
        // chargeRate is shown with two decimals and a percent sign but not multiplied by 100, so
        // 0.5 shows as "0.50%".
        tv_fund_poundage.setText(String.format("%.2f", fundsInfo.getDoubleValue("chargeRate")) + "%");

        mAgreement = (TextView) currentLayoutView.findViewById(R.id.tv_agreement);
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        super.initView();
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
    }

    /**
     * 协议的checkbox
     */
    private void setCheckBoxStatus() {
        // The flag and the image are flipped together, so the picture matches the state checked on
        // confirm.
        if (isChecked == false) {
            check.setImageResource(R.drawable.checkbox_selected);
            isChecked = true;
        } else {
            check.setImageResource(R.drawable.checkbox);
            isChecked = false;
        }
    }

    @Override
    public void handleEvent(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.tv_get_check_code:
                // Only the tag goes with this request; nothing from the form is sent, and a reply
                // only shows a toast.
                NetServiceManager.obtainRedemptionCode(ctx, false, false, null, this, obtainRedemptionCodeTag);
                break;
            case R.id.iv_checkbox:
                setCheckBoxStatus();
                break;
            // 确认赎回
            case R.id.tv_confirm_redemption:
                // The checks run in this order, and each failing one shows a toast and returns
                // before any request: agreement accepted, amount well formed, amount not above the
                // redeemable share, code not empty.
                if (!isChecked) {
                    MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
                    return;
                }
                String applySum = et_input_redemption_amount.getText().toString().trim();
                String smscode = et_input_check_code.getText().toString().trim();
                if (!StringUtil.isMoney(applySum)) {
                    MyUtil.showSpecToast(ctx, "您输入的金额不合法");
                    return;
                }
                // The amount and the remaining share are both compared as decimals, cents included.
                if (new BigDecimal(applySum).compareTo(BigDecimal.valueOf(fundsInfo.getDoubleValue("currentRemainShare"))) > 0) {
                    // Example: with currentRemainShare 100.5, "100.50" compares equal and passes,
                    // while "100.51" is rejected, since compareTo ignores scale.
                    MyUtil.showSpecToast(ctx, "您输入的金额大于可赎回金额");
                    return;
                }
                if (StringUtil.isEmpty(smscode)) {
                    MyUtil.showSpecToast(ctx, "请输入验证码");
                    return;
                }
                // The amount goes to the server as the trimmed text the user typed, not as the
                // BigDecimal.
                NetServiceManager.redeem(ctx, false, false, null, this, fundsInfo.getString("fundCode"),fundsInfo.getString("shareType"), fundsInfo.getString("tradeAccount"), applySum, smscode, redemptionTag);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitle() {
        return "快速赎回";
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }
    @Override
    public void onClick(View v) {
        handleEvent(v);
    }

    @Override
    public void onPause() {
        super.onPause();
        ctx.im.hideSoftInputFromWindow(et_input_redemption_amount.getWindowToken(), 0);
    }
    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Success only shows a toast; the view stays open and the form is not cleared.
        if(tag == obtainRedemptionCodeTag){
            MyUtil.showSpecToast(ctx, "校验码已发送,请注意查收");
        }else if(tag == redemptionTag){
            MyUtil.showSpecToast(ctx, "赎回申请已提交");
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        if(tag == obtainRedemptionCodeTag){
        }else if(tag == redemptionTag){
            // Only code 3 on a redemption shows a message asking the user to log in again; other
            // codes, and any failure of the code request, show nothing.
            switch (e.code) {
                case 3:
                    MyUtil.showSpecToast(ctx, "请重新登录后操作");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object localObject, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        // Requests get this view passed to them directly as callback, so this getter is not what
        // routes their replies.
        return null;
    }
}
