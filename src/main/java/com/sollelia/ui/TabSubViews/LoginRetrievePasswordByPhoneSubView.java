/*
 * Second step of password retrieval by phone: it shows the masked mobile number from step 1, asks
 * for an SMS code for it, then checks the code the user types. Both taps go through onClick to
 * handleEvent. The send-code reply stores the server's rcode in the "code" SharedPreferences and
 * on the controller, and accomplishRetrieve reads it back to send with the typed code. A passed
 * check pushes the confirm-password view. Failures are told apart by request tag (1 send code, 2
 * by phone, 3 check code) and server error code, and shown as toasts.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

public class LoginRetrievePasswordByPhoneSubView extends AbsLoginSubView implements WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {
    private static final long serialVersionUID = 9197084563952211187L;
    private TextView mAccomplish;
    private TextView mNewPassword1;
    private EditTextWithDeleteButton mVerify;
    private TextView mGetVerifyCode;
    private ImageView mPwdVisibility;
    private String phone;
    // 获取验证码
    private static int getVeriCodeTag = 1;
    // 验证验证码
    private static int checkCodeTag = 3;
    // 根据手机找回密码
    private static int byPhoneTag = 2; // 根据手机找回密码
    private TextView mPhoneNotice;
    private String phoneStr;
    private String rcode;
    private boolean isVisible;
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {

            super.dispatchMessage(msg);
        };
    };

    public LoginRetrievePasswordByPhoneSubView(LoginViewController lvController, LoginSubViewEnum thisViewTag) {
        super(lvController, thisViewTag);
    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(context, "retrieve_password_by_phone");

        currentLayoutView = currentInflater.inflate(R.layout.view_retrieve_password_by_phone, null);
        mVerify = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_input_verify);
        mNewPassword1 = (TextView) currentLayoutView.findViewById(R.id.tv_phone_number);
        
        mGetVerifyCode = (TextView) currentLayoutView.findViewById(R.id.iv_send_verify_code);
        mAccomplish = (TextView) currentLayoutView.findViewById(R.id.tv_accomplish);

        phone = XSApplication.fromRetrieve2ByPhone_mobile;
        mAccomplish.setOnClickListener(this);
        // Keeps the first three digits and everything from index 7 on, so "13812345678" shows as
        // "138****5678"; a number shorter than seven characters makes substring throw.
        mNewPassword1.setText("手机号     " + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));

        // This view is the listener for both buttons, and its onClick forwards to handleEvent.
        currentLayoutView.findViewById(R.id.tv_send_vericode).setOnClickListener(this);

        super.initView();
    }

    @Override
    public void onResume() {

        getActContext().getTitleBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {

        super.onPause();
        // Hides the soft keyboard when the view is left, using the code field's window token.
        context.im.hideSoftInputFromWindow(mVerify.getWindowToken(), 0);
    }

    @Override
    public String getTitle() {

        return "找回密码";
    }

    @Override
    public View.OnClickListener getLeftListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 左边标题栏按钮
                lvController.popView();
            }
        };
    }

    @Override
    public void handleEvent(View view) {

        switch (view.getId()) {
        case R.id.tv_send_vericode:
            // 获取验证码
            sendVeriCode(phone);
            break;
        case R.id.tv_accomplish:
            // 点击完成
            accomplishRetrieve();
            break;

        default:
            break;
        }
    }

    private void accomplishRetrieve() {

        String veriCode = mVerify.getText().toString().trim();
        // An empty or all-blank code is rejected locally, and no request is sent.
        if (StringUtil.isEmpty(veriCode)) {
            MyUtil.showSpecToast(context, "请输入验证码");
        } else {
            // 网络传送
            String rcode = context.getSharedPreferences("code", Context.MODE_PRIVATE).getString("rcode", "");
            // The rcode comes from the "code" preferences written by the send-code reply, or is an
            // empty string if no code was asked for yet; the check's reply arrives with
            // checkCodeTag.
            NetServiceManager.validateResetPWDCode(getActContext(), false, false, "", this, checkCodeTag, phone, rcode, veriCode);
            // The code and number go onto the controller as soon as the request is sent, not after
            // the reply, so they are set even when the check fails.
            lvController.setAtribute("mCode", veriCode);
            lvController.setAtribute("mobileNumber", phone);
        }

    }

    private void sendVeriCode(String phone) {
        NetServiceManager.sendFindPwdMobileCode(context, true, true, "正在获取验证信息...", this, phone, getVeriCodeTag);
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

        // On the send-code reply, the server's rcode is saved to preferences, where
        // accomplishRetrieve reads it, and also set as a controller attribute.
        if (tag == getVeriCodeTag) {
            MyUtil.showSpecToast(context, "验证码已发送，请注意查收");
            rcode = result.result.getString("rcode");
            SharedPreferences sp = context.getSharedPreferences("code", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("rcode", rcode);
            // commit writes synchronously and returns whether it worked; that result is not
            // checked here.
            editor.commit();
            
            lvController.setAtribute("rcode", rcode);
        }
        // Only a passed code check moves the flow on, to the confirm-password view.
        if (tag == checkCodeTag) {
            lvController.pushView(LoginSubViewEnum.LOGINCONFIRMPASSWORD);
        }

    }

    @Override
    public void onException(WebRequestTask wtk, WebException ex, int tag) {

        if (tag == getVeriCodeTag) {
            // 获取验证码
            switch (ex.code) {
            case 4: // 请勿重复发送验证
                MyUtil.showSpecToast(context, "请勿重复获取");
                break;

            case 6: // 输入的验证码有误
                MyUtil.showSpecToast(context, "您输入的验证码有误");
                break;
            default:
                break;
            }
        } else if (tag == byPhoneTag) { // 根据手机找回密码
            // Under byPhoneTag, code 4 means a wrong number, 5 a timeout and 6 a wrong code.
            switch (ex.code) {
            case 4:
                MyUtil.showSpecToast(context, "手机号码不正确");
                break; // 手机号码不正确
            case 5:
                MyUtil.showSpecToast(context, "连接超时");
                break;
            case 6:
                MyUtil.showSpecToast(context, "您输入的验证码有误");
                break; // 输入的验证码有误
            default:
                break;

            }
        }

        // Any failure of the code check is shown as a wrong code, whatever ex.code holds.
        if (tag == checkCodeTag) {
            MyUtil.showSpecToast(context, "您输入的验证码有误");
        }

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {

        return null;
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException ex, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void onClick(View v) {

        handleEvent(v);
    }
}
