/*
 * Collects an SMS code to verify a bank card. onResume reads the card number from the controller
 * attribute "bankCard_no", restores the resend countdown from Constants.CaptchaTime, and asks for
 * a code (tag 0). onFinished stores the mobile number from that reply, and the confirm button
 * needs that number before it sends verifySms (tag 1). The handler runs a countdown that ticks
 * once a second and keeps the resend button disabled until it ends; a message with what 0 fills
 * the code field. onPause stops the countdown and hides the keyboard.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 填写手机验证码
 */
public class InputPhoneCaptchaSubView extends AbsHomeSubView implements
		WebRequestCallbackInfc {

	private Button determineButton;
	private Button retrySendButton;
	private EditText captchaEditText;
	/**
	 * Stays null until the tag-0 reply arrives, which blocks confirmation until then.
	 */
	private String phoneNumber;
	/**
	 * Replaced on every onResume from the controller attribute "bankCard_no".
	 */
	String bankCard;
	// 重新发送倒计时，单位秒
	private int reSendTime = 2 * 60;

	public InputPhoneCaptchaSubView(AbsViewController controller,
			TabSubViewEnum viewEnum) {
		super(controller, viewEnum);
	}

	@Override
	public String getTitle() {
		return "银行卡验证";
	}

	@Override
	public void loadView() {
	}

	@Override
	public void loadData() {
	}

	@Override
	public void initView() {
		currentLayoutView = View.inflate(ctx, R.layout.input_phone_captcha,
				null);
		determineButton = (Button) currentLayoutView
				.findViewById(R.id.determine);
		captchaEditText = (EditText) currentLayoutView
				.findViewById(R.id.captcha);
		retrySendButton = (Button) currentLayoutView
				.findViewById(R.id.retry_send);
		determineButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping before the code request has answered shows the empty-phone toast instead
				// of sending anything.
				if (TextUtils.isEmpty(phoneNumber)) {
					MyUtil.showSpecToast(ctx, "电话号码为空！");
				} else if (TextUtils.isEmpty(captchaEditText.getText()
						.toString())) {
					MyUtil.showSpecToast(ctx, "验证码不能为空！");
				} else {
					// Tag 1 sends the reply to the success branch of onFinished.
					NetServiceManager.verifySms(ctx, true, false, "正在验证信息...",
							InputPhoneCaptchaSubView.this, 1, captchaEditText
									.getText().toString(), phoneNumber,
							bankCard);
				}
			}
		});
		retrySendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled first, so the button cannot start a second countdown while one is
				// running.
				retrySendButton.setEnabled(false);
				// A null card skips the request, but the countdown below still starts.
				if (bankCard != null) {
					NetServiceManager.sendVerifyBankcard(ctx, true, false,
							"正在获取验证信息...", InputPhoneCaptchaSubView.this, 0,
							bankCard);
				}
				// Starts the countdown; the first tick arrives after one second.
				handler.sendEmptyMessageDelayed(1, 1000);
			}
		});
		super.initView();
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

	Handler handler = new Handler() {
		// Handles both message codes before normal dispatch.
		public void dispatchMessage(Message msg) {
			if (msg.what == 0) {
				String captcha = (String) msg.obj;
				if (!TextUtils.isEmpty(captcha)) {
					captchaEditText.setText(captcha);
				}
			}
			if (msg.what == 1) {
				// Decrements before showing the value, so starting from 120 the first tick shows
				// 119s.
				reSendTime--;
				retrySendButton.setText("重新发送（" + reSendTime + "s）");
				if (reSendTime > 0) {
					handler.sendEmptyMessageDelayed(1, 1000);
				} else {
					// At zero the button is enabled again and the counter reset to 120.
					retrySendButton.setEnabled(true);
					reSendTime = 2 * 60;
					retrySendButton.setText("重新发送（" + reSendTime + "s）");
					// Clearing the timestamp makes the next onResume treat the countdown as
					// finished.
					Constants.CaptchaTime = 0;
				}
			}
			super.dispatchMessage(msg);
		};
	};

	@Override
	public void onResume() {
		ctx.hideTabBar();
		// A non-zero CaptchaTime is read as a millisecond timestamp; if it was 45,000 ms ago,
		// reSendTime = 120 - 45 = 75 and the ticks resume from there.
		if (Constants.CaptchaTime != 0) {
			retrySendButton.setEnabled(false);
			reSendTime = (int) (2 * 60 - (System.currentTimeMillis() - Constants.CaptchaTime) / 1000);
			handler.sendEmptyMessageDelayed(1, 1000);
			retrySendButton.setText("重新发送（" + reSendTime + "）s");
		} else {
			retrySendButton.setEnabled(true);
			// 1000 * 2 * 60 / 1000 evaluates to 120.
			retrySendButton.setText("重新发送（" + 1000 * 2 * 60 / 1000 + "）s");
		}
		// The card is read again and a new code is requested on every resume, whether or not a
		// countdown is running.
		bankCard = (String) currentController.getAtribute("bankCard_no");
		NetServiceManager.sendVerifyBankcard(ctx, true, false, "正在获取验证信息...",
				InputPhoneCaptchaSubView.this, 0, bankCard);
		super.onResume();
	}

	@Override
	public void onPause() {
		// Drops the pending ticks so the countdown stops while paused; onResume restarts it from
		// CaptchaTime.
		handler.removeMessages(1);
		super.onPause();
		ctx.im.hideSoftInputFromWindow(captchaEditText.getWindowToken(), 0);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == 0) {
			// The code-request reply carries the mobile number that confirmation needs.
			phoneNumber = result.result.getString("mobile");
		}
		if (tag == 1) {
			MyUtil.showSpecToast(ctx, "验证成功！");
			// On success, leaves this view after the toast.
			currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Shows the server's message for any failed request; a null message shows nothing.
		String errorMSG = e.msg;
		if (errorMSG != null)
			MyUtil.showSpecToast(ctx, errorMSG);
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
