/*
 * Shows the loans behind one investment plan and lets the user open any of them. initView reads
 * the "planInfo" attribute from the controller and starts the loan-list request with this object
 * as callback. It then inflates the layout, sets the count title and binds an adapter to the list.
 * onFinished turns the response's "list" array into TenderDetail entries in tenderDetailList and
 * rebinds the adapter. That same list backs the adapter and the item click, which stores the
 * chosen entry as "tenderDetail" and pushes the ASSETSLEND view.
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
import com.sollelia.domain.model.TenderDetail;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

public class AssetsTenderDetailSubView extends AbsFundsSubView implements  WebRequestTask.WebRequestCallbackInfc{

	public AssetsTenderDetailSubView(AbsTabViewController controller, TabSubViewEnum selfValueInfc) {
		super(controller, selfValueInfc);
	}
	private ListView mListView;
	private TextView title;
	private AssetsPlanFragment.PlanInfo mPlanInfo;
	/**
	 * Request tag sent with the loan-list call; onFinished only parses a response whose tag
	 * matches it.
	 */
	private final int DETAIL_TAG=0;
	/**
	 * Created in initView before the request starts, so onFinished and the adapter always have a
	 * list to work on.
	 */
	private List<TenderDetail> tenderDetailList;

	@Override
	public String getTitle() {
		return "投标详情";
	}

	@Override
	public void initView() {
		tenderDetailList = new ArrayList<TenderDetail>();
		mPlanInfo = (AssetsPlanFragment.PlanInfo) currentController.getAtribute("planInfo");
		// The response comes back through this object's onFinished with DETAIL_TAG as its tag.
		NetServiceManager.obtainOrderLoansList(ctx, true, true, "正在获取投标详情...", this, mPlanInfo.id, DETAIL_TAG);
		currentLayoutView = currentInflater.inflate(R.layout.assets_tender_detail, null);
		title = (TextView) currentLayoutView.findViewById(com.seltadex.sdk.v2.R.id.title);
		// The count is stored as a string that may carry a decimal part.
		Object object = currentController.getAtribute("currect_loan_count");
		if(object==null){
			// With no stored count, "0支" is appended to whatever title text the layout already
			// holds.
			title.setText(title.getText()+"0支");
		}else{
			String count = (String) object;
			// Float parsing then intValue truncates the value, so "12.0" shows as 12 and "3.7"
			// shows as 3.
			int loanCount = Float.valueOf(count).intValue();
			title.setText("债权数量："+loanCount+"支");
		}
		mListView  = (ListView) currentLayoutView.findViewById(R.id.listview);
		mListView.setDividerHeight(30);
		// Bound first over the still-empty list; onFinished binds a fresh adapter once data
		// arrives.
		mListView.setAdapter(new MyAdapter());
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					// arg2 is the clicked row's position. The list has no header views, so it
					// indexes tenderDetailList directly.
					currentController.setAtribute("tenderDetail", tenderDetailList.get(arg2));
					currentController.pushView(TabSubViewEnum.ASSETSLEND);					
			}
		});
		// Runs only after currentLayoutView and the list have been set up.
		super.initView();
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
		System.out.println();
		if(tag == DETAIL_TAG){
			// Each element of "list" becomes one TenderDetail, with its fields read as strings in
			// the constructor's order.
			JSONArray array = result.result.getJSONArray("list");
			for (int i = 0; i < array.size(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				TenderDetail mTenderDetail =  new TenderDetail(obj.getString("loanId"), obj.getString("initialLendOrdFrmId"), obj.getString("loanTitle"), obj.getString("interest")
						,obj.getString("contactAmount"), obj.getString("lendAmount"), obj.getString("loanMonths"), obj.getString("remainLoanMonths"), obj.getString("loanStatus"));
				// Entries are appended to what the list already holds and are never cleared here.
				tenderDetailList.add(mTenderDetail);
			}
			// Binding a new adapter makes the ListView redraw with the entries just added.
			mListView.setAdapter(new MyAdapter());
		}
	}


	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}
	/**
	 * Reads the outer tenderDetailList directly, so its row count follows whatever onFinished has
	 * added.
	 */
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return tenderDetailList.size();
		}

		@Override
		public TenderDetail getItem(int position) {
			return tenderDetailList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The ListView passes back a recycled row when it has one; a new row is inflated only
			// when it does not.
			if(convertView==null){
				convertView=View.inflate(ctx, R.layout.assets_tender_detail_item, null);
				
			}
			TenderDetail mTenderDetail = getItem(position);
			TextView title = (TextView) convertView.findViewById(com.seltadex.sdk.v2.R.id.title);
			title.setText("借款标题："+mTenderDetail.title);
			TextView rate = (TextView) convertView.findViewById(R.id.rate);
			rate.setText("借款利率："+mTenderDetail.rate);
			TextView loan_amount = (TextView) convertView.findViewById(R.id.loan_amount);
			loan_amount.setText("借款金额："+mTenderDetail.loanAmount);
			TextView lend_amount = (TextView) convertView.findViewById(R.id.lend_amount);
			lend_amount.setText("出借金额："+mTenderDetail.lendAmount);
			ImageView status=(ImageView) convertView.findViewById(R.id.status);
			// Rows whose status is one of the three listed strings get end_bg, and every other
			// status gets normal_bg. For example "已结标" maps to end_bg.
			if(mTenderDetail.status.equals("已退出")||mTenderDetail.status.equals("已结标")||mTenderDetail.status.equals("已转让")){
				status.setBackgroundResource(R.drawable.end_bg);
			}else{
				status.setBackgroundResource(R.drawable.normal_bg);
			}
			return convertView;
		}
		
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

}
