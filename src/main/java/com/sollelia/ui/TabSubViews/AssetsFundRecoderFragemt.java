/*
 * Shows the user's fund transaction history one page at a time, with pull-to-refresh and load-more
 * from NewXListView. refreshNetData resets the page counter, and loadNextPageData increments it
 * and requests that page, ten records per page. onFinished replaces the rows on page 1 and appends
 * them on later pages. It turns off load-more once a page comes back with fewer than ten rows. An
 * empty page or a failed request steps the counter back, so the next load-more asks for the same
 * page again. The header shows the holdCost total from each response.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.sollelia.widget.NewXListView;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AssetsFundRecoderFragemt extends Fragment implements WebRequestTask.WebRequestCallbackInfc,NewXListView.IXListViewListener{

	/**
	 * Tag sent with every record request; onFinished ignores responses carrying any other tag.
	 */
	private final int FUND_TAG = 0;
	private List<FundRecoder> list = new ArrayList<AssetsFundRecoderFragemt.FundRecoder>();
	private NewXListView mListView;
	private AbsTabViewController currentController;
	private MyAdapter adapter;
	/**
	 * The last page requested, counted from 1; it is 0 before the first request and after
	 * refreshNetData resets it.
	 */
	private int pageNumber;
	private TextView fund_number;
	/**
	 * Scratch value that buildModel overwrites for each record before turning it into a string.
	 */
	private float amount = 0f;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fView = inflater.inflate(
				R.layout.assets_plan_recoder_fragment, null, false);
		((TextView)fView.findViewById(com.seltadex.sdk.v2.R.id.title)).setText("基金资产");
		mListView = (NewXListView) fView.findViewById(R.id.listview);
		mListView.setXListViewListener(this);
		fund_number = (TextView) fView.findViewById(R.id.fund_number);
		adapter  = new MyAdapter();
		mListView.setAdapter(adapter);
		return fView;
	}
	@Override
	public void onResume() {
		System.out.println();
		super.onResume();
	}

	public void setCurrentController(AbsTabViewController ctrl) {
		currentController = ctrl;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if(tag == FUND_TAG){
			JSONObject obj = result.result;
			// The header total is refreshed on every response, even one with no rows.
			fund_number.setText(StringUtil.formatFloatStr(obj.getString("holdCost"), 2));
			JSONArray array = obj.getJSONArray("list");
			if(array != null && array.size() > 0){
				// On page 1, the old rows are cleared only when new rows arrive, so an empty first
				// page leaves the previous rows visible.
				if(pageNumber == 1){
					list.clear();
					mListView.stopRefresh();
				}else{
					mListView.stopLoadMore();
				}
				for (Object cObj : array) {
					JSONObject json = (JSONObject) cObj;
					list.add(buildModel(json));
				}
				// Ten is the page size sent in loadNextPageData. With 23 records, pages 1 and 2
				// return 10 rows each and keep load-more on; page 3 returns 3 rows, which turns it
				// off and shows the all-loaded toast.
				if(array.size() < 10){
					mListView.setPullLoadEnable(false);
					MyUtil.showSpecToast(getActivity(), "基金数据已全部加载");
				}else{
					mListView.setPullLoadEnable(true);
				}
				adapter.notifyDataSetChanged();
				// Scrolls back to the top after every page, including pages appended by load-more.
				mListView.setSelection(0);
			}else{
				// Undoes the increment from loadNextPageData: if page 3 comes back empty,
				// pageNumber returns to 2 and the next load-more asks for page 3 again.
				pageNumber -- ;
				mListView.stopLoadMore();
				mListView.stopRefresh();
				MyUtil.showSpecToast(getActivity(), "暂无基金数据");
			}
		}
	}

	private FundRecoder buildModel(JSONObject json) {
		java.text.DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// records without an amount are shown by their shares
		amount = (json.getFloatValue("amount") == 0 ) ? json.getFloatValue("shares") : json.getFloatValue("amount");
		FundRecoder mFundRecoder = new FundRecoder(json.getString("fundName")
				,json.getString("businessTypeToCN")
				,format.format(json.getDate("applyDateTime"))
				,String.valueOf(amount)
				,json.getString("status")
				,json.getString("bankName")+"尾号"+"("+StringUtil.tail(json.getString("bankAccount"), 4)+")");
		return mFundRecoder;
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		MyUtil.showSpecToast(getActivity(), "基金数据加载错误");
		// Same cleanup as onCommenException below, plus an error toast; the decrement lets the
		// next request retry the failed page.
		if(pageNumber == 1){
			mListView.stopRefresh();
		}else{
			mListView.stopLoadMore();
		}
		pageNumber--;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// The task has told the user already; the spinner and the counter are put back as above.
		if(pageNumber == 1){
			mListView.stopRefresh();
		}else{
			mListView.stopLoadMore();
		}
		pageNumber--;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	/**
	 * Display strings for one record row; isSuccess holds the server's status text as received.
	 */
	public class FundRecoder {
		public String fundName;
		public String action;
		public String data;
		public String count;
		public String isSuccess;
		public String bankInfo;

		public FundRecoder(String fundName, String action, String data,
				String count, String isSuccess, String bankInfo) {
			this.fundName = fundName;
			this.action = action;
			this.data = data;
			this.count = count;
			this.isSuccess = isSuccess;
			this.bankInfo = bankInfo;
		}
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public FundRecoder getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and all six labels are overwritten every time.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.asset_fund_recoder_item, null);
			}
			FundRecoder mFundRecoder = getItem(position);
			TextView fund_name = (TextView) convertView
					.findViewById(R.id.fund_name);
			TextView action = (TextView) convertView.findViewById(R.id.action);
			TextView data = (TextView) convertView.findViewById(R.id.data);
			TextView count = (TextView) convertView.findViewById(R.id.count);
			TextView is_success = (TextView) convertView
					.findViewById(R.id.is_success);
			TextView bank_info = (TextView) convertView
					.findViewById(R.id.bank_info);
			fund_name.setText(mFundRecoder.fundName);
			action.setText(mFundRecoder.action);
			data.setText(mFundRecoder.data);
			count.setText(mFundRecoder.count);
			is_success.setText(mFundRecoder.isSuccess);
			bank_info.setText(mFundRecoder.bankInfo);

			return convertView;
		}

	}

	@Override
	public void onRefresh() {
		refreshNetData(getActivity());
	}

	@Override
	public void onLoadMore() {
		loadNextPageData(getActivity());
		
	}
	public void refreshNetData(Context context) {
		// Set to 0 so that the increment in loadNextPageData makes the first request page 1, which
		// is how page 1 later clears the list.
		pageNumber = 0;
		loadNextPageData(context);
	}
	
	private void loadNextPageData(Context context) {	
		pageNumber++;
		// Page size and page number are sent as strings, and the boolean argument is true only for
		// the first page.
		NetServiceManager.fundApplyRecord(context, pageNumber==1, false, "正在努力加载数据...", this, FUND_TAG,"10", String.valueOf(pageNumber));
	}
}
