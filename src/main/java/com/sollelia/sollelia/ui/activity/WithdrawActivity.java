/*
 * Lets the user withdraw account balance to a bank card. On start it loads the default card from
 * the server and shows its name, icon, last four digits and limit. If the card lacks a province,
 * city or branch, it asks the user for them. The next-step button checks the input, then asks the
 * server for a retention offer: amounts at or above the offer's amount get a stay-or-withdraw
 * dialog, and smaller ones go through the full-withdrawal questionnaire handled by
 * FullWithdrawCallback. Each confirmed path ends in submit, which posts the withdrawal and opens
 * the success screen.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.common.database.RegionDatabase;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.Detain;
import com.sollelia.sollelia.model.bean.ProvinceAndCity;
import com.sollelia.sollelia.model.bean.WithdrawCard;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.WithdrawQuestionnaireDialog;
import com.sollelia.sollelia.util.AmountTextWatcher;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawActivity extends BaseActivity {

    /**
     * Request code for the card picker started by chooseWithdrawCard; onActivityResult matches it
     * along with the province and city codes below.
     */
    private static final int REQUEST_CODE_CHOOSE_WITHDRAW_CARD = 0;
    private static final int REQESTCODE_BANK = 1;
    private static final int REQESTCODE_PROVINCES = 2;
    private static final int REQESTCODE_CITYS = 3;

    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_card_withdraw_info)
    TextView tv_card_withdraw_info;
    @BindView(R.id.tv_bank_card_num)
    TextView tv_bank_card_num;
    @BindView(R.id.tv_account_balance_info)
    TextView tv_account_balance_info;
    @BindView(R.id.et_withdraw_amount)
    EditText et_withdraw_amount;
    @BindView(R.id.et_branch)
    EditText et_branch;
    @BindView(R.id.sb_withdraw_all)
    SwitchButton sb_withdraw_all;
    @BindView(R.id.ll_complete_card_info)
    LinearLayout ll_complete_card_info;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * Null until the default card request succeeds or a card is picked; withdraw refuses to go on
     * while it is null.
     */
    private WithdrawCard withdrawCard;//银行卡信息
    /**
     * Province and city picked by the user. When the card already holds its region they are set to
     * empty objects so they are non-null, and submit then reads the region from the card instead.
     */
    private ProvinceAndCity province;
    /**
     * Provinces are read once from the region database in initData; the city list is reloaded each
     * time a province is picked.
     */
    private ArrayList<ProvinceAndCity> provinces;
    private ArrayList<ProvinceAndCity> citys;
    private ProvinceAndCity city;
    /**
     * Compared with the picked province's id to decide whether the previously picked city is
     * cleared.
     */
    private String whereArgs = "";

    private RegionDatabase xsDatabase;
    /**
     * Set up without grouping, so a limit of 20000.5 is shown as "20000.5" rather than "20,000.5".
     */
    private NumberFormat nf;
    /**
     * Set by withdraw from the card or the branch field and read by every submit path, including
     * FullWithdrawCallback, so withdraw must run before any of them.
     */
    String subbranch;
    /**
     * Passed to the card picker so that it can mark the card now in use.
     */
    private String savedCardNum = "";
    /**
     * True when the card has a province, city and branch; it decides whether withdraw checks the
     * picked region and where submit reads it from.
     */
    private boolean cardInfoFull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        //埋点
        EventTracker.trackEvent(this, "点击提现");
        setActionBarTitle("提现");
        et_withdraw_amount.addTextChangedListener(new AmountTextWatcher(et_withdraw_amount));
        //过滤支行输入中的表情符号
        et_branch.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }


    /**
     * 过滤代理对字符和其他符号（表情符号）
     */
    private class EmojiInputFilter implements InputFilter {
        /**
         * Checks each inserted char from start to end. If any is a surrogate half (as with most
         * emoji, which lie outside the Basic Multilingual Plane) or an "other symbol", it returns
         * an empty string, so the whole insertion is dropped; returning null keeps the input
         * unchanged. For example, pasting a branch name followed by an emoji inserts nothing.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }

    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD)
                && ((codePoint < 0x20) || (codePoint > 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    public void initData() {
        // Opened here and closed in onDestroy.
        xsDatabase = new RegionDatabase(this);
        provinces = xsDatabase.getProvinces();

        nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        // The balance comes from the launching intent and defaults to "0" when the extra is
        // absent; it is only displayed and is never checked against the amount.
        String balance = getIntent().hasExtra("balance") ? getIntent().getStringExtra("balance") : "0";
        tv_account_balance_info.setText("当前账户余额" + StringUtils.formatAmount(balance) + "元");

        requestCardInfo();
    }

    @OnClick(R.id.sb_withdraw_all)
    public void switchWithdrawAll() {
        // Flips the switch state by hand, then either fills in the card's maximum amount with the
        // cursor at its end or clears the field. With no card loaded, only the switch changes.
        sb_withdraw_all.setChecked(!sb_withdraw_all.isChecked());
        if (withdrawCard != null) {
            if (sb_withdraw_all.isChecked()) {
                et_withdraw_amount.setText(withdrawCard.getMaxAmount());
                et_withdraw_amount.setSelection(withdrawCard.getMaxAmount().length());
            } else {
                et_withdraw_amount.setText("");
            }
        }
    }

    private void requestCardInfo() {
        // The wait dialog is hidden in onFinish however the request ends; only an OK reply
        // replaces withdrawCard and refreshes the card views.
        showWaitDialog();

        NetManager.getInstance().setTag("HCZ");

        NetManager.get()
                .url(AppConfig.baseUrl + "/my/withdrawcash/default")//
                .tag(this)//
                .build()//
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onResponse(XsResponse xsResponse) {
                        if (xsResponse.isOk()) {
                            withdrawCard = new Gson().fromJson(xsResponse.getData(), WithdrawCard.class);
                            setCardInfo();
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
    public void onClick(View view) {
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    private void setCardInfo() {
        if (withdrawCard != null) {
            savedCardNum = withdrawCard.getCardNumber();
            tv_bank_name.setText(withdrawCard.getBankName());
            ImageLoaderHelper.getInstance().displayImage(withdrawCard.getUrl(), iv_bank_icon);
            // 是否需要收集额外的省，市，支行信息
            if ((withdrawCard.getCity() == null || "".equals(withdrawCard.getCity()))
                    || (withdrawCard.getProvince() == null || "".equals(withdrawCard.getProvince()))
                    || (withdrawCard.getSubbranch() == null || "".equals(withdrawCard.getSubbranch()))) {
                ll_complete_card_info.setVisibility(View.VISIBLE);
                cardInfoFull = false;
            } else {
                ll_complete_card_info.setVisibility(View.GONE);
                cardInfoFull = true;
                // Empty placeholders keep province non-null, so chooseCity does not ask for a
                // province first; submit ignores them because cardInfoFull is true.
                province = new ProvinceAndCity();
                city = new ProvinceAndCity();
            }
            if (withdrawCard.getMaxAmount() != null) {
                tv_card_withdraw_info.setVisibility(View.VISIBLE);
                // The limit string is parsed and reformatted, e.g. "5000.00" becomes 5000.0 and is
                // shown as "5000".
                tv_card_withdraw_info.setText("该卡最高可提现" + nf.format(Double.valueOf(withdrawCard.getMaxAmount())) + "元");
            } else {
                tv_card_withdraw_info.setVisibility(View.INVISIBLE);
            }
            // Shows only the last four digits, e.g. card number "12345678" is shown with "5678".
            tv_bank_card_num.setText("（尾号" + withdrawCard.getCardNumber().substring(withdrawCard.getCardNumber().length() - 4) + "）");
        }
    }

    @OnClick(R.id.rl_bank)
    public void chooseWithdrawCard() {
        MobclickAgent.onEvent(this, "withdraw_choose_bankcard");
        Intent intent = new Intent(this, MyCardActivity.class);
        intent.putExtra(MyCardActivity.SELECTED_CARD_NUMBER, savedCardNum);
        intent.putExtra(MyCardActivity.CARD_LIST_TYPE, 1);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_WITHDRAW_CARD);
    }

    @OnClick(R.id.bt_withdraw_next_step)
    public void withdraw() {
        // Checks run in this order: card, province, city, branch, then amount. Each failure shows
        // a message and stops at the first problem. The branch comes from the card when its info
        // is full, otherwise from the text field.
        final String amount = et_withdraw_amount.getText().toString().trim();
        if (cardInfoFull) {
            subbranch = withdrawCard.getSubbranch();
        } else {
            subbranch = et_branch.getText().toString().trim();
        }

        if (withdrawCard == null) {
            DialogUtils.showMessage("请选择银行卡银行");
            return;
        } else if (!cardInfoFull) {
            if (province == null || StringUtils.isEmpty(province.getName())) {
                DialogUtils.showMessage("请选择开户行省份");
                return;
            } else if (city == null || StringUtils.isEmpty(city.getName())) {
                DialogUtils.showMessage("请选择开户行城市");
                return;
            } else if (StringUtils.isEmpty(subbranch)) {
                DialogUtils.showMessage("请输入支行信息");
                return;
            }
        }
        if (StringUtils.isEmpty(amount)) {
            DialogUtils.showMessage("请输入提现金额");
        } else if (Double.parseDouble(amount) <= 0) {
            DialogUtils.showMessage("提现金额应大于0");
        } else if (withdrawCard.getMaxAmount() != null && Double.parseDouble(amount) > Double.parseDouble(withdrawCard.getMaxAmount())) {
            DialogUtils.showMessage("该卡最高可提现" + nf.format(Double.valueOf(withdrawCard.getMaxAmount())) + "元");
        } else {
            EventTracker.trackEvent(this, "点击提现下一步");
            MobclickAgent.onEvent(this, "withdraw_apply");

            showWaitDialog();

            NetManager.getInstance().setTag("HCZ");

            NetManager.get().url(AppConfig.baseUrl + "/my/withdrawcash/retrieve")//
                    .tag(this)//
                    .build()//
                    .execute(new ResponseCallback(this) {

                        @Override
                        public void onResponse(XsResponse xsResponse) {
                            if (xsResponse.isOk()) {
                                Detain detain = new Gson().fromJson(xsResponse.getData(), Detain.class);
                                double subAmount = Double.parseDouble(amount);
                                // Retention threshold: with a detain amount of 1000, entering 1000
                                // or 1500 shows the stay dialog, while 999 goes to the
                                // full-withdrawal questionnaire request.
                                if (subAmount >= detain.getAmount()) {
                                    applyMore(detain, amount);
                                } else {
                                    applyLess(detain, amount);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }
                    });
        }
    }

    /**
     * 提现金额不低于挽留金额时，弹出挽留提示
     */
    private void applyMore(Detain detain, final String amount) {
        // The positive button keeps the user and may redirect them; the negative button submits at
        // once, with no reason or remark.
        new AlertDialog.Builder(this)
            .setPositiveButton("留下，赚赚赚", (dialogInterface, i) -> onStayClicked(detain, dialogInterface, i))
            .setNegativeButton("不了，提现", (dialogInterface, i) -> onWithdrawAnywayClicked(amount, dialogInterface, i))
            .setMessage("亲，留下来吧！预期每月可多赚"
                    + StringUtils.calculateEarnings(amount, "10", "30")
                    + "元，月度奖金不靠老板~")
                    .show();
    }

    final void onStayClicked(Detain detain, DialogInterface dialogInterface, int i) {
        // Only a PRODUCTS target redirects: an empty target goes to the main screen, otherwise the
        // plan list opens with the target's title and group id in params_map. Any other target
        // type only closes the dialog.
        if ("PRODUCTS".equalsIgnoreCase(detain.getTargetType())) {
            if (StringUtils.isEmpty(detain.getTarget())) {
                rootRedirect(MainActivity.class.getName(), "");
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", detain.getTargetTitle());
                map.put("groupId", detain.getTarget());

                Bundle bundle = new Bundle();
                bundle.putSerializable("params_map", map);
                rootRedirectWithParams(MainActivity.class.getName(), PlanListActivity.class.getName(), bundle);
            }
        }
    }

    final void onWithdrawAnywayClicked(String amount, DialogInterface dialogInterface, int i) {
        submit(amount, subbranch, "", "");
    }

    /**
     * 进行申请全部提现的接口请求
     */
    private void applyLess(Detain detain, String amount) {
        // The amount goes into the URL path. FullWithdrawCallback handles the reply and also hides
        // this wait dialog in its onFinish.
        showWaitDialog();

        NetManager.getInstance().setTag("HCZ");

        NetManager.get().url(AppConfig.baseUrl + "/my/withdrawcash/fullWithdraw/" + amount)//
                .tag(this)//
                .build()//
                .execute(new FullWithdrawCallback(this, this, amount));
    }

    final void askForCommit(String amount) {
        //账户有未使用红包时的提现确认弹框
        if (UserManager.getInstance(this).getRedPacketCount() > 0) {
            new AlertDialog.Builder(this)
            .setPositiveButton("确定", (dialogInterface, i) -> onConfirmSubmit(amount, dialogInterface, i))
            .setNegativeButton("取消", (dialogInterface, i) -> onCancelSubmit(dialogInterface, i))
            .setMessage("您的账户里还有红包未使用，是否确认本次提现操作？")
            .show();
        } else {
            new AlertDialog.Builder(this)
            .setPositiveButton("确定", (dialogInterface, i) -> onConfirmFullWithdraw(amount, dialogInterface, i))
            .setNegativeButton("取消", (dialogInterface, i) -> onCancelFullWithdraw(dialogInterface, i))
            .setMessage("是否确认本次提现操作？").show();
        }
    }

    final void onConfirmSubmit(String amount, DialogInterface dialogInterface, int i) {
        EventTracker.trackEventProperty(this, "提现红包未使用弹窗提示", "操作", "确认");
        submit(amount, subbranch, "", "");
    }

    final void onCancelSubmit(DialogInterface dialogInterface, int i) {
        EventTracker.trackEventProperty(this, "提现红包未使用弹窗提示", "操作", "取消");
    }

    final void onConfirmFullWithdraw(String amount, DialogInterface dialogInterface, int i) {
        submit(amount, subbranch, "", "");
    }

    static void onCancelFullWithdraw(DialogInterface dialogInterface, int i) {
    }

    /**
     * Called when the questionnaire is closed. It opens the confirmation dialog at once, then
     * reports the closure with the amount. The reply body is ignored; when the reply arrives, the
     * questionnaire is dismissed if it is still showing. No wait dialog is shown for this request.
     */
    final void rejectSubmit(final String amount, final WithdrawQuestionnaireDialog dialog) {
        askForCommit(amount);
        MobclickAgent.onEvent(WithdrawActivity.this, "full_withdraw_questionnaire_close");
        NetManager.getInstance().setTag("dx");

        NetManager.get().url(AppConfig.baseUrl + "/my/withdrawcash/fulldrawreport/" + amount)//
                .tag(this)//
                .build()//
                .execute(new ResponseCallback(this) {

                    @Override
                    public void onResponse(XsResponse xsResponse) {
                        //不关心返回结果，直接关闭dialog
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }


    final void submit(final String amount, String subbranch, String fullWithdrawReason, String fullWithdrawRemark) {
        // The body is the JSON of a flat map. The region comes from the card when cardInfoFull is
        // true, otherwise from the picked province and city, so withdraw's checks must have passed
        // first. Reason and remark are empty strings except on the questionnaire commit path.
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("subbranch", subbranch);
        map.put("bankId", String.valueOf(withdrawCard.getBankId()));
        map.put("cardNumber", withdrawCard.getCardNumber());
        if (cardInfoFull) {
            map.put("province", withdrawCard.getProvince());
            map.put("city", withdrawCard.getCity());
        } else {
            map.put("province", province.getName());
            map.put("city", city.getName());
        }
        map.put("fullWithdrawReason", fullWithdrawReason);
        map.put("fullWithdrawRemark", fullWithdrawRemark);

        showWaitDialog();
        NetManager.getInstance().setTag("HCZ");

        NetManager.post().url(AppConfig.baseUrl + "/my/withdrawcash/submit")//
                .content(new Gson().toJson(map))//
                .tag(this)//
                .build()//
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onResponse(XsResponse xsResponse) {
                        if (xsResponse.isOk()) {
                            // On OK, opens the success screen with the amount and type 2, then
                            // finishes this activity so the form is not returned to with back.
                            Intent intent = new Intent(getApplicationContext(), SuccessActivity.class);
                            intent.putExtra("withdraw_money", amount);
                            intent.putExtra("type", 2);
                            startActivity(intent);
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

    @OnClick(R.id.tv_province)
    public void chooseProvince() {
        // Does nothing when the region database returned no provinces.
        if (provinces != null && provinces.size() > 0) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putParcelableArrayListExtra(
                    "com.sollelia.sollelia.Data_Set", provinces);
            intent.putExtra("adapter_type", 7);
            startActivityForResult(intent, REQESTCODE_PROVINCES);
        }
    }

    @OnClick(R.id.tv_city)
    public void chooseCity() {
        if (province == null) {
            DialogUtils.showMessage("请先选择开户行省份");
        } else {
            // citys is only filled after a province is picked in onActivityResult, so nothing
            // opens before that.
            if (citys != null && citys.size() > 0) {
                Intent intent = new Intent(this, SelectActivity.class);
                intent.putParcelableArrayListExtra("com.sollelia.sollelia.Data_Set",
                        citys);
                intent.putExtra("adapter_type", 8);
                startActivityForResult(intent, REQESTCODE_CITYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xsDatabase.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_WITHDRAW_CARD:
                    if (data != null) {
                        withdrawCard = data.getParcelableExtra(MyCardActivity.SELECTED_CARD);
                        // A new card resets the withdraw-all switch and the amount, so the
                        // previous card's maximum is not kept.
                        sb_withdraw_all.setChecked(false);
                        et_withdraw_amount.setText("");
                        setCardInfo();
                    } else {
                        // With no card data returned, the icon and limit are hidden and the user
                        // is asked to choose a card; withdrawCard keeps its previous value.
                        iv_bank_icon.setVisibility(View.GONE);
                        tv_bank_name.setText("请选择银行卡");
                        tv_card_withdraw_info.setVisibility(View.GONE);
                    }
                    break;
                case REQESTCODE_PROVINCES:
                    province = (ProvinceAndCity) data.getParcelableExtra("selectedItem");
                    // A province whose id differs from whereArgs clears the previously picked city
                    // and its label.
                    if (province != null && !whereArgs.equalsIgnoreCase(province.getId())) {
                        city = null;
                        tv_city.setText("开户行城市");
                    }

                    tv_province.setText(province.getName());
                    citys = xsDatabase.getCities(province.getId());
                    // A province with exactly one city picks that city automatically, so
                    // chooseCity is not needed.
                    if (citys.size() == 1) {
                        city = citys.get(0);
                        tv_city.setText(city.getName());
                    }
                    break;
                case REQESTCODE_CITYS:
                    city = (ProvinceAndCity) data.getParcelableExtra("selectedItem");
                    tv_city.setText(city.getName());
                    break;
            }
        }
    }
}
