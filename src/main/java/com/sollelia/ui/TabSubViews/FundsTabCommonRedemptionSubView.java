/*
 * Runs the ordinary redemption screen for one fund. initView reads the fund's limits from the
 * controller attribute and builds the form. Each onResume requests the holdings, and that reply
 * fills the bank-card spinner and only then turns on the buttons. Choosing a card sets the trade
 * account, the redeemable shares and the fee. A confirm click checks the agreement box, the
 * amount, the SMS code and the share limits in a fixed order before the redemption request is
 * sent. All replies come back to the one callback and are told apart by the three static tags.
 */
package com.sollelia.ui.TabSubViews;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

import java.util.ArrayList;

@SuppressLint({ "ViewConstructor", "HandlerLeak" })
public class FundsTabCommonRedemptionSubView extends AbsFundsSubView implements
		WebRequestCallbackInfc,OnClickListener {

	public FundsTabCommonRedemptionSubView(AbsTabViewController controller,
			TabSubViewEnum tabSubViewEnum) {
		super(controller, tabSubViewEnum);
	}

	private static final long serialVersionUID = 156997801933453064L;

	private TextView tv_notice,tv_get_check_code,tv_confirm_redemption,tv_agreement,tv_fund_name,
			tv_fund_redeemable,tv_poundage;
	private EditText et_input_redemption_amount;
	private EditTextWithDeleteButton et_input_check_code;
	private Spinner spinner_bank_cards;
	private ImageView iv_checkbox;
	// This is static, so it is shared by every instance and kept after the screen closes; it
	// starts true, so the agreement counts as accepted until the first toggle.
	private static boolean isChecked = true;
	private JSONObject fundsInfo;
	// Shares that can be redeemed on the selected card; this stays 0 until the spinner reports a
	// selection, so before that any positive amount fails the "more than redeemable" check.
	protected float redeemLimit;
	private String tradeAccount;
	private float redeemLimitMax,redeemLimitMin,minShares;
	private ArrayList<String> accountInfos;
	private ArrayList<String> cardInfos;
	// Distinct values let onFinished and onException tell the holdings, code and redemption
	// replies apart.
	private static int getFundSharesTag = 3;
	private static int obtainRedemptionCodeTag = 1;
	private static int redemptionTag = 2;
	@Override
	public void initView() {
		// The attribute must be present, because the three limits and the fund name are read from
		// it at once.
		fundsInfo =  (JSONObject) currentController.getAtribute("AtributeHomeTabFundsInfo");
		redeemLimitMax = fundsInfo.getFloatValue("redeemLimitMax");
		redeemLimitMin = fundsInfo.getFloatValue("redeemLimitMin");
		minShares = fundsInfo.getFloatValue("minShares");
		currentLayoutView = View.inflate(ctx, R.layout.view_common_redemption, null);
		tv_fund_name = (TextView) currentLayoutView.findViewById(R.id.tv_fund_name);
		tv_notice = (TextView) currentLayoutView.findViewById(R.id.tv_notice);
		tv_notice.setText("该基金单笔最低赎回限额"+redeemLimitMin+"，最低持仓限额"+minShares);
		//基金可赎回
		tv_fund_redeemable = (TextView) currentLayoutView.findViewById(R.id.tv_fund_redeemable);
		tv_poundage = (TextView) currentLayoutView.findViewById(R.id.tv_poundage);
		tv_get_check_code = (TextView) currentLayoutView.findViewById(R.id.tv_get_check_code);
		tv_confirm_redemption = (TextView) currentLayoutView.findViewById(R.id.tv_confirm_redemption);
		tv_fund_name.setText(fundsInfo.getString("fundName"));
		et_input_redemption_amount = (EditText) currentLayoutView.findViewById(R.id.et_input_redemption_amount);
		et_input_redemption_amount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Input is limited to two decimals: "12.345" splits into "12" and "345", and three
				// digits is more than two, so the text is reformatted and a toast shown. setText
				// runs this watcher again, and that pass does nothing once two or fewer decimals
				// remain.
				if (s!=null) {
					String text = s.toString();
					String[] array = text.split("\\.");
					if (array.length==2) {
						if (array[1].length()>2) {
							et_input_redemption_amount.setText(StringUtil.formatFloatStr(text, 2));
							MyUtil.showSpecToast(ctx, "精确到小数点后两位！");
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
		et_input_check_code = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_input_check_code);
		iv_checkbox = (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
		spinner_bank_cards = (Spinner) currentLayoutView.findViewById(R.id.spinner_bank_cards);
		tv_agreement = (TextView) currentLayoutView.findViewById(R.id.tv_agreement);
		tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
		// The base initView is called last, after currentLayoutView has been inflated and filled.
		super.initView();
	}
	
	@Override
	public String getTitle() {
		return "普通赎回";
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

	// Flips the shared flag and shows the matching checkbox image.
	private void setCheckBoxStatus() {
		if (!isChecked) {
			iv_checkbox.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		}else {
			iv_checkbox.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}
			
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_get_check_code:
			NetServiceManager.obtainRedemptionCode(ctx, true, false, "正在获取验证信息...",this, obtainRedemptionCodeTag);
			break;
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.tv_confirm_redemption:
			if (!isChecked) {
				MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
			}else{
			// The steps run in this order: a valid amount, a nonzero amount, a non-empty code,
			// then the share limits. Only the first failing step shows a message.
			String applySum = et_input_redemption_amount.getText().toString().trim();
			String smscode = et_input_check_code.getText().toString().trim();
			if (!StringUtil.isMoney(applySum)) {
				MyUtil.showSpecToast(ctx, "您输入的份额不合法");
			}else if (Float.valueOf(applySum)==0) {
				MyUtil.showSpecToast(ctx, "请输入正确的份额");
			}else if (StringUtil.isEmpty(smscode)) {
				MyUtil.showSpecToast(ctx, "请输入验证码");
			}else {
				if (Float.valueOf(applySum)>redeemLimit) {
					MyUtil.showSpecToast(ctx, "您输入的份额大于可赎回份额");
				}else if (Float.valueOf(applySum)>redeemLimitMax) {
					MyUtil.showSpecToast(ctx, "单笔最大赎回限额为"+redeemLimitMax+"份");
				}else if ((redeemLimit-Float.valueOf(applySum))<minShares && redeemLimit!=Float.valueOf(applySum)) {
					new AlertDialog.Builder(ctx).setMessage("最低持有份额不得小于"+minShares+"份，是否全部赎回？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							et_input_redemption_amount.setText(String.valueOf(redeemLimit));
						}
					}).setNegativeButton("取消", null).show();
					
				}else if (Float.valueOf(applySum)<redeemLimitMin) {
					MyUtil.showSpecToast(ctx, "单笔赎回份额需大于等于"+ redeemLimitMin+"份");
				}else if ((redeemLimit-Float.valueOf(applySum))<redeemLimitMin && redeemLimit!=Float.valueOf(applySum)) {
					new AlertDialog.Builder(ctx).setMessage("剩余份额不能满足下次赎回，是否全部赎回？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							et_input_redemption_amount.setText(String.valueOf(redeemLimit));
						}
					}).setNegativeButton("取消", null).show();
					
				}else {
					// Reached only when every limit passes; the amount is sent as the trimmed text
					// the user typed, with the tradeAccount of the selected card.
					MobclickAgent.onEvent(ctx, "confirm_redemption_common");
					NetServiceManager.redeem(ctx, true, false, "正在提交赎回申请...",this, fundsInfo.getString("fundCode"),fundsInfo.getString("shareType"),tradeAccount,applySum,smscode, redemptionTag);
				}
			}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onResume() {
		// The holdings are fetched every time the screen resumes, so the card list and the
		// redeemable shares are reloaded after returning from elsewhere.
		NetServiceManager.getFundShares(ctx, true, false, "正在努力加载数据...",this, getFundSharesTag, fundsInfo.getString("fundCode"));
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the soft keyboard tied to the amount field's window when the screen pauses.
		ctx.im.hideSoftInputFromWindow(et_input_redemption_amount.getWindowToken(), 0);
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == obtainRedemptionCodeTag) {
			MyUtil.showSpecToast(ctx, "校验码已发送，请注意查收");
		}else if (tag == redemptionTag) {
			MyUtil.showDialogWithOkAction(ctx, "赎回申请提交成功，预计3-4个工作日可到账",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Pops two views, so success leaves both this screen and the one below it.
					currentController.popView();
					currentController.popView();
				}
			});
		}else if (tag == getFundSharesTag) {
			// Clicks are wired only after the holdings reply, so the code, confirm and checkbox
			// controls do nothing until then.
			tv_get_check_code.setOnClickListener(this);
			tv_confirm_redemption.setOnClickListener(this);
			iv_checkbox.setOnClickListener(this);
			if (result.result != null) {
				final JSONArray bankList = result.result.getJSONArray("list");
				cardInfos = new ArrayList<String>();
				accountInfos = new ArrayList<String>();
				for (Object jo : bankList) {
					// Each label is the bank name plus the last four characters of bankAccount;
					// accountInfos keeps the tradeAccount at the same index.
					cardInfos.add(((JSONObject) jo).getString("bankName")+"   尾号为："+((JSONObject) jo).getString("bankAccount").substring(((JSONObject) jo).getString("bankAccount").length()-4));
					accountInfos.add(((JSONObject) jo).getString("tradeAccount"));
				}
				ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ctx,R.layout.spinner_item,cardInfos);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
				spinner_bank_cards.setAdapter(arrayAdapter);
				spinner_bank_cards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// The same position indexes accountInfos, bankList and the labels, because
						// all three were built in one loop.
						tradeAccount = accountInfos.get(position);
						redeemLimit = bankList.getJSONObject(position).getFloatValue("currentRemainShare");
						tv_fund_redeemable.setText(String.valueOf(redeemLimit));
						tv_poundage.setText(bankList.getJSONObject(position).getString("chargeRate"));
						et_input_redemption_amount.setHint("请输入赎回份额（≤" + String.valueOf(redeemLimit)+"）");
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
		// Only the code and redemption requests show a failure toast; a failed holdings request
		// shows nothing, and the buttons stay unwired.
		if (tag == obtainRedemptionCodeTag) {
			MyUtil.showSpecToast(ctx, "校验码获取失败，请稍候重试");
		}else if (tag == redemptionTag) {
			MyUtil.showSpecToast(ctx, "赎回申请提交失败，请核实数据后重试");
		}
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

	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
		}
	};

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}
}
