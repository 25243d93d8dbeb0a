/*
 * Presents an email entry box whose send button checks the typed address format and shows a toast
 * when it fails. Only a reply tagged 2 is handled, and it shows a success toast and pops the view.
 * The remaining callbacks are left empty.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MyXSTabEmailAuthSubView extends AbsMineSubView implements
		WebRequestCallbackInfc {

	private static final long serialVersionUID = -6044440933581337540L;
	private EditText mEmail;// 邮箱
	private String eMail;

	/**
	 * Tag 2 is the only one this screen reacts to, in onFinished.
	 */
	private static int confirmTag = 2;
	private TextView mConfirm;

	public MyXSTabEmailAuthSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "邮箱认证";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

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
		currentLayoutView = currentInflater.inflate(R.layout.view_email_auth,
				null);
		// Only the send button gets a listener. The email text is read when it is clicked.
		mEmail = (EditText) currentLayoutView.findViewById(R.id.et_input_email);
		currentLayoutView.findViewById(R.id.tv_send_email).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						handleEvent(v);
					}
				});
		super.initView();
	}

	@Override
	public void handleEvent(View v) {
		// Clicks from any other view fall to the default branch and do nothing.
		switch (v.getId()) {
		case R.id.tv_send_email:
			confirmPhoneAuth(eMail);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		this.ctx.hideTabBar();
	}

	private void confirmPhoneAuth(String email) {
		// The check reads the text box directly and trims it, so surrounding spaces do not count
		// against the format.
		if (!StringUtil.isEmail(mEmail.getText().toString().trim())) {
			MyUtil.showSpecToast(ctx, "请输入正确的邮箱地址");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The keyboard is tied to the email field's window, so it closes when the screen is
		// paused.
		this.ctx.im.hideSoftInputFromWindow(mEmail.getWindowToken(), 0);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Replies with any other tag are ignored, and errors are not reported to the user on this
		// screen.
		if (tag == confirmTag) {
			MyUtil.showSpecToast(ctx, "邮箱认证成功");
			currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

}
