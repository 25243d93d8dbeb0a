/*
 * Second step of binding a bank card: the user verifies the phone number registered with the card
 * and then confirms the binding. It receives the card number and a display text from
 * MyAddCardActivity through intent extras. The code button requests an SMS code for the card and
 * phone, and starts a countdown only when the server accepts. The confirm button sends card, phone
 * and code in the URL path. On success it records analytics events, resets the countdown, and
 * either hands control to backToProcess() or finishes.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.sollelia.sollelia.ui.widget.TimeButton;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;

/**
 * 预留手机号校验
 */
public class MyAddCard2Activity extends BaseActivity {

    /**
     * These fields are filled by MyAddCard2Activity_ViewBinding before initView runs, so they are
     * non-null only between binding and unbind.
     */
    @BindView(R.id.et_addphone)
    EditText et_addphone;
    @BindView(R.id.get_addcode_bt)
    TimeButton get_addcode_bt;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_addcardbtn)
    Button btn_addcardbtn;
    @BindView(R.id.cardtype)
    TextView cardtype;
    @BindView(R.id.iv_hint)
    ImageView iv_hint;
    /**
     * Card number taken from the "cardnumber" extra in initView. It forms a path segment in both
     * requests.
     */
    private String cardNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_add_card2;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("预留手机号校验");

        get_addcode_bt.setOnClickListener(this);
        btn_addcardbtn.setOnClickListener(this);
        iv_hint.setOnClickListener(this);
        // The same TAG key is passed to startForPhone and resetForPhone below, which ties this
        // countdown to the one those calls start and clear.
        get_addcode_bt.startFromTime(UserManager.getInstance(this).getPhone(TAG));//显示倒计时

        // MyAddCardActivity sets "cardnumber" to the whitespace-stripped number the user typed. It
        // sets "cardurl" to the data of its /my/paybindCard response, which is shown here as plain
        // text.
        cardNumber = getIntent().getStringExtra("cardnumber");

        cardtype.setText(getIntent().getStringExtra("cardurl"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Both inputs are read on every click, including the hint icon, before the switch picks
        // the action.
        String phone = et_addphone.getText().toString().trim();
        String code = et_code.getText().toString().trim();

        switch (v.getId()) {
            case R.id.iv_hint:
                new AlertDialog.Builder(this).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {

                    }
                }).setMessage(getString(R.string.phonedescription)).setTitle(getString(R.string.phonedescriptiontitle)).show();
                break;
            case R.id.get_addcode_bt:
                // isphones checks only connectivity before the code request is sent.
                if (isphones()) {
                    getCaptcha(phone, cardNumber);
                }
                break;
            case R.id.btn_addcardbtn:
                if (isRegisterParamsReady()) {
                    isNetStatuse(phone, code, cardNumber);
                }
                break;
        }
    }

    /**
     * Path segments are appended as given, so card "123" and phone "456" produce baseUrl +
     * "/my/sendcode/123/456". Failed responses get no handling here beyond what ResponseCallback
     * does.
     */
    public void getCaptcha(String phone, String cards) {
        NetManager.getInstance().setTag("dx");
        NetManager.request().url(AppConfig.baseUrl + "/my/sendcode/" + cards + "/" + phone)
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        // The countdown starts only on an OK response, so a rejected request
                        // leaves the button usable.
                        if (response.isOk()) {
                            get_addcode_bt.startForPhone(TAG);
                        }
                    }
                });
    }

    /**
     * Same pattern as getCaptcha with the code as a third segment: card "123", phone "456", code
     * "789" give "/my/addbindcard/123/456/789".
     */
    public void isNetStatuse(String phone, String code, String cards) {
        showWaitDialog("正在绑卡");
        NetManager.getInstance().setTag("dx");
        NetManager.request()
                .url(AppConfig.baseUrl + "/my/addbindcard/" + cards + "/" + phone + "/" + code)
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
                        if (response.isOk()) {

                            MobclickAgent.c(MyAddCard2Activity.this, "card_bind_success");
                            ZhugeSDK.c().b(MyAddCard2Activity.this, "绑卡流程-绑卡成功");
                            DialogUtils.showMessage("绑卡成功");
                            // Clearing the TAG countdown here means it is not resumed the next
                            // time initView runs.
                            TimeButton.resetForPhone(TAG);
                            // finish() runs only when backToProcess() returns false.
                            if (!backToProcess()) {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 绑卡参数校验
     */
    private boolean isRegisterParamsReady() {
        // Checks network, then phone, then code. The first check that fails shows its message and
        // returns false, so at most one message appears per click.
        String phone = et_addphone.getText().toString().trim();

        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessage("网络未连接！");
            return false;
        }
        if (StringUtils.isEmpty(phone)) {
            DialogUtils.showMessage("请输入手机号码！");
            return false;
        }
        if (StringUtils.isEmpty(et_code.getText().toString().trim())) {
            DialogUtils.showMessage("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Returns false after showing the no-internet message when offline, otherwise true.
     */
    private boolean isphones() {
        String phone = et_addphone.getText().toString().trim();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessageRes(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

}
