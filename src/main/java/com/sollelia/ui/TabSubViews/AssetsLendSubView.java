/*
 * Shows the repayment schedule of one loan inside a funds plan. initView reads the "tenderDetail"
 * and "planInfo" attributes from the controller, inflates the layout, starts the bid-phase list
 * request with this view as its callback, and binds the summary TextViews and the ListView. When
 * onFinished gets the reply tagged Tag, it appends the tender figures to the summary labels and
 * turns each entry of the reply's "list" array into a LendDetailItem. It then fills the lender
 * name and "passtime" from the first entry and attaches MyAdapter, which draws rows from the
 * shared list field. initView must run before onFinished, because the reply handler writes into
 * the views and tender detail that initView assigns.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.domain.model.TenderDetail;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AssetsLendSubView extends AbsFundsSubView implements WebRequestTask.WebRequestCallbackInfc{

	private AssetsPlanFragment.PlanInfo mPlanInfo;
	private TenderDetail mTenderDetail;
	/**
	 * Request tag sent with the schedule request and compared in onFinished, so only that reply
	 * fills the screen.
	 */
	private final int Tag = 0;
	private ListView mListView;
	private TextView lend_count, interest, lock_day, left_day, take_interest,
			lend_people, borrow_count;
	/**
	 * Rows for the adapter; onFinished only appends to it and MyAdapter reads it.
	 */
	private List<LendDetailItem> list = new ArrayList<LendDetailItem>();
	

	public AssetsLendSubView(AbsTabViewController currentController,
			TabSubViewEnum selfType) {
		super(currentController, selfType);
	}

	@Override
	public void initView() {
		// The previous view must have stored both attributes under these keys, because the request
		// right after inflating reads fields from both objects.
		mTenderDetail = (TenderDetail) currentController
				.getAtribute("tenderDetail");
		mPlanInfo = (AssetsPlanFragment.PlanInfo) currentController.getAtribute("planInfo");
		currentLayoutView = currentInflater.inflate(R.layout.assets_lend, null);

		//加载贷款详情列表
		NetServiceManager.obtainBidPhaseList(ctx, true, true, "正在加载借款详情...", this,
				"0", "999", mTenderDetail.loanId, mPlanInfo.id,
				mTenderDetail.initialLendOrdFrmId, Tag);

		lend_count = (TextView) currentLayoutView.findViewById(R.id.lend_count);
		interest = (TextView) currentLayoutView.findViewById(R.id.interest);
		lock_day = (TextView) currentLayoutView.findViewById(R.id.lock_day);
		left_day = (TextView) currentLayoutView.findViewById(R.id.left_day);
		take_interest = (TextView) currentLayoutView
				.findViewById(R.id.take_interest);
		lend_people = (TextView) currentLayoutView
				.findViewById(R.id.lend_people);
		borrow_count = (TextView) currentLayoutView
				.findViewById(R.id.borrow_count);

		mListView = (ListView) currentLayoutView.findViewById(R.id.listview);

		super.initView();
	}

	@Override
	public String getTitle() {
		return "借款详情";
	}

	@Override
	public View.OnClickListener getRightListener() {
		// The right button opens the contract view on top of this one.
		return new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				currentController.pushView(TabSubViewEnum.ASSETSCONTRACT);
			}
		};
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				currentController.popView();
			}
		};
	}

	@Override
	public int getRightButtonImgId() {
		return R.drawable.contract;
	}

	/**
	 * Adapter with one row per entry in list; the row position doubles as the item id.
	 */
	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public LendDetailItem getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a new row on each call and fills its four text fields from the item at that
			// position.
			View view = View.inflate(ctx, R.layout.assets_lend_item, null);
			TextView number = (TextView) view.findViewById(R.id.number);
			TextView data = (TextView) view.findViewById(R.id.data);
			TextView pay_count = (TextView) view.findViewById(R.id.pay_count);
			TextView status = (TextView) view.findViewById(R.id.status);

			LendDetailItem mLendDetailItem = getItem(position);
			number.setText(mLendDetailItem.number);
			data.setText(mLendDetailItem.payData);
			pay_count.setText(mLendDetailItem.payCount);
			status.setText(mLendDetailItem.status);

			// Rows whose status is "已偿还" (repaid) get a distinct text color; every other status
			// keeps the layout's default color.
			if (mLendDetailItem.status.equals("已偿还")) {
				status.setTextColor(Color.parseColor("#4BCEF6"));
			}

			return view;
		}

	}

	/**
	 * 贷款详情
	 * 
	 */
	public class LendDetailItem {
		/**
		 * All four fields hold display-ready strings, with the date already formatted by
		 * onFinished.
		 */
		public String number;
		public String payData;
		public String payCount;
		public String status;

		public LendDetailItem(String number, String payData, String payCount,
				String status) {
			super();
			this.number = number;
			this.payData = payData;
			this.payCount = payCount;
			this.status = status;
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		System.out.println();
		// Replies with any other tag are ignored.
		if (tag == Tag) {
			// Each label keeps its layout caption and gets the value plus a unit appended, so a
			// caption "利率" and rate 8 become "利率8%"; another call would append again.
			interest
					.setText(interest.getText() + mTenderDetail.rate
							+ "%");
			borrow_count.setText(borrow_count.getText()
					+ mTenderDetail.loanAmount + "元");
			lock_day.setText(lock_day.getText()
					+ mTenderDetail.loanMonths + "月");
			left_day.setText(left_day.getText()
					+ mTenderDetail.remainLoanMonths + "期");
			lend_count.setText(lend_count.getText()
					+ mTenderDetail.lendAmount + "元");

			JSONArray array = result.result.getJSONArray("list");
			// Repayment dates are shown as a four-digit year, two-digit month and two-digit day
			// joined by dashes.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// 加载列表
			for (int i = 0; i < array.size(); i++) {
				JSONObject o = array.getJSONObject(i);
				// Maps the phase number, repayment date, total repayment amount and phase status
				// of one JSON entry to a row.
				LendDetailItem mLendDetailItem = new LendDetailItem(
						o.getString("phaseOrdFrmNO"), format.format(o
								.getDate("ordFrmRepayDate")), o
								.getString("ordFrmRepayTotalAmt"), o
								.getString("phaseStatus"));
				list.add(mLendDetailItem);
			}

			// Lender name and pass time come only from the first entry's "loanerVo"; an empty list
			// leaves both labels unchanged.
			if (array.size()>0) {
				lend_people
						.setText(lend_people.getText()
								+ array.getJSONObject(0).getJSONObject(
										"loanerVo").getString("loanerName"));
			}


			if (array.size() != 0) {
				take_interest
						.setText(take_interest.getText()
								+ array.getJSONObject(0).getJSONObject(
										"loanerVo").getString("passtime"));
			}

			// The adapter is attached only after list is filled, so the ListView shows every
			// parsed row at once.
			mListView.setAdapter(new MyAdapter());

		}

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}
}
