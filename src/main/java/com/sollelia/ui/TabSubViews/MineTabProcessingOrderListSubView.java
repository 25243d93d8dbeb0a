/*
 * Lists the user's orders that are still in progress. initView inflates the layout and requests
 * the processing list from NetServiceManager with this view as the callback. onFinished stores the
 * response's "list" array and attaches a new ListViewAdapter, which inflates one row per order
 * showing plan name, income, status, joined amount, current loan count and buy time. A response
 * without a body shows an error toast and pops back; resuming hides the tab bar.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabProcessingOrderListSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc{

	private ListView mOrderList;
	private JSONArray orderDataList;
	private String planId;
	
	
	/**
	 * Static tag passed with the request; onFinished does not compare it, so any response
	 * delivered to this view is treated as the order list.
	 */
	private static int getProcessingListTag = 0;
	
	private static final long serialVersionUID = 6520368091025879454L;

	public MineTabProcessingOrderListSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		
	
		planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
		
		currentLayoutView = currentInflater.inflate(R.layout.view_order_list, null);
		mOrderList = (ListView)currentLayoutView.findViewById(R.id.lv_order_list);
		
		loadOrderList();
		super.initView();
	}

	private void loadOrderList() {
		NetServiceManager.getProcessingList(ctx, false, false, null, this, getProcessingListTag);
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public String getTitle() {
		return "订单列表";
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

	private class ListViewAdapter extends BaseAdapter
	{
		private View view;
		
		private TextView mMsgTitle;
		
		private TextView mMsgDate;
		
		private ImageView mMsgStatus;
		
		@Override
		public int getCount() {
			return orderDataList != null ? orderDataList.size() : 0;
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
			
			view = View.inflate(ctx.getApplicationContext(),
					R.layout.item_processing_order_list, null);
			
			
			// position ranges over 0 to getCount()-1, so it stays inside orderDataList; each
			// element is read as a JSON object.
			JSONObject data = orderDataList.getJSONObject(position);
			
			TextView orderNameTV = (TextView)view.findViewById(R.id.tv_order_name);
			String orderName = data.getString("planName");
			orderNameTV.setText(orderName);
			
			TextView allEarnTV = (TextView)view.findViewById(R.id.tv_order_earn);
			// getFloatValue gives 0 when "income" is missing, so the text then starts from 0.00;
			// for 1234.5 the string handed to addCommaToMoney is "1234.50", and "元" is appended to
			// its result.
			Float orderEarn = data.getFloatValue("income");
			allEarnTV.setText(StringUtil.addCommaToMoney(String.format("%.2f",orderEarn))+"元");
			
			TextView orderStatusTV = (TextView)view.findViewById(R.id.tv_order_status);
			String orderStatus = data.getString("status");
			orderStatusTV.setText(orderStatus);
			
			Float orderJoin = data.getFloatValue("joinAmount");
			TextView orderJoinTV = (TextView)view.findViewById(R.id.tv_order_join);
			orderJoinTV.setText(StringUtil.addCommaToMoney(String.format("%.2f",orderJoin))+"元");
			
			TextView orderBidCountTV = (TextView)view.findViewById(R.id.tv_order_bidcount);
			String orderBidCount = data.getString("currentLoanCount");
			orderBidCountTV.setText(orderBidCount);
			
			TextView orderTimeTV = (TextView)view.findViewById(R.id.tv_order_join_time);
			String orderTime = data.getString("buyTime");
			// The time is formatted and shown only when StringUtil.isEmail returns false for it;
			// otherwise the TextView keeps whatever the layout gives it.
			if( !StringUtil.isEmail(orderTime) ){
				String timeStr = StringUtil.formatDate(orderTime);
				orderTimeTV.setText(timeStr);
			}
			
			return view;
		}}
	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		JSONObject data = result.result;
		if( data != null){
			JSONArray listData = data.getJSONArray("list");
			// An empty or missing list leaves the ListView without an adapter, so nothing is shown
			// and no message appears.
			if( listData != null && listData.size() > 0 ){
				// A new adapter is set on each successful response rather than notifying an
				// existing one, which makes the ListView read orderDataList from scratch.
				orderDataList = listData;
				mOrderList.setAdapter(new ListViewAdapter());
			}
		}else{
			// A missing body counts as a load error: after the toast the view is popped, so the
			// user is taken back to the previous screen.
			MyUtil.showSpecToast(ctx, "数据加载出错");
			currentController.popView();
		}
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

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
		
	}

}
