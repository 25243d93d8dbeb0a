/*
 * Lets the user change the login password. When the confirm button is pressed, handleEvent reads
 * the three input fields, checks them locally and then calls NetServiceManager.resetPassword with
 * this view as the callback. The reply comes back through the WebRequestCallbackInfc methods,
 * where the tag sent with the request picks the handling. onFinished reports success and pops the
 * view off the controller's stack, while onException turns the error code into a message. initView
 * must run before handleEvent, because it binds the three EditText fields that handleEvent reads.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MoreTabChangePasswordSubView extends AbsMoreSubView implements WebRequestTask.WebRequestCallbackInfc {

    private static final long serialVersionUID = -8986433893055877318L;
    /**
     * This tag is sent with the reset request and compared in onFinished and onException, so only
     * replies to that request are handled here. It is static and set once to 0.
     */
    private static int resetPasswordTag = 0;

    private EditText iOldPassword;
    private String mOldPassword;

    private EditText iNewPassword_1;
    private String mNewPassword_1;

    private EditText iNewPassword_2;
    private String mNewPassword_2;

    public MoreTabChangePasswordSubView(AbsTabViewController currentController, TabSubViewEnum currentTabSubView) {
        super(currentController, currentTabSubView);
    }

    @Override
    public void initView() {
        this.currentLayoutView = currentInflater.inflate(R.layout.view_change_password, null);
        this.iOldPassword = (EditText) currentLayoutView.findViewById(R.id.et_input_old_password);
        this.iNewPassword_1 = (EditText) currentLayoutView.findViewById(R.id.et_input_new_password_1);
        this.iNewPassword_2 = (EditText) currentLayoutView.findViewById(R.id.et_input_new_password_2);
        super.initView();
    }

    @Override
    public String getTitle() {
        return "修改密码";
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }

    @Override
    public void onResume() {
        // Hides the tab bar of the hosting context while this screen is in front.
        ctx.hideTabBar();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_change:
                // The values are trimmed, so leading or trailing spaces never count as part of a
                // password, and an all-space entry reaches checkPassword as an empty string.
                mOldPassword = iOldPassword.getText().toString().trim();
                mNewPassword_1 = iNewPassword_1.getText().toString().trim();
                mNewPassword_2 = iNewPassword_2.getText().toString().trim();

                // The checks run in field order and stop at the first failure, so only one toast
                // appears. For example, a bad old password reports that field even when the new
                // ones would also fail.
                if (checkPassword(mOldPassword)) {
                    if (checkPassword(mNewPassword_1)) {
                        if (checkPassword(mNewPassword_2)) {
                            // The request is sent only when all three checks and this match pass.
                            // Both new passwords are still sent to the server after this local
                            // equality check.
                            if (mNewPassword_1.equals(mNewPassword_2)) {
                                NetServiceManager.resetPassword(ctx, true, false, "", this, mOldPassword,
                                        mNewPassword_1, mNewPassword_2, resetPasswordTag);
                            } else {
                                Toast.makeText(ctx, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ctx, "检查第二遍输入的新密码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ctx, "检查第一遍输入的新密码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ctx, "检查输入的旧密码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Shows the success toast, then popView returns to the previous view.
        if (tag == resetPasswordTag) {
            Toast.makeText(ctx, "修改密码成功", Toast.LENGTH_SHORT).show();
            currentController.popView();
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        if (tag == resetPasswordTag) {
            // Codes 2 to 6 and 9 each show their own message. Any other code, or a reply with a
            // different tag, shows nothing.
            switch (e.code) {
                case 2:
                    Toast.makeText(ctx, "参数异常", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(ctx, "请先登录", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(ctx, "原登录密码错误", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(ctx, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(ctx, "修改失败", Toast.LENGTH_SHORT).show();
                    break;
                case 9:
                    Toast.makeText(ctx, "系统异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }
}
