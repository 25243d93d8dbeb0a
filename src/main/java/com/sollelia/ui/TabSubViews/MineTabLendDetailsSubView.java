/*
 * Shows one loan's summary header and a paged list of its repayment phases. initView takes the
 * plan id from the controller attribute "AtributeFromView2BuyView" and the loan fields from
 * XSApplication.fromLoanList2loanDetail_loanObject, builds the header, attaches an adapter over
 * the empty phaseArray and requests page 1. Pull-to-refresh and load-more from XListView call
 * reloadPhaseList and loadNextPagePhaseList, and onFinished merges each response into phaseArray,
 * which the adapter reads directly. initView must run before those callbacks, because it creates
 * the list, the adapter and the array they use.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.RingView;
import com.sollelia.widget.XListView;
import com.sollelia.sollelia.R;

/**
 * 
 * 
 * [功能说明：借款详情及还款期列表页ui]
 * 
 */
public class MineTabLendDetailsSubView extends AbsMineSubView implements XListView.IXListViewListener,
		WebRequestTask.WebRequestCallbackInfc {

	/**
	 * pageNumber is the index of the first page; each request asks for 10 rows.
	 */
	private static final long serialVersionUID = -1690861119967999753L;
	private static final int pageNumber = 1;
	private XListView mLenddetails;
	private String planId;
	private String lendOrdFrmId;
	private String loanId;
	private JSONArray phaseArray;
	private ListViewAdapter adapter;
	/**
	 * currentPage is the last page merged into phaseArray, so 0 means nothing is loaded yet.
	 * requestedPage is the page of the newest request, so onFinished can tell a first-page reload
	 * from a later page. For example, with pages 1 and 2 loaded, load-more sets requestedPage to
	 * 3.
	 */
	private int currentPage = pageNumber - 1;
	private int requestedPage = pageNumber;

	public MineTabLendDetailsSubView(AbsTabViewController controller,
			TabSubViewEnum tabSubView) {
		super(controller, tabSubView);
	}

	/**
	 * Refresh requests the first page again; load-more requests the page after the last one
	 * loaded. onFinished replaces phaseArray for the first page and appends later pages.
	 */
	private void reloadPhaseList(){
		// Only the counter is reset here; phaseArray is cleared when the page-1 response arrives.
		// If that request fails, currentPage stays 0 and the next load-more asks for page 1 again.
		currentPage = pageNumber - 1;
		loadNextPagePhaseList();
	}
	private void loadNextPagePhaseList() {

		requestedPage = currentPage + 1;
		// The page index and page size "10" are sent as strings. The size must match the "10"
		// in onFinished, which uses it to decide whether load-more stays enabled.
		NetServiceManager.obtainBidPhaseList(ctx, false, false, null, this,
				String.valueOf(requestedPage), "10", loanId, planId,
				lendOrdFrmId, 0);
	}

	@Override
	public void initView() {
		MobclickAgent.onEvent(ctx, "toLoansList");
		Object obj = currentController
				.getAtribute("AtributeFromView2BuyView");
		// The cast expects a String or null under this key; another type throws
		// ClassCastException.
		planId = (String) obj;

		phaseArray = new JSONArray();
		currentLayoutView = currentInflater.inflate(
				R.layout.view_lenddetails, null);
		mLenddetails = (XListView) currentLayoutView.findViewById(R.id.lv_lenddetails);
		mLenddetails.setXListViewListener(this);

		View headerView = View.inflate(ctx, R.layout.item_lenddetail_header,
				null);

		JSONObject loanObject = XSApplication.fromLoanList2loanDetail_loanObject;
		// The shared loan object must be set before this view is pushed, because getString is
		// called on it with no null check.
		loanId = loanObject.getString("loanId");
		lendOrdFrmId = loanObject.getString("initialLendOrdFrmId");
		// 借款表头
		TextView mLendtitleTV = (TextView) headerView.findViewById(R.id.tv_lendtitle);
		String title = "借款标题：" + loanObject.getString("loanTitle");
		mLendtitleTV.setText(title);
		TextView mLendIDTV = (TextView) headerView.findViewById(R.id.tv_lendid);
		String lendID = "借款编号：" + loanObject.getString("loanId");
		mLendIDTV.setText(lendID);
		TextView mStatusTV = (TextView) headerView.findViewById(R.id.tv_status);
		String status = loanObject.getString("loanStatus");
		mStatusTV.setText(status);
		TextView mLoanmoneyTV = (TextView) headerView.findViewById(R.id.tv_loanmoney);
		String loanMoney = loanObject.getString("contactAmount");
		mLoanmoneyTV.setText(loanMoney);
		TextView mLendrateTV = (TextView) headerView.findViewById(R.id.tv_lendrate);
		String lendrate = loanObject.getString("interest") + "%";
		mLendrateTV.setText(lendrate);
		TextView mLendperiodTV = (TextView) headerView.findViewById(R.id.tv_lendperiod);
		Integer lendperiodInteger = loanObject.getInteger("loanMonths");
		String lendperiod = "贷款期限：" + lendperiodInteger + " 个月";
		mLendperiodTV.setText(lendperiod);

		TextView mLendmoneyTV = (TextView) headerView.findViewById(R.id.tv_lendmoney);
		String lendMoney = loanObject.getString("lendAmount");
		String leftValue = lendMoney;
		mLendmoneyTV.setText(leftValue);

		TextView mLendtorepayTV = (TextView) headerView.findViewById(R.id.tv_lendtorepay);
		Integer lendtorePayInteger = loanObject.getInteger("remainLoanMonths");
		String rightValue = "剩余期数：" + lendtorePayInteger + "期";
		mLendtorepayTV.setText(rightValue);

		// Computes the share of loan months already passed. Multiplying by 1.0 makes the division
		// floating-point instead of integer, which would truncate to 0. Example: 12 months with 9
		// remaining gives (12 - 9) / 12 = 0.25.
		float per = (float) (((lendperiodInteger - lendtorePayInteger) * 1.0) / lendperiodInteger);

		RingView ring = (RingView) headerView.findViewById(R.id.rv_percentage);
		ring.setPercentage(per);

		// Older Android ListView versions require headers to be added before setAdapter, so the
		// header is added first.
		mLenddetails.addHeaderView(headerView);

		adapter = new ListViewAdapter();
		mLenddetails.setAdapter(adapter);
		// Load-more stays off until a response shows a full page of 10 rows.
		mLenddetails.setPullLoadEnable(false);
		
		reloadPhaseList();
		
		super.initView();
	}

	@Override
	public void handleEvent(View view) {

	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public String getTitle() {
		return "借款详情";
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
		return R.drawable.check_contract;
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.pushView(TabSubViewEnum.MINETABCHECKCONTRACTSUBVIEW);
			}
		};
	}

	/**
	 * Reads phaseArray directly, so any change to that array must be followed by
	 * notifyDataSetChanged.
	 */
	private class ListViewAdapter extends BaseAdapter {
		ViewHolder holder = null;

		@Override
		public int getCount() {
			return phaseArray.size();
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
			// Inflates a row and caches its TextViews in a tag holder only for new rows; recycled
			// rows reuse the holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View
						.inflate(getActContext(), R.layout.item_lenddetails, null);

				holder.mRepayedInfo = (TextView) convertView
						.findViewById(R.id.tv_repayedinfo);
				holder.mRepayedStatus = (TextView) convertView
						.findViewById(R.id.tv_repayedstatus);
				holder.mRepayMoney = (TextView) convertView
						.findViewById(R.id.tv_repayP);
				holder.mRepayedMoney = (TextView) convertView
						.findViewById(R.id.tv_payedP);
				holder.mRepayRase = (TextView) convertView
						.findViewById(R.id.tv_repayR);
				holder.mRepayedRate = (TextView) convertView
						.findViewById(R.id.tv_repayedR);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			JSONObject obj = phaseArray.getJSONObject(position);

			holder.mRepayedInfo.setText("第" + obj.getString("phaseOrdFrmNO")
					+ "期还款 "
					+ StringUtil.formatDate(obj.getString("ordFrmRepayDate")).substring(0, 10));
			holder.mRepayedStatus.setText(obj.getString("phaseStatus"));
			holder.mRepayMoney.setText("应还本金："
					+ obj.getString("ordFrmRepayPrincipal") + "元");
			holder.mRepayedMoney.setText("已还本金："
					+ obj.getString("ordFrmRepayedPrincipal") + "元");
			holder.mRepayRase.setText("应还利息："
					+ obj.getString("ordFrmRepayInterest") + "元");
			holder.mRepayedRate.setText("已还利息："
					+ obj.getString("ordFrmRepayedInterest") + "元");
			// 设置不同背景
			switch (position % 2) {
			case 0:
				convertView.setBackgroundColor(ctx.getResources().getColor(
						R.color.bg_record_1));
				break;

			default:
				convertView.setBackgroundColor(ctx.getResources().getColor(
						R.color.bg_record_2));
				break;
			}
			return convertView;
		}

	}

	class ViewHolder {
		public TextView mRepayedInfo;
		public TextView mRepayedStatus;
		public TextView mRepayMoney;
		public TextView mRepayedMoney;
		public TextView mRepayRase;
		public TextView mRepayedRate;
	}

	@Override
	public void onRefresh() {
			reloadPhaseList();
	}

	@Override
	public void onLoadMore() {
			loadNextPagePhaseList();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		JSONObject object = result.result;
		if (object != null) {
			// An empty or missing "list" is treated as the end of the data. Load-more is disabled,
			// both indicators stop, and the rows already shown stay.
			JSONArray listarray = object.getJSONArray("list");
			if (listarray == null || listarray.size() <= 0) {
				mLenddetails.setPullLoadEnable(false);
				MyUtil.showSpecToast(getActContext(), "数据已全部加载");
				mLenddetails.stopLoadMore();
				mLenddetails.stopRefresh();
			} else {
				MyUtil.log("loadMore","数据回来【"+listarray.size()+"】");
				
				MyUtil.showSpecToast(getActContext(), "数据已刷新");
				
				// First-page rows replace the old ones; later pages are appended.
				if (requestedPage == pageNumber && phaseArray.size() > 0) {
					phaseArray.clear();
				}
				phaseArray.addAll(listarray);
				// currentPage advances only when rows actually arrive, so an empty reply leaves
				// the next request on the same page.
				currentPage = requestedPage;
				adapter.notifyDataSetChanged();
				mLenddetails.stopLoadMore();
				mLenddetails.stopRefresh();
				String totalCount = "10";
				// Fewer rows than the page size means there are no more pages. For example, 7 rows
				// disables load-more, while exactly 10 keeps it on.
				if (listarray.size() < Integer.parseInt(totalCount)) {
					mLenddetails.setPullLoadEnable(false);
				} else {
					mLenddetails.setPullLoadEnable(true);
				}
			}
		} else {
			// A response with no result object is handled like an empty page.
			mLenddetails.setPullLoadEnable(false);
			MyUtil.showSpecToast(getActContext(), "数据已全部加载");
			mLenddetails.stopLoadMore();
			mLenddetails.stopRefresh();
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Only stops the indicators; currentPage is unchanged, so a retry asks for the same page.
		mLenddetails.stopLoadMore();
		mLenddetails.stopRefresh();
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
