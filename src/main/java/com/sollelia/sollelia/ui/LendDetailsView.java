/*
 * Shows the details of one loan the user has lent into, above a paged list of its repayment
 * phases. initData takes the loan fields from the Bundle when one is passed and saves them to the
 * "config" preferences. With no Bundle it reads them back from those preferences, and init writes
 * them into a header view placed above the list. Each page of phases is requested through
 * NetServiceManager.obtainBidPhaseList, with firstIndex as the page number and mPageSize as the
 * page size. onFinished appends the returned "list" to items and advances firstIndex, and
 * MyAdapter renders items row by row; a pull-to-refresh resets firstIndex to 1 so the next result
 * replaces items instead of adding to them.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.widget.RingView;
import com.sollelia.sollelia.ui.widget.refreshlistview.XListView;
import com.sollelia.sollelia.util.EnumTab;

public class LendDetailsView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {

	/**
	 * Header labels filled once in init from the loan fields; each puts a fixed caption before its
	 * value and, where shown, a unit after it.
	 */
	private TextView mLendTitle,mLendId,mLendDate,mLoanMoney,mLoanerName,mLoanerGender,
		mLoanerAge,mLendRate,mLendPeriod,mLendMoney,mLendToRepay,mLoanStatus;
	private XListView mContent;
	private TextView checkContact;
	
	private RingView mRingView; 
	
	private ViewGroup headerView,footerView;
	private Handler mHandler;
	/**
	 * Page number sent with the next phase request. It starts at 1 and grows only after a
	 * non-empty page; if it is 1 when a result arrives, onFinished clears items first.
	 */
	private int firstIndex;
	/**
	 * Number of phases requested per page; it is static, so every instance shares it.
	 */
	private static int mPageSize = 6;
	/**
	 * Phase objects from every page loaded so far, in arrival order; MyAdapter reads them by list
	 * position.
	 */
	private JSONArray items;
	private MyAdapter mAdapter;
	/**
	 * Tag sent with every phase request and compared in the callbacks; it is never assigned here,
	 * so it keeps the default 0.
	 */
	private int lendDetailTag;
	private SharedPreferences sp;
	
	private String loanId;
	private String loanTitle;
	private String passTime;
	private String contactAmount;
	private String username;
	private String gender;
	private String age;
	private String interest;
	private String loanMonths;
	private String lendAmount;
	private String remainLoanMonths;
	private String loanStatus;
	/**
	 * Value passed to mRingView.setPercentage; it is 0 when neither the Bundle nor the preferences
	 * supply it.
	 */
	private float per;
	
	public LendDetailsView(Context _context, Bundle _data) {
		super(_context, _data);
	}

	@Override
	public int getId() {
		return 22;
	}

	@Override
	protected void init() {
		showView = (ViewGroup)View.inflate(context, R.layout.view_lenddetails, null);
		firstIndex = 1;
		items = new JSONArray();
		mHandler = new Handler();
		// initData must run before the request below and before the header is filled, because both
		// read loanId and the other loan fields it sets.
		initData();
		// Requests page 1 of this loan's phases; the result comes back to onFinished with
		// lendDetailTag.
		NetServiceManager.obtainBidPhaseList(
			//上下文
			context, 
			//是否显示loading界面
			true, 
			//是否cancel
			false,
			//点击loading界面 "取消对方请求" 按钮的文本提示 
			"", 
			//Web请求的回调接口
			this, 
			//第几页
			String.valueOf(firstIndex), 
			//每页显示数据的个数
			String.valueOf(mPageSize),
			loanId,
			//tag
			lendDetailTag);
		
		headerView = (ViewGroup)View.inflate(context, R.layout.item_lenddetail_header, null);
		mLendTitle = (TextView) headerView.findViewById(R.id.tv_lendtitle);
		mLendId = (TextView) headerView.findViewById(R.id.tv_lendid);
		mLendDate = (TextView) headerView.findViewById(R.id.tv_lenddate);
		mLoanMoney = (TextView) headerView.findViewById(R.id.tv_loanmoney);
		mLoanerName = (TextView) headerView.findViewById(R.id.tv_loaner_name);
		mLoanerGender = (TextView) headerView.findViewById(R.id.tv_loaner_gender);
		mLoanerAge = (TextView) headerView.findViewById(R.id.tv_loaner_age);
		mLendRate = (TextView) headerView.findViewById(R.id.tv_lendrate);
		mLendPeriod = (TextView) headerView.findViewById(R.id.tv_lendperiod);
		mLendMoney = (TextView) headerView.findViewById(R.id.tv_lendmoney);
		mLendToRepay = (TextView) headerView.findViewById(R.id.tv_lendtorepay);
		mLoanStatus = (TextView) headerView.findViewById(R.id.tv_status);
		
		mRingView = (RingView) headerView.findViewById(R.id.rv_percentage);
		
		mLendTitle.setText(loanTitle);
		mLendId.setText("贷款编号：" + loanId);
		mLendDate.setText("放款日期：" + this.passTime);
		mLoanMoney.setText("贷款金额：" + contactAmount + "元");
		mLoanerName.setText("借款人：" + username);
		mLoanerGender.setText("借款人性别：" + gender);
		mLoanerAge.setText("借款人年龄：" + this.age + "岁");
		mLendRate.setText("贷款利率：" + this.interest + "%");
		mLendPeriod.setText("贷款期限：" + this.loanMonths + "个月");
		mLendMoney.setText("借出金额：" + this.lendAmount + "元");
		mLendToRepay.setText("待还款期数：" + this.remainLoanMonths + "期");
		mLoanStatus.setText(this.loanStatus);
		mRingView.setPercentage(per);

		mContent = (XListView)this.findViewById(R.id.lv_content);
		// The header is added before setAdapter, which older ListView versions require; it scrolls
		// with the list, and the phase rows follow it.
		mContent.addHeaderView(headerView);
		// Load-more stays enabled until a page comes back empty.
		mContent.setPullLoadEnable(true);
		mAdapter = new MyAdapter();
		mContent.setAdapter(mAdapter);
		checkContact = (TextView)this.findViewById(R.id.tv_check_contract);
	}

	
	private void initData() {
		// The "config" preferences act as a fallback store, so a view created with a null Bundle
		// still shows the last loan that was passed in.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		if(bundle == null) {
			loanId = sp.getString("loanId", "");
			loanTitle = sp.getString("loanTitle", "");
			passTime = sp.getString("passTime", "");
			contactAmount = sp.getString("contactAmount", "");
			username = sp.getString("username", "");
			gender = sp.getString("gender", "");
			age = sp.getString("age", "");
			interest = sp.getString("interest", "");
			loanMonths = sp.getString("loanMonths", "");
			lendAmount = sp.getString("lendAmount", "");
			remainLoanMonths = sp.getString("remainLoanMonths", "");
			loanStatus = sp.getString("loanStatus", "");
			per = sp.getFloat("per", 0);
		} else {
			loanId = bundle.getString("loanId");
			loanTitle = bundle.getString("loanTitle");
			passTime = bundle.getString("passTime");
			contactAmount = bundle.getString("contactAmount");
			username = bundle.getString("username");
			gender = bundle.getString("gender");
			age = bundle.getString("age");
			interest = bundle.getString("interest");
			loanMonths = bundle.getString("loanMonths");
			lendAmount = bundle.getString("lendAmount");
			remainLoanMonths = bundle.getString("remainLoanMonths");
			loanStatus = bundle.getString("loanStatus");
			per = bundle.getFloat("per");
			SharedPreferences.Editor e = sp.edit();
			e.putString("loanId", loanId);
			e.putString("loanTitle", loanTitle);
			e.putString("passTime", passTime);
			e.putString("contactAmount", contactAmount);
			e.putString("username", username);
			e.putString("gender", gender);
			e.putString("age", age);
			e.putString("interest", interest);
			e.putString("loanMonths", loanMonths);
			e.putString("lendAmount", lendAmount);
			e.putString("remainLoanMonths", remainLoanMonths);
			e.putString("loanStatus", loanStatus);
			e.putFloat("per", per);
			e.commit();
		}
		// Records an analytics event each time the details are initialised.
		MobclickAgent.onEvent(context, "userGotoLoanDetail");
	}
	
	/**
	 * Ends the list's refresh and load-more indicators. Callers invoke it in the same step that
	 * issues the request, so the indicators close without waiting for the result.
	 */
	private void onLoad() {
		mContent.stopRefresh();
		mContent.stopLoadMore();
	}
	
	/**
	 * Requests the page numbered by the current firstIndex, which is the page after the last
	 * non-empty result; load-more uses this.
	 */
	private void geneItems() {
		NetServiceManager.obtainBidPhaseList(
			//上下文
			context, 
			//是否显示loading界面
			true, 
			//是否cancel
			false,
			//点击loading界面 "取消对方请求" 按钮的文本提示 
			"", 
			//Web请求的回调接口
			this, 
			//第几页
			String.valueOf(firstIndex), 
			//每页显示数据的个数
			String.valueOf(mPageSize),
			loanId,
			//tag
			lendDetailTag);
	}
	@Override
	protected void setListener() {
		checkContact.setOnClickListener(this);
		mContent.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Waits 2000 ms on the main-thread Handler, then resets to page 1. onFinished then
				// sees firstIndex 1 and clears items before adding the fresh page.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						firstIndex = 1;
						NetServiceManager.obtainBidPhaseList(
								//上下文
								context, 
								//是否显示loading界面
								true, 
								//是否cancel
								false,
								//点击loading界面 "取消对方请求" 按钮的文本提示 
								"", 
								//Web请求的回调接口
								LendDetailsView.this, 
								//第几页
								String.valueOf(firstIndex), 
								//每页显示数据的个数
								String.valueOf(mPageSize),
								loanId,
								//tag
								lendDetailTag);
						onLoad();
					}
				}, 2000);
			}

			@Override
			public void onLoadMore() {
				// Load-more waits 1000 ms, then asks for page firstIndex. With 6 rows per page,
				// after pages 1 and 2 have arrived firstIndex is 3, so rows 13 to 18 come next.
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

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.tv_check_contract:
			// Passes this view's Bundle on unchanged to the contract view; it is null when this
			// view was built from the preferences.
			UiManager.getUiManager().changeView(context, EnumTab.CHECKCONTRACTVIEW,bundle);
			break;
		}
	}

	/**
	 * web请求前的代码片段
	 */
	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	/**
	 * web请求成功的代码片段
	 */
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Only results carrying lendDetailTag are handled; results with other tags are ignored.
        if (tag == lendDetailTag) {
        	// Load-more is re-enabled on every result, so a refresh after the list ran out can
        	// page again; an empty page turns it off below.
        	mContent.setPullLoadEnable(true);
        	JSONArray coms = result.result.getJSONArray("list");
        	// A null or empty list means there are no more pages. firstIndex is left unchanged,
        	// and items keep what they already hold.
        	if (coms == null
        			|| coms.size() == 0) {
        		Toast.makeText(context, "已加载全部数据", Toast.LENGTH_SHORT).show();
        		mContent.setPullLoadEnable(false);
        	} else {
        		// Page 1 replaces the list and any later page appends to it. For example, a
        		// refresh result with firstIndex 1 clears items, adds up to 6 rows and sets
        		// firstIndex to 2.
        		if (firstIndex == 1) {
        			this.items.clear();
        		}
        		firstIndex++;
        		items.addAll(coms);
        		mAdapter.notifyDataSetChanged();
        	}
        	
        }
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object arg1, int tag) {

	}
	
	@Override
	public void onCommenException(WebRequestTask wtk, WebException we, int tag) {

	}
	
	/**
	 * web请求出错的代码片段(请求返回错误码)
	 */
	@Override
	public void onException(WebRequestTask wtk, WebException we, int tag) {
        // Errors and cancellations of the phase request show the same load-failure toast; nothing
        // is retried.
        if (tag == lendDetailTag) {
        	Toast.makeText(context, "读取数据失败", Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
        if (tag == lendDetailTag) {
        	Toast.makeText(context, "读取数据失败", Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	/**
	 * Adapter over items; each row shows one repayment phase and reuses convertView through the
	 * ViewHolder stored in its tag.
	 */
	class MyAdapter extends BaseAdapter {

		private ViewHolder holder;
		private ViewGroup itemView;
		
		@Override
		public int getCount() {
			return items != null ? items.size() : 1;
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
		public View getView(int position, View converView, ViewGroup parent) {
			// A new row inflates the item layout once and caches its five TextViews in a
			// ViewHolder set as the row's tag; a recycled row gets them back from that tag.
			if(converView == null) {
				holder = new ViewHolder();
				converView = (ViewGroup)View.inflate(context, R.layout.item_lenddetails, null);
				holder.mRepayedInfo = (TextView) converView.findViewById(R.id.tv_repayedinfo);
				holder.mRepayedStatus = (TextView) converView.findViewById(R.id.tv_repayedstatus);
				holder.mRepayedMoney = (TextView) converView.findViewById(R.id.tv_repayedmoney);
				holder.mRepayedRate = (TextView) converView.findViewById(R.id.tv_repayedrate);
				holder.mRepayedBase = (TextView) converView.findViewById(R.id.tv_repayedbase);
				
				converView.setTag(holder);
			} else {
				holder = (ViewHolder)converView.getTag();
			}
			
			System.out.println("nakeno------items.size() " + items.size() + "  position  " + position);
			// Row text joins the phase number and repay date, then shows the status and the three
			// amounts, each read by key from the phase object at this position.
			holder.mRepayedInfo.setText("第" + ((JSONObject) items.get(position)).getString("phaseNumber") + "期" + ((JSONObject) items.get(position)).getString("repayDate"));
			holder.mRepayedStatus.setText(((JSONObject) items.get(position)).getString("loanPhaseStatus"));
			holder.mRepayedMoney.setText("应还总额：" + ((JSONObject) items.get(position)).getString("repayPrincipalAndInterest") + "元");
			holder.mRepayedRate.setText("应还利息：" + ((JSONObject) items.get(position)).getString("repayInterest") + "元");
			holder.mRepayedBase.setText("应还本金：" + ((JSONObject) items.get(position)).getString("repayPrincipal") + "元");

			// Phases with an even phaseNumber, such as 2 or 4, get the 0xFF9CA3AB background.
			// getIntValue turns a missing number into 0, which also counts as even.
			if (((JSONObject) items.get(position)).getIntValue("phaseNumber") % 2 == 0) {
				converView.setBackgroundColor(0xFF9CA3AB);
			}
			return converView;
    	}
	}
	
	/**
	 * Holds the five TextViews of one row, so getView avoids repeated findViewById calls.
	 */
	class ViewHolder {
		public TextView mRepayedInfo,mRepayedStatus,mRepayedMoney,mRepayedRate,mRepayedBase;
	}
}
