/*
 * A bottom sheet where the user types a resale price in points for one coupon. The price may not
 * exceed the suggested price times a multiple. Callers set the data with setCouponInfo and the
 * callback with setSellListener before showDialog, because onCreate and the confirm handler read
 * those fields. On confirm, the input is parsed as a whole number. A blank, unparsable or too-high
 * value shows a toast, and the last two also clear the field. Otherwise the sheet dismisses and
 * passes the coupon id and the typed text to the listener.
 */
package com.sollelia.sollelia.module.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.b_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.sollelia.sollelia.module.lib.core.widget.button.BaseButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PwdInputMethodView;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

import java.math.BigDecimal;

public class BottomCouponSellDialog extends BottomPopupView {
    private ImageView closeView;
    private ClearEditText inputEditText;
    private BaseButton confirmButton;
    private PwdInputMethodView keyboardView;

    public interface SellListener {
        void sellCoupon(String couponId, String sellPrice);
    }

    private SellListener sellListener;
    private String couponId;
    private String presetText;
    private String sellPrice;
    private String sellMultiple;
    private b_2 popup;

    public BottomCouponSellDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.user_dialog_coupon_sell;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        closeView = (ImageView)findViewById(R.id.iv_close);
        final BottomCouponSellDialog weakSelf = this;
        closeView.setOnClickListener(v -> weakSelf.dismiss());

        inputEditText = (ClearEditText)findViewById(R.id.edit_text);
        // The hint is built from sellPrice when the view is created, so setCouponInfo has to run
        // before the popup is shown.
        inputEditText.setHint("建议价格" + sellPrice + "积分");
        if (!TextUtils.isEmpty(presetText)) {
            inputEditText.setText(presetText);
            // This moves the cursor to the end of the preset text so typing appends to it. It is
            // skipped when the preset is null or empty.
            inputEditText.setSelection(presetText.length());
        }

        confirmButton = (BaseButton)findViewById(R.id.btn_ok);
        keyboardView = (PwdInputMethodView)findViewById(R.id.inputMethodView);
        // The custom keyboard is bound to the edit text, so its key presses are written into this
        // field.
        keyboardView.setEditText(inputEditText);

        confirmButton.setOnClickListener(v -> {
            String inputPrice = weakSelf.inputEditText.getText().toString();
            if (TextUtils.isEmpty(inputPrice)) {
                ToastHelper.showText("请输入出售积分");
            } else {
                // The cap is sellPrice times sellMultiple, with any fraction truncated by
                // longValue. For example, "12.5" times "2" gives 25, and "10.5" times "1" gives
                // 10.
                long couponPrice = new BigDecimal(weakSelf.sellPrice).multiply(new BigDecimal(weakSelf.sellMultiple)).longValue();

                Long inputPriceLong;
                try {
                    // Long.valueOf rejects text with a decimal point, such as "3.5", and numbers
                    // outside the long range. Both cases fall into the catch, which clears the
                    // field.
                    inputPriceLong = Long.valueOf(inputPrice);
                } catch (NumberFormatException e) {
                    ToastHelper.showText("请输入出售积分");
                    weakSelf.inputEditText.setText(null);
                    return;
                }

                // A price equal to the cap is accepted. With a cap of 25, an input of 25 sells and
                // 26 is rejected.
                if (inputPriceLong > couponPrice) {
                    ToastHelper.showText("出售价格不能高于"+couponPrice+"积分");
                    weakSelf.inputEditText.setText(null);
                } else {
                    // The listener receives the raw input string, not the parsed number. For
                    // example, "025" is passed as typed even though it was checked as 25.
                    weakSelf.dismiss();
                    if (weakSelf.sellListener != null) {
                        weakSelf.sellListener.sellCoupon(weakSelf.couponId, inputPrice);
                    }
                }
            }

        });
    }

    public BottomCouponSellDialog setCouponInfo(String id, String text, String sellPrice, String sellMultiple) {
        this.couponId = id;
        this.presetText = text;
        this.sellPrice = sellPrice;
        this.sellMultiple = sellMultiple;
        return this;
    }

    public void showDialog() {
        popup = b_2.a(getContext()).a(this);
        popup.a();
    }

    public BottomCouponSellDialog setSellListener(SellListener sellListener) {
        this.sellListener = sellListener;
        return this;
    }
}
