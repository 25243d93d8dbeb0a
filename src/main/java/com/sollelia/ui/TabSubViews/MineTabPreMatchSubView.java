/*
 * Shows the loan intents that the server pre-matches against a planned purchase. initView reads
 * the plan id and buy amount that earlier views stored as controller attributes and binds a
 * ListView to the inner adapter. It then sends both values through
 * NetServiceManager.preMatchWithAmount with this view as the callback. When the response arrives,
 * onFinished copies its "list" array into mPreMatchList and notifies the adapter, which builds one
 * row per JSON object. An empty body or a request exception shows a retry toast, and the left
 * button pops the view.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabPreMatchSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc
{	
	private static final long serialVersionUID = 9169278057437935418L;
	private ListView prematchList;
	/**
	 * Tag sent with the pre-match request and compared in onFinished and onException, so only that
	 * request's results are acted on; nothing here assigns it, so it holds the int default 0.
	 */
	private int preMatchTag;
	private PreMatchListViewAdapter adapter;
	private JSONArray mPreMatchList;
	private String buyAmount;
	private String planId;
	
	public MineTabPreMatchSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() 
	{
		MobclickAgent.onEvent(ctx, "toBuyPreMatchView");
		currentLayoutView = currentInflater.inflate(R.layout.view_loan_intents, null);
		
		prematchList = (ListView) currentLayoutView.findViewById(R.id.lv_intents);
		adapter = new PreMatchListViewAdapter();
		prematchList.setAdapter(adapter);
		loadPreMatchListData();
		
		// The list must exist before the request is sent, because onFinished calls size() and
		// addAll on it; until then getCount sees null and reports no rows.
		mPreMatchList = new JSONArray();
		
		planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
		
		// Both attributes are cast to String, so the view that opened this one must have stored
		// them as strings or left them null.
		buyAmount = (String) currentController.getAtribute("AtributeFromBuyInfoView2BuyView_buyAmount");
		NetServiceManager.preMatchWithAmount(ctx, false, false, null, this, preMatchTag,planId,buyAmount);
		
		super.initView();
	}
	
	@Override
	public String getTitle() {
		return "借款意向列表";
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
	
	private void loadPreMatchListData()
	{

		 
	}
	
	private class PreMatchListViewAdapter extends BaseAdapter
	{

		private View itemView;
		
		private JSONObject mPreMatchItem;
		
		
		
		@Override
		public int getCount() 
		{
			
			// Reports zero rows while mPreMatchList is still null, which is the case when
			// setAdapter first queries the adapter.
			return mPreMatchList != null ? mPreMatchList.size() : 0;
		}

		@Override
		public Object getItem(int position) 
		{
		
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated for every position without reusing convertView, and each of
			// its eight TextViews is filled from one string field of the JSON object at that
			// position.
			itemView = View.inflate(ctx.getApplicationContext(), R.layout.item_intent_details, null);
			
			TextView loanTitle = (TextView) itemView.findViewById(R.id.tv_intent_loan_title);
			TextView tv_intent_lender_name = (TextView) itemView.findViewById(R.id.tv_intent_lender_name);
			TextView tv_usage = (TextView) itemView.findViewById(R.id.tv_usage);
			TextView tv_loan_amount = (TextView) itemView.findViewById(R.id.tv_loan_amount);
			TextView tv_loan_interest = (TextView) itemView.findViewById(R.id.tv_loan_interest);
			TextView tv_repayed_duration = (TextView) itemView.findViewById(R.id.tv_repayed_duration);
			TextView tv_repay_way = (TextView) itemView.findViewById(R.id.tv_repay_way);
			TextView tv_expected_lend_amount = (TextView) itemView.findViewById(R.id.tv_expected_lend_amount);
			
			mPreMatchItem = ((JSONObject) mPreMatchList.get(position));
			
			loanTitle.setText(mPreMatchItem.getString("loanTitle"));
			tv_intent_lender_name.setText(mPreMatchItem.getString("lenderName"));
			tv_usage.setText(mPreMatchItem.getString("lenderPurpose"));
			tv_loan_amount.setText(mPreMatchItem.getString("lenderAmount"));
			tv_loan_interest.setText(mPreMatchItem.getString("lenderRate"));
			tv_repayed_duration.setText(mPreMatchItem.getString("lenderMonth"));
			tv_repay_way.setText(mPreMatchItem.getString("repayType"));
			tv_expected_lend_amount.setText(mPreMatchItem.getString("amount"));
			
			return itemView;
		}
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() 
	{
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) 
	{
		// Results for any other tag are ignored.
		if (tag == preMatchTag) 
		{
			// A response without a body is reported to the user like a failed request.
			if (result == null || result.result == null)
			{
				MyUtil.showSpecToast(ctx, "没有获取到数据，请稍候重试");
				return;
			}
			// getJSONArray yields null when the body has no "list" key, and the size check below
			// treats that like an empty list.
			JSONArray listData = result.result.getJSONArray("list");

			// Clearing first makes each response replace the rows instead of appending to them;
			// the adapter is only notified when the new list has entries.
			if (mPreMatchList.size() > 0)
				mPreMatchList.clear();
			
			if (listData != null && listData.size() > 0)
			{
				mPreMatchList.addAll(listData);	
		
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) 
	{
		if (tag == preMatchTag)
		{
			// Request exceptions for this tag show the same retry toast as an empty response, and
			// the rows stay as they were.
			MyUtil.showSpecToast(ctx, "没有获取到数据，请稍候重试");
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {}
}
