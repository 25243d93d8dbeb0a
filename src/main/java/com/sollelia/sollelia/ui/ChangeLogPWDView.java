/*
 * Changes the login password. There are two password fields, each with an eye icon that switches
 * the field between hidden and plain-text input. The confirm button checks both entries locally
 * and then sends them to the server through NetServiceManager. On success a message is shown and
 * UiManager returns to the previous view. On a server error, the known error codes are turned into
 * messages.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：修改登录密码界面
 */
public class ChangeLogPWDView extends BaseView implements WebRequestTask.WebRequestCallbackInfc{
    private View confirmChange;
    private EditText mOldPassword, mNewPassword;
    private ImageView mOldVisibility, mNewVisibility;

    /**
     * These track whether each field is currently shown as plain text. Both start false, meaning
     * hidden.
     */
    private boolean isOldVisible, isNewVisible;
    //重设密码
    private int resetPasswordTag;
    public ChangeLogPWDView(Context context, Bundle b) {
        super(context, b);

    }

    @Override
    public int getId() {
        return 8;
    }

    @Override
    protected void init() {
        showView = (ViewGroup) View.inflate(context, R.layout.view_change_logpwd, null);
        confirmChange = findViewById(R.id.tv_confirm_change);
        mOldPassword = (EditText) findViewById(R.id.et_input_old_pwd);
        mNewPassword = (EditText) findViewById(R.id.et_input_new_pwd);
        mOldVisibility = (ImageView) findViewById(R.id.iv_old_visible);
        mNewVisibility = (ImageView) findViewById(R.id.iv_new_visible);
    }

    @Override
    protected void setListener() {
        confirmChange.setOnClickListener(this);
        mOldVisibility.setOnClickListener(this);
        mNewVisibility.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Calls the base handler first so shared click handling still runs, then handles this
        // view's own ids.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_old_visible:
                // The flag passed in is the state before the click, and it is flipped only after
                // the input type has been changed.
                setVisibility(isOldVisible, mOldVisibility, mOldPassword);
                isOldVisible = !isOldVisible;
                break;
            case R.id.iv_new_visible:
                setVisibility(isNewVisible, mNewVisibility, mNewPassword);
                isNewVisible = !isNewVisible;
                break;
            case R.id.tv_confirm_change:
                changePassword();
                break;
            default:
                break;
        }
    }

    /**
     * visibility is the current state. False means the field is hidden, so it is switched to
     * visible-password text and given the hide icon. True switches it back to password masking
     * with the show icon.
     */
    private void setVisibility(boolean visibility, ImageView mVisibility, EditText et){
        if(!visibility){
            mVisibility.setImageResource(R.drawable.bt_hide_pwd);
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            mVisibility.setImageResource(R.drawable.bt_show_pwd);
            et.setInputType((InputType.TYPE_TEXT_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_TEXT));
        }
    }

    private void changePassword() {
        // Both entries are trimmed, so spaces at the ends do not count toward length and are not
        // sent.
        final String oldPassword = mOldPassword.getText().toString().trim();
        final String newPassword = mNewPassword.getText().toString().trim();
        //非空验证
        if (StringUtils.isEmpty(oldPassword)) {
            Toast.makeText(context, "您还没有输入旧密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(newPassword)) {
            Toast.makeText(context, "您还没有输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The length checks cover both fields together and run after the empty checks. For
        // example, a 5-character old password gets the "less than six" message, and a 13-character
        // new password gets the 6–12 message.
        if (oldPassword.length() < 6 || newPassword.length() < 6) {
            Toast.makeText(context, "密码不能少于六位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (oldPassword.length() > 12 || newPassword.length() > 12) {
            Toast.makeText(context, "密码应为6-12位", Toast.LENGTH_SHORT).show();
            return;
        }
        //调接口修改密码
        NetServiceManager.resetPassword(context, true, false, "", this, oldPassword, newPassword, newPassword, resetPasswordTag);
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Any finished response with this tag counts as success. Errors come through onException
        // instead.
        if (tag == resetPasswordTag) {
            Toast.makeText(context, "修改密码成功", Toast.LENGTH_SHORT).show();

            // Leaves this view once the change succeeds.
            UiManager.getUiManager().goBack(context);

        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        if (tag == resetPasswordTag) {
            // Only codes 2, 3, 4, 5, 6 and 9 show a message. Any other code is ignored without a
            // message.
            switch (e.code) {
                case 2:
                    // 参数异常
                    Toast.makeText(context, "参数异常", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // 用户未登录,请先登录
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // 原登录密码错误
                    Toast.makeText(context, "原登录密码错误", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    // 两次密码不一致
                    Toast.makeText(context, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    // 修改失败
                    Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                    break;
                case 9:
                    // 系统异常
                    Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }


}
