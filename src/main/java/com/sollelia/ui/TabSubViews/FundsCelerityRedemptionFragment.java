/*
 * Builds a fast fund-redemption form from the fund JSON stored on the tab controller and asks the
 * server for the user's holdings of that fund. The `getFundShares` response fills a bank-card
 * spinner. Picking a card sets the trade account and the redeemable balance that the confirm
 * handler checks amounts against. Confirm runs a fixed chain of checks and only then submits the
 * redemption with the SMS code. Every network call reports back to this fragment, and an integer
 * tag tells `onFinished` and `onException` which request answered.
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

/**极速赎回*/
public class FundsCelerityRedemptionFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc, View.OnClickListener{
	/**是否阅读协议*/
	private static boolean isChecked = true;

	/**
	 * These tags are passed with each `NetServiceManager` request and compared in the callbacks to
	 * route the response, so the three values must stay distinct.
	 */
	private static int obtainRedemptionCodeTag = 1;
	private static int redemptionTag = 2;
	private static int getFundSharesTag = 3;
	/**
	 * Used in `onCreateView` and `onPause`, so `setController` must be called before the fragment
	 * creates its view.
	 */
	private AbsTabViewController currentController;
	/**当前选择银行卡对应的交易账号*/
	protected String tradeAccount;
	/**
	 * Stays at its default 0.0 until a spinner card is selected, so any positive amount fails the
	 * redeemable-balance check before the fund shares have loaded.
	 */
	protected double redeemLimit;//可赎回份额
	private TextView tv_notice;
	private Spinner spinner_bank_cards;
	private TextView tv_fund_name;
	private TextView tv_fund_redeemable;
	private TextView tv_poundage;
	private TextView tv_unpaid_profit;
	private EditText et_input_redemption_amount;
	private EditTextWithDeleteButton et_input_check_code;
	private TextView tv_get_check_code;
	private ImageView iv_checkbox;
	private TextView tv_confirm_redemption;
	private TextView tv_agreement;
	/**
	 * Fund JSON read from the controller attribute. The limits below are copied out of it once,
	 * when the view is created.
	 */
	private JSONObject fundsInfo;
	private float redeemLimitMax;
	private float redeemLimitMin;
	/**
	 * `cardInfos` and `accountInfos` are filled in the same loop as the server's list, so a
	 * spinner position indexes the same card in both lists and in that list.
	 */
	private ArrayList<String> cardInfos;
	private ArrayList<String> accountInfos;
	private float minShares;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View celerityRedemptionFragment = inflater.inflate(R.layout.fragment_celerity_redemption, container, false);
		Object attribute = currentController.getAtribute("AtributeHomeTabFundsInfo");

		if(attribute != null){
			fundsInfo = (JSONObject) attribute;
		}
		if(fundsInfo != null){
			redeemLimitMax = fundsInfo.getFloatValue("redeemLimitMax");
			redeemLimitMin = fundsInfo.getFloatValue("redeemLimitMin");
			minShares = fundsInfo.getFloatValue("minShares");
			// The `fundCode` from `fundsInfo` identifies the fund. The reply arrives in
			// `onFinished` under `getFundSharesTag`.
			NetServiceManager.getFundShares(getActivity(), true, false, "正在努力加载数据...", this, getFundSharesTag,fundsInfo.getString("fundCode"));
		}
		
		tv_notice = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_notice);
		// Float concatenation prints values such as 100.0. If `fundsInfo` was absent, both limits
		// show their default 0.0.
		tv_notice.setText("该基金单笔最低赎回限额"+redeemLimitMin+"，最低持仓限额"+minShares);
		
		tv_fund_name = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_fund_name);
		tv_fund_redeemable = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_fund_redeemable);
		tv_poundage = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_poundage);
		tv_fund_name = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_fund_name);
		tv_get_check_code = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_get_check_code);
		tv_confirm_redemption = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_confirm_redemption);
		tv_unpaid_profit = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_unpaid_profit);
		
		et_input_redemption_amount = (EditText) celerityRedemptionFragment.findViewById(R.id.et_input_redemption_amount);
		et_input_redemption_amount.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s != null){
					String str = s.toString();
					// For example, "12.345" splits into "12" and "345", and the fraction's length
					// of 3 triggers the rewrite. "12." yields one element because split drops
					// trailing empty strings, so typing the dot alone is left alone.
					String[] split = str.split("\\.");
					if(split.length == 2){
						if(split[1].length()>2){
							// The text is rewritten through `StringUtil.formatFloatStr` with 2
							// places, and a toast tells the user about the two-decimal limit.
							// `setText` runs this watcher again on the new text.
							et_input_redemption_amount.setText(StringUtil.formatFloatStr(str, 2));
							MyUtil.showSpecToast(getActivity(), "精确到小数点后两位！");
						}
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
			
		et_input_check_code = (EditTextWithDeleteButton) celerityRedemptionFragment.findViewById(R.id.et_input_check_code);
		
		iv_checkbox = (ImageView) celerityRedemptionFragment.findViewById(R.id.iv_checkbox);
		// 下拉框，显示全部银行卡
		spinner_bank_cards = (Spinner) celerityRedemptionFragment.findViewById(R.id.spinner_bank_cards);
		
		tv_get_check_code.setOnClickListener(this);
		tv_confirm_redemption.setOnClickListener(this);
		iv_checkbox.setOnClickListener(this);
		
		if(fundsInfo!=null)
		tv_fund_name.setText(fundsInfo.getString("fundName"));

		//协议链接可点击
		tv_agreement = (TextView) celerityRedemptionFragment.findViewById(R.id.tv_agreement);
		tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
		
		return celerityRedemptionFragment;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Calls `hideSoftInputFromWindow` on the controller context's `im` with the check-code
		// field's window token when the fragment pauses.
		currentController.getContext().im.hideSoftInputFromWindow(et_input_check_code.getWindowToken(), 0);
	}
	
	/**切换协议勾选状态*/
	private void setCheckBoxStatus() {
		// `isChecked` is static, so its value carries over to every instance of this fragment, not
		// only the current one. Each tap flips it and swaps the checkbox drawable to match.
		if(isChecked==false){
			iv_checkbox.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		}else{
			iv_checkbox.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_get_check_code:
			NetServiceManager.obtainRedemptionCode(this.getActivity(), true, false, "正在获取验证信息...", this, obtainRedemptionCodeTag);
			break;
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.tv_confirm_redemption:
			// Checks run in order and stop at the first failure: agreement, amount format, nonzero
			// amount, SMS code present, redeemable balance, per-request maximum, minimum holding,
			// per-request minimum, and then the remainder against the per-request minimum.
			if (!isChecked) {
				MyUtil.showSpecToast(getActivity(),
						"请先查看并勾选协议");
				return;
			}
			String applySum = et_input_redemption_amount.getText().toString().trim();
			String smscode = et_input_check_code.getText().toString().trim();
			if(!StringUtil.isMoney(applySum)){
				MyUtil.showSpecToast(getActivity(), "您输入的份额不合法");
				return;
			}
			// Catches inputs such as "0" or "0.00" that pass the money-format check.
			if (Float.valueOf(applySum) == 0) {
				MyUtil.showSpecToast(getActivity(), "请输入正确的份额");
				return;
			}
			if (StringUtil.isEmpty(smscode)) {
				MyUtil.showSpecToast(getActivity(), "请输入验证码");
				return;
			}
			if(Double.valueOf(applySum) > redeemLimit){
				MyUtil.showSpecToast(getActivity(), "您输入的份额大于可赎回份额");
				return;
			}
			if(Float.valueOf(applySum) > redeemLimitMax){
				MyUtil.showSpecToast(getActivity(), "单笔最大赎回限额为"+redeemLimitMax+"份");
				return;
			}
			// Example: with `redeemLimit` 100, `minShares` 10 and an amount of 95, the remainder 5
			// is below 10, so a dialog offers full redemption. Its OK button only fills in
			// "100.0", and the user must tap confirm again to submit.
			if(redeemLimit-Double.valueOf(applySum) < minShares ){
				// The amount is parsed as a double, so a full redemption compares equal to the
				// double balance and skips the dialog.
				if(redeemLimit != Double.valueOf(applySum)){
					new AlertDialog.Builder(getActivity()).setMessage("最低持有份额不得小于"+minShares+"份，是否全部赎回？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							et_input_redemption_amount.setText(String.valueOf(redeemLimit));
						}
					}).setNegativeButton("取消", null).show();
					return;
				}
			}
			// A full redemption that passed the two checks above must still be at least
			// `redeemLimitMin`.
			if(Float.valueOf(applySum) < redeemLimitMin){
				MyUtil.showSpecToast(getActivity(), "单笔赎回份额需大于等于"+redeemLimitMin+"份");
				return;
			}
			// Example: with `redeemLimit` 100, `redeemLimitMin` 20 and an amount of 90, the
			// remainder 10 cannot cover a later redemption, so the same full-redemption dialog is
			// offered. An amount of exactly 100 skips it.
			if(redeemLimit-Double.valueOf(applySum) < redeemLimitMin){
				if(redeemLimit != Double.valueOf(applySum)){
					new AlertDialog.Builder(getActivity()).setMessage("剩余份额不能满足下次赎回，是否全部赎回？").setPositiveButton("确定", new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(DialogInterface dialog,int which) {
							et_input_redemption_amount.setText(String.valueOf(redeemLimit));
						}
					}).setNegativeButton("取消", null).show();
					return;
				}
			}

			// Records an analytics event before the submit request is sent.
			MobclickAgent.onEvent(getActivity(), "confirm_redemption_celerity");
			// The trimmed text is sent as typed, together with the `tradeAccount` chosen in the
			// spinner and the fund code and share type from `fundsInfo`.
			NetServiceManager.redeem(getActivity(), true, false, "正在提交赎回申请...", this, fundsInfo.getString("fundCode"), fundsInfo.getString("shareType"), tradeAccount, applySum, smscode, redemptionTag);
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Tags not matched here, and a null result for the shares request, produce no UI change.
		if(tag == obtainRedemptionCodeTag){
			MyUtil.showSpecToast(getActivity(), "校验码已发送，请注意查收");
		}else if(tag == redemptionTag){
			MyUtil.showDialogWithOkAction(getActivity(), "赎回申请提交成功，预计3-4个工作日可到账", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//返回两级界面
					currentController.popView();
					currentController.popView();
					
				}
			});
		}else if(tag == getFundSharesTag){
			// 重新设置发送校验码按钮、确认赎回按钮、复选框的点击监听
			tv_get_check_code.setOnClickListener(this);
			tv_confirm_redemption.setOnClickListener(this);
			iv_checkbox.setOnClickListener(this);
			if(result.result != null){
				final JSONArray bankList = result.result.getJSONArray("list");
				cardInfos = new ArrayList<String>();
				accountInfos = new ArrayList<String>();
				// Each list entry must carry `bankName`, `bankAccount`, `tradeAccount`,
				// `currentRemainShare`, `chargeRate` and `unpaidIncome`. `bankAccount` needs at
				// least four characters for the substring.
				for(Object jo:bankList){
					// The label shows the bank name and the last four characters of the account.
					// For example, an account ending in "1234" displays "尾号为：1234".
					cardInfos.add(((JSONObject)jo).getString("bankName")+"   尾号为："+((JSONObject)jo).getString("bankAccount").substring(((JSONObject)jo).getString("bankAccount").length()-4));
					accountInfos.add(((JSONObject)jo).getString("tradeAccount"));
				}
				// 显示银行卡信息
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
						getActivity(), R.layout.spinner_item, cardInfos);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
				spinner_bank_cards.setAdapter(arrayAdapter);
				
				spinner_bank_cards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The `position` indexes `accountInfos` and `bankList` alike because both
						// were built in the same order.
						tradeAccount = accountInfos.get(position);
						tv_fund_redeemable.setText(((JSONObject) bankList.get(position)).getString("currentRemainShare"));
						tv_poundage.setText(((JSONObject) bankList.get(position)).getString("chargeRate"));
						tv_unpaid_profit.setText(((JSONObject) bankList.get(position)).getString("unpaidIncome"));
						// Becomes the upper bound for the confirm checks and for the input hint,
						// and changes each time another card is selected.
						redeemLimit = ((JSONObject) bankList.get(position)).getDoubleValue("currentRemainShare");
						et_input_redemption_amount.setHint("请输入赎回份额（≤"+StringUtil.formatFloatStr(redeemLimit+"", 2)+"）");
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
		// Failures of the shares request and of other tags show nothing here.
		if(tag == obtainRedemptionCodeTag){
			MyUtil.showSpecToast(getActivity(), "校验码获取失败，请稍候重试");
		}else if(tag == redemptionTag){
			MyUtil.showSpecToast(getActivity(), "赎回申请提交失败，请核实数据后重试");
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// Each `NetServiceManager` call in this class receives the fragment itself as its
		// callback.
		return null;
	}

	/**
	 * Must run before the fragment's view is created, because `onCreateView` reads the fund
	 * attribute through this controller.
	 */
	public void setController(AbsTabViewController currentController) {
		this.currentController = currentController;	
	}
}
