/*
 * Lists the plans behind a home banner. onCreate requests them using the financePlanIds extra, and
 * initView binds an empty list to a ListView that has an insurance footer. requestSuccess then
 * swaps in the parsed list and refreshes the adapter. PlanAdapter reads the activity's plans field
 * directly, so replacing that reference and calling notifyDataSetChanged is all a refresh needs.
 * Each row shows either a progress chart or, for plans not yet on sale, a reminder button whose
 * state depends on the remaining time and on the calendar events text that onStart reloads.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Plan;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ProgressChart;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.NetworkCallbacks;
import unnamed.CloseReceiver;
import unnamed.PlanListBackListener;
import unnamed.InsuranceClickListener;
import unnamed.PlanItemClickListener;
import unnamed.RemindClickListener;
import unnamed.ReceiverRegistrar;
import unnamed.CalendarEvents;
import unnamed.StringUtils;

public class PlanListActivity extends BaseActivity implements NetworkCallbacks.RequestCallback{
	
	private PlanAdapter planListAdapter;
	public List<Plan> plans;
	private ListView lv_product_list;
	private TextView tv_insurance;
	
	/**
	 * Registered in onCreate and unregistered in onDestroy, both through the application context,
	 * so the two calls must stay paired.
	 */
	private BroadcastReceiver closeReceiver = new CloseReceiver(PlanListActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_banner_plan_list);
		setTitle("向上计划");
		
		ReceiverRegistrar.register(getApplicationContext(),closeReceiver);
		
		String finanicalPlanId = getIntent().getStringExtra("financePlanIds");
		// The response comes back to requestSuccess under the tag "getBannerPlanList", where it is
		// matched ignoring case; that handler refreshes planListAdapter, which initView creates.
		HttpRequest.request(PlanListActivity.this, this, ApiConfig.baseUrl+"homepage/banner/plan/list/"+finanicalPlanId, "getBannerPlanList");
		setLeftButton(R.drawable.selector_title_back,"", new PlanListBackListener(PlanListActivity.this));
		
		initView();
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
		super.onDestroy();
	}
	
	/**
	 * Calendar events text that getView searches for each plan's formatted sale time to mark a
	 * reminder as already set; it is empty until the first onStart.
	 */
	public String events = "";
	@Override
	protected void onStart() {
		// Reloaded on every start, so rows drawn after returning from another screen see reminders
		// added in the meantime.
		events = CalendarEvents.getEvents(PlanListActivity.this);
		super.onStart();
	}
	
	private void initView() {
		// Starts empty, so the list shows only the footer until the plan response replaces this
		// reference.
		plans = new ArrayList<Plan>();
		lv_product_list = (ListView) findViewById(R.id.lv_product_list);
		
		View footerL = View.inflate(PlanListActivity.this, R.layout.item_footer_insurance, null);

		// Application-wide text, read once here; later changes to it do not reach the footer.
		String insuranceText = SolleLiaApplication.sunShineDesp;
		// The footer is added before setAdapter, because on older Android versions adding a footer
		// after setAdapter throws.
		lv_product_list.addFooterView(footerL);
		tv_insurance=(TextView) footerL.findViewById(R.id.tv_insurance);
        tv_insurance.setText(insuranceText);
        tv_insurance.setOnClickListener(new InsuranceClickListener(this));
		
		planListAdapter = new PlanAdapter();
		lv_product_list.setAdapter(planListAdapter);
		lv_product_list.setOnItemClickListener(new PlanItemClickListener(this));
	}
	
	/**
	 * Counts and returns items straight from the outer plans field, so it always reflects
	 * whichever list requestSuccess last assigned; the footer is not part of this count.
	 */
	public class PlanAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return plans.size();
		}
		
		@Override
		public Object getItem(int position) {
			return plans.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids do not stay stable when the list is replaced.
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and its views looked up once, then stored in the tag so that
			// recycled rows skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getApplicationContext(), R.layout.item_plan_home, null);
				
				holder.progressLayout = convertView.findViewById(R.id.rl_progress);
				holder.reminderLayout = convertView.findViewById(R.id.rl_reminder);
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_plan_title);
				holder.rateOfReturnText = (TextView) convertView.findViewById(R.id.tv_rate_of_return);
				holder.lockPeriodText = (TextView) convertView.findViewById(R.id.tv_lock_period);
				holder.timeUnitText = (TextView)convertView.findViewById(R.id.tv_time_unit);
				holder.joinAmountText = (TextView) convertView.findViewById(R.id.tv_base_join_amount);
				holder.insuranceText = (TextView) convertView.findViewById(R.id.tv_plan_insurance);
				holder.labelImage = (NetworkImageView) convertView.findViewById(R.id.ntv_label);
				holder.joinRateChart = (ProgressChart) convertView.findViewById(R.id.pc_join_rate);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// When updateProgress returns true the row switches to the presale layout with the
			// reminder button; when it returns false the progress chart is shown instead.
			if (holder.joinRateChart.updateProgress(plans.get(position).getProgress(),plans.get(position).getPlanBeginSellingTime(), plans.get(position).getLeftTime())) {
				holder.progressLayout.setVisibility(View.GONE);
				holder.reminderLayout.setVisibility(View.VISIBLE);
				
				// An empty remaining time becomes 0, which then fails the leftTime > 0 test below
				// and sends the row to the calendar check.
				long leftTime = StringUtils.isEmpty(String.valueOf(plans.get(position).getLeftTime()))?0l:Long.valueOf(String.valueOf(plans.get(position).getLeftTime()));
				// Looked up on every bind rather than at inflation, since only presale rows use
				// these two views.
				holder.reminderButton = (Button) convertView.findViewById(R.id.bt_reminder);
				holder.presellDateText = (TextView) convertView.findViewById(R.id.tv_presell_date);
				holder.presellDateText.setText(StringUtils.formatTime(plans.get(position).getPlanBeginSellingTime(), "MM月dd日HH:mm开抢"));
				// Uses the same sale time as the shown text but with a different suffix; this key
				// is what gets searched for in events and passed to the reminder listener.
				String key = StringUtils.formatTime(plans.get(position).getPlanBeginSellingTime(), "MM月dd日HH:mm开售");
				
				// 1000 * 60 * 5 is 300000, five minutes in milliseconds. For example, a leftTime
				// of 120000 shows the imminent-sale label with the button enabled but not
				// clickable, while 400000 moves on to the calendar check.
				if (leftTime < 1000 * 60 * 5 && leftTime > 0) {
					holder.reminderButton.setEnabled(true);
					holder.reminderButton.setClickable(false);
					holder.reminderButton.setTextColor(getResources().getColor(R.color.white));
					holder.reminderButton.setText("即将开售");
				}else if(events.contains(key)){//已经有日历事件，按钮显示为已提醒
					holder.reminderButton.setEnabled(false);
					holder.reminderButton.setClickable(false);
					holder.reminderButton.setTextColor(getResources()
							.getColor(R.color.gray_tv_plan_attribute));
					holder.reminderButton.setText("已提醒");
				}else {
					holder.reminderButton.setTextColor(getResources().getColor(R.color.white));
					holder.reminderButton.setText("提醒我");
					holder.reminderButton.setEnabled(true);
					// The listener receives this row's position and key; only this branch sets
					// one, and the other two branches leave the button unclickable.
					holder.reminderButton.setOnClickListener(new RemindClickListener(this,position,key));
				}
			}
			else {
				holder.reminderLayout.setVisibility(View.GONE);
				holder.progressLayout.setVisibility(View.VISIBLE);
			}
			
			// Loaded through the image loader of the shared request queue singleton.
			holder.labelImage.setImageUrl(StringUtils.formatUrl(plans.get(position).getUrl()),RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader());
			holder.titleText.setText(plans.get(position).getPlanName());
			holder.insuranceText.setText(plans.get(position).getSunShineDesp());
			
			// Rates longer than five characters get the smaller size: "12.50%" has six characters
			// and uses textsize_20sp_in_normal, while "8.5%" has four and uses
			// textsize_28sp_in_normal. getDimension returns pixels, hence COMPLEX_UNIT_PX.
			if(plans.get(position).getInterest().length()>5){
				holder.rateOfReturnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20sp_in_normal));
				// Periods counted in days show the separate unit view and a larger number, while
				// other periods hide it. The plain 18 and 27 sizes have no unit argument, so they
				// are read as sp.
				if(plans.get(position).getLockdays().contains("天")){
					
					holder.timeUnitText.setVisibility(View.VISIBLE);
					holder.lockPeriodText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20sp_in_normal));
				}else{
					holder.timeUnitText.setVisibility(View.GONE);
					holder.lockPeriodText.setTextSize(18);
				}
			}else{
				holder.rateOfReturnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28sp_in_normal));
				if(plans.get(position).getLockdays().contains("天")){
					
					holder.timeUnitText.setVisibility(View.VISIBLE);
					holder.lockPeriodText.setTextSize(27);
				}else{
					holder.timeUnitText.setVisibility(View.GONE);
					holder.lockPeriodText.setTextSize(18);
				}
			}
			
			// The percent sign and the day character are stripped, so "30天" shows as "30", with
			// timeUnitText carrying the unit.
			holder.rateOfReturnText.setText(plans.get(position).getInterest().replace("%", ""));
			holder.lockPeriodText.setText(plans.get(position).getLockdays().replace("天", ""));
			holder.joinAmountText.setText(String.valueOf(plans.get(position).getMinAmount()) + "元起投");

			return convertView;
		}
	}
	
	/**
	 * Views of one row, kept in the row's tag; reminderButton and presellDateText are filled only
	 * when the row is in the presale state.
	 */
	class ViewHolder {
		public View progressLayout;
		public View reminderLayout;
		public TextView titleText; // 计划标题
		public TextView rateOfReturnText; // 收益率
		public TextView lockPeriodText; // 锁定期
		public TextView timeUnitText;  //期限单位
		public TextView insuranceText; // 是否附赠保险
		public TextView joinAmountText; // 起投资金
		public NetworkImageView labelImage; // 标签（image）
		public ProgressChart joinRateChart; // 投资比例（进度表）
		public Button reminderButton; // 提醒我Button
		public TextView presellDateText; // 预售日期
	}
	
	@Override
	public void requestSuccess(JSONObject jsonObj, String typeTag) {
		
		// Other tags are ignored. On a JSONException the old list stays and the adapter is not
		// refreshed.
		if ("getBannerPlanList".equalsIgnoreCase(typeTag)) {
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			try {
				// Parses the "data" string as an array of Plan and replaces plans outright instead
				// of appending to it.
				plans = app.parseList(jsonObj
						.getString("data"), Plan[].class);
				planListAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Failures leave the list as it was, which shows only the footer if nothing has loaded yet.
	 */
	@Override
	public void requestException(int resultCode, JSONObject jsonObject, String typeTag) {
	}
}
