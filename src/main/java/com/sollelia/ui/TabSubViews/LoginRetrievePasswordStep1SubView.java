/*
 * First step of password retrieval: it checks that the typed account is a phone number or an
 * email, sends findPwdStep1, and on success passes the results on before pushing the choice view.
 * The mobile number and email address go into static XSApplication fields, which the phone and
 * email views read. The list of retrieval types and the account name go into LoginViewController
 * attributes. A failed lookup is reported as an unknown account.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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
import com.sollelia.sollelia.R;

public class LoginRetrievePasswordStep1SubView extends AbsLoginSubView implements WebRequestTask.WebRequestCallbackInfc {
    private static final long serialVersionUID = -6587869105786812235L;
    /**
     * An empty array used only as the type argument of toArray, so the server's list comes back as
     * String[].
     */
    private String[] approachs;
    private TextView mNext;
    private EditText mUsername;
    /**
     * Tag 0 is sent with the lookup and matched in onFinished and onException.
     */
    private static int retrievePasswordTag = 0;

    public LoginRetrievePasswordStep1SubView(LoginViewController lvController, LoginSubViewEnum thisViewTag) {
        super(lvController, thisViewTag);

    }

    @Override
    public void initView() {

        currentLayoutView = currentInflater.inflate(R.layout.view_retrieve_password_step1, null);
        mUsername = (EditText) currentLayoutView.findViewById(R.id.et_input_username);
        mNext = (TextView) currentLayoutView.findViewById(R.id.tv_next);
        
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleEvent(v);
            }
        });

        approachs = new String[0];
        // Logs the umeng analytics event for entering password retrieval.
        MobclickAgent.onEvent(context, "userGotoFindPwd");
        super.initView();
    }

    @Override
    public void onResume() {

        getActContext().getTitleBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        
        super.onPause();
        // Hides the soft keyboard when the view is left, using the username field's window token.
        context.im.hideSoftInputFromWindow(mUsername.getWindowToken(), 0);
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
        case R.id.tv_next:
            // next
            next();
            break;
        default:
            break;
        }

    }

    private void next() {

        String username = mUsername.getText().toString().trim();
        // The checks run in order, emptiness first and then format, so only input that passes as a
        // phone number or an email reaches the server.
        if (StringUtil.isEmpty(username)) {
            MyUtil.showSpecToast(context, "请输入向上账号");
        } else if (!StringUtil.isPhoneNm(username) && !StringUtil.isEmail(username)) {
            MyUtil.showSpecToast(context, "请输入手机号或邮箱");
        } else {
            // Stored before the request goes out, so it stays set even when the lookup fails.
            XSApplication.fromRetrieve2ByPhone_username = username;
            NetServiceManager.findPwdStep1(context, true, true, "正在获取信息...", this, username, retrievePasswordTag);
        }

    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

        if (tag == retrievePasswordTag) {
             // The array passed in is too small, so List.toArray makes a new String[] of the right
             // size; a two-entry list gives a two-element array.
             String[] selections = ((JSONArray) result.result.get("selectType")).toArray(approachs);
            lvController.setAtribute("selectType", selections);
            XSApplication.fromRetrieve2ByPhone_mobile = result.result.getString("mobileCode");
            XSApplication.fromRetrieve2ByEmail_emailAddress = result.result.getString("emailAddress");
            // Uses the raw field text, without the trim that next() applies.
            lvController.setAtribute("accountName", mUsername.getText().toString());
            // Pushed only after all values are set, because the next view reads selectType in its
            // initView.
            lvController.pushView(LoginSubViewEnum.LOGINSELECTPHONEOREMAIL);
        }

    }

    @Override
    public void onException(WebRequestTask wtk, WebException ex, int tag) {
        if (tag == retrievePasswordTag) {
            // Any error on the lookup is shown as "no such account", whatever its code.
            MyUtil.showSpecToast(context, "没有这个账号");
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
}
