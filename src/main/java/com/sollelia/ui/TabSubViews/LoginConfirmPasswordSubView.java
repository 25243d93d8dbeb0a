/*
 * Sets a new password as the last step of phone-based recovery. initView wires the complete
 * button. checkInput checks both entries' lengths, the two entries must match, and then
 * doResetPassword is sent with the controller attribute "mobileNumber" and the new password under
 * tag newFindPwd. A successful reply shows a toast and returns to the root view of the login
 * controller. Any exception shows a failure toast.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.WarningEditText;
import com.sollelia.sollelia.R;

/**
 * 更改密码页面
 */
public class LoginConfirmPasswordSubView extends AbsLoginSubView implements
		WebRequestCallbackInfc {
    private WarningEditText firstPassword;
    private WarningEditText secondPassword;
    private Button complateButton;
    /**
     * Static, so every instance tags its reset request with the same value, 1.
     */
    private static int newFindPwd = 1;

    public LoginConfirmPasswordSubView(LoginViewController controller,
	    LoginSubViewEnum viewEnum) {
	super(controller, viewEnum);
    }

    @Override
    public void initView() {
	currentLayoutView = currentInflater.inflate(R.layout.login_confirm_password, null);
	firstPassword = (WarningEditText) currentLayoutView.findViewById(R.id.first_password);
	secondPassword = (WarningEditText) currentLayoutView.findViewById(R.id.second_password);
	complateButton = (Button) currentLayoutView.findViewById(R.id.complate);
	firstPassword.setDefaultText("请输入6-12位数字新密码");
	secondPassword.setDefaultText("请再次输入新密码");
	complateButton.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// checkInput has already flagged whichever field failed, so nothing more is shown here
		// when it returns false.
		if (checkInput()) {
		    if (!firstPassword.getInputString().equals(secondPassword.getInputString())) {
			// On a mismatch, only the second field is marked as wrong.
			secondPassword.setNotifyMessage(false);
			MyUtil.showSpecToast(getActContext(), "两次密码输入不一致");
		    } else {
			// Casts "mobileNumber" to String, so an earlier step must have stored the number under
			// that key.
			NetServiceManager.doResetPassword(getActContext(), true, false, "正在处理中...",
				LoginConfirmPasswordSubView.this, newFindPwd,
				(String) lvController.getAtribute("mobileNumber"),
				secondPassword.getInputString());
		    }
		}
	    }
	});
	super.initView();
    }

    /**
     * Checks the first field, then the second, and returns at the first failure, so only one field
     * is flagged at a time. Lengths 6 to 12 pass and 5 or 13 fail; only length is checked.
     */
    private boolean checkInput() {
	boolean result = true;
	if (firstPassword.isEmpty() || firstPassword.getInputString().length() < 6
		|| firstPassword.getInputString().length() > 12) {
	    result = false;
	    firstPassword.setNotifyMessage(false);
	    return result;
	} else {
	    firstPassword.setNotifyMessage(true);
	}

	if (secondPassword.isEmpty() || secondPassword.getInputString().length() < 6
		|| secondPassword.getInputString().length() > 12) {
	    result = false;
	    secondPassword.setNotifyMessage(false);
	    return result;
	} else {

	    // When both fields pass, both warnings are cleared.
	    firstPassword.setNotifyMessage(true);
	    secondPassword.setNotifyMessage(true);
	}
	return result;
    }

    @Override
    public void onPause() {
	super.onPause();
	// Hides the keyboard using the first field's window token.
	context.im.hideSoftInputFromWindow(firstPassword.getWindowToken(), 0);
    }

    @Override
    public String getTitle() {
	return "手机找回";
    }

    @Override
    public OnClickListener getLeftListener() {
	return new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		lvController.popView();
	    }
	};
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
	if (tag == newFindPwd) {
	    MyUtil.showSpecToast(context, "新密码已经成功设置");
	    // Returns to the root view of the login controller, skipping the earlier recovery steps.
	    lvController.popToRootView();
	}
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
	// Shows the same failure toast for any exception, whatever its tag.
	MyUtil.showSpecToast(context, "密码修改失败！");
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {
    }

    @Override
    public WebRequestCallbackInfc getCallback() {
	return null;
    }
}
