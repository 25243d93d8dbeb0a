/*
 * Shows the application records of one fund as a list. onCreateView requests them with the fund
 * code taken from the controller's "fundsInfo" attribute, and onFinished stores the returned list
 * and attaches an adapter that draws one row per record. The controller must be set through
 * setController before the view is created. A null response body shows an error toast and pops the
 * view.
 */
package com.sollelia.ui.TabSubViews;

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
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class FundsRecordAllFragment extends Fragment implements
		WebRequestTask.WebRequestCallbackInfc {

	private ListView mFundsList;
	private AbsTabViewController currentController;

	/**
	 * Tag for the single request this fragment makes; none of the callbacks check it.
	 */
	private static int getApplyRecordsTag = 0;

	protected JSONArray fundsDataList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View recordAllView = inflater.inflate(R.layout.fragment_funds_record_all, null);
		mFundsList = (ListView) recordAllView.findViewById(R.id.lv_funds_list);
		loadOrderList();
		
		return recordAllView;
	}

	private void loadOrderList() {
		// Asks for page 1 with a page size of 999, so one call covers up to 999 records and later
		// ones are not requested. If the attribute is null, the getString call throws a
		// NullPointerException.
		NetServiceManager.getApplyRecords(getActivity(), false, false, null, this, getApplyRecordsTag, 
				((JSONObject)currentController.getAtribute("fundsInfo")).getString("fundCode"),
				1, 999);
	}
	
	public void setController(AbsTabViewController controller) {
		this.currentController = controller;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		JSONObject data = result.result;
		if (data != null) {
			JSONArray listData = data.getJSONArray("list");
			// An empty or missing list leaves no adapter set, so the list view stays blank with no
			// message.
			if (listData != null && listData.size() > 0) {
				this.fundsDataList = listData;
				mFundsList.setAdapter(new ListViewAdapter());
			}
		} else {
			MyUtil.showSpecToast(getActivity(), "数据加载出错");
			this.currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Network failures only show a toast; the view stays open, unlike the null-data case
		// above.
		MyUtil.showSpecToast(getActivity(), "获取信息失败");
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		//Do nothing
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		//Do nothing
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		
		return null;
	}
	
/**
 * Reads fundsDataList each time a row is drawn, so the list must be set before the adapter is
 * attached, as onFinished does.
 */
private class ListViewAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		return fundsDataList != null ? fundsDataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; rows read their data straight from fundsDataList.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * These fields are per-adapter rather than per-row; view is overwritten on each getView call
	 * and holds only the latest row.
	 */
	private ImageView mMsgStatus;
	private TextView mMsgDate;
	private TextView mMsgTitle;
	private View view;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Inflates a new row on every call and ignores convertView, so no row view is reused.
		view = View.inflate(FundsRecordAllFragment.this.getActivity().getApplicationContext(), 
				R.layout.item_funds_record_list, null);

		JSONObject data = fundsDataList.getJSONObject(position);
		
		TextView tv_funds_name = (TextView) view.findViewById(R.id.tv_funds_name);
		String orderName = data.getString("fundName");
		tv_funds_name.setText(orderName);
		
		TextView tv_record_type = (TextView) view.findViewById(R.id.tv_record_type);
		String orderEarn = data.getString("businessTypeToCN");
		tv_record_type.setText(orderEarn);

		TextView tv_deal_state = (TextView) view.findViewById(R.id.tv_deal_state);
		String orderStatus = data.getString("status");
		tv_deal_state.setText(orderStatus);
		
		TextView tv_order_join = (TextView) view.findViewById(R.id.tv_order_join);
		Float orderJoin = data.getFloatValue("amount");
		// Formats to two decimals, so an amount of 1234.5 shows as "1234.50"; the decimal
		// separator follows the default locale.
		tv_order_join.setText(String.format("%.2f", orderJoin));
		
		TextView tv_portion = (TextView) view.findViewById(R.id.tv_portion);
		Float shares = data.getFloatValue("shares");
		tv_portion.setText(String.format("%.2f", shares));
		
		TextView tv_bank_info = (TextView) view.findViewById(R.id.tv_bank_info);
		// Shows the last 4 characters of bankAccount, or the whole value when it is shorter.
		String orderBidCount = data.getString("bankName") + "  （尾号"
				+ StringUtil.tail(data.getString("bankAccount"), 4) + "）";
		tv_bank_info.setText(orderBidCount);
		
		TextView tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);
		String orderTime = data.getString("applyDateTime");
		// The date is set only when applyDateTime is non-empty; otherwise the row keeps the text
		// from the layout.
		if (!StringUtil.isEmpty(orderTime)) {
			String timeStr =  StringUtil.formatDate(orderTime);	
			tv_deal_date.setText(timeStr);
		}
		return view;
	}

}
}
