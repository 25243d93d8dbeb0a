/*
 * Lists a user's plans, fetched from the server, and opens the detail screen for the tapped one.
 * Once setCurrentController has supplied the controller, becoming visible sends a loansList
 * request with this fragment as the callback. onFinished rebuilds the shared list from the
 * response's "list" array and attaches a fresh Madapter. The adapter and the row click listener
 * both index that same list. A click stores the chosen PlanInfo on the controller under "planInfo"
 * and pushes ASSETPLANDETAIL.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AssetsPlanFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc {

	/**
	 * Null until setCurrentController is called; both the load request and the row clicks
	 * dereference it, so it must be set before the tab is shown or tapped.
	 */
	protected AbsTabViewController currentController;
	private ListView mListView;

	/**
	 * One parsed plan row, built only in onFinished. Several string fields already hold text
	 * rounded to two decimals. Other screens read it back from the controller's "planInfo"
	 * attribute.
	 */
	public class PlanInfo {
		public String tv_order_name;
		public String tv_funds_join_time;
		public String tv_order_rate;
		public String tv_order_join;
		public String tv_order_earn;
		public String tv_order_status;
		public String avg_income_rate;
		public String join_amount;
		public String current_loan_count;
		public String income;
		public String currentLoanValue;
		public boolean isExtOrdFrm;
		public String quitCost;
		public String id;
		public String planId;
		public double totalExitedAmt; 
		public double expectedAmt;
		
		public String availableBidAmount;
		public String unlockDays;
		/**
		 * Parameter order differs from field order: planId comes first, then id. Callers must
		 * match by position, because swapping them compiles silently.
		 */
		public PlanInfo(String planId, String id, String tv_order_name, String tv_funds_join_time, String tv_order_rate, String tv_order_join, 
				String tv_order_earn,String tv_order_status, String avg_income_rate,String join_amount,String current_loan_count,
				String income,String currentLoanValue,double expectedAmt,String quitCost,boolean isExtOrdFrm,double totalExitedAmt,String unlockDays) {
			super();
			this.tv_order_name = tv_order_name;
			this.tv_funds_join_time = tv_funds_join_time;
			this.tv_order_rate = tv_order_rate;
			this.tv_order_join = tv_order_join;
			this.tv_order_earn = tv_order_earn;
			this.tv_order_status = tv_order_status;
			this.avg_income_rate = avg_income_rate;
			this.join_amount = join_amount;
			this.current_loan_count = current_loan_count;
			this.income = income;
			this.isExtOrdFrm = isExtOrdFrm;
			this.currentLoanValue = currentLoanValue;
			this.expectedAmt = expectedAmt;
			this.quitCost = quitCost;
			this.id = id;
			this.planId = planId;
			this.totalExitedAmt = totalExitedAmt;
			this.unlockDays = unlockDays; 
		}
	}

	/**
	 * Cleared and refilled on every successful load; positions in it are the adapter's positions
	 * and the click listener's arg2.
	 */
	private List<PlanInfo> list = new ArrayList<PlanInfo>();
	/**
	 * Sent with the request and checked in onFinished, so only responses to this request rebuild
	 * the list.
	 */
	private final int QUITE_PRO_TAG = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = View.inflate(getActivity(), R.layout.assets_plan_fragment,
				null);
		
		view.findViewById(R.id.button_label).setVisibility(View.GONE);
		mListView = (ListView) view.findViewById(R.id.list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the row position, which indexes list directly because Madapter reads the
				// same list without copying it.
				currentController.setAtribute("planInfo", list.get(arg2));
				currentController.pushView(TabSubViewEnum.ASSETPLANDETAIL);
			}
		});
		return view;
	}

	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		// Loads only when the tab becomes visible and AssetsExitListSubView asks for a refresh.
		// The "is_quite" attribute must already be set on the controller, or the Boolean unboxing
		// throws. The pager shows its first page before the fragment is attached, so the request
		// goes out on the controller's screen.
		if (isVisibleToUser && AssetsExitListSubView.isFragmentShouldRefresh) {
			NetServiceManager.loansList(currentController.getContext(), true, false,
					"正在努力加载数据...", this, (Boolean)currentController.getAtribute("is_quite"), QUITE_PRO_TAG);
		}
	}
	
	/**
	 * 
	 * 设置页面跳转控制器
	 * @param currentController
	 */
	public void setCurrentController(AbsTabViewController currentController) {
		this.currentController = currentController;
	}

	/**
	 * Reads the fragment's list live, with no copy of its own, so its count always equals
	 * list.size().
	 */
	class Madapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public PlanInfo getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses a recycled row when one is given and only inflates a new one otherwise; the
			// TextViews are then looked up again on every call.
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_funds_list,
						null);
			}

			PlanInfo mPlanInfo = getItem(position);

			TextView tv_order_name = (TextView) convertView
					.findViewById(R.id.tv_order_name);
			TextView tv_funds_join_time = (TextView) convertView
					.findViewById(R.id.tv_funds_join_time);
			TextView tv_order_rate = (TextView) convertView
					.findViewById(R.id.tv_order_rate);
			TextView tv_order_join = (TextView) convertView
					.findViewById(R.id.tv_order_join);
			TextView tv_order_earn = (TextView) convertView
					.findViewById(R.id.tv_order_earn);
			TextView tv_order_status = (TextView) convertView
					.findViewById(R.id.tv_order_status);

			tv_order_name.setText(mPlanInfo.tv_order_name);
			tv_funds_join_time.setText(mPlanInfo.tv_funds_join_time);

			// Only these three values are rounded here; tv_order_rate holds the raw dayInterest
			// string, which is formatted to two decimals for display.
			tv_order_rate.setText(StringUtil.formatFloatStr(mPlanInfo.tv_order_rate, 2));
			tv_order_join.setText(StringUtil.formatFloatStr(mPlanInfo.tv_order_join, 2));
			tv_order_earn.setText(StringUtil.formatFloatStr(mPlanInfo.tv_order_earn, 2));

			tv_order_status.setText(mPlanInfo.tv_order_status);

			return convertView;
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		System.out.println();

		// Responses with any other tag are ignored.
		if (tag == QUITE_PRO_TAG) {
			
			// Without clearing, a second load would append duplicates of every plan.
			list.clear();
			// The response must carry a "list" array; an empty one leaves the list empty and shows
			// the toast below.
			JSONArray array = result.result.getJSONArray("list");
			// buyTime is read as a date and shown as year-month-day with dashes.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			for (int i = 0; i < array.size(); i++) {
				JSONObject obj = array.getJSONObject(i);
				
				// joinAmount fills two fields: the raw value goes to tv_order_join and the
				// two-decimal value to join_amount. income fills two fields too, both raw.
				// totalExitedAmt is read as a BigDecimal and then narrowed to a double, so the
				// field must be present.
				PlanInfo mPlanInfo = new PlanInfo(obj.getString("planId"), 
													obj.getString("id"), 
													obj.getString("planName"),
													format.format( obj.getDate("buyTime")), 
													obj.getString("dayInterest"),
													obj.getString("joinAmount"), 
													obj.getString("income"), 
													obj.getString("status"),
													StringUtil.formatFloatStr(obj.getString("avgIncomeRate"),2),
													StringUtil.formatFloatStr(obj.getString("joinAmount"),2),
													StringUtil.formatFloatStr(obj.getString("currentLoanCount"),2), 
													obj.getString("income"),
													obj.getString("currentLoanValue"),
													obj.getDoubleValue("expectedAmt"), 
													StringUtil.formatFloatStr(obj.getString("quitCost"), 2),
													obj.getBoolean("isExtOrdFrm"),
													obj.getBigDecimal("totalExitedAmt").doubleValue(),
													obj.getString("unlockDays"));
				
				list.add(mPlanInfo);
			}
			// A new adapter is attached on each load instead of notifying an existing one.
			mListView.setAdapter(new Madapter());
			// The adapter is set before this check, so an empty reply still clears rows left over
			// from the previous load.
			if (array.size() == 0) {
				Toast.makeText(getActivity(), "暂无向上计划数据", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Request errors are not handled here; the list keeps whatever it last showed.
	 */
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
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
}
