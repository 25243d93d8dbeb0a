/*
 * Drives a bank-card recharge screen: the user enters an amount, it is checked against the
 * selected card's limit, and the confirm button either starts a card recharge or asks other
 * listeners to switch to another recharge method. The selected card lives in the static
 * TransferPager.selectedCard, which this pager and TransferPager share. When a card arrives
 * through the params in onStart or from a server result, the card area is redrawn. Card changes
 * are also broadcast as a "recharge_change_card" event on ServiceObservable, which this pager
 * observes as well, so update() redraws the card area then too.
 */
package com.sollelia.sollelia.module.pay.pager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.FormattedTextWatcher;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityRechargePagerBinding;
import com.sollelia.sollelia.module.pay.model.BankCardBean;
import com.sollelia.sollelia.module.pay.model.BankCardRechargeBean;
import com.sollelia.sollelia.module.pay.viewmodel.BankCardViewModel;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class RechargePager extends BasePager<PayActivityRechargePagerBinding,
        BankCardViewModel> implements Observer {
    /**
     * 用户输入的充值金额
     */
    public String rechargeAmount;

    /**
     * True only when the shared selected card exists and has a bank name; it decides whether
     * tapping the card row adds a card or opens the card list.
     */
    private boolean isHasCard = false;

    /**
     * Upper limit used by checkLimitAmount until setBankCardInfo replaces it with the selected
     * card's limit amount.
     */
    private String limitAmtStr = "1000000000";

    public RechargePager(BaseActivity activity, Object obj) {
        super(activity, obj);
    }

    @Override
    protected void initView() {
        // Registration on the shared observable must be undone in destroy(), otherwise the pager
        // keeps receiving card-change events after it is gone.
        ServiceObservable.getInstance().addObserver(this);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.input.addTextChangedListener(new FormattedTextWatcher(mViewDataBinding.input) {
            @Override
            public void afterTextChanged(Editable s) {
                // The limit check, and with it the switch between the two button modes, runs only
                // when a card is selected and reports itself as supported; otherwise the button
                // keeps whatever mode it last had.
                if (TransferPager.selectedCard != null && TransferPager.selectedCard.isSupport()) {
                    checkLimitAmount(s.toString());
                }
            }
        });

        // A prefilled amount from the caller, for example the shortfall sent by
        // SpecialMakeUpPayPager, goes through setText, which also fires the watcher above.
        String recharge_amount = (String) getParamsMap().get("type_recharge_amount");
        if (!TextUtils.isEmpty(recharge_amount)) {
            mViewDataBinding.input.setText(recharge_amount);
        }
    }

    @Override
    public void onStart() {
        Object object = getParamsMap().get("type_card_info");
        if (object != null) {
            // The card info arrives as a generic object, so it is serialised to JSON and parsed
            // back to convert it into a BankCardBean before it becomes the shared selection. The
            // broadcast that follows reaches this pager's own update(), which redraws the card
            // area.
            TransferPager.selectedCard = GsonUtil.changeGsonToBean(GsonUtil.createGsonString(object), BankCardBean.class);
            ServiceObservable.getInstance().notifyObservers(new ObserverObject("recharge_change_card"));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        ServiceObservable.getInstance().deleteObserver(this);
    }

    @Override
    protected Class getViewModelClass() {
        return BankCardViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_recharge_pager;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.recharge_ly_card) {
            if (!isHasCard) {
                // With no usable card, tapping the row starts the add-card request.
                mViewModel.requestAddBankCard(mViewDataBinding.balanceRow);
            } else {
                //当前的卡列表
                HashMap<String, Object> params = new HashMap<>();
                // The list screen gets the current card number so it can tell which card is
                // selected.
                params.put("type_card_list", "type_card_list_recharge");
                params.put("type_card_number", TransferPager.selectedCard.getBankCardNo());
                startActivity("com.sollelia.sollelia.module.pay.activity.BankCardListActivity", params, true);
            }
        }
    }

    @Override
    public void onComplete(int l, XsBaseResponse object) {
        super.onComplete(l, object);
        // A successful response with code 0 carries the default card, which replaces the shared
        // selection. The button is then reset to its normal recharge mode.
        if (l == 0 && object.isOk()) {
            BankCardRechargeBean bankCardRechargeBean = GsonUtil.changeGsonToBean(object.getDataString(), BankCardRechargeBean.class);
            TransferPager.selectedCard = bankCardRechargeBean.getDefaultBankCard();
            setBankCardInfo();
            switchToNormal();
        }
    }

    // 超出银行卡限额时提示并切换为其他充值方式
    private void checkLimitAmount(String finAmount) {
        try {
            if (StringUtils.isEmpty(finAmount)) {
                mViewDataBinding.tipText.setText("");
                switchToNormal();
                return;
            }

            // Both sides are parsed as doubles. For example, with a card limit of "50000", an
            // input of "60000" shows the orange over-limit tip and switches the button, while
            // "2000" clears the tip. If parsing fails, the catch leaves the tip and button
            // unchanged.
            double finA = Double.parseDouble(finAmount);
            double finB = Double.parseDouble(limitAmtStr);
            if (finA > finB) {
                SpannableString tipStrBuilder = new SpannableString("当前充值超出限额");
                tipStrBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F36424")), 0, tipStrBuilder.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewDataBinding.tipText.setText(tipStrBuilder);
                switchToOther();
            } else {
                mViewDataBinding.tipText.setText("");
                switchToNormal();
            }
        } catch (Exception e) {

        }
    }

    private void switchToNormal() {
        mViewDataBinding.confirmButton.setText("确定");
        // Reassigning the listener each time replaces the previous mode's action, so only one
        // action is ever bound to the button.
        mViewDataBinding.confirmButton.setOnClickListener(v -> recharge());
    }

    private void switchToOther() {
        mViewDataBinding.confirmButton.setText("其他方式充值");
        // In this mode the button does not recharge. It broadcasts "recharge_change_to_transfer"
        // for whichever observer handles the switch to transfer.
        mViewDataBinding.confirmButton.setOnClickListener(v -> ServiceObservable.getInstance().notifyObservers(new ObserverObject("recharge_change_to_transfer")));
    }

    private void setBankCardInfo() {
        isHasCard = TransferPager.selectedCard != null && !TextUtils.isEmpty(TransferPager.selectedCard.getBankName());
        // The left label reads "添加银行卡" only when there is no card. With a card, the icon and the
        // container holding the bank name, the tail number and the limit text are shown instead.
        mViewDataBinding.balanceRow.setLeftStyle(ViewUtils.getColor(R.color.black_0E142D), 16, true);
        mViewDataBinding.balanceRow.setLeftStr(
                isHasCard ? "" : "添加银行卡");
        int visibility = isHasCard ? View.VISIBLE : View.GONE;
        mViewDataBinding.icon.setVisibility(visibility);
        mViewDataBinding.container.setVisibility(visibility);
        if (isHasCard) {
            GlideUtils.loadUrlImage(activity, TransferPager.selectedCard.getUrl(), mViewDataBinding.icon);
            mViewDataBinding.subtitle.setText(TransferPager.selectedCard.getBankName());
            if (!StringUtils.isEmpty(TransferPager.selectedCard.getBankCardNo())) {
                mViewDataBinding.hint.setText("尾号" + TransferPager.selectedCard.getBankCardMantissa());
            }
            mViewDataBinding.title.setText(TransferPager.selectedCard.getLimitDescribe());
            // From here on, checkLimitAmount compares input against this card's own limit.
            limitAmtStr = TransferPager.selectedCard.getLimitAmount();
        }

        if (!TextUtils.isEmpty(TransferPager.quickRechargeWarmReminder)) {
            String warm_reminder = TransferPager.quickRechargeWarmReminder;
            mViewDataBinding.amountLabel.setVisibility(View.VISIBLE);
            // The bold 13sp span below always covers the first five characters, which is exactly
            // the "温馨提示:" prefix when this line adds it.
            if (!warm_reminder.contains("温馨提示")) {
                warm_reminder = "温馨提示:\n" + warm_reminder;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(warm_reminder);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            builder.setSpan(sizeSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewDataBinding.amountLabel.setText(builder);
        }
    }

    public void recharge() {
        // Stored in the public field so the value is available after the method returns.
        rechargeAmount = mViewDataBinding.input.getText().toString().trim();
        if (TextUtils.isEmpty(rechargeAmount)) {
            ToastHelper.showText("请输入充值金额");
            return;
        }
        double amount;
        try {
            // Commas from the formatted input are removed first, so "1,500.00" parses to 1500.0.
            // Text that still does not parse shows the invalid-amount toast.
            amount = Double.parseDouble(rechargeAmount.replace(",", ""));
        } catch (NumberFormatException e) {
            ToastHelper.showText("请输入正确的充值金额");
            return;
        }
        // An amount of zero, such as "0.00", gets the same invalid-amount toast.
        if (amount == 0) {
            ToastHelper.showText("请输入正确的充值金额");
            return;
        }
        if (!isHasCard) {
            ToastHelper.showText("请添加银行卡");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The amount is sent as a double, and the card is identified by its full number. The view
        // model opens the bank page, and the confirm button is passed along with the request.
        params.put("cardAmount", amount);
        params.put("cardNumber", TransferPager.selectedCard.getBankCardNo());
        params.put("mobileType", "2");
        mViewModel.openBankUrl(params, "充值", mViewDataBinding.confirmButton);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof ObserverObject) {
            ObserverObject observerObject = (ObserverObject) arg;
            // Only card-change events are handled. They redraw the card info and reset the button
            // to normal recharge mode, whether the card came from onStart, from the card list or
            // from another observer.
            if ("recharge_change_card".equals(observerObject.getType())) {
                setBankCardInfo();
                switchToNormal();
            }
        }
    }
}
