/*
 * Payment screen for joining a plan: it shows the amount and a masked account holder, lets the
 * user pick a bank card and enter a card and phone number, and submits a purchase order. initView
 * starts loading the user's cards, and the reply (tag BIND_CARDS) fills the bank array in
 * onFinished. Tapping the bank button hands that array to a SELECT view, and onResume reads the
 * pick back from the controller's "select_result" attribute. The confirm button validates the form
 * and opens InputPayPasswordActivity with request code 1000. onActivityResult then builds a
 * BuyModel and sends it with tag TO_BUY, and the outcome comes back to onFinished or onException,
 * matched by tag.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.InputPayPasswordActivity;
import com.sollelia.activity.NotTransferAgreementSubView;
import com.sollelia.activity.RegisterAgreementSubView;
import com.sollelia.domain.model.BuyModel;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class HomeTabPlanPay extends AbsHomeSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {

    private Button bankSpinner;

    /**
     * Request tags passed to NetServiceManager and handed back to the callbacks, so onFinished and
     * onException can tell which reply arrived.
     */
    private final int BIND_CARDS = 0;
    private final int CHECK_PAY_PASSWORD = 1;
    private final int TO_BUY = 2;
    private ImageView check;
    private EditText cardNumber;
    private TextView tvConfirmCancel;
    private TextView tvConfirmAct;
    /**
     * Cards returned by the BIND_CARDS request; it stays null until that reply arrives and is
     * rebuilt on each reply.
     */
    IdAndName[] bank;
    private IdAndName selectBank;
    /**
     * Static, so the agreement state is shared by every instance of this view and carries over to
     * later ones; it starts as true.
     */
    private static boolean isChecked = true;
    private TextView tv_xs_agreement;
    private TextView tv_ld_agreement;
    private TextView tv_notice;
    private TextView payMoney;
    private TextView payAccount;
    private EditText phoneNumber;
    private Button buyButton;
    private String cardNum;
    private String phNm;

    /**
     * Plan details taken from the "plan_detail" attribute; "realname" and "idcard" are read from
     * it both for display and for the order.
     */
    private JSONObject detailJsonObject;

    public HomeTabPlanPay(AbsViewController ctrler, TabSubViewEnum viewEnum) {
        super(ctrler, viewEnum);
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button pops this view off the controller stack.
                currentController.popView();
            }
        };
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An intent carrying a "targetView" extra pushes that view onto the controller.
        if (intent.hasExtra("targetView")) {
            TabSubViewEnum type = (TabSubViewEnum) intent.getSerializableExtra("targetView");
            currentController.pushView(type);
        }
    }

    @Override
    public String getTitle() {
        return "支付订单";
    }

    @Override
    public void initView() {
        // The card list is requested before the layout is built; the reply arrives later in
        // onFinished with tag BIND_CARDS.
        NetServiceManager.obtainUserBuyAppPlanCard(ctx, false, false, null, this, BIND_CARDS);
        currentLayoutView = currentInflater.inflate(R.layout.home_tab_plan_pay, null);
        tv_notice = (TextView) currentLayoutView.findViewById(R.id.tv_notice);
        check = (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
        detailJsonObject = (JSONObject) currentController
                .getAtribute("plan_detail");

        cardNumber = (EditText) currentLayoutView.findViewById(R.id.card_number);

        phoneNumber = (EditText) currentLayoutView.findViewById(R.id.phone_number);

        payMoney = (TextView) currentLayoutView.findViewById(R.id.pay_money);
        // The amount comes from the "join_money" attribute as a string, and onActivityResult later
        // reads it back from this TextView as the buy amount.
        payMoney.setText((String) currentController.getAtribute("join_money"));
        payAccount = (TextView) currentLayoutView.findViewById(R.id.pay_account);
        String idcard = detailJsonObject.getString("idcard");
        // Masks the ID number as its first 6 characters, six asterisks and its last 4. For
        // example, an 18-character number keeps 10 characters, and the 8 hidden ones show as six
        // asterisks. The ID must be at least 6 characters long, or substring throws.
        payAccount.setText(detailJsonObject.getString("realname") + "(" + idcard.substring(0, 6) + "******" + idcard.substring(idcard.length() - 4, idcard.length()) + ")");
        bankSpinner = (Button) currentLayoutView.findViewById(R.id.bank_list);
        bankSpinner.setOnClickListener(this);
        buyButton = (Button) currentLayoutView.findViewById(R.id.conf_buy);
        TextView checkIntentContract = (TextView) currentLayoutView.findViewById(R.id.tv_check_intent_contract);
        check.setOnClickListener(this);
        checkIntentContract.setOnClickListener(this);

        buyButton.setOnClickListener(this);
        tv_xs_agreement = (TextView) currentLayoutView.findViewById(R.id.tv_xs_agreement);
        // Both agreement links open separate activities, each given a title plus either a type or
        // a url extra.
        tv_xs_agreement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent2 = new Intent(ctx,
                        NotTransferAgreementSubView.class);
                mIntent2.putExtra("title", "向上计划协议");
                mIntent2.putExtra("type", "plan");
                ctx.startActivity(mIntent2);
            }
        });
        tv_ld_agreement = (TextView) currentLayoutView.findViewById(R.id.tv_ld_agreement);
        tv_ld_agreement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(ctx,
                        RegisterAgreementSubView.class);
                mIntent.putExtra("title",
                        "联动扣款协议");
                mIntent.putExtra("url",
                        "http://www.app.example/mobile/page/umpayAgreement.html");
                ctx.startActivity(mIntent);
            }
        });
        super.initView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_checkbox:
                setCheckBoxStatus();
                break;
            case R.id.bank_list:
                // Passes the current bank array and a title to the SELECT view through controller
                // attributes; the chosen entry is read back in onResume.
                currentController.setAtribute("data", bank);
                currentController.setAtribute("title", "选择银行");
                currentController.pushView(TabSubViewEnum.SELECT);
                break;
            case R.id.tv_check_intent_contract:
                currentController.pushView(TabSubViewEnum.HOMETABCHECKINTENTLISTCONTACTSUBVIEW);
                break;
            case R.id.conf_buy:
                // Checks run in a fixed order: agreement ticked, bank chosen, card number present,
                // card number valid once spaces are removed, phone present, phone valid. The first
                // failing check shows a toast and returns, so nothing is submitted.
                if (!isChecked) {
                    MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
                    return;
                }
                cardNum = cardNumber.getText().toString().trim();
                phNm = phoneNumber.getText().toString().trim();

                if (selectBank == null) {
                    MyUtil.showSpecToast(ctx, "请选择开户银行");
                    return;
                } else if (StringUtil.isEmpty(cardNum)) {
                    MyUtil.showSpecToast(ctx, "请输入银行卡号");
                    return;
                } else if (!StringUtil.checkBankCard(cardNum.replace(" ", ""))) {
                    MyUtil.showSpecToast(ctx, "请填写正确的银行卡号");
                    return;
                } else if (TextUtils.isEmpty(phNm)) {
                    MyUtil.showSpecToast(ctx, "请输入手机号");
                    return;
                } else if (!StringUtil.isPhoneNm(phNm)) {
                    MyUtil.showSpecToast(ctx, "请输入正确的手机号码");
                    return;
                }
                if ((selectBank != null)) {
                    MobclickAgent.onEvent(ctx, "confirm_pay");
                    // the order is submitted from onActivityResult once the pay password is entered
                    Intent intent1 = new Intent(ctx, InputPayPasswordActivity.class);
                    // Request code 1000 must match the check in onActivityResult, where the order
                    // is actually sent.
                    ctx.startActivityForResult(intent1, 1000);
                } else {
                    MyUtil.showSpecToast(ctx, "请选择开户银行");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // A choice from the SELECT view replaces the selected bank. Its stored card number fills
        // the card field, or the field is cleared when that card has none, so a number typed for
        // the old bank does not carry over.
        if (currentController.getAtribute("select_result") != null) {
            selectBank = (IdAndName) currentController.getAtribute("select_result");
            bankSpinner.setText(selectBank.name);
            if (!TextUtils.isEmpty(selectBank.num)) {
                cardNumber.setText(selectBank.num);
            } else {
                cardNumber.setText("");
            }
        }


        // The notice line shows the selected card's desc text and stays hidden until a bank is
        // chosen.
        if (selectBank != null) {
            tv_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(selectBank.desc);
        } else {
            tv_notice.setVisibility(View.GONE);
        }

        super.onResume();
        MobclickAgent.onResume(ctx);
    }

    /**
     * Toggles the static agreement flag and swaps the checkbox image to match.
     */
    private void setCheckBoxStatus() {
        if (!isChecked) {
            check.setImageResource(R.drawable.checkbox_selected);
            isChecked = true;
        } else {
            check.setImageResource(R.drawable.checkbox);
            isChecked = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ctx);
        // Hides the soft keyboard using the card number field's window token when the screen
        // pauses.
        ctx.im.hideSoftInputFromWindow(cardNumber.getWindowToken(), 0);
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == BIND_CARDS) {
            // One IdAndName is built per card, using its bankCode, bankName, desc and cardNumber
            // fields. The array is sized to the list, so an empty list gives an empty array.
            JSONArray array = result.result.getJSONArray("cardlist");
            bank = new IdAndName[array.size()];

            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = array.getJSONObject(i);
                bank[i] = new IdAndName(obj.getString("bankCode"), obj.getString("bankName"), obj.getString("desc"), obj.getString("cardNumber"));
            }
        }

        // A successful order shows a toast, pushes the join-success view and logs an analytics
        // event.
        if (tag == TO_BUY) {
            MyUtil.showSpecToast(ctx, "购买成功");
            currentController.pushView(TabSubViewEnum.HOMETABJOINSUCCESSSUBVIEW);
            MobclickAgent.onEvent(ctx, "pay_order_success");
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        // Only order failures are reported, with the server's message placed inside the toast
        // text; a failed card-list request produces no message here.
        if (tag == TO_BUY) {
            MobclickAgent.onEvent(ctx, "pay_order_failed");
            String msg = e.msg;
            MyUtil.showSpecToast(ctx, "购买失败(错误原因：" + msg + ")");
        }
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {


    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }


    /**
     * Selectable bank entry: id holds the bank code that is later sent with the order, and num is
     * the optional card number used to prefill the card field.
     */
    public class IdAndName {
        public String id;
        public String name;
        public String desc;
        public String num;

        public IdAndName(String id, String name, String desc) {
            this.id = id;
            this.name = name;
            this.desc = desc;
        }

        public IdAndName(String id, String name, String desc, String num) {
            this.id = id;
            this.name = name;
            this.desc = desc;
            this.num = num;
        }

        @Override
        public String toString() {
            // With no card number the label is just the bank name; otherwise it is the bank name
            // followed by the last four digits. For example, a num ending in 5678 yields name +
            // "(尾号为5678)". A non-empty num shorter than 4 characters would make subSequence throw.
            return TextUtils.isEmpty(num) ? name : (name + "(" + "尾号为" + num.subSequence(num.length() - 4, num.length()) + ")");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The order is sent whenever request 1000 returns any result intent; resultCode is not
        // checked.
        if ((requestCode == 1000) && (data != null)) {
            BuyModel buyModel = new BuyModel();
            buyModel.setBuyAmount(payMoney.getText().toString());
            // Spaces are stripped, matching the form used when the card number was validated.
            buyModel.setCardNumber(cardNumber.getText().toString().replace(" ", ""));
            buyModel.setBankName(selectBank.id);
            buyModel.setHolderName(detailJsonObject.getString("realname"));
            buyModel.setIdNumber(detailJsonObject.getString("idcard"));
            buyModel.setMobileNumber(phoneNumber.getText().toString());

            // Shows a progress message while the order is sent, together with the controller's
            // "AtributeFromView2BuyView" attribute. Tag TO_BUY routes the reply to the success or
            // failure branch above.
            NetServiceManager.buyAppPlan(ctx, true, false, "正在提交订单信息...", this, (String) currentController.getAtribute("AtributeFromView2BuyView"), TO_BUY, buyModel);

        }
    }
}
