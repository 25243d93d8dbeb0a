/*
 * Lists the loans under one investment order. initView reads the order id the order view left in
 * XSApplication, binds an adapter over a JSONArray and requests the loans. onFinished replaces the
 * array with the "list" field of the reply and refreshes the rows, or shows a toast and leaves the
 * page when that list is missing or empty. Tapping a row stores that row's JSON object in
 * XSApplication and pushes the loan detail view.
 */
package com.sollelia.ui.TabSubViews;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.RingView;
import com.sollelia.sollelia.R;

/**
 * @className: MineTabCreditListSubView 
 * @Description: 计划投资借款列表页面，显示订单下的借款列表
*/
public class MineTabCreditListSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc{

	private static final long serialVersionUID = 2563278227491248828L;
	private ListView loansListView;
    private LoansListViewAdapter loanListAdapter;
    /**
     * Created empty in initView before the adapter is bound; getView and the click listener both
     * index it by list position, so a row and its click refer to the same element.
     */
    private JSONArray bidListData;
	private String orderId;
	
	public MineTabCreditListSubView(AbsTabViewController cr, TabSubViewEnum cs) {
		super(cr, cs);
	}

	@Override
	 public void initView() {
		 bidListData = new JSONArray();
         currentLayoutView = currentInflater.inflate(R.layout.view_credit_list,
                 null);
         loansListView = (ListView) currentLayoutView.findViewById(R.id.lv_credit_list);
         loanListAdapter = new LoansListViewAdapter();
         loansListView.setAdapter(loanListAdapter);
		 // Must be set by the earlier view before this one opens; it is the only value the list
		 // request carries besides the tag.
		 orderId = XSApplication.fromOrderInfo2orderLoansList_orderId;
		 //当用户点击任何一个借款时,弹出详情
         loansListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view,
                                     int position, long id) {
                 // position indexes bidListData directly, which lines up because no header views
                 // are added to this list.
                 JSONObject data = bidListData.getJSONObject(position);
                 XSApplication.fromLoanList2loanDetail_loanObject = data;
                 currentController
                         .pushView(TabSubViewEnum.MINETABLENDDETAILSSUBVIEW);
             }
         });

		 loadBidList();
		 super.initView();
	}

	 private void loadBidList() {
		 // Tag 0 is passed, but onFinished never reads the tag, so any reply is handled as the
		 // loan list.
		 NetServiceManager.obtainOrderLoansList(ctx, false, false, null, this, orderId,0);
	 }
	
	 @Override
	 public void onResume() {
		 ctx.hideTabBar();
	 }
	
	 @Override
	 public String getTitle() {
		 return "投资列表";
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
	
	 /**
	     * @Title LoansListViewAdapter
	     * @Description 借款列表的显示用的adapter
	     */
	    private class LoansListViewAdapter extends BaseAdapter {
	        /**
	         * Shared by all getView calls and reassigned on each one; it only holds the holder of
	         * the row being bound.
	         */
	        ViewHolder holder = null;

	        @Override
	        public int getCount() {
	            // A null array counts as an empty list instead of throwing.
	            return bidListData != null ? bidListData.size() : 0;
	        }

	        @Override
            public Object getItem(int position) {
                // Returns null; both row binding and clicks read bidListData directly.
                return null;
            }

	        @Override
	        public long getItemId(int position) {
	            return position;
	        }

	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {

	            // 如果不存在可复用对象，则 new ViewHolder 出来
	            if (null == convertView || !(convertView instanceof LinearLayout)) {
	                holder = new ViewHolder();
	                convertView = View.inflate(getActContext(),R.layout.item_credit_list, null);
	                holder.mBorrowTitle = (TextView) convertView.findViewById(R.id.tv_borrow_title);
	                holder.mIndicator = (RingView) convertView.findViewById(R.id.rv_percentage);
	                holder.mInterest = (TextView) convertView.findViewById(R.id.tv_interest);
	                holder.mContractAmount = (TextView) convertView.findViewById(R.id.tv_lend_amount);
	                holder.mRepaymentTimes = (TextView) convertView.findViewById(R.id.tv_repayment_times);
	                holder.mStatusMarking = (TextView) convertView.findViewById(R.id.iv_status_marking);
	                holder.mTimeLimit = (TextView) convertView.findViewById(R.id.tv_time_limit);

	                convertView.setTag(holder);
	            } else {
	                holder = (ViewHolder) convertView.getTag();
	            }
	            // 赋值
	            JSONObject data = bidListData.getJSONObject(position);

                holder.mBorrowTitle.setText(data.getString("loanTitle"));
                holder.mInterest.setText(Html.fromHtml("利率：<font color=\"#ff7e16\">"+ data.getString("interest") + "%"+ "</font>"));
                holder.mContractAmount.setText(Html.fromHtml("借款金额：<font color=\"#43a929\">"
                        + String.format("%.2f", data.getDouble("contactAmount"))
                        + "元"+ "</font>"));
                holder.mRepaymentTimes.setText(Html.fromHtml("待还款期数：<font color=\"#00b4e5\">"+ data.getString("remainLoanMonths") + "期"+ "</font>"));
                holder.mTimeLimit.setText("期限：" + data.getString("loanMonths")+ "个月");
                holder.mStatusMarking.setText(data.getString("loanStatus"));

                // These values are stored on the holder but not shown in the row.
                holder.mPassTime = data.getString("passTime");
                holder.mUsername = data.getString("userName");
                holder.mAge = data.getString("old");
                holder.mGender = data.getString("gender");
                holder.mLendAmount = data.getString("lendAmount");
                // 已还期数占总期数的比例
                float per = (float) ((data.getInteger("loanMonths")-  data.getInteger("remainLoanMonths"))* 1.0/ data.getInteger("loanMonths"));
                holder.mIndicator.setPercentage(per);

	            return convertView;
	        }

	        class ViewHolder {
	            public TextView mBorrowTitle;// 标题
	            public RingView mIndicator;// 还款进度
	            public TextView mInterest;// 利率
	            public TextView mContractAmount;// 借款额度
	            public TextView mRepaymentTimes;// 还款期数
	            public String mLendAmount;
	            public String mUsername;
	            public TextView mTimeLimit;
	            public TextView mStatusMarking;
	            public String mPassTime;
	            public String mAge;
	            public String mGender;
	            public String loanId;
	        }
	    }

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result,
			int tag) {
		
		JSONObject data = result.result;
        if (data != null ) {
            JSONArray listData = data.getJSONArray("list");
            // 数据不为空则添加数据
            if (listData != null && listData.size() > 0) {
            	// Clearing first makes a reload replace the rows instead of adding duplicates
            	// after the old ones.
            	if(bidListData.size() >0 ){
            		bidListData.clear();
            	}
                bidListData.addAll(listData);
                loanListAdapter.notifyDataSetChanged();
            } else {
                // An empty or missing list closes the page, but a null result object does nothing
                // at all.
                MyUtil.showSpecToast(ctx, "数据加载出错");
                currentController.popView();
            }
        }
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e,
			int tag) {
		
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object localObject,
			int tag) {
		
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
