/*
 * Checks a bank card by asking the user for the amount that was deposited into it. The constructor
 * stores the controller and the controller's context, then calls initView at once. initView reads
 * capitalMode, bankSerial and the card number from the controller attribute
 * "verifyBankcardAttribute", builds and registers the layout, and starts a remittance query. The
 * confirm button sends the typed amount with those same three values. Only the verify reply is
 * handled, by showing its "Message" field in a toast, so the attribute must be stored before this
 * view is constructed.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.activity.XSBaseAct;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class InputMoneySbuView extends AbsTabSubView implements
		WebRequestCallbackInfc {
	private TabSubViewEnum mTabSubViewEnum;
	private SolleliaTabAct mContext;
	private View mView;
	private AbsTabViewController mAbsTabViewController;
	/**
	 * Taken, along with capitalMode and bankCard, from the attribute object in initView; both
	 * server requests reuse them.
	 */
	private String bankSerial;
	private String bankCard; // 银行卡号
	private String capitalMode;
	private TextView title; // 文本
	private Button configer; // 确定
	private EditText inputMoney; // 金额
	/** 汇款查询 **/
	private int remittanceQueryTag = 0;
	/**
	 * Tags the verify request so onFinished can tell it apart from the remittance query, which
	 * uses 0.
	 */
	private int verifyBankcardByAmountTag = 1;

	public InputMoneySbuView(AbsTabViewController controller,
			TabSubViewEnum enumValue) {
		super();
		mAbsTabViewController = controller;
		mTabSubViewEnum = enumValue;
		mContext = controller.getContext();
		// initView runs during construction, so the context and the controller attribute must
		// already exist here.
		initView();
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

		JSONObject object = (JSONObject) mAbsTabViewController
				.getAtribute("verifyBankcardAttribute");

		// A missing "verifyBankcardAttribute" leaves object null, and this call then fails.
		capitalMode = object.getString("capitalMode");
		bankSerial = object.getString("bankSerial");
		bankCard = object.getString("no");

		mView = View.inflate(mContext, R.layout.input_money_subview, null);

		title = (TextView) mView.findViewById(com.seltadex.sdk.v2.R.id.title);
		// Shows the last four characters of the card number, for example "5678" for
		// "6222000012345678", so the number needs at least four characters.
		title.setText("我们已经向您工商尾号为"
				+ bankCard.subSequence(bankCard.length() - 4, bankCard.length())
				+ "的银行卡内汇入一笔资金请确认汇款金额，完成验证");

		configer = (Button) mView.findViewById(R.id.configer);
		inputMoney = (EditText) mView.findViewById(R.id.input_money);
		configer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Sends the trimmed text exactly as typed; an empty field is sent as an empty
				// string because nothing checks it here.
				NetServiceManager.verifyBankcardByAmount(mContext, true, false,
						"正在验证....", InputMoneySbuView.this,
						verifyBankcardByAmountTag, capitalMode, bankSerial,
						bankCard, inputMoney.getText().toString().trim());

			}
		});
		// Registers the view with the tab activity before the remittance query starts.
		mContext.registerView(mView, mTabSubViewEnum);
		// 汇款查询
		NetServiceManager.remittanceQuery(mContext, true, false, "正在处理...",
				this, remittanceQueryTag, capitalMode, bankSerial, bankCard);

	}

	@Override
	public XSBaseAct getActContext() {
		// Returns null; this view works through mContext instead.
		return null;
	}

	@Override
	public void onResume() {
		// Hides the tab bar each time the view resumes.
		mContext.hideTabBar();
		super.onResume();
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				mAbsTabViewController.popView();
			}
		};
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the soft keyboard after the base pause handling, using the amount field's window
		// token.
		mContext.im.hideSoftInputFromWindow(inputMoney.getWindowToken(), 0);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// The remittance-query reply (tag 0) is ignored; for the verify reply, result is read
		// without a null check.
		if (verifyBankcardByAmountTag == tag) {
			Toast.makeText(mContext, result.result.getString("Message"),
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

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
