/*
 * Shows a paged list of loan records for one finance plan sub-point in a pull-to-refresh
 * XListView, and opens a detail view when a row is tapped. init gets the plan id from the bundle
 * or from the "config" preferences, requests page one and attaches the adapter. The refresh and
 * load-more listeners request further pages after a delay. Every request carries investListTag,
 * and onFinished appends the returned "list" array to the shared items array, moves firstIndex
 * forward and re-renders. The row click listener is only installed once a response arrives, and it
 * reads from both items and the tapped row's ViewHolder.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.widget.RingView;
import com.sollelia.sollelia.ui.widget.refreshlistview.XListView;
import com.sollelia.sollelia.ui.widget.refreshlistview.XListView.IXListViewListener;
import com.sollelia.sollelia.util.EnumTab;

/**
 * Acts as its own web-request callback, so responses to all three request sites come back to
 * onFinished, onException or onCanceled.
 */
public class TiantianXSView extends BaseView implements
		WebRequestCallbackInfc {

	private XListView ttXSListView;

	private TTXSListViewAdapter mAdapter;

	/**
	 * Rows gathered across pages; pull-to-refresh clears it and each successful response appends
	 * to it.
	 */
	private JSONArray items;

	/**
	 * Next page number to request, starting at 1; after page 1 returns rows it becomes 2.
	 */
	private int firstIndex;

	private Handler mHandler;

	/**
	 * Page size sent with the first-page requests; a response shorter than this disables
	 * load-more. geneItems sends the literal "10", which matches the current value.
	 */
	private static int cPageSize = 10;

	/**
	 * Shared by every getView call and the click handler, so it holds whichever row's holder was
	 * touched last.
	 */
	private ViewHolder holder;

	/**
	 * Tag that lets the callbacks recognise investment-list responses; every request in this view
	 * sends it.
	 */
	private static int investListTag = 0;

	private String financePlanSubPointId;

	private SharedPreferences sp;

	public TiantianXSView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 6;
	}

	@Override
	protected void init() {
		firstIndex = 1;
		mHandler = new Handler();
		showView = (ViewGroup) View.inflate(context,
				R.layout.view_tiantianxiangshang, null);
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		ttXSListView = (XListView) findViewById(R.id.lv_tiantianxiangshang);
		// Must run after sp is set, because the branch with no bundle reads from the preferences.
		savePlanId();
		// 获取投资明细列表（第一页）
		NetServiceManager.obtainInvestDetailList(context, true, false, "",
				TiantianXSView.this, String.valueOf(firstIndex),
				String.valueOf(cPageSize), financePlanSubPointId,
				investListTag);
		// The first request goes out before items and mAdapter exist, so onFinished depends on its
		// response arriving after these lines run.
		items = new JSONArray();
		ttXSListView.setPullLoadEnable(true);
		mAdapter = new TTXSListViewAdapter();
		ttXSListView.setAdapter(mAdapter);
	}
	
	/**
	 * 保存理财计划ID.
	 */
	private void savePlanId() {
		// With no bundle, the id saved from an earlier bundle is reused, or an empty string if
		// none was saved. With a bundle, the int is stored as text so a later start without a
		// bundle can recover it; a missing key gives 0.
		if(bundle == null) {
			financePlanSubPointId = sp.getString("financePlanSubPointId", "");
		} else {
			financePlanSubPointId = String.valueOf(bundle.getInt("financePlanSubPointId"));
			Editor editor = sp.edit();
			editor.putString("financePlanSubPointId", financePlanSubPointId);
			editor.commit();
		}
	}

	@Override
	public void onResume() {

	}

	/**
	 * Requests the page at firstIndex, which onFinished has already moved past the last loaded
	 * page; the second argument is false here, unlike the first-page requests.
	 */
	private void geneItems() {
		NetServiceManager.obtainInvestDetailList(context, false, false, "",
				TiantianXSView.this, String.valueOf(firstIndex), "10",
				financePlanSubPointId, investListTag);

	}

	/**
	 * Ends both the refresh and load-more indicators; callers run it right after sending a
	 * request, not when the response arrives.
	 */
	private void onLoad() {
		ttXSListView.stopRefresh();
		ttXSListView.stopLoadMore();
	}

	@Override
	protected void setListener() {

		ttXSListView.setXListViewListener(new IXListViewListener() {

			@Override
			public void onRefresh() {
				// After 2 s, resets to page 1 and empties items before requesting again, so the
				// fresh page replaces the old rows instead of being appended to them.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						firstIndex = 1;
						items.clear();
						mAdapter.notifyDataSetChanged();
						NetServiceManager.obtainInvestDetailList(context, true,
								false, "", TiantianXSView.this,
								String.valueOf(firstIndex),
								String.valueOf(cPageSize),
								financePlanSubPointId, investListTag);
						onLoad();
					}
				}, 2000);
			}

			@Override
			public void onLoadMore() {
				// After 1 s, asks for the next page; onFinished appends the returned rows.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						geneItems();
						onLoad();
					}
				}, 1000);

			}
		});

	}

	private class TTXSListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row that is a LinearLayout is expected to carry the ViewHolder tag set
			// below; any other row is inflated anew and its views are cached.
			if (convertView != null && convertView instanceof LinearLayout) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = View.inflate(context,
						R.layout.item_tiantianxiangshang, null);
				holder.mBorrowTitle = (TextView) convertView
						.findViewById(R.id.tv_borrow_title);
				holder.mIndicator = (RingView) convertView
						.findViewById(R.id.rv_percentage);
				holder.mInterest = (TextView) convertView
						.findViewById(R.id.tv_interest);
				holder.mContractAmount = (TextView) convertView
						.findViewById(R.id.tv_lend_amount);
				holder.mRepaymentTimes = (TextView) convertView
						.findViewById(R.id.tv_repayment_times);
				holder.mStatusMarking = (TextView) convertView
						.findViewById(R.id.iv_status_marking);
				holder.mTimeLimit = (TextView) convertView
						.findViewById(R.id.tv_time_limit);

				convertView.setTag(holder);
			}

			holder.mBorrowTitle.setText(((JSONObject) items.get(position)).getString(
					"loanTitle"));
			holder.mInterest.setText("利率："
					+ ((JSONObject) items.get(position)).getString("interest") + "%");
			// contactAmount is shown with two decimals, so 5000 appears as 5000.00.
			holder.mContractAmount.setText("借款金额："
					+ String.format(
							"%.2f",
							((JSONObject) items.get(position)).getDouble(
									"contactAmount")) + "元");
			holder.mRepaymentTimes.setText("待还款期数："
					+ ((JSONObject) items.get(position)).getString(
							"remainLoanMonths") + "期");
			holder.mTimeLimit.setText("期限："
					+ ((JSONObject) items.get(position)).getString("loanMonths")
					+ "个月");
			holder.mStatusMarking.setText(((JSONObject) items.get(position))
					.getString("loanStatus"));

			// These values are not displayed; they stay on the holder so the click handler can
			// read them from the tapped row's tag.
			holder.mPassTime = ((JSONObject) items.get(position)).getString(
					"passTime");
			holder.mUsername = ((JSONObject) items.get(position)).getString(
					"userName");
			holder.mAge = ((JSONObject) items.get(position)).getString("old");
			holder.mGender = ((JSONObject) items.get(position)).getString("gender");
			holder.mLendAmount = ((JSONObject) items.get(position)).getString(
					"lendAmount");

			// 已还期数占总期数的比例
			float per = (float) ((((JSONObject) items.get(position)).getInteger(
					"loanMonths") - ((JSONObject) items.get(position)).getInteger(
					"remainLoanMonths")) * 1.0 / ((JSONObject) items.get(position))
					.getInteger("loanMonths"));

			// The 1.0 factor forces floating division: loanMonths 12 and remainLoanMonths 3 give
			// (12 - 3) / 12 = 0.75.
			holder.mIndicator.setPercentage(per);

			return convertView;
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Worked cases: 10 rows move firstIndex from 1 to 2. 4 rows also move it forward but turn
		// load-more off. An empty list undoes the increment so the same page is asked for again,
		// and because 0 is below cPageSize it also turns load-more off. A null list only undoes
		// the increment.
		if (tag == investListTag) {
			// Load-more is switched back on with every response and is only turned off again below
			// when the page is short.
			ttXSListView.setPullLoadEnable(true);
			JSONArray coms = result.result.getJSONArray("list");
			if (coms != null && coms.size() > 0) {
				items.addAll(coms);
			}
			firstIndex = firstIndex + 1;
			mAdapter.notifyDataSetChanged();
			if (coms == null || coms.size() == 0) {
				firstIndex = firstIndex - 1;
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
			}
			if (coms != null && coms.size() < cPageSize) {
				ttXSListView.setPullLoadEnable(false);
				Toast.makeText(context, "数据已全部加载", Toast.LENGTH_SHORT).show();
			}

			// The listener is replaced on each response; it reads items when a row is clicked, so
			// it sees rows that were added later.
			ttXSListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							// 列表带有头部，数据下标需减一
							int index = position - 1;

							// The personal fields come from the tapped row's ViewHolder, while the
							// loan fields are read again from items at index.
							holder = (ViewHolder) view.getTag();
							bundle = new Bundle();
							System.out.println("tracer-----items.size() "
									+ items.size() + "  position  " + position);
							bundle.putString("loanId", ((JSONObject) items.get(
									index)).getString("loanId"));
							bundle.putString("username", holder.mUsername);
							bundle.putString("age", holder.mAge);
							bundle.putString("gender", holder.mGender);
							bundle.putString("lendAmount", holder.mLendAmount);
							bundle.putString("passTime", holder.mPassTime);
							bundle.putString("interest", ((JSONObject) items.get(
									index)).getString("interest"));
							bundle.putString("contactAmount", ((JSONObject) items
									.get(index)).getString(
											"contactAmount"));
							bundle.putString("remainLoanMonths", ((JSONObject) items
									.get(index)).getString(
											"remainLoanMonths"));
							bundle.putString("loanMonths", ((JSONObject) items.get(
									index)).getString("loanMonths"));
							bundle.putString("loanStatus", ((JSONObject) items.get(
									index)).getString("loanStatus"));
							bundle.putString("loanTitle", ((JSONObject) items.get(
									index)).getString("loanTitle"));

							float per = (float) ((((JSONObject) items.get(index))
									.getInteger("loanMonths") - ((JSONObject) items
									.get(index)).getInteger(
											"remainLoanMonths")) * 1.0 / ((JSONObject) items
									.get(index)).getInteger(
											"loanMonths"));

							// Passes on the same repaid-months ratio that the row's ring shows.
							bundle.putFloat("per", per);
							// The bundle field has been replaced with the detail arguments before
							// the view switches.
							UiManager.getUiManager().changeView(context,
									EnumTab.LENDDETAILSVIEW, bundle);
						}

					});
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == investListTag) {
			Toast.makeText(context, "数据请求失败", Toast.LENGTH_SHORT).show();
			// Failures leave the page counter as is, since it only advances on success.
		}

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		if (tag == investListTag) {
			Toast.makeText(context, "数据请求失败", Toast.LENGTH_SHORT).show();
			// A cancelled request is treated like a failed one and leaves the page number as is.
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		// Returns null; the request sites pass TiantianXSView.this as the callback directly.
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	/**
	 * Caches a row's views along with the string fields that the click handler forwards to the
	 * detail view.
	 */
	class ViewHolder {
		public TextView mBorrowTitle;
		public TextView mStatusMarking;
		public RingView mIndicator;
		public TextView mInterest;
		public TextView mContractAmount;
		public TextView mRepaymentTimes;
		public TextView mTimeLimit;
		public String mPassTime;
		public String mUsername;
		public String mAge;
		public String mGender;
		public String mLendAmount;
		public String loanId;
	}

}
