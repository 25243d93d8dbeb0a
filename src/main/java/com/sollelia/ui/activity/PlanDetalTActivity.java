/*
 * Shows an order for a plan the user has bought, with profits, rate, loans and quit or continue
 * actions. onCreate fetches the order using the orderId from the launching intent, and the
 * 'getBoughtOrderDetail' reply fills the views and sets up the continue button. A reply tagged
 * 'expireContinue' or 'exitContinue' triggers the same fetch again, so the screen shows the new
 * continue state.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.OrderDetailPlan;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.DetailBackClickListener;
import unnamed.ExitContinueClickListener;
import unnamed.ExpireContinueClickListener;
import unnamed.ToastUtil;
import unnamed.StringUtils;

/**
 * 购买T计划以后的详情
 */
public class PlanDetalTActivity extends BaseActivity implements View.OnClickListener,NetworkCallbacks.RequestCallback{

	private Button left_bt;
	private TextView total_profits;//累计收益
	private TextView join_money_tv;//加入资金
	private TextView yesterday_profits_tv;//昨日收益
	private TextView rate_tv;//参考收益率
	private Button bt_continue_or_not;
	private TextView debt_amount_tv;//当前债权
	private TextView join_time_tv;//加入时间
	private TextView tv_plan_type_notice;//计划类型提示
	private RelativeLayout rl_check_info;
	private RelativeLayout yesterday_profits_layout;
	private String orderId;
	private String name;
	/**
	 * Null until the first detail reply; the loan-info click checks for this.
	 */
	public OrderDetailPlan orderDetailPlan;
	private TextView tv_unit;//参考收益率时的单位
	
	private TextView tv_add;// “+”号
	private TextView rate2_tv;//加息利率
	private TextView tv_unit2;//加息单位

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_detail_t);
		total_profits= (TextView) findViewById(R.id.total_profits);
		join_money_tv = (TextView) findViewById(R.id.join_money_tv);
		yesterday_profits_tv = (TextView) findViewById(R.id.yesterday_profits_tv);
		rate_tv = (TextView) findViewById(R.id.rate_tv);
		tv_unit = (TextView) findViewById(R.id.tv_unit);
		debt_amount_tv = (TextView) findViewById(R.id.debt_amount_tv);
		rl_check_info = (RelativeLayout) findViewById(R.id.rl_check_info);
		join_time_tv = (TextView) findViewById(R.id.join_time_tv);
		tv_plan_type_notice = (TextView) findViewById(R.id.tv_plan_type_notice);
		left_bt = (Button) findViewById(R.id.left_bt);
		bt_continue_or_not = (Button) findViewById(R.id.bt_continue_or_not);
		yesterday_profits_layout = (RelativeLayout) findViewById(R.id.yesterday_profits_layout);
		yesterday_profits_layout.setOnClickListener(this);
		tv_add = (TextView) findViewById(R.id.tv_add);
		rate2_tv = (TextView) findViewById(R.id.rate2_tv);
		tv_unit2 = (TextView) findViewById(R.id.tv_unit2);
		
		Intent intent = getIntent();//接收传递过来的orderId
		orderId = intent.getStringExtra("orderId");
		name = intent.getStringExtra("name");
		setTitle(name);
		// Fetched only in onCreate, not on resume, so returning from another screen does not
		// refresh the data.
		HttpRequest.requestOrderDetail(this, this, ApiConfig.BASE_URL+"show/order/detail/" +orderId, "getBoughtOrderDetail");
		setLeftButton(R.drawable.selector_title_back, "", new DetailBackClickListener(this));
		// requestSuccess replaces this listener whenever an exit or expire continue applies;
		// otherwise onClick has no case for this button, and the click does nothing.
		bt_continue_or_not.setOnClickListener(this);
		left_bt.setOnClickListener(this);
		rl_check_info.setOnClickListener(this);
	}

	@Override
	public void requestSuccess(JSONObject jsonObject, String url) {
		if ("getBoughtOrderDetail".equalsIgnoreCase(url)) {
			SolleLiaApplication application = SolleLiaApplication.from(getApplication());
			orderDetailPlan = application.parseObject(jsonObject, OrderDetailPlan.class);
			total_profits.setText(orderDetailPlan.getIncome());
			join_money_tv.setText(orderDetailPlan.getJoinAmount());
			
			// Text mode: the description is shown in red through HTML in place of a rate, and the
			// unit and plus-rate views are hidden.
			if (Boolean.parseBoolean(orderDetailPlan.getIstext())) {
				rate_tv.setText(Html.fromHtml("<font color=\"#FD0000\">"+orderDetailPlan.getDestext()+"</font>"));
				tv_unit.setVisibility(View.GONE);
				tv_add.setVisibility(View.GONE);//加号隐藏
				tv_unit2.setVisibility(View.GONE);//利率单位
				rate2_tv.setVisibility(View.GONE);//加息利率

			}else {
				rate_tv.setText(orderDetailPlan.getAvgIncomeRate());
				tv_unit.setVisibility(View.VISIBLE);
				//加息利率不为0时才显示加息部分
				if (orderDetailPlan.getPlusRate() != null && !"0".equals(orderDetailPlan.getPlusRate())) {
					tv_add.setVisibility(View.VISIBLE);
					tv_unit2.setVisibility(View.VISIBLE);
					rate2_tv.setVisibility(View.VISIBLE);
					rate2_tv.setText(orderDetailPlan.getPlusRate() );
				}else {
					tv_add.setVisibility(View.GONE);
					tv_unit2.setVisibility(View.GONE);
					rate2_tv.setVisibility(View.GONE);
				}
			}
			// Exit continue takes priority over expire continue, and each is enabled only by its
			// own status flag.
			if (orderDetailPlan.isExitContinue()) {
				bt_continue_or_not.setVisibility(View.VISIBLE);
				bt_continue_or_not.setText(orderDetailPlan.getContinueDestext());
				bt_continue_or_not.setEnabled(orderDetailPlan.isExitContinueStatus());
				bt_continue_or_not.setOnClickListener(new ExitContinueClickListener(this));
			}else if(orderDetailPlan.isExpireContinue()){
				bt_continue_or_not.setVisibility(View.VISIBLE);
				bt_continue_or_not.setText(orderDetailPlan.getContinueDestext());
				bt_continue_or_not.setEnabled(orderDetailPlan.isExpireContinueStatus());
				bt_continue_or_not.setOnClickListener(new ExpireContinueClickListener(this));
			}else{
				bt_continue_or_not.setVisibility(View.GONE);
			}
			debt_amount_tv.setText(orderDetailPlan.getCurrentLoanCount());
			yesterday_profits_tv.setText(orderDetailPlan.getYesterdayInterest());
			join_time_tv.setText(StringUtils.formatDateTime(orderDetailPlan.getBuyTime()));
			left_bt.setText(orderDetailPlan.getQuitStatus());
			tv_plan_type_notice.setText(orderDetailPlan.getFinancePlanConfigTypePrompt());
			// The quit button is enabled only when this string flag parses as true.
			left_bt.setEnabled(Boolean.parseBoolean(orderDetailPlan.getIsExtOrdFrm()));
		}
		
		if ("expireContinue".equalsIgnoreCase(url) || "exitContinue".equalsIgnoreCase(url)) {
			// Refetches the order after a continue request succeeds, so the button text and state
			// update.
			HttpRequest.requestOrderDetail(this, this, ApiConfig.BASE_URL+"show/order/detail/" +orderId, "getBoughtOrderDetail");
		}
		
	}

	@Override
	public void requestException(int taskId, JSONObject jsonObject, String url) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yesterday_profits_layout:
			Intent intent = new Intent(this, EverydayProfitsActivity.class);
			intent.putExtra("order_id", orderId);
			startActivity(intent);
			break;
		case R.id.rl_check_info://债权信息
			// Loans are listed only when the parsed count is above zero; a null order or a zero
			// count shows a toast instead.
			if (orderDetailPlan != null && Integer.parseInt(orderDetailPlan.getCurrentLoanCount())>0) {
				Intent intent1 = new Intent(this,BidListActivity.class);
				intent1.putExtra("orderId", orderId);
				startActivity(intent1);
			}else {
				ToastUtil.show(this, "当前计划暂无债权");
			}
			break;
		case R.id.left_bt:
			// Reachable only when the quit button was enabled by the order's flag.
			Intent intent2 = new  Intent(this, QuitPlanActiviyt.class);
			intent2.putExtra("orderId", orderId);
			startActivity(intent2);
			break;

		default:
			break;
		}
		
	}
}
