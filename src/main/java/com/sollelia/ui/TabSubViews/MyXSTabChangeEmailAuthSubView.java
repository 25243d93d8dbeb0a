/*
 * Shows an email-entry screen inside the tab controller. initView inflates the layout and sends
 * taps on the send button through handleEvent to confirmPhoneAuth. confirmPhoneAuth checks the
 * typed address with StringUtil.isEmail and shows a toast when the check fails. When a web result
 * arrives in onFinished tagged confirmTag, a toast is shown and the screen is popped. onResume
 * hides the tab bar, and onPause hides the soft keyboard.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MyXSTabChangeEmailAuthSubView extends AbsMoreSubView implements WebRequestCallbackInfc{

	private static final long serialVersionUID = -6044440933581337540L;
	/**
	 * Tag that onFinished compares against. A result with any other tag is ignored there.
	 */
	private static int confirmTag = 2;
	private TextView mConfirm;
	private String eMail;

	private EditText mEmail;
	public MyXSTabChangeEmailAuthSubView(AbsTabViewController ctl,
			TabSubViewEnum shouldAttachedEnum) {
		super(ctl, shouldAttachedEnum);
	}

	@Override
	public String getTitle() {
		return "\u90ae\u7bb1\u4fee\u6539";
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
		// The findViewById lookups below search currentLayoutView, so it has to be inflated before
		// them.
		currentLayoutView = currentInflater.inflate(R.layout.view_change_email_auth, null);
		mEmail = (EditText) currentLayoutView.findViewById(R.id.et_input_email);
		currentLayoutView.findViewById(R.id.tv_send_email).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});

		super.initView();
	}

	@Override
	public void handleEvent(View v) {
		// Dispatch is by view id. Only the send-email button has a branch, and any other view
		// falls through with no effect.
		switch (v.getId()) {
		case R.id.tv_send_email:
			confirmPhoneAuth(eMail);
			break;

		default:
			break;
		}
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// The success toast and popView run only for a matching tag. The WebResponse content is
		// not inspected.
		if (tag == confirmTag) {
			MyUtil.showSpecToast(ctx, "\u90ae\u7bb1\u8ba4\u8bc1\u6210\u529f");
			currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}
	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onResume() {
		// Runs each time the screen comes forward, so the tab bar stays hidden while this screen
		// is on top.
		ctx.hideTabBar();
	}

	private void confirmPhoneAuth(String email) {
		// The check reads the EditText directly and trims it, so spaces around the address do not
		// count. The email parameter is not used.
		if (!StringUtil.isEmail(mEmail.getText().toString().trim())) {
			MyUtil.showSpecToast(ctx, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The email field's window token identifies the window whose soft keyboard is closed. A
		// flag of 0 requests no special hide behaviour.
		ctx.im.hideSoftInputFromWindow(mEmail.getWindowToken(), 0);
	}

}
