/*
 * Changes a bank card's reserved phone through two GET requests that share one helper: sending the
 * code puts the card number and new phone in the path, and confirming adds the typed code. Both
 * buttons first need an 11-digit mobile starting with 1. request shows the given message on
 * success and, for confirm only, closes the screen.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

/**
 * 修改预留手机号: a bound card's (cardtype, cardnum) new reserved phone, confirmed with the SMS code
 * the bank sends to it.
 */
public class ReservedPhoMainActivity extends BaseActivity {
    private String cardNumber;
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserved_phone;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("修改预留手机号");
        // The card number is kept for both request paths; the label shows only its last four
        // digits, or the whole number if it is shorter.
        cardNumber = getIntent().getStringExtra("cardnum");
        ((TextView) findViewById(R.id.tv_card)).setText(getIntent().getStringExtra("cardtype") + " 尾号"
                + cardNumber.substring(Math.max(0, cardNumber.length() - 4)));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.bt_send_code).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        if (!phone.matches("1\\d{10}")) {
            DialogUtils.showToast("请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.bt_send_code) {
            // close is false so the user stays on the screen to enter the code.
            request("my/reservedphone/sendcode/" + cardNumber + "/" + phone, "验证码已发送", false);
        } else if (v.getId() == R.id.bt_confirm) {
            String code = etCode.getText().toString().trim();
            // Only the code is checked here; the phone was already validated above.
            if (code.isEmpty()) {
                DialogUtils.showToast("请输入短信验证码");
                return;
            }
            request("my/reservedphone/update/" + cardNumber + "/" + phone + "/" + code, "预留手机号修改成功", true);
        }
    }

    /**
     * path is appended to AppConfig.baseUrl, done is the toast shown on success, and close decides
     * whether the screen finishes after it.
     */
    private void request(String path, String done, boolean close) {
        NetManager.get().url(AppConfig.baseUrl + path).tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                // isOk shows the server's message of a refusal itself
                if (!response.isOk()) return;
                DialogUtils.showToast(done);
                if (close) finish();
            }
        });
    }
}
