/*
 * Shows a confirm-details step for a funds account. initView fills name, ID and phone from a JSON
 * object stored on the controller, and pre-fills the email when one is present. "Next" checks the
 * email format and a non-empty verification code, saves both plus is_add_card=false as controller
 * attributes, and then pushes BANKCARDVERIFICATION. The get-code button sends an SMS request whose
 * outcome returns through onFinished or onException under sentRegSmsTag. Both buttons route
 * through onClick into handleEvent.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeTabFundsInfoComfirmSubView extends AbsHomeSubView implements WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {

	private static final long serialVersionUID = 5340679588196345482L;

	/**
	 * Tag 0 is sent with the SMS request and checked in onFinished and onException to find its
	 * outcome.
	 */
	private static int sentRegSmsTag = 0;
	private static int getInfoTag = 1;

	private TextView tv_real_name, tv_id, tv_phone_number, tv_email, tv_get_verify_code, tv_next;
	private EditText et_email;
	private EditTextWithDeleteButton et_input_veri_code;

	/**
	 * A no-argument Handler binds to the creating thread's Looper; dispatchMessage only calls the
	 * base method.
	 */
	private Handler mHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
		};
	};

	public HomeTabFundsInfoComfirmSubView(AbsTabViewController ctx, TabSubViewEnum tabSubViewEnum) {
		super(ctx, tabSubViewEnum);
	}

	@Override
	public void initView() {
		this.currentLayoutView = this.currentInflater.inflate(R.layout.view_confirm_info_funds,
				null);

		tv_real_name = (TextView) currentLayoutView.findViewById(R.id.tv_real_name);
		tv_id = (TextView) currentLayoutView.findViewById(R.id.tv_id);
		tv_phone_number = (TextView) currentLayoutView.findViewById(R.id.tv_phone_number);
		// The email field id is taken from the com.seltadex.sdk.v2 R class, not the app's own R, so
		// the layout must contain a view with that id.
		et_email = (EditText) currentLayoutView.findViewById(com.seltadex.sdk.v2.R.id.et_email);
		tv_get_verify_code = (TextView) currentLayoutView.findViewById(R.id.tv_get_verify_code);
		tv_next = (TextView) currentLayoutView.findViewById(R.id.tv_next);
		et_input_veri_code = (EditTextWithDeleteButton) currentLayoutView
				.findViewById(R.id.et_input_veri_code);

		tv_next.setOnClickListener(this);
		tv_get_verify_code.setOnClickListener(this);

		// Another view must store this object under this key first, because its realName, idCard
		// and phoneNo are read without a null check.
		JSONObject fundsInfo = (JSONObject) currentController.getAtribute("AtributeHomeTabFundsInfo");
		tv_real_name.setText(fundsInfo.getString("realName"));
		tv_id.setText(fundsInfo.getString("idCard"));
		tv_phone_number.setText(fundsInfo.getString("phoneNo"));
		// The email is filled only when the object has a non-empty value; otherwise the user must
		// type one.
		if (!StringUtil.isEmpty(fundsInfo.getString("email")))
			et_email.setText(fundsInfo.getString("email"));
		super.initView();
	}

	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_next:
			MobclickAgent.onEvent(ctx, "fund_info_confirm");
			// Trimmed, so surrounding spaces do not fail the pattern below.
			String email = et_email.getText().toString().trim();
			if (!StringUtil.isEmpty(email)) {
				String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(email);
				if (!m.matches()) {
					MyUtil.showSpecToast(ctx, "请输入正确的邮箱地址");
					return;
				}
			} else {
				// An empty email shakes the field and shows a toast, while a badly formed email
				// only shows a toast.
				Animation shake = AnimationUtils.loadAnimation(ctx, R.anim.shake);
				et_email.startAnimation(shake);
				MyUtil.showSpecToast(ctx, "请输入邮箱");
				return;
			}
			String veriCode = et_input_veri_code.getText().toString().trim();
			if (StringUtil.isEmpty(veriCode)) {
				MyUtil.showSpecToast(ctx, "请输入验证码");
				return;
			}
			// All three attributes are set on the shared controller before pushView, so they
			// already exist when the next view is created.
			currentController.setAtribute("FundsEstablishAccountVeriCode", veriCode);
			currentController.setAtribute("FundsEstablishAccountEmail", email);
			currentController.setAtribute("is_add_card", false);
			currentController.pushView(TabSubViewEnum.BANKCARDVERIFICATION);
			
			break;
		case R.id.tv_get_verify_code:
			// The code request is sent without checking the email or code fields first.
			NetServiceManager.sentRegSms(ctx, false, false, null, this, sentRegSmsTag);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void onPause() {
		// Hides the keyboard using the code field's window token before the base pause runs.
		ctx.im.hideSoftInputFromWindow(et_input_veri_code.getWindowToken(), 0);
		super.onPause();
	}

	@Override
	public String getTitle() {
		return "确认信息";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return (new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();
			}

		});
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == sentRegSmsTag) {
			// A successful SMS request only shows a toast; the response content is not read.
			MyUtil.showSpecToast(ctx, "验证码已经发送，请注意查收");
		} else if (tag == getInfoTag) {
			tv_real_name.setText("");
			tv_id.setText("");
			tv_phone_number.setText("");
			tv_email.setText("");
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == sentRegSmsTag) {
			// Error code 2 shows nothing, and any other code asks the user to retry.
			switch (e.code) {
			case 2:

				break;
			default:
				MyUtil.showSpecToast(ctx, "验证码获取失败，请重试");
				break;
			}
		}
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onClick(View v) {
		// Sends every click registered in initView to handleEvent, where the view id picks the
		// action.
		handleEvent(v);
	}

}
