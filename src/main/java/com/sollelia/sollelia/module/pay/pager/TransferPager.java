/*
 * Shows the bank-transfer recharge page: it asks the view model for the bank card data, then fills
 * the receiving-account details, reminders, the warm-prompt text and the chosen card from the
 * response in onComplete. The pager joins the ServiceObservable singleton in initView and leaves
 * it in destroy. In between, it both sends and receives ObserverObject messages. A
 * "recharge_change_card" message makes update call setCardInfo, which draws the static
 * selectedCard and wires the button that opens the bank's own app. The two static fields hold the
 * card and reminder from the latest response, so every instance and any other reader of them sees
 * the same values.
 */
package com.sollelia.sollelia.module.pay.pager;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.BGAKeyboardUtil;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.activity.RechargeActivity;
import com.sollelia.sollelia.module.pay.activity.TransferActivity;
import com.sollelia.sollelia.module.pay.databinding.ContentBankTransferBinding;
import com.sollelia.sollelia.module.pay.model.BankCardBean;
import com.sollelia.sollelia.module.pay.model.BankCardRechargeBean;
import com.sollelia.sollelia.module.pay.viewmodel.BankCardViewModel;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class TransferPager extends BasePager<ContentBankTransferBinding, BankCardViewModel> implements Observer {

    /**
     * Shared by every TransferPager and set from the default card of each successful response;
     * setCardInfo and the card-list click read it, so it must be non-null before
     * "recharge_change_card" is handled.
     */
    public static BankCardBean selectedCard;
    /**
     * Replaced on each successful response with whatever the bean returns, which may be null or
     * empty; the empty-string start only covers reads before the first response.
     */
    public static String quickRechargeWarmReminder = "";

    public TransferPager(BaseActivity baseActivity, Object object) {
        super(baseActivity, object);
    }

    @Override
    protected void initView() {
        // Registering before the load starts means no "recharge_change_card" broadcast sent for
        // this response can arrive before the pager is listening.
        ServiceObservable.getInstance().addObserver(this);
        mViewModel.loadBankCardList();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Without removal the singleton would keep a reference to this pager and keep calling
        // update on its released views.
        ServiceObservable.getInstance().deleteObserver(this);
    }

    @Override
    protected Class getViewModelClass() {
        return BankCardViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.content_bank_transfer;
    }

    @Override
    public void onComplete(int responseType, XsBaseResponse responseObject) {
        super.onComplete(responseType, responseObject);
        // Only responses of type 0 that report success are parsed; every other response is left to
        // the base class.
        if (responseType == 0 && responseObject.isOk()) {
            BankCardRechargeBean bankCardRechargeBean = GsonUtil.changeGsonToBean(responseObject.getDataString(), BankCardRechargeBean.class);

            if (!StringUtils.isEmpty(bankCardRechargeBean.getRuleDesc())) {
                //  转账充值
                if (getBaseActivity() instanceof TransferActivity) {
                    // The rule text stays hidden unless the host is a TransferActivity and the
                    // rule description is non-empty.
                    mViewDataBinding.tvRuleDesc.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvRuleDesc.setText(bankCardRechargeBean.getRuleDesc());
                }
            }
            //  快捷充值
            if (bankCardRechargeBean.getActivity() != null && getBaseActivity() instanceof RechargeActivity) {
                // The benefit message and the banner are only used when the host is a
                // RechargeActivity and the response carries an activity object; its click opens
                // that activity's target URL in a web page.
                ServiceObservable.getInstance().notifyObservers(new ObserverObject("transfer_benefit"));
                mViewDataBinding.ivActivity.setVisibility(View.VISIBLE);
                GlideUtils.loadUrlImage(getBaseActivity(), bankCardRechargeBean.getActivity().getPicUrl(), mViewDataBinding.ivActivity);
                mViewDataBinding.ivActivity.setOnClickListener(view -> ViewUtils.toH5Activity(getBaseActivity(), bankCardRechargeBean.getActivity().getTargetUrl()));
            }
            if (bankCardRechargeBean.getXsAccount() != null) {
                mViewDataBinding.tvReceivingAccountNumber.setText(bankCardRechargeBean.getXsAccount().getReceivingAccountNumber());
                mViewDataBinding.tvReceivingAccount.setText(bankCardRechargeBean.getXsAccount().getReceivingAccount());
                mViewDataBinding.tvOpeningBank.setText(bankCardRechargeBean.getXsAccount().getOpeningBank());

                // Each copy button puts one field on the clipboard and shows a toast; the lambdas
                // read the bean captured from this response, so they copy the values shown by this
                // call.
                mViewDataBinding.btnCopyAccountNumber.setOnClickListener(view -> {
                    BGAKeyboardUtil.clip(CommonApplication.getApplication(), bankCardRechargeBean.getXsAccount().getReceivingAccountNumber());
                    ToastHelper.showText("收款账号复制成功");
                });

                mViewDataBinding.btnCopyAccountName.setOnClickListener(view -> {
                    BGAKeyboardUtil.clip(CommonApplication.getApplication(), bankCardRechargeBean.getXsAccount().getReceivingAccount());
                    ToastHelper.showText("收款账户名称复制成功");
                });

                mViewDataBinding.btnCopyOpeningBank.setOnClickListener(view -> {
                    BGAKeyboardUtil.clip(CommonApplication.getApplication(), bankCardRechargeBean.getXsAccount().getOpeningBank());
                    ToastHelper.showText("开户行复制成功");
                });
            }
            //  转账充值提醒
            if (!TextUtils.isEmpty(bankCardRechargeBean.getTransferRechargeReminderArea())) {
                mViewDataBinding.tvTransferReminder.setVisibility(View.VISIBLE);
                mViewDataBinding.tvTransferReminder.setText(bankCardRechargeBean.getTransferRechargeReminderArea());
            }

            //  温馨提示
            String warmPrompt = bankCardRechargeBean.getWarmPrompt();
            String boldWarmPrompt = bankCardRechargeBean.getBoldWarmPrompt();
            // The warm prompt is only shown when present; when a bold fragment is also given,
            // StringUtils.makeTextBold builds styled text from both strings instead of plain text.
            if (!TextUtils.isEmpty(warmPrompt)) {
                if (!TextUtils.isEmpty(boldWarmPrompt)) {
                    SpannableStringBuilder ssb = StringUtils.makeTextBold(warmPrompt, boldWarmPrompt);
                    mViewDataBinding.tvWarmPrompt.setText(ssb);
                } else {
                    mViewDataBinding.tvWarmPrompt.setText(warmPrompt);
                }
            }

            quickRechargeWarmReminder = bankCardRechargeBean.getQuickRechargeWarmReminder();


            //  默认卡
            selectedCard = bankCardRechargeBean.getDefaultBankCard();
            if (selectedCard != null) {
                // Card details are not drawn here directly: the broadcast reaches this pager's
                // update, which calls setCardInfo, and it tells other observers that the card
                // changed.
                ServiceObservable.getInstance().notifyObservers(new ObserverObject("recharge_change_card"));
                mViewDataBinding.layoutSelectCard.setOnClickListener(view -> {
                    // Checked again at click time because selectedCard is static and may have been
                    // cleared by a later response after this listener was set.
                    if (selectedCard == null) return;
                    HashMap<String, Object> params = new HashMap<>(2);
                    params.put("type_card_list", "type_card_list_transfer");
                    params.put("type_card_number", selectedCard.getBankCardNo());
                    // Opens the card list in transfer mode with the current card number, so that
                    // list knows which card is selected.
                    startActivity("com.sollelia.sollelia.module.pay.activity.BankCardListActivity", params, true);
                });
            }
        }
    }

    private void setCardInfo() {
        // Uses selectedCard without a null check, relying on the caller having set it before the
        // change message.
        GlideUtils.loadUrlImage(getBaseActivity(), selectedCard.getUrl(), mViewDataBinding.ivBankLogo);
        mViewDataBinding.tvCardInfo.setText(selectedCard.toString());
        mViewDataBinding.btnGoTransfer.setText("前去" + selectedCard.getBankName() + "转账");
        // The transfer button's label and action are set together, so its text and the app it
        // opens always refer to the same card.
        setTransferBankParam();
    }

    /**
     * 设置转账银行App
     */
    private void setTransferBankParam() {
        // With an empty bank name the button keeps whatever click action it had before.
        if (!StringUtils.isEmpty(selectedCard.getBankName())) {
            String packageName = "";
            // The test is reversed: it asks whether the card's bank name is a substring of the
            // full name, so "工商银行" or "中国工商银行" both match here. Every check runs and a later match
            // overwrites an earlier one. A very short name such as "银行" matches them all and ends
            // with the last entry. "中国银行" is found inside "中国中国银行" but not inside "中国工商银行", so it
            // maps only to the Bank of China package.
            if ("中国工商银行".contains(selectedCard.getBankName()))
                packageName = "com.icbc";//  工商银行
            if ("中国建设银行".contains(selectedCard.getBankName()))
                packageName = "com.chinamworld.main";//  建设银行
            if ("中国农业银行".contains(selectedCard.getBankName()))
                packageName = "com.android.bankabc";//  农业银行
            if ("中国中国银行".contains(selectedCard.getBankName()))
                packageName = "com.chinamworld.bocmbci";//  中国银行
            if ("中国交通银行".contains(selectedCard.getBankName()))
                packageName = "com.bankcomm";//  交通银行
            if ("中国邮储银行".contains(selectedCard.getBankName()))
                packageName = "com.rytong.bankps";//  邮储银行
            if ("中国广发银行".contains(selectedCard.getBankName()))
                packageName = "com.cgbchina.xpt";//  广发银行
            if ("中国华夏银行".contains(selectedCard.getBankName()))
                packageName = "com.rytong.app.bankhx";//  华夏银行
            if ("中国民生银行".contains(selectedCard.getBankName()))
                packageName = "cn.com.cmbc.newmbank";//  民生银行
            if ("中国平安银行".contains(selectedCard.getBankName()))
                packageName = "com.pingan.paces.ccms";//  平安银行
            if ("中国兴业银行".contains(selectedCard.getBankName()))
                packageName = "com.cib.cibmb";//  兴业银行
            if ("中国中信银行".contains(selectedCard.getBankName()))
                packageName = "com.ecitic.bank.mobile";//  中信银行
            if ("中国招商银行".contains(selectedCard.getBankName()))
                packageName = "cmb.pb";//  招商银行
            if ("中国光大银行".contains(selectedCard.getBankName()))
                packageName = "com.cebbank.bankebb";//  光大银行
            if ("中国浙商银行".contains(selectedCard.getBankName()))
                packageName = "com.czbank.mbank";//  浙商银行
            if ("中国渤海银行".contains(selectedCard.getBankName()))
                packageName = "cn.com.bhbc.mobilebank.per";//  渤海银行
            if ("中国恒丰银行".contains(selectedCard.getBankName()))
                packageName = "com.rytong.egfbank";//  恒丰银行
            if ("中国上海银行".contains(selectedCard.getBankName()))
                packageName = "cn.com.shbank.mper";//  上海银行
            if ("中国南京银行".contains(selectedCard.getBankName()))
                packageName = "cn.com.njcb.android.mobilebank";//  南京银行
            if ("中国宁波银行".contains(selectedCard.getBankName()))
                packageName = "com.nbbank";//  宁波银行
            if ("中国杭州银行".contains(selectedCard.getBankName()))
                packageName = "cn.com.hzb.mobilebank.per";//  杭州银行
            if ("中国浙江民泰商业银行".contains(selectedCard.getBankName()))
                packageName = "com.mtb";//  民泰银行
            if ("中国浙江泰隆商业银行".contains(selectedCard.getBankName()))
                packageName = "";//  泰隆银行
            if ("中国浙江稠州商业银行".contains(selectedCard.getBankName()))
                packageName = "com.hundsun.mobile.hsbrowser";//  稠州银行
            if ("中国江苏银行".contains(selectedCard.getBankName()))
                packageName = "cn.jsb.china";//  江苏银行
            if ("中国浦发银行".contains(selectedCard.getBankName()))
                packageName = "cn.com.spdb.mobilebank.per";//  浦发银行

            // Copied into a final local so the lambda can capture it; when no name matched it
            // stays empty.
            final String finalPackageName = packageName;
            // The click passes the package together with the card's Android target URL;
            // selectedCard is read at click time, not when the listener is set.
            mViewDataBinding.btnGoTransfer.setOnClickListener(view -> AppUtil.startAnotherApp(finalPackageName, selectedCard.getAndroidTargetUrl()));
        }
    }

    public ContentBankTransferBinding getDataBinding() {
        // Lets the host activity reach this pager's views directly.
        return mViewDataBinding;
    }

    @Override
    public void update(Observable o, Object data) {
        if (data instanceof ObserverObject) {
            ObserverObject observerObject = (ObserverObject) data;
            // Only the card-change message is handled here; other messages, including
            // "transfer_benefit" sent by this pager, are ignored.
            if ("recharge_change_card".equals(observerObject.getType())) {
                setCardInfo();
            }
        }
    }
}
