/*
 * Shows the confirmation screen for joining a website plan, or for adding to one the user already
 * holds. initView reads the plan id, plan JSON and amount that earlier views stored on the
 * controller and fills the layout. The plan's hasbuy flag decides between a first buy and an
 * append. Tapping buy with the agreement checked opens a confirm dialog. Its OK sends userBuyPlan,
 * carrying the payout type chosen in the spinner, or userAppendPlan. Any success replaces this
 * view with the success view. Failures turn server codes into toasts whose meaning depends on the
 * request tag.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.CashDrawType;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class HomeTabJoinSiteSubView extends AbsHomeSubView implements WebRequestCallbackInfc, OnClickListener {

	private static final long serialVersionUID = 5340679588196345482L;
	
	/**
	 * Payout type sent with a first buy; appends do not send it. The field is static, so the last
	 * spinner choice carries over to later instances unless plan "3" resets it.
	 */
	private static CashDrawType cashDrawType = CashDrawType.CashDrawType_INVEST;
	//是否被选中阅读过理财意向书联系书
	private static boolean isChecked = true;
	private String planId;		//计划ID
	private String buyAmount;	//购买额度
	private JSONObject currenPlanData;
	/**
	 * Chooses append over first buy when the confirm dialog's OK is pressed.
	 */
	private boolean hasBuy;
	
	/**
	 * Tags that let onException tell a buy failure from an append failure. onFinished treats both
	 * the same.
	 */
	private static int 	buySiteTag=0,
						appendSiteTag=1;
	
	private ImageView check;
	private TextView mAgreement;
	private Boolean isOpenHuiFu;
	
	public HomeTabJoinSiteSubView(AbsTabViewController controller,TabSubViewEnum value) 
	{
		super(controller,value);
	}
	
	@Override
	public void initView()
	{	
		MobclickAgent.onEvent(ctx, "toBuySitePlanInfo");	
		planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
		
		MyUtil.log("value","购买网站计划获取到的id" + planId);
		
		currenPlanData = (JSONObject) currentController.getAtribute("AtributeFromBuyInfoView2BuyView_planInfoObject");
		buyAmount = (String) currentController.getAtribute("AtributeFromBuyInfoView2BuyView_buyAmount");
		currentLayoutView = currentInflater.inflate(R.layout.view_join_site, null);
		
		currentLayoutView.findViewById(R.id.tv_buy).setOnClickListener(this);
		check = (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
		check.setOnClickListener(this);
		TextView planJoinTitle = (TextView) currentLayoutView.findViewById(R.id.tv_plan_join_title);
		TextView expectRate = (TextView) currentLayoutView.findViewById(R.id.tv_expect_rate);
		TextView lockPeriod = (TextView) currentLayoutView.findViewById(R.id.tv_lock_period);
		TextView joinAmount = (TextView) currentLayoutView.findViewById(R.id.tv_amount);
		TextView realName = (TextView) currentLayoutView.findViewById(R.id.tv_realname);
		TextView tv_id = (TextView) currentLayoutView.findViewById(R.id.tv_id);
		TextView checkIntentContract = (TextView) currentLayoutView.findViewById(R.id.tv_check_intent_contract);
		checkIntentContract.setOnClickListener(this);
		
		checkIntentContract.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		Spinner mCashDrawTypes = (Spinner) currentLayoutView.findViewById(R.id.spinner_invest_type);
		
		String starId = XSApplication.fromBuyInfo2Buy_id;
		// Runs whether or not plan data arrived, so XSApplication.fromBuyInfo2Buy_id must be set
		// and hold at least 6 characters. It shows the first 6 characters, 8 asterisks and the
		// last 4.
		tv_id.setText(starId.substring(0,6)+"********"+starId.substring(starId.length()-4,starId.length()));
		
		// For plan "3" the payout-type spinner is hidden, so cashDrawType is reset to the default.
		if ("3".equalsIgnoreCase(planId)) {
			mCashDrawTypes.setVisibility(View.GONE);
			cashDrawType = CashDrawType.CashDrawType_INVEST;
		}
		mAgreement = (TextView) currentLayoutView.findViewById(R.id.tv_agreement);
		mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		// A missing plan object leaves hasBuy false.
		hasBuy = currenPlanData != null && currenPlanData.getBooleanValue("hasbuy"); //true ,buy - append.
		//给hasbuy赋值，二次加入的时候不显示yj和sbx
		if (hasBuy) {
			// On an append the spinner is hidden as well, because userAppendPlan takes no payout
			// type.
			mCashDrawTypes.setVisibility(View.GONE);
		}
		
		if (currenPlanData != null) {//传过来的数据如果不为空
			planJoinTitle.setText(currenPlanData.getString("name"));
			expectRate.setText(currenPlanData.getString("expectedRate"));
			// The lock period gets the suffix "天", so 90 is shown as "90天".
			lockPeriod.setText(currenPlanData.getString("baseLockPeriod")+"天");
			joinAmount.setText(buyAmount);
			String userName =currenPlanData.getString("realname");
			realName.setText(userName);
			isOpenHuiFu=currenPlanData.getBoolean("isopenhuifu");
		}

		// Entry order in R.array.cash_draw_type must match the position switch below: 0 is invest,
		// 1 is cash account.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.ctx, R.array.cash_draw_type, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mCashDrawTypes.setAdapter(adapter);
		mCashDrawTypes.setDrawingCacheBackgroundColor(ctx.getResources().getColor(R.color.blue_tv));
		
		mCashDrawTypes.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0:
					cashDrawType = CashDrawType.CashDrawType_INVEST;
					break;
				case 1:
					cashDrawType = CashDrawType.CashDrawType_CASH_ACCOUNT;
					break;
				// Any other position leaves cashDrawType as it was.
				default :
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		super.initView();
	}
	
	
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
			// The event is logged before the checkbox test, so it also counts taps that the
			// agreement blocks.
			MobclickAgent.onEvent(ctx, "confirmBuySitePlan");
			if (isChecked){

				new AlertDialog.Builder(ctx).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage("确认购买"+buyAmount+"元向上计划？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A first buy sends cashDrawType with the amount before the user id. An
						// append sends the user id, plan id and then the amount. The tag chosen
						// here decides which error table onException uses.
						if (!hasBuy) {
							MobclickAgent.onEvent(ctx, "userBuy");
							NetServiceManager.userBuyPlan(ctx, true, true, "", HomeTabJoinSiteSubView.this,
							cashDrawType, buyAmount, XSApplication.getmUserInfo().getUserId().toString(), planId, buySiteTag);

							
						}else {


							MobclickAgent.onEvent(ctx, "userAppend");
							NetServiceManager.userAppendPlan(ctx, true, true,"" , HomeTabJoinSiteSubView.this,
									XSApplication.getmUserInfo().getUserId().toString(), planId,buyAmount, appendSiteTag);

						}
							
						
					}
				})
				.setNegativeButton("取消", null)
				.show();	
			}else{
				MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
			}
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
	public int getRightButtonImgId() {
		return R.drawable.confirm_intent;
	}
	
	@Override
	public OnClickListener getRightListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.pushView(TabSubViewEnum.MINETABPREMATCHSUBVIEW);
			}
		};}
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
		// Runs for both tags, so a buy and an append end on the same success view.
		currentController.popView();
		currentController.pushView(TabSubViewEnum.HOMETABJOINSUCCESSSUBVIEW);
	}

	/**
	 * The same code means different things per request. Code 11 is "当前理财计划已经停止申请" for a buy but
	 * "余额不足" for an append. Codes not listed show no toast.
	 */
	@Override
	public void onException(WebRequestTask wtk,WebException e,int tag)
	{	if (tag == buySiteTag) {
		MobclickAgent.onEvent(ctx, "buyAppFailed");	
		
		switch (e.code) {
		case 5:MyUtil.showSpecToast(ctx, "暂时不允许理财");break;
		case 7:
		// Codes 7 and 8 share the payout-type message only for buys; on appends they mean
		// "stopped" and "full".
		case 8:MyUtil.showSpecToast(ctx, "请选择提现类型后重试");break;
		case 9:MyUtil.showSpecToast(ctx, "系统异常");break;
		case 10:MyUtil.showSpecToast(ctx, "请选择理财计划后重试");break;
		case 11:MyUtil.showSpecToast(ctx, "当前理财计划已经停止申请");break;
		case 12:MyUtil.showSpecToast(ctx, "当前理财计划已经满额");break;
		case 14:MyUtil.showSpecToast(ctx, "余额不足");break;
		default:break;
		}
	}else if (tag == appendSiteTag) {
		switch (e.code) {
		case 5:MyUtil.showSpecToast(ctx, "暂时不允许理财");break;
		case 6:MyUtil.showSpecToast(ctx, "请选择理财计划后重试");break;
		case 7:MyUtil.showSpecToast(ctx, "当前理财计划已经停止申请");break;
		case 8:MyUtil.showSpecToast(ctx, "当前理财计划已经满额");break;
		case 9:MyUtil.showSpecToast(ctx, "系统异常");break;
		case 10:MyUtil.showSpecToast(ctx, "请选择理财计划后重试");break;
		case 11:MyUtil.showSpecToast(ctx, "余额不足");break;

		default:break;
		}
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
	 * Every click registered in initView goes through handleEvent, which sorts it by view id.
	 */
	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
	
}
