/*
 * Shows a user's asset summary and plan list in the Mine tab. initView builds a ListView whose
 * header holds five summary fields and whose adapter reads plansInfos, then sends one asset
 * request with this view as the callback. onFinished fills the header amounts, appends the
 * returned plans to plansInfos and refreshes the adapter. When no plans come back, the header
 * title shows a no-plan message instead. Back pops the view, and the right button opens the
 * calculator.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabAssetsDetailsSubView extends AbsMineSubView implements
		WebRequestTask.WebRequestCallbackInfc {

	/**
	 * 资产明细
	 */
	private static final long serialVersionUID = 1120398953629708600L;
	private TextView allInvestAmountTV;
	private TextView allEarnAmountTV;
	private TextView currentPlanAmountTV;
	private TextView currentEarnAmountTV;
	private TextView balanceTV;
	/**
	 * Backing list for PlansAdapter. It is created empty in initView before the adapter, so
	 * getCount starts at 0, and only onFinished appends to it.
	 */
	private JSONArray plansInfos;
	private PlansAdapter adapter;
	private ListView mPlans;
	/**
	 * Tag sent with the asset request; the callbacks here do not branch on it.
	 */
	private static final int assetTaskTag = 100333;
	/**
	 * Blank 80-pixel text view, added as the list footer only when plans exist, leaving space
	 * below the last row.
	 */
	private TextView footerView;
	private TextView listTitle;

	public MineTabAssetsDetailsSubView(AbsTabViewController c, TabSubViewEnum v) {
		super(c, v);
	}

	@Override
	public void initView() {
		plansInfos = new JSONArray();
		currentLayoutView = currentInflater.inflate(
				R.layout.view_assets_details, null);
		mPlans = (ListView) currentLayoutView.findViewById(R.id.lv_plans);
		ViewGroup header = (ViewGroup) View.inflate(ctx,
				R.layout.item_assets_details_header, null);
		listTitle = (TextView) header.findViewById(R.id.tv_list_title);
		header.setClickable(false);
		footerView = new TextView(ctx);
		footerView.setClickable(false);
		footerView.setHeight(80);
		allEarnAmountTV = (TextView) header
				.findViewById(R.id.asset_all_earn_Of_xs);
		allInvestAmountTV = (TextView) header
				.findViewById(R.id.asset_all_invest_Of_xs);
		currentPlanAmountTV = (TextView) header
				.findViewById(R.id.asset_current_plan_amount);
		currentEarnAmountTV = (TextView) header
				.findViewById(R.id.asset_current_eran);
		balanceTV = (TextView) header.findViewById(R.id.asset_balance);
		// The header is added before setAdapter, as ListView requires on older platform versions.
		mPlans.addHeaderView(header);

		adapter = new PlansAdapter();
		mPlans.setAdapter(adapter);

		// The request is sent once per initView; onResume only hides the tab bar, so returning to
		// this view does not reload the data.
		loadAssetInfo();

		super.initView();
	}

	private void loadAssetInfo() {
		NetServiceManager.obtainUserAssetDetail(getActContext(), false, false,
				null, this, assetTaskTag);
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	@Override
	public int getRightButtonImgId() {
		return R.drawable.calculator;
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.pushView(TabSubViewEnum.HOMETABCALCULATORSUBVIEW);
			}
		};
	}

	@Override
	public String getTitle() {
		return "资产详情";
	}

	/**
	 * Finds a child text view and shows the string stored under key; a missing key gives null,
	 * which TextView shows as empty text.
	 */
	private void setItemTextViewValue(ViewGroup containter, int childId,
			JSONObject data, String key) {
		TextView tv = (TextView) containter.findViewById(childId);
		String str = data.getString(key);
		tv.setText(str);
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int taskTag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	/**
	 * Amounts are shown with two decimals, and getDoubleValue turns a missing key into 0.00. Values
	 * are read as double.
	 */
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int taskTag) {
		JSONObject data = result.result;
		if (data != null) {
			double allInvest = data.getDoubleValue("totalFinancePlanAmount");
			allInvestAmountTV.setText(String.format("%.2f", allInvest));
			double allEarn = data.getDoubleValue("totalFinancePlanInterest");
			allEarnAmountTV.setText(String.format("%.2f", allEarn));
			double currentInvest = data.getDoubleValue("currentFinancePlanAmount");
			currentPlanAmountTV.setText(String.format("%.2f", currentInvest));

			double currentEarn = data.getDoubleValue("currentFinancePlanInterest");
			currentEarnAmountTV.setText(String.format("%.2f", currentEarn));

			double balanceStr = data.getDoubleValue("availablePoints");
			balanceTV.setText(String.format("%.2f", balanceStr));

			JSONArray plans = data.getJSONArray("myAssetVos");
			if (plans != null && plans.size() > 0) {
				// Returned plans are appended to plansInfos, and the spacer footer is added with
				// them.
				plansInfos.addAll(plans);
				mPlans.addFooterView(footerView);
			} else {
				// An empty or missing myAssetVos replaces the header title with a no-plan message
				// and adds no footer.
				listTitle.setText("您尚未购买向上计划");
			}
			adapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int taskTag) {

	}

	/**
	 * Serves one row per entry in plansInfos; getItem and getItemId return fixed placeholders, so
	 * row data is read only in getView.
	 */
	class PlansAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return plansInfos.size();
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
			// A recycled view is reused only when it is a LinearLayout; anything else is replaced
			// by a freshly inflated item_plan_status.
			if (convertView == null || !(convertView instanceof LinearLayout)) {
				convertView = View
						.inflate(ctx, R.layout.item_plan_status, null);
			}
			// The position indexes plansInfos directly, because ListView's header wrapper has
			// already taken the header row out of the count.
			JSONObject data = plansInfos.getJSONObject(position);

			setItemTextViewValue((ViewGroup) convertView,
					R.id.tv_product_title, data, "financePlanName");

			TextView tv = (TextView) convertView
					.findViewById(R.id.tv_average_benefits_rate);
			String str = data.getString("weightingAvgIncomeRate");
			// The rate is the server's string with a percent sign appended, so "8.5" becomes
			// "8.5%"; unlike the header amounts, no number formatting happens here.
			tv.setText(str + "%");

			setItemTextViewValue((ViewGroup) convertView, R.id.tv_planAllValue,
					data, "joinAmount");

			setItemTextViewValue((ViewGroup) convertView, R.id.tv_PlanAllEarn,
					data, "income");

			return convertView;
		}

	}
}
