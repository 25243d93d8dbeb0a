/*
 * Lists the user's purchased app-exclusive plans with portfolio totals and opens a plan's order
 * list when a row is tapped. initView wires up the views and sends one request. The reply arrives
 * in onFinished, which fills the three summary TextViews and, when the "list" array has entries,
 * stores it in planList and attaches a new adapter. The click listener and the adapter both read
 * planList by position, so rows appear only after a non-empty list arrives. Only onFinished acts;
 * the other request callbacks are empty.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabAppExclusivePlanListSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = 8050894318676354732L;
	private ListView mAppPlans;
	private TextView allInvestAmountTV;
	private TextView allEarnAmountTV;
	private TextView avgRateTV;
	/**
	 * Null until onFinished gets a non-empty list. It holds the row data for both the adapter and
	 * the item click handler.
	 */
	private JSONArray planList;
	
	public MineTabAppExclusivePlanListSubView(
			AbsTabViewController currentController,
			TabSubViewEnum representEnum) {
		super(currentController, representEnum);
	}

	@Override
	public void initView() {
		// The analytics event is logged each time the view is built, before any data arrives.
		MobclickAgent.onEvent(ctx, "toBoughtAppPlan");
		currentLayoutView = currentInflater.inflate(R.layout.view_app_exclusive_list, null);
		mAppPlans = (ListView) currentLayoutView.findViewById(R.id.lv_plans);
		allInvestAmountTV = (TextView) currentLayoutView.findViewById(R.id.tv_allInvestAmount);
		allEarnAmountTV = (TextView) currentLayoutView.findViewById(R.id.tv_allEarnAmount);
		avgRateTV = (TextView) currentLayoutView.findViewById(R.id.tv_average_rate);
		mAppPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes planList directly, because the adapter shows one row
				// per array element in the same order.
				String planId = planList.getJSONObject(position).getString("financePlanId");
				// The plan id is passed to the next view through the controller's attribute store
				// under this key, and it is set before the order list view is pushed.
				currentController.setAtribute("AtributeFromView2BuyView", planId);
				currentController.pushView(TabSubViewEnum.MINETABORDERLISTSUBVIEW);
			}
		});
		loadAppInfo();
		super.initView();
	}
	
	private void loadAppInfo() {
		// The request carries tag 0, but onFinished does not check the tag.
		NetServiceManager.obtainUserBoughtAppPlanInfo(getActContext(), false, false, null, this, 0);
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}
	
	@Override
	public String getTitle() {
		return "APP专属计划";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		View.OnClickListener result = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
		return result;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// result.result is the parsed JSON body. When it is null, the summary fields and the list
		// stay as they were.
		JSONObject data = result.result;
		if(data != null) {
			String allInvestAmountStr = data.getString("totalAsseetsAmout");
			allInvestAmountTV.setText(allInvestAmountStr);
			String allIncomeStr = data.getString("totalIncome");
			allEarnAmountTV.setText(allIncomeStr);
			String avgRate = data.getString("avgIncomeRate");
			avgRateTV.setText(avgRate);
			JSONArray listData = data.getJSONArray("list");
			// A missing or empty list leaves planList and any earlier adapter in place, so rows
			// already shown are not cleared.
			if(listData != null && listData.size() > 0) {
				planList = listData;
				mAppPlans.setAdapter(new ListViewAdapter());
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
	
	private class ListViewAdapter extends BaseAdapter {
		private View view;

		@Override
		public int getCount() {
			// Returns 0 when planList is null or empty, otherwise one row per plan.
			return planList != null && planList.size() > 0 ? planList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call instead of reusing convertView. Each TextView
			// then gets the matching string field from the plan object at this position.
			view = View.inflate(ctx.getApplicationContext(), R.layout.item_plan, null);
			JSONObject data = planList.getJSONObject(position);
			TextView titleTV = (TextView)view.findViewById(R.id.tv_plan_title);
			String titleStr = data.getString("financePlanName");
			titleTV.setText(titleStr);
			TextView statusTV = (TextView)view.findViewById(R.id.tv_plan_status);
			String statusTVStr = data.getString("status");
			statusTV.setText(statusTVStr);
			TextView allInvestTV = (TextView)view.findViewById(R.id.tv_plan_allInvest_amount);
			String allInvestTVStr = data.getString("joinAmount");
			allInvestTV.setText(allInvestTVStr);
			TextView avgRateTV = (TextView)view.findViewById(R.id.tv_plan_avg_rate);
			String avgRateStr = data.getString("weightingAvgIncomeRate");
			avgRateTV.setText(avgRateStr);
			TextView allEarnTV = (TextView)view.findViewById(R.id.tv_plan_allEarn_amount);
			String allEarnTVStr = data.getString("income");
			allEarnTV.setText(allEarnTVStr);
			return view;
		}
	}
}
