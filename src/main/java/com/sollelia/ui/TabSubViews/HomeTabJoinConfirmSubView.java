/*
 * Shows the last confirmation screen before joining a plan with a bank card, then runs a two-step
 * request chain: a payment-password check, then the plan purchase. initView fills the layout from
 * controller attributes that earlier views stored: amount, card, phone, bank name, plan id and
 * plan JSON. Tapping buy while the agreement box is checked opens the activity's password keypad.
 * The activity's confirm button sends the typed password. A successful check in onFinished builds
 * a BuyModel and submits the order, and a successful order saves the card details to preferences
 * and replaces this view with the success view.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.activity.SolleliaTabAct.OnPayPasswordFullListener;
import com.sollelia.domain.model.BuyModel;
import com.sollelia.domain.model.enumvalue.BankNameEnum;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class HomeTabJoinConfirmSubView extends AbsHomeSubView implements WebRequestCallbackInfc, OnPayPasswordFullListener, OnClickListener {

	private static final long serialVersionUID = 5340679588196345482L;
	
	/**
	 * Request tag for the order submission. Both requests report to this same object, so
	 * onFinished and onException compare the tag against it to tell the purchase callback from the
	 * password-check callback.
	 */
	private static int 	buyAppTag = 0;
	//是否被选中阅读过理财意向书联系书
	private static boolean isChecked = true;
	
	/**
	 * Request tag for the password check. It must differ from buyAppTag (0), or onFinished would
	 * treat a password result as a finished purchase.
	 */
	private static int checkUserPayPwdTag = 3;
	
	private TextView cardNumber;
	private TextView phoneNumber;
	private BankNameEnum[] bankNameEnums;

	/**
	 * After a successful purchase this is written to preferences under the key "<userId>_bank".
	 */
	protected int bankPosition;

	private String cardNum;

	private String phoneNum;

	private SharedPreferences sp;

	private String amount;
	
	private ImageView check; 
	
	private JSONObject currenPlanData;
	
	private String cPlanId;

	private TextView tv_confirm_act;

	/**
	 * Handed to the activity's password keypad when buy is tapped; it is never added to this
	 * view's layout.
	 */
	private EditText dotsEditText;

	private TextView mAgreement;


	
	public HomeTabJoinConfirmSubView(AbsTabViewController controller,TabSubViewEnum value) 
	{
		super(controller,value);
	}
	
	@Override
	public void initView()
	{
		MobclickAgent.onEvent(ctx, "toBuyAppView");
		// Amount stored by the previous view; it is shown as the join amount and sent unchanged in
		// the BuyModel.
		amount = (String) currentController.getAtribute("AtributeFromBuyInfoView2BuyView_buyAmount") ;
		// 获取配置信息
		sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
		
		currentLayoutView = currentInflater.inflate(R.layout.view_join_confirm, null);
		
		currentLayoutView.findViewById(R.id.tv_buy).setOnClickListener(this);
		check = (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
		check.setOnClickListener(this);
		dotsEditText = new EditText(ctx);
		
		TextView planJoinTitle = (TextView) currentLayoutView.findViewById(R.id.tv_plan_name);
		TextView lockPeriod = (TextView) currentLayoutView.findViewById(R.id.tv_lock_period);
		TextView joinAmount = (TextView) currentLayoutView.findViewById(R.id.tv_account);
		TextView realName = (TextView) currentLayoutView.findViewById(R.id.tv_realname);
		TextView tv_id = (TextView) currentLayoutView.findViewById(R.id.tv_id);
		TextView mBankName = (TextView) currentLayoutView.findViewById(R.id.tv_bank_name);
		TextView checkIntentContract = (TextView) currentLayoutView.findViewById(R.id.tv_check_intent_contract);
		checkIntentContract.setOnClickListener(this);
		
		// Looked up on the activity rather than on this layout. Its clickability is switched by
		// onPayPasswordFull and onPayPasswordLack.
		tv_confirm_act = (TextView) ctx.findViewById(R.id.tv_confirm_act);
		tv_confirm_act.setOnClickListener(this);
		
		checkIntentContract.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		cardNumber = (TextView) currentLayoutView.findViewById(R.id.tv_card_number);
		phoneNumber = (TextView) currentLayoutView.findViewById(R.id.tv_phone_number);
		
		cardNum = (String) currentController.getAtribute("cardNum");
		phoneNum = (String) currentController.getAtribute("phoneNum");
		mBankName.setText((CharSequence) currentController.getAtribute("bankName"));
		cardNumber.setText(cardNum);
		phoneNumber.setText(phoneNum);
		
		cPlanId = (String) currentController.getAtribute("AtributeFromView2BuyView"); 
		
		currenPlanData = (JSONObject) currentController.getAtribute("AtributeFromBuyInfoView2BuyView_planInfoObject");
		if (currenPlanData != null) {//传过来的数据如果不为空
			planJoinTitle.setText(currenPlanData.getString("name"));
			lockPeriod.setText(currenPlanData.getString("baseLockPeriod"));
			joinAmount.setText(amount);
			
			realName.setText(XSApplication.fromBuyInfo2Buy_name);
			// Masks the ID as the first 6 characters, 8 asterisks and the last 4. An 18-character
			// ID keeps length 18, while a 15-character one grows to 18. The ID needs at least 6
			// characters, or substring throws.
			String starId = XSApplication.fromBuyInfo2Buy_id;
			tv_id.setText(starId.substring(0,6)+"********"+starId.substring(starId.length()-4,starId.length()));
			
		}
		mAgreement = (TextView) currentLayoutView.findViewById(R.id.tv_agreement);
		mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		
		super.initView();
	}

	
	@Override
	public int getRightButtonImgId() {
		return R.drawable.intent;
	}
	
	@Override
	public OnClickListener getRightListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.pushView(TabSubViewEnum.MINETABPREMATCHSUBVIEW);
			}
		};}
	
	/**
	 * Flips isChecked and swaps the checkbox image to match. The flag is static, so the choice
	 * carries over to the next instance of this view.
	 */
	private void setCheckBoxStatus(){
		//设置是否被勾选的状态
		if(isChecked == false){
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		}else{
			check.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}
	/**
	 * Enables the activity's confirm button, and onPayPasswordLack disables it again, so the
	 * password check can only be sent while the last call was this one.
	 */
	@Override
	public void onPayPasswordFull() {
		tv_confirm_act.setClickable(true);
	}

	@Override
	public void onPayPasswordLack() {
		tv_confirm_act.setClickable(false);		
	}
	
	
	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
	
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
			
		case R.id.tv_check_intent_contract:
			currentController.pushView(TabSubViewEnum.HOMETABCHECKINTENTLISTCONTACTSUBVIEW);
			break;
		case R.id.tv_buy:
			// An unchecked agreement only shows a toast; no request is sent and the keypad stays
			// closed.
			if (isChecked){
				MobclickAgent.onEvent(ctx, "buyAppPlan");
				ctx.showInputPayPassword(dotsEditText);
			}else{
				MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
			}
			break;
		case R.id.tv_confirm_act:
			// The password is read from the activity's keyboard manager, not from dotsEditText.
			// The answer comes back to onFinished or onException with checkUserPayPwdTag.
			String payPassword = ctx.keyboardManager.getInputText();
			NetServiceManager.checkUserPayPwd(ctx, true, false, "正在验证信息...", this, checkUserPayPwdTag, payPassword);

			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume()
	{
		ctx.hideTabBar();
	}
	
	@Override
	public String getTitle() {
		return "加入计划";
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
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk,WebResponse result,int tag)
	{	
		if(tag == buyAppTag){
				// Keys are prefixed with the user id, so user 42 gets "42_bank", "42_card" and
				// "42_phone" and each user's details stay apart. commit writes synchronously
				// before the view changes.
				SharedPreferences.Editor editor = sp.edit();
			    editor.putInt(XSApplication.getmUserInfo().getUserId().toString() + "_bank", bankPosition);
			    editor.putString(XSApplication.getmUserInfo().getUserId().toString() + "_card", cardNum);
			    editor.putString(XSApplication.getmUserInfo().getUserId().toString() + "_phone", phoneNum);
			    editor.commit();
			
			// Popping before pushing makes the success view take this view's place on the stack
			// instead of sitting above it.
			currentController.popView();
			currentController.pushView(TabSubViewEnum.HOMETABJOINSUCCESSSUBVIEW);
		}else if (tag == checkUserPayPwdTag) {
			// Password accepted, so the order is built from the stored fields. Spaces are stripped
			// from the card number, so "1234 5678 9012" becomes "123456789012". The bank id
			// attribute is sent, not the displayed bank name.
			BuyModel buyModel = new BuyModel();
			buyModel.setBuyAmount(amount);
			buyModel.setCardNumber(cardNum.replace(" ", ""));
			buyModel.setBankName(((String) currentController.getAtribute("bankId")));
			buyModel.setHolderName(XSApplication.fromBuyInfo2Buy_name);
			buyModel.setIdNumber(XSApplication.fromBuyInfo2Buy_id);
			buyModel.setMobileNumber(phoneNum);
			
			NetServiceManager.buyAppPlan(ctx, true, false, "正在提交订单信息...", this, cPlanId, buyAppTag, buyModel);
			// The keypad is hidden and cleared as soon as the order is sent, without waiting for
			// the order's result.
			ctx.hideInputPayPassword();
			ctx.keyboardManager.cleanInputText();
		}
	}

	@Override
	public void onException(WebRequestTask wtk,WebException e,int tag)
	{
		String alertStr;
		if(tag == buyAppTag){
			MobclickAgent.onEvent(ctx, "buyAppPlanFailed");
			StatService.onEvent(ctx, "buyAppPlanFailed", "", 1);
			alertStr =  "提交失败";
			// When the server gives a cause, it is appended in parentheses. When the cause is
			// null, only "提交失败" is shown.
			String causeMSG = e.msg;
			if(causeMSG != null){

				alertStr += "(原因：" + causeMSG + ")";
			}
			MyUtil.showSpecToast(ctx, alertStr);
		}else if (tag == checkUserPayPwdTag) {
			MyUtil.showSpecToast(ctx, "支付不密码不正确，请重新输入");
			// Clearing the keypad makes the user type the whole password again.
			ctx.keyboardManager.cleanInputText();
		}
	}
	
	
	@Override
	public void onCommenException(WebRequestTask wtk,WebException e,int tag)
	{
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	} 
	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {}
	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	/**
	 * Row adapter over bankNameEnums. Each row is a new TextView that shows the enum's toString in
	 * the blue_tv color.
	 */
	class ListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return bankNameEnums.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = new TextView(ctx);
			textView.setTextColor(ctx.getResources().getColor(R.color.blue_tv));
			textView.setText(bankNameEnums[position].toString());
			
			return textView;
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		// Every click listener registered in initView ends here and is sorted by view id in
		// handleEvent.
		handleEvent(v);
	}
	
}
