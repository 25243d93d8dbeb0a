/*
 * Fetches the user's orders for the plan id stored under the controller attribute
 * "AtributeFromView2BuyView" and lists them. initView wires the row click and starts one request.
 * onFinished stores the returned array in orderDataList and only then attaches an adapter, so rows
 * and clicks exist only after a non-empty response. A click copies that row's JSON object and id
 * into XSApplication static fields before pushing the order info view, which reads the object.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.sollelia.sollelia.R;

/**
 *
 *
 * [功能说明：订单列表页ui]
 *
 */
public class MineTabOrderListSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {
	
	private static final long serialVersionUID = 6520368091025879420L;
	private ListView mOrderList;
	/**
	 * Stays null until a response brings at least one order. The adapter and the click listener
	 * both index into it by list position.
	 */
	private JSONArray orderDataList;
	private String planId;

	public MineTabOrderListSubView(AbsTabViewController controller, TabSubViewEnum tabSubView) {
		super(controller, tabSubView);
	}

	@Override
	public void initView() {
		MobclickAgent.onEvent(ctx, "toOrderList");
		Object obj = currentController.getAtribute("AtributeFromView2BuyView");
		planId = (String) obj;
		
		currentLayoutView = currentInflater.inflate(R.layout.view_order_list, null);
		mOrderList = (ListView) currentLayoutView.findViewById(R.id.lv_order_list);
		mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions match array indexes directly, because this ListView has no header
				// rows.
				JSONObject dataObj = orderDataList.getJSONObject(position);
				XSApplication.fromOrderLsit2orderInfo_orderObject = dataObj;
				String orderIdString = dataObj.getString("id");
				XSApplication.fromOrderList2orderInfo_orderId = orderIdString;
				
				currentController.pushView(TabSubViewEnum.MINETABORDERINFOSUBVIEW);
				
			}
		});
		loadOrderList();
		super.initView();
	}

	private void loadOrderList(){
		// Makes a single request with no paging; the whole list comes back in one response.
		NetServiceManager.obtainUserOrderList(ctx, false, false, null, this, planId, 0);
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

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		JSONObject object = result.result;
		if (object != null) {
			JSONArray jsonArray = object.getJSONArray("list");
			// An empty or missing list leaves the adapter unset, so the screen shows no rows and
			// no message.
			if (jsonArray != null && jsonArray.size() > 0) {
				orderDataList = jsonArray;
				mOrderList.setAdapter(new ListViewAdapter());
			}
		} else {
			// A response without a result object shows an error toast and closes this view.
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
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	private class ListViewAdapter extends BaseAdapter {
		/**
		 * Holds the last row built; getView ignores convertView and inflates a fresh row on every
		 * call.
		 */
		private View view;
		private ImageView mMsgStatus;
		private TextView mMsgTitle;
		private TextView mMsgDate;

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
					R.layout.item_order_list, null);
			JSONObject itemObj = orderDataList.getJSONObject(position);

			TextView orderNameTV = (TextView) view.findViewById(R.id.tv_order_name);
			String orderNameString = itemObj.getString("planName");
			orderNameTV.setText(orderNameString);
			
			TextView allEarnTV = (TextView) view.findViewById(R.id.tv_order_earn);
			// getFloatValue yields 0 for a missing key. Two-decimal formatting turns 1234.5 into
			// "1234.50".
			Float allEarn = itemObj.getFloatValue("income");
			allEarnTV.setText(String.format("%.2f", allEarn.floatValue()));
			
			TextView orderStatusTV = (TextView) view.findViewById(R.id.tv_order_status);
			String orderStatus = itemObj.getString("status");
			orderStatusTV.setText(orderStatus);
			
			TextView orderJoinTV = (TextView) view.findViewById(R.id.tv_order_join);
			Float buyTotal = itemObj.getFloatValue("joinAmount");
			orderJoinTV.setText(String.format("%.2f", buyTotal.floatValue()));
			
			TextView orderBidCountTV = (TextView) view.findViewById(R.id.tv_order_bidcount);
			String orderBidCount = itemObj.getString("currentLoanCount");
			orderBidCountTV.setText(orderBidCount);
			
			TextView orderTimeTV = (TextView) view.findViewById(R.id.tv_order_join_time);
			String orderTimeString = itemObj.getString("buyTime");
			// The join time is formatted and set only when StringUtil.isEmail returns false;
			// otherwise the label keeps its layout text.
			if (!StringUtil.isEmail(orderTimeString)) {
				String formatTime = StringUtil.formatDate(orderTimeString);
				orderTimeTV.setText(formatTime);
			}
			

			return view;
		}

	}

}
