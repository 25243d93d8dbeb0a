/*
 * Drives a bottom popup where the user picks how much redBag balance to apply. setObj reads a map
 * from the caller, fills the amount field and two highlighted info lines, then installs a text
 * watcher. The watcher trims input to two decimals and clamps it to at most the smaller of
 * redBagBalance and maxRedBagAmount. Closing reports null to customPagerListener, while confirming
 * reports a map holding the chosen amount under redBagAmount, so the listener tells the two apart
 * by the argument.
 */
package com.sollelia.sollelia.module.pay.pager;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.ViewBottomPopupCashRewardBinding;

import java.text.DecimalFormat;
import java.util.HashMap;

public class CashRewardBottomPager extends BasePager<ViewBottomPopupCashRewardBinding, DefaultViewModel> {

    public CashRewardBottomPager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_bottom_popup_cash_reward;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    public void initView() {
        mViewDataBinding.ivClose.setOnClickListener(v -> customPagerListener.doAction(null));
    }

    @Override
    public void setObj(Object obj) {
        super.setObj(obj);
        // Unchecked cast: obj must be a HashMap whose four entries read below are Strings, or a
        // ClassCastException follows.
        HashMap<String, Object> orderMap = (HashMap<String, Object>) this.obj;
        final String redBagBalance = (String) orderMap.get("redBagBalance");
        final String maxRedBagAmount = (String) orderMap.get("maxRedBagAmount");
        final String defaultAmount = (String) orderMap.get("defaultRedBagAmount");
        final String redbagUseDirection = (String) orderMap.get("redbagUseDirection");
        //初始化使用的金额
        mViewDataBinding.etAmount.setText(StringUtils.addCommaToMoney(defaultAmount, new DecimalFormat("#.##")).replace(",", ""));
        // Places the cursor after the prefilled text so typing appends to it.
        mViewDataBinding.etAmount.setSelection(mViewDataBinding.etAmount.getText().toString().length());
        mViewDataBinding.tvUseDirection.setText(redbagUseDirection);
        // Each amount is prefixed with an empty string, so a null value becomes the text "null"
        // before formatting. The font tag makes Html.fromHtml render the amount in the highlight
        // colour.
        mViewDataBinding.tvMaxAvailable.setText(Html.fromHtml("当前投标金额最高可用：<font color=" + Color.parseColor("#F36424") + ">" + StringUtils.addCommaTwoMoney("" + maxRedBagAmount) + "</font>元"));
        mViewDataBinding.tvBalance.setText(Html.fromHtml("UP币余额：<font color=" + Color.parseColor("#F36424") + ">" + StringUtils.addCommaTwoMoney("" + redBagBalance) + "</font>元,满<font color=" + Color.parseColor("#F36424") + ">" + StringUtils.addCommaTwoMoney("1") + "</font>元可用。"));
        //监听使用金额是否修改
        mViewDataBinding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 小数最多保留两位
                if (charSequence.toString().contains(".")) {
                    // Counts the digits after the first dot. For "12.345" it is 6 - 1 - 2 = 3, so
                    // the text is cut to indexOf('.') + 3 = 5 characters, giving "12.34".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        // setText fires the watcher again, but the shortened text passes this
                        // check, so the recursion ends after one round. The cursor is then put at
                        // the end.
                        mViewDataBinding.etAmount.setText(charSequence);
                        mViewDataBinding.etAmount.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //是否输入使用金额
                if (TextUtils.isEmpty(editable.toString())) {
                    // The button tracks the untrimmed text, so whitespace-only input still enables
                    // it even though the checks below skip that input.
                    mViewDataBinding.btnConfirm.setEnabled(false);
                } else {
                    mViewDataBinding.btnConfirm.setEnabled(true);
                }
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    if (editable.toString().trim().startsWith(".")) {//第一个是点
                        // Input starting with a dot, such as ".5", is replaced with "1" and
                        // handling stops. The re-entered call then sees "1" and clamps it if the
                        // cap is lower.
                        mViewDataBinding.etAmount.setText("1");
                        mViewDataBinding.etAmount.setSelection(1);
                        return;
                    }
                    String payPrice = "";
                    // payPrice becomes the smaller of the two limits, taking redBagBalance on a
                    // tie. With maxRedBagAmount "50" and redBagBalance "30" it is "30". Both must
                    // be numeric text, or parseDouble throws on every edit.
                    if (Double.parseDouble(maxRedBagAmount) >= Double.parseDouble(redBagBalance)) {
                        payPrice = redBagBalance;
                    } else {
                        payPrice = maxRedBagAmount;
                    }

                    // Values above the cap are clamped to it and values below 1 are raised to 1
                    // when the cap is at least 1.
                    // Each setText re-enters this method, and it settles because the new value is
                    // already in range.
                    if (Double.parseDouble(editable.toString().trim()) > Double.parseDouble(payPrice)) {
                        // Example: typing "45" with payPrice "30" replaces the text with "30".
                        mViewDataBinding.etAmount.setText(payPrice);
                        mViewDataBinding.etAmount.setSelection(payPrice.length());
                    } else if (Double.parseDouble(editable.toString().trim()) < Double.parseDouble("1")
                            && Double.parseDouble(payPrice) >= Double.parseDouble("1")) {
                        // With payPrice "30", typing "0.5" becomes "1". With payPrice "0.8", "0.5"
                        // is kept.
                        mViewDataBinding.etAmount.setText("1");
                        mViewDataBinding.etAmount.setSelection("1".length());
                    }
                }
            }
        });

        mViewDataBinding.btnConfirm.setOnClickListener(view -> {
            // The submitted value is the raw text after clamping. Commas from addCommaToMoney are
            // stripped from the default amount at start-up.
            String useMoney = mViewDataBinding.etAmount.getText().toString().trim();
            // Reached for whitespace-only input, which the watcher leaves enabled but which trims
            // to empty here.
            if (TextUtils.isEmpty(useMoney)) {
                ToastHelper.showText("请输入使用金额");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("redBagAmount",useMoney);
            customPagerListener.doAction(map);
        });
    }

}
