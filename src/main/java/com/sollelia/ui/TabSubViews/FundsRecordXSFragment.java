/*
 * Shows the fund's sale application records in a list. When the view is created it requests the
 * records for the fund code stored in the controller's "fundsInfo" attribute, passing 1 and 999 as
 * the last two arguments. The reply comes back to onFinished, which keeps the "list" array in
 * fundsDataList and attaches a new ListViewAdapter that builds one row per record. setController
 * must be called before the view is created, because the request reads the controller at once.
 */
package com.sollelia.ui.TabSubViews;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

@SuppressLint("InflateParams ") public class FundsRecordXSFragment extends Fragment implements
		WebRequestCallbackInfc{

	private ListView mFundsList;
	/**
	 * Holds the last non-empty "list" array from the server; the adapter reads it by position, so
	 * it has to be set before the adapter is attached, which is the order onFinished uses.
	 */
	protected JSONArray fundsDataList;
	
	/**
	 * Only one request is sent from here, so onFinished does not check this tag.
	 */
	private static int getXsApplyRecordsTag = 0;

	private AbsTabViewController currentController;
	
    @SuppressLint("InflateParams")
	@Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
    	View recordAllView = inflater.inflate(R.layout.fragment_funds_record_xs, null);
    	mFundsList = (ListView) recordAllView.findViewById(R.id.lv_funds_list);
    	loadFundsList();
    	return recordAllView;
    }
    
    /**
     * The fund code comes from the controller attribute, so a null controller or a missing
     * "fundsInfo" fails here; the reply is delivered to this fragment's onFinished.
     */
    private void loadFundsList() {
    	NetServiceManager.getXsApplyRecords(getActivity(),
				false, false, null, this, getXsApplyRecordsTag,((JSONObject)currentController.getAtribute("fundsInfo")).getString("fundCode"),1,999);
    }
    
    public void setController(AbsTabViewController controller) {
		currentController = controller;
	}
    
    /**
     * The row code reads fundsDataList directly by position, so getItem returning null does not
     * affect the rows.
     */
    private class ListViewAdapter extends BaseAdapter {

		private ImageView mMsgStatus;
		private TextView mMsgDate;
		private TextView mMsgTitle;
		private View view;
		
		@Override
		public int getCount() {
			return fundsDataList != null ? fundsDataList.size() : 0;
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
			 
			// A new row is inflated on every call and convertView is ignored, so no text from an
			// earlier row can leak into this one.
			view = View.inflate(getActivity().getApplicationContext(),R.layout.item_funds_record_list, null) ;
			final JSONObject data = fundsDataList.getJSONObject(position);
			//基金名称
			TextView tv_funds_name = (TextView) view.findViewById(R.id.tv_funds_name);
			String orderName = data.getString("fundName");
			tv_funds_name.setText(orderName);
			//业务类型
			TextView tv_record_type = (TextView) view.findViewById(R.id.tv_record_type);
			String orderEarn = data.getString("businessTypeToCN");
			tv_record_type.setText(orderEarn);
			//交易状态
			TextView tv_deal_state = (TextView) view.findViewById(R.id.tv_deal_state);
        	String orderStatus = data.getString("status");
        	tv_deal_state.setText(orderStatus);
        	//参与金额
        	TextView tv_order_join = (TextView) view.findViewById(R.id.tv_order_join);
        	// Formatted with two decimals, so an amount of 1234.5 is shown as 1234.50 and 3 as
        	// 3.00.
        	Float orderJoin = data.getFloatValue("amount");
        	tv_order_join.setText(String.format("%.2f", orderJoin));
        	//份额
        	TextView tv_portion = (TextView) view.findViewById(R.id.tv_portion);
        	Float shares = data.getFloatValue("shares");
    		tv_portion.setText(String.format("%.2f", shares));
			//银行
			TextView tv_bank_info = (TextView) view.findViewById(R.id.tv_bank_info);
			// Shows the last four characters of bankAccount, or the whole value when it is shorter.
			String orderBidCount = data.getString("bankName")+"  （尾号"+StringUtil.tail(data.getString("bankAccount"), 4)+"）" ;
			tv_bank_info.setText(orderBidCount);
			//申请时间
			TextView tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);
			String orderTime = data.getString("applyDateTime");
			// When the time is empty or missing, the date view keeps whatever text the layout
			// gives it.
			if (!(StringUtil.isEmpty(orderTime))) {
				String timeStr = StringUtil.formatDate(orderTime);
				tv_deal_date.setText(timeStr);
			}
        	return view;

		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		JSONObject data = result.result;
		if (data != null) {
			JSONArray listData = data.getJSONArray("list");
			// An empty or missing list leaves the current adapter in place, so the screen keeps
			// showing what it had.
			if (listData != null && listData.size() > 0) {
				fundsDataList = listData;
				mFundsList.setAdapter(new ListViewAdapter());
			}
		}else {
			MyUtil.showSpecToast(getActivity(), "数据加载出错");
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

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}
}
