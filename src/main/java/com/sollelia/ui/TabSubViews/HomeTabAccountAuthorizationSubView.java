/*
 * Lets the user authorize their fund account with an SMS code. initView takes the mobile number
 * and status from the fund-account object inside the "AtributeHomeTabFundsInfo" JSON on the
 * controller, shows the number masked and routes the checkbox, send-code and confirm clicks to
 * onClick. Both network calls go through NetServiceManager with this view as the callback, and
 * onFinished tells them apart by tag. Confirm requires the agreement box to be checked and a
 * non-empty code; a finished authorization shows a toast and pops the view.
 */
package com.sollelia.ui.TabSubViews;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

/**
 * 账户授权
 */
public class HomeTabAccountAuthorizationSubView extends AbsHomeSubView implements
		View.OnClickListener, WebRequestTask.WebRequestCallbackInfc{
	
	private static final long serialVersionUID = 6793622129853286250L;

	private TextView tv_phone_number, tv_get_veri_code, tv_agreement, tv_confirm;
	
	private EditTextWithDeleteButton Et_code;
	
	private ImageView iv_checkbox;
	
	private JSONObject fundsInfo, fundAccountStatus;
	
	private String mobile;
	
	private int status;

	private boolean isChecked;
	
	/**
	 * The two request tags must stay distinct, because onFinished branches on them.
	 */
	private static int sendAuthSmsTag = 0;
	private static int userAuthorizeTag = 1;
	
	public HomeTabAccountAuthorizationSubView(AbsViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		fundsInfo = (JSONObject) currentController.getAtribute("AtributeHomeTabFundsInfo");
		fundAccountStatus = fundsInfo.getJSONObject("fundAccountStatus");
		mobile = fundAccountStatus.getString("mobile");
		status = fundAccountStatus.getIntValue("status");
		// The agreement starts accepted; each tap on the checkbox flips this flag and swaps the
		// image.
		isChecked = true;
		
		currentLayoutView = currentInflater.inflate(R.layout.view_account_authorization, null);
		tv_get_veri_code = (TextView)currentLayoutView.findViewById(R.id.tv_get_veri_code);
		tv_confirm = (TextView)currentLayoutView.findViewById(R.id.tv_confirm);
		tv_phone_number = (TextView)currentLayoutView.findViewById(R.id.tv_phone_number);
		tv_agreement = (TextView)currentLayoutView.findViewById(R.id.tv_agreement);
		Et_code = (EditTextWithDeleteButton)currentLayoutView.findViewById(R.id.et_input_code);
		// Keeps the first three and last four characters, so "12345678901" becomes "123****8901".
		// A number shorter than four characters throws StringIndexOutOfBoundsException.
		tv_phone_number.setText(mobile.subSequence(0, 3) + "****" + mobile.substring(mobile.length() - 4));
		iv_checkbox = (ImageView)currentLayoutView.findViewById(R.id.iv_checkbox);
		tv_agreement = (TextView)currentLayoutView.findViewById(R.id.tv_agreement);
		// Makes links inside the agreement text respond to taps.
		tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
		
		iv_checkbox.setOnClickListener(this);
		tv_get_veri_code.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		
		super.initView();
	}
	
	@Override
	public String getTitle() {
		return "账户授权";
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

	private void setCheckBoxStatus() {
		if (!isChecked) {
			iv_checkbox.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		} else {
			iv_checkbox.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;

		case R.id.tv_get_veri_code:

			NetServiceManager.sendAuthSms(ctx, true, false, "正在发送验证信息...", this,
					sendAuthSmsTag, mobile);
			break;

		case R.id.tv_confirm:

			// The agreement check runs before the code is read, so an unchecked box stops the
			// request even when a code is typed.
			if (!isChecked) {
				MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
				break;
			}

			// The code is trimmed so that surrounding spaces are neither sent nor counted as
			// input.
			String smscode = Et_code.getText().toString().trim();
			if (StringUtil.isEmpty(smscode)) {
				MyUtil.showSpecToast(ctx, "请输入验证码");
				break;
			}

			// The account status read in initView is sent together with the code.
			NetServiceManager.userAuthorize(ctx, true, false, "正在提交信息...", this,
					userAuthorizeTag, smscode, status);
			break;

		default:
			break;
		}

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard attached to the code field when the view leaves the screen.
		ctx.im.hideSoftInputFromWindow(Et_code.getWindowToken(), 0);
	}

	/**
	 * 网络请求onPreExecute() 请求提交时调用
	 */
	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	/**
	 * 网络请求的数据返回会调用onFinished()和handleResult()函数
	 * 我们一般在onFinished()函数中对不同的网络请求使用不同的处理逻辑
	 * 根据约定好的tag区分就行了
	 */
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

		// The response body is not read; any completed request with a matching tag is reported as
		// a success.
		if (tag == sendAuthSmsTag) {
			MyUtil.showSpecToast(ctx, "验证码已发送至您手机，请查收");
		}
		
		else if (tag == userAuthorizeTag) {
			MyUtil.showSpecToast(ctx, "授权成功");
			currentController.popView();
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}
	
	/**
	 * 请求失败，显示错误信息
	 */
	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Failures without a message show nothing.
		if (e.msg != null) {
			MyUtil.showSpecToast(ctx, e.msg);
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}
	
}
