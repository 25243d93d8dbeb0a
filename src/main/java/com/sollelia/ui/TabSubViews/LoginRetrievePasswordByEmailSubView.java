/*
 * Second step of password retrieval by email. It reads the address that step 1 left in
 * XSApplication, shows it masked, and on the confirm tap sends findPwdStep2_byMail with this view
 * as the callback. The request and its replies are matched by byEmailTag: onFinished reports that
 * a link was sent to the mailbox, and onException reports that the mailbox is not bound. The back
 * button pops this view off the LoginViewController stack.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.TextView;

import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class LoginRetrievePasswordByEmailSubView extends AbsLoginSubView implements WebRequestTask.WebRequestCallbackInfc {
    private static final long serialVersionUID = 9197084563952211187L;
    private String email;
    private TextView mEmail;
    /**
     * Never assigned here, so it keeps the int default of 0; that same value goes out with the
     * request and is compared in onFinished and onException.
     */
    private int byEmailTag;

    public LoginRetrievePasswordByEmailSubView(LoginViewController lvController, LoginSubViewEnum thisViewTag) {
        super(lvController, thisViewTag);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_retrievepwd_byemail, null);
        mEmail = (TextView) currentLayoutView.findViewById(com.seltadex.sdk.v2.R.id.tv_email);

        // The step 1 view sets this from the server's emailAddress field, so this view only works
        // when pushed after that reply.
        email = XSApplication.fromRetrieve2ByEmail_emailAddress;
        mEmail.setText(new StringBuilder(email.substring(0, 2)).append("****").append(email.substring(email.indexOf("@"), email.length())).toString());

        currentLayoutView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                handleEvent(v);
            }
        });

        super.initView();
    }

    @Override
    public void onResume() {

        getActContext().getTitleBar().setVisibility(View.VISIBLE);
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
        case R.id.tv_confirm:
            // 验证
            confirmRetreive();
            break;
        default:
            break;
        }
    }

    private void confirmRetreive() {

        // The two booleans and the text control progress display inside NetServiceManager, and
        // replies come back to this object's callback methods.
        NetServiceManager.findPwdStep2_byMail(context, true, false, "正在提交信息...", this, email, byEmailTag);

    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

        if (tag == byEmailTag) {
            MyUtil.showSpecToast(context, "激活链接已经发送到您的邮箱，请登录邮箱激活账号");
        }

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException ex, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void onException(WebRequestTask wtk, WebException ex, int tag) {

        if (tag == byEmailTag) {
            MyUtil.showSpecToast(context, "这个邮箱还没有被绑定");
        }

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {

        return null;
    }

}
