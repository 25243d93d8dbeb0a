/*
 * Lets the user redeem shares of one fund. It reads the fund's limits from the controller's
 * "AtributeHomeTabFundsInfo" attribute and requests the user's holdings per bank card. The replies
 * fill a spinner, and the selected card sets the trade account and the redeemable amount. A
 * separate request sends a verification code, and the confirm button runs the entered amount
 * through a fixed chain of limit checks before submitting the redemption. All three requests
 * report back through the same callbacks and are told apart by their tag. setController must be
 * called before the view is created, because onCreateView and onPause use the controller.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

import java.util.ArrayList;

public class FundsCommonRedemptionFragment extends Fragment implements
		WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {

	/**
	 * Static, so the agreement checkbox state is shared by every instance of this fragment and
	 * outlives any one of them; it starts as checked, and setCheckBoxStatus flips it.
	 */
	private static boolean isChecked = true;

	/**
	 * Request tags passed to NetServiceManager and compared in onFinished and onException to tell
	 * which request answered.
	 */
	private static int obtainRedemptionCodeTag = 1, redemptionTag = 2, getFundSharesTag = 3;

	private AbsTabViewController currentController;

	private float redeemLimitMin,// 最低赎回限额
			redeemLimitMax,// 单笔最高赎回限额
			minShares;// 最低持有份额

	private TextView tv_get_check_code, tv_confirm_redemption,
			tv_fund_redeemable, tv_fund_name, tv_notice, tv_poundage, tv_agreement;

	private EditTextWithDeleteButton et_input_check_code;

	private EditText et_input_redemption_amount;

	/** 是否勾选同意赎回 */
	private ImageView iv_checkbox;

	private Spinner spinner_bank_cards;
	/**
	 * Trade account of the selected card, sent with the redemption; it is set only by the
	 * spinner's selection listener.
	 */
	protected String tradeAccount;
	/**
	 * Shares redeemable on the selected card. It stays 0 until the spinner reports a selection, so
	 * before that any positive amount fails the "larger than redeemable" check.
	 */
	protected float redeemLimit;

	private JSONObject fundsInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The attribute may be absent; then the limits stay 0, no holdings request is sent and the
		// notice shows zeros.
		Object o = currentController.getAtribute("AtributeHomeTabFundsInfo");
		if (o != null) {
			fundsInfo = (JSONObject) o;
		}
		if (fundsInfo != null) {
			redeemLimitMax = fundsInfo.getFloatValue("redeemLimitMax");
			redeemLimitMin = fundsInfo.getFloatValue("redeemLimitMin");
			minShares = fundsInfo.getFloatValue("minShares");
			// Holdings request; its response arrives in onFinished under getFundSharesTag and
			// fills the card spinner.
			NetServiceManager.getFundShares(getActivity(), true, false, "正在努力加载数据...", this,
					getFundSharesTag, fundsInfo.getString("fundCode"));
		}
		View commonRedemptionFragment = inflater.inflate(
				R.layout.fragment_common_redemption, null);

		tv_notice = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_notice);
		tv_notice.setText("该基金单笔最低赎回限额" + redeemLimitMin + "，最低持仓限额"
				+ minShares);
		tv_fund_name = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_fund_name);
		tv_fund_redeemable = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_fund_redeemable);
		tv_poundage = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_poundage);
		tv_fund_name = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_fund_name);
		tv_get_check_code = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_get_check_code);
		tv_confirm_redemption = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_confirm_redemption);
		et_input_redemption_amount = (EditText) commonRedemptionFragment
				.findViewById(R.id.et_input_redemption_amount);
		et_input_redemption_amount.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						if (s != null) {
							String text = s.toString();
							// Keeps the amount to two decimals. For "12.345" the split gives "12"
							// and "345", whose length 3 exceeds 2, so the text is rewritten
							// through formatFloatStr with 2 places and a toast warns the user;
							// "12.34" or "12" pass unchanged.
							String array[] = text.split("\\.");
							if (array.length==2 && array[1].length()>2) {
								et_input_redemption_amount.setText(StringUtil
										.formatFloatStr(text, 2));
								MyUtil.showSpecToast(getActivity(), "精确到小数点后两位！");
							}
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
		et_input_check_code = (EditTextWithDeleteButton) commonRedemptionFragment
				.findViewById(R.id.et_input_check_code);
		iv_checkbox = (ImageView) commonRedemptionFragment
				.findViewById(R.id.iv_checkbox);
		spinner_bank_cards = (Spinner) commonRedemptionFragment
				.findViewById(R.id.spinner_bank_cards);

		// 设置事件
		tv_get_check_code.setOnClickListener(this);
		tv_confirm_redemption.setOnClickListener(this);
		iv_checkbox.setOnClickListener(this);
		if (fundsInfo != null) {
			tv_fund_name.setText(fundsInfo.getString("fundName"));
		}
		
		tv_agreement = (TextView) commonRedemptionFragment
				.findViewById(R.id.tv_agreement);
		tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
		return commonRedemptionFragment;
	}

	@Override
	public void onPause() {
		// Hides the soft keyboard attached to the verification-code field's window before the
		// fragment pauses.
		currentController.getContext().im.hideSoftInputFromWindow(
				this.et_input_check_code.getWindowToken(), 0);
		super.onPause();
	}

	/**
	 * Toggles the shared isChecked flag, showing the selected image when it becomes true and the
	 * plain one when it becomes false.
	 */
	private void setCheckBoxStatus() {
		if (!isChecked) {
			iv_checkbox.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		} else {
			iv_checkbox.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_get_check_code:
			NetServiceManager.obtainRedemptionCode(getActivity(), true, false, "正在获取验证信息...",
					this, obtainRedemptionCodeTag);
			break;
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.tv_confirm_redemption:
			// The checks below run in a fixed order and stop at the first failure, so each message
			// assumes the earlier checks passed.
			if (!FundsCommonRedemptionFragment.isChecked) {
				MyUtil.showSpecToast(getActivity(), "请先查看并勾选协议");
				break;
			}
			String applySum = this.et_input_redemption_amount.getText()
					.toString().trim();
			String smscode = this.et_input_check_code.getText().toString()
					.trim();
			if (!StringUtil.isMoney(applySum)) {
				MyUtil.showSpecToast(getActivity(), "您输入的份额不合法");
				break;
			}
			// Rejects amounts such as "0" or "0.00" that parse to zero.
			if (Float.valueOf(applySum).floatValue() == 0f) {
				MyUtil.showSpecToast(getActivity(), "请输入正确的份额");
				break;
			}
			if (StringUtil.isEmpty(smscode)) {
				MyUtil.showSpecToast(getActivity(), "请输入验证码");
				break;
			}
			if (Float.valueOf(applySum) > redeemLimit) {
				MyUtil.showSpecToast(getActivity(), "您输入的份额大于可赎回份额");
				break;
			}
			if (Float.valueOf(applySum) > redeemLimitMax) {
				MyUtil.showSpecToast(getActivity(), "单笔最大赎回限额为" + redeemLimitMax
						+ "份");
				break;
			}
			// Worked case: with redeemLimit 1000 and minShares 100, entering 950 leaves 50, which
			// is below the minimum holding and is not the full amount, so a dialog offers to
			// redeem everything. OK only rewrites the field to "1000.0", and the user must tap
			// confirm again to submit. Entering exactly 1000 skips this check, since the equality
			// test uses exact float comparison.
			if (redeemLimit - Float.valueOf(applySum) < minShares
					&& redeemLimit != Float.valueOf(applySum).floatValue()) {
				new AlertDialog.Builder(getActivity())
						.setMessage("最低持有份额不得小于" + minShares + "份，是否全部赎回？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										et_input_redemption_amount
												.setText(String
														.valueOf(redeemLimit));
									}
								}).setNegativeButton("取消", null).show();
				break;
			}
			if (Float.valueOf(applySum) < redeemLimitMin) {
				MyUtil.showSpecToast(getActivity(), "单笔赎回份额需大于等于" + redeemLimitMin
						+ "份");
				break;
			}
			// Same pattern against the per-redemption minimum: with redeemLimit 1000 and
			// redeemLimitMin 100, entering 920 leaves 80, too little for a later redemption, so
			// full redemption is offered instead.
			if (redeemLimit - Float.valueOf(applySum) < redeemLimitMin
					&& redeemLimit != Float.valueOf(applySum).floatValue()) {
				new AlertDialog.Builder(getActivity())
						.setMessage("剩余份额不能满足下次赎回，是否全部赎回？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										et_input_redemption_amount
												.setText(String
														.valueOf(redeemLimit));
									}
								}).setNegativeButton("取消", null).show();
				break;
			}
			// Records an analytics event before submitting; the redemption response comes back in
			// onFinished or onException under redemptionTag.
			MobclickAgent.onEvent(getActivity(), "confirm_redemption_common");
			NetServiceManager.redeem(getActivity(), true, false, "正在提交赎回申请...", this,
					fundsInfo.getString("fundCode"), fundsInfo.getString("shareType"),tradeAccount, applySum, 
					smscode, redemptionTag);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == obtainRedemptionCodeTag) {
			MyUtil.showSpecToast(getActivity(), "校验码已发送，请注意查收");
		} else if (tag == redemptionTag) {
			MyUtil.showDialogWithOkAction(getActivity(), "赎回申请提交成功，预计3-4个工作日可到账",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							currentController.popView();
							currentController.popView();
						}
					});
		} else if (tag == getFundSharesTag) {
			// 初始化界面设置
			this.tv_get_check_code.setOnClickListener(this);
			this.tv_confirm_redemption.setOnClickListener(this);
			this.iv_checkbox.setOnClickListener(this);
			//初始化Spinner信息
			if(result.result!=null){
				final JSONArray bankList = result.result.getJSONArray("list");
				cardInfos = new ArrayList<String>();
				accountInfos = new ArrayList<String>();
				// cardInfos, accountInfos and bankList stay index-aligned: entry i of each
				// describes the same card, which lets the spinner position index all three. Each
				// label is the bank name plus the last four characters of bankAccount.
				for (Object jo : bankList) {
					cardInfos.add(((JSONObject) jo).getString("bankName")+"   尾号为："+((JSONObject) jo).getString("bankAccount").substring(((JSONObject) jo).getString("bankAccount").length()-4));
					accountInfos.add(((JSONObject) jo).getString("tradeAccount"));
				}
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
						getActivity(), R.layout.spinner_item, cardInfos);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
				spinner_bank_cards.setAdapter(arrayAdapter);
				spinner_bank_cards
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							// Android's Spinner reports its initial item as selected once it is
							// laid out, so this also loads the first card's values without a tap.
							// Switching cards updates the account, redeemable shares, fee rate and
							// amount hint together.
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								tradeAccount = accountInfos.get(position);
								redeemLimit = ((JSONObject) bankList.get(position))
										.getFloatValue("currentRemainShare");
								tv_fund_redeemable.setText(String.valueOf(redeemLimit));
								tv_poundage.setText(((JSONObject) bankList.get(position))
										.getString("chargeRate"));
								et_input_redemption_amount
										.setHint("请输入赎回份额（≤"+String.valueOf(redeemLimit)+"）");
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});
			}
			
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Failures of the holdings request and of any other tag show nothing.
		if (tag == obtainRedemptionCodeTag) {
			MyUtil.showSpecToast(getActivity(), "校验码获取失败，稍候重试");
		} else if (tag == redemptionTag) {
			MyUtil.showSpecToast(getActivity(), "赎回申请提交失败，请核实数据后重试");
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// Do nothing
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// Returns null; the fragment itself is passed as the callback when each request is
		// started.
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	public void setController(AbsTabViewController absTabViewController) {
		this.currentController = absTabViewController;
	}

	/**
	 * Parallel lists built in onFinished: cardInfos feeds the spinner labels, and accountInfos
	 * supplies the trade account for each position.
	 */
	private ArrayList<String> accountInfos;
	private ArrayList<String> cardInfos;

}
