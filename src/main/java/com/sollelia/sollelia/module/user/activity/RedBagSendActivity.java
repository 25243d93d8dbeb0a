/*
 * Lets the user send a red bag (福袋) by entering a total amount and a count of bags, with the
 * account balance taken from the page parameters. Two text watchers share the amountValid and
 * countValid flags, and the send button is enabled only while both fields hold non-zero numbers. A
 * click on common_button checks that each bag gets at least 0.01 and then asks RedBagModel to load
 * with the amount and count. When request code 2 completes successfully, the response is turned
 * into a Share and a share dialog opens; a successful share closes the screen.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.Share;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.FormattedTextWatcher;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityRedBagSendBinding;
import com.sollelia.sollelia.module.user.viewmodel.RedBagModel;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 发送福袋
 */
public class RedBagSendActivity extends BaseActivity<UserActivityRedBagSendBinding, RedBagModel> {
    private RoundButton sendButton;
    private EditText totalAmountEdit, countEdit;
    /**
     * Raw balance string from the page parameters; it may be missing or empty, and the label and
     * both watchers read it.
     */
    private String balance;//账户余额

    /**
     * Each watcher sets only its own flag and reads the other's flag, so neither field alone can
     * enable the button.
     */
    private boolean amountValid = false;
    private boolean countValid = false;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_red_bag_send;
    }

    @Override
    protected Class getViewModelClass() {
        return RedBagModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("发福袋");
        sendButton = mViewDataBinding.redBagSendButton;
        totalAmountEdit = mViewDataBinding.redBagAmountEdit;
        countEdit = mViewDataBinding.redBagCountEdit;
        // The balance is cast to String; when it is empty or missing, the balance label keeps its
        // layout text.
        balance = (String) getPageParams().getParams().get("balance");

        if (!TextUtils.isEmpty(balance)) {
            mViewDataBinding.redBagBalanceTv.setText(Html.fromHtml("UP币余额：<font color=" + Color.parseColor("#0E142D") + ">" + StringUtils.addCommaToMoney("" + balance) + "</font>元"));
        }

        // The button starts disabled and is enabled only after both watchers have seen valid
        // input.
        sendButton.setEnabled(false);


        addTextWatchers();

    }

    public void addTextWatchers() {

        // The amount watcher is given the balance formatted by addCommaToMoney with the pattern
        // #.##, which allows at most two decimals.
        totalAmountEdit.addTextChangedListener(new FormattedTextWatcher(
                totalAmountEdit, StringUtils.addCommaToMoney(balance, new DecimalFormat("#.##"))) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean amountEmpty;
                // A value that cannot be parsed counts as empty, so a lone "." disables the button
                // instead of throwing.
                try {
                    amountEmpty = TextUtils.isEmpty(totalAmountEdit.getText().toString().trim()) || Double.parseDouble(totalAmountEdit.getText().toString().trim()) == 0;
                } catch (NumberFormatException e) {
                    amountEmpty = true;
                }
                if (amountEmpty) {
                    amountValid = false;
                    sendButton.setEnabled(false);
                } else {
                    amountValid = true;
                    if (countValid)
                        sendButton.setEnabled(true);
                }
            }
        });
        // The count watcher gets balance times 100 as its value, or "0" for a missing or zero
        // balance; a balance of 12.34 gives "1,234".
        countEdit.addTextChangedListener(new FormattedTextWatcher(
                countEdit, TextUtils.isEmpty(balance) || Double.parseDouble(balance) == 0 ? "0" :
                StringUtils.addCommaToMoney(StringUtils.addCommaToMoney("" + Double.parseDouble(balance) * 100), new DecimalFormat("#.##"))) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty count or a count of 0 clears countValid and disables the button,
                // whatever the amount field holds.
                if (TextUtils.isEmpty(countEdit.getText().toString().trim()) || Double.parseDouble(countEdit.getText().toString().trim()) == 0) {
                    countValid = false;
                    sendButton.setEnabled(false);
                } else {

                    countValid = true;
                    if (amountValid)
                        sendButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.common_button) {
            String amount = totalAmountEdit.getText().toString().trim();
            String count = countEdit.getText().toString().trim();
            try {
                // This is the average share per bag; for example, 1 yuan over 200 bags gives
                // 0.005, which is below 0.01, so a toast is shown and no request is sent.
                double drmValue = Double.parseDouble(amount) / Double.parseDouble(count);
                if (drmValue < 0.01) {
                    ToastHelper.showText("单个福袋不可低于0.01元");
                    return;
                }
            } catch (Exception e) {
            }
            // The amount is sent as Double's string form, so "5" goes out as "5.0", while the
            // count is passed exactly as typed.
            mViewModel.loadRedBagPage("" + Double.parseDouble(amount), count);
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse baseResponse) {
        super.onComplete(requestCode, baseResponse);

        // Only request code 2 with an OK response is handled here; the data string is parsed into
        // a Share.
        if (requestCode == 2 && baseResponse.isOk()) {
            Share data = GsonUtil.changeGsonToBean(baseResponse.getDataString(), Share.class);
            // The title, content, url and recommend URL from the response build the map that
            // ShareDialog reads.
            HashMap<String, String> shareHashMap = ViewUtils.getShareHashMap(data.getTitle(), data.getContent(), data.getUrl(),data.getRecommendurl());
            ShareDialog shareDialog = new ShareDialog(this, shareHashMap);
            shareDialog.open();
            // The share listener is attached only after the dialog is opened.
            shareDialog.getShareView().setExternalShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Only a successful share finishes the activity; an error or a cancel shows a
                    // toast and keeps the form open.
                    ToastHelper.showText("分享成功");
                    finish();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastHelper.showText("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastHelper.showText("分享取消");
                }
            });
        }
    }
}
