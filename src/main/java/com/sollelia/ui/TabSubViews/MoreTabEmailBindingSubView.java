/*
 * Email binding screen. Tapping the send button runs confirmPhoneAuth, which checks the trimmed
 * field text with StringUtil.isEmail and shows a toast when the format fails. A reply whose tag
 * equals confirmTag reaches onFinished, which shows a success toast and pops the view; the other
 * callbacks have empty bodies. On pause the keyboard for the email field is hidden.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 更多—>我的邮箱
 */
public class MoreTabEmailBindingSubView extends AbsMoreSubView implements
		WebRequestTask.WebRequestCallbackInfc {
	private static final long serialVersionUID = -6044440933581337540L;

	/**
	 * Tag 2 compared in onFinished to recognise the confirmation reply; it is static, so every
	 * instance shares it.
	 */
	private static int confirmTag = 2;
	private EditText mEmail;
	private TextView mConfirm;//确认发送
	private String eMail;

	public MoreTabEmailBindingSubView(AbsTabViewController absTabViewController,
			TabSubViewEnum sybject) {
		super(absTabViewController, sybject);
	}

	@Override
	public String getTitle() {

		return "邮箱绑定";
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
	public void loadView() {



		super.loadView();
	}



	@Override
	public void loadData() {


		super.loadData();
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_email_binding, null);

		mEmail = (EditText) currentLayoutView.findViewById(R.id.et_input_email);
		currentLayoutView.findViewById(R.id.tv_send_email).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		
		
		super.initView();
	}

	@Override
	public void handleEvent(View v) {
		switch (v.getId()) {

			case R.id.tv_send_email:
				confirmPhoneAuth(eMail);
				break;
			default :
				break;
		}

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {

		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == confirmTag) {
			MyUtil.showSpecToast(ctx, "邮箱认证成功");
			currentController.popView();
		}

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object resul, int tag) {

	}
	@Override
	public void onResume() {
		ctx.hideTabBar();
	}



	/**
	 * 认证
	 */
	private void confirmPhoneAuth(String eMail) {

		// Validates the trimmed text of the field itself; an address that passes shows nothing and
		// the method returns.
		if ( !StringUtil.isEmail(mEmail.getText().toString().trim())) {
			MyUtil.showSpecToast(ctx,"请输入正确的邮箱地址");

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard opened for the email field when the view pauses.
		ctx.im.hideSoftInputFromWindow(mEmail.getWindowToken(), 0);
	}
}
