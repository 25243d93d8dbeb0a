/*
 * First step of binding a bank card. It shows the stored real name as the card holder, takes a
 * card number, and sends it to /my/paybindCard. On an OK response it opens MyAddCard2Activity with
 * the card number and the response data. This activity stays on the back stack. The hint icon
 * explains why only the user's own card can be bound. An options-menu item opens the list of
 * supported banks. Each action also reports an analytics event.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 添加银行卡
 */
public class MyAddCardActivity extends BaseActivity {

    @BindView(R.id.tv_cardname)
    TextView tv_cardname;
    @BindView(R.id.et_cardnum)
    ClearEditText et_cardnum;
    @BindView(R.id.btn_addcardbtn)
    Button btn_addcardbtn;
    @BindView(R.id.iv_hint)
    ImageView iv_hint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_add_card;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("添加银行卡");

        iv_hint.setOnClickListener(this);
        btn_addcardbtn.setOnClickListener(this);

        // The name comes from UserManager. MyCertificationActivity stores it there after a
        // successful identity check.
        tv_cardname.setText(UserManager.getInstance(this).getRealName());
        ZhugeSDK.c().b(this, "绑卡流程-添加银行卡");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_hint:
                // The analytics event is sent before the dialog is built, so it counts taps rather
                // than dialog views.
                MobclickAgent.c(this, "cardholder_info");
                new AlertDialog.Builder(this).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {

                    }
                }).setMessage("为保证账户资金安全，只能绑定认证本人的银行卡。").setTitle("持卡人说明").show();
                break;
            case R.id.btn_addcardbtn:
                MobclickAgent.c(this, "add_bank_card_next");
                // All whitespace is removed, so "6222 0000 1111" is sent as "622200001111". An
                // input made only of spaces becomes empty and is rejected below.
                final String cardNumber = et_cardnum.getText().toString().trim().replaceAll("\\s+", "");
                if (TextUtils.isEmpty(cardNumber)) {
                    DialogUtils.showMessage("请输入银行卡号");
                } else {
                    // The request is started before the analytics event, and the event carries one
                    // property, the holder's real name.
                    addCardhttp(cardNumber);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("持卡人", UserManager.getInstance(this).getRealName());
                    ZhugeSDK.c().b(this, "绑卡流程-添加银行卡下一步", new JSONObject(map));
                }
                break;
        }
    }

    /**
     * The cleaned number is the only path segment: "123" gives baseUrl + "/my/paybindCard/123". It
     * is final so the callback can forward it to the next step.
     */
    public void addCardhttp(final String cardNumber) {
        showWaitDialog("正在加载数据");
        NetManager.getInstance().setTag("dx");
        NetManager.request().url(AppConfig.baseUrl + "/my/paybindCard/" + cardNumber)
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        hideWaitDialog();
                    }

                    @Override
                    public void onSuccess(XsResponse response) {
                        // On an OK response the next step is opened without finishing this
                        // activity, so back navigation returns here.
                        if (response.isOk()) {
                            Intent intent = new Intent(MyAddCardActivity.this, MyAddCard2Activity.class);
                            intent.putExtra("cardurl", response.getData());
                            intent.putExtra("cardnumber", cardNumber);
                            startActivity(intent);

                            ZhugeSDK.c().b(MyAddCardActivity.this, "绑卡流程-添加银行卡完成");

                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the supported-banks menu, and returning true makes it visible.
        getMenuInflater().inflate(R.menu.menu_support_banks, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the supported-banks item is handled here. Every other item falls through to the
        // superclass, which handles the back button.
        if (item.getItemId() == R.id.action_check_supported_banks) {
            MobclickAgent.c(this, "supported_bank");
            startActivity(new Intent(this, SupportedBanksActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
