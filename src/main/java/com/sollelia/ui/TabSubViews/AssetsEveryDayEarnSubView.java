/*
 * Shows this month's income total and a per-day list of earnings split into loan and fund entries.
 * initView creates an empty list, starts the dayIncome request and binds an adapter over that
 * list. onFinished fills the header, converts each "list" entry into a Debt row, and binds a fresh
 * adapter so the rows appear. MyAdapter reads debtList directly, so the list is shared state
 * between the callback and the rendering.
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
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AssetsEveryDayEarnSubView extends AbsFundsSubView implements WebRequestTask.WebRequestCallbackInfc{

	private TextView earn;
	private ListView mListView;
	private List<Debt> debtList;

	public AssetsEveryDayEarnSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "每日收益";
	}

	@Override
	public void initView() {
		// Created before any adapter is bound, because getCount reads it and would fail on null.
		debtList=new ArrayList<AssetsEveryDayEarnSubView.Debt>();
		NetServiceManager.dayIncome(ctx, true, true, "正在获取数据...", this, 0);
		currentLayoutView = currentInflater.inflate(R.layout.assets_everyday_earn,
				null);
		earn=(TextView)currentLayoutView.findViewById(R.id.earn);
		mListView=(ListView)currentLayoutView.findViewById(R.id.listview);
		mListView.setDivider(null);
		mListView.setAdapter(new MyAdapter());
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
		JSONObject obj =result.result;
		JSONArray arry=obj.getJSONArray("list");
		// Only the exact formatted string "0.00" shows the no-income text; any other value is
		// shown as formatted.
		String inCome=StringUtil.formatFloatStr(obj.getString("income"),2);
		if(inCome.equals("0.00")){
			earn.setText("本月暂无收益");
		}else{
			earn.setText(inCome);
		}
		// Dates are formatted as year-month-day using the device's default time zone.
		SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd");
		for(int i=0;i<arry.size();i++){
			JSONObject o=arry.getJSONObject(i);
			String type=o.getString("weeklyDataType");
			String s=null;
			// Only the type "LOAN" gets the loan label; every other type value gets the fund
			// label.
			if(type.equals("LOAN")){
				s="债权";
			}else{
				s="基金";
			}
			String s1=sim.format(o.getDate("date"));
			String string=o.getString("value");
			Debt mDebt=new Debt(s, s1, string);
			// Rows are appended, and the list is reset only in initView.
			debtList.add(mDebt);
		}
		// A new adapter is bound so the list redraws with the rows just added.
		mListView.setAdapter(new MyAdapter());
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void onResume() {
		// The tab bar is hidden each time this screen returns to the front.
		ctx.hideTabBar();
		super.onResume();
	}
	
	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	class Debt{
		/**
		 * Row label, formatted date and the raw earning string.
		 */
		public String debtName,data,increase;

		public Debt(String debtName, String data, String increase) {
			super();
			this.debtName = debtName;
			this.data = data;
			this.increase = increase;
		}
	}

	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return debtList.size();
		}

		@Override
		public Debt getItem(int position) {
			return debtList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override  
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows skip inflation but still look up their three fields on every call.
			if (convertView == null) {
				convertView = View.inflate(ctx, R.layout.assets_every_day_earn_item,null);
			}
			TextView debt_name=(TextView)convertView.findViewById(R.id.debt_name);
			TextView data=(TextView)convertView.findViewById(R.id.data);
			TextView increase=(TextView)convertView.findViewById(R.id.increase);
			Debt mDebt=getItem(position);
			debt_name.setText(mDebt.debtName);
			data.setText(mDebt.data);
			
			if(mDebt.increase!=null){
				// A positive value is shown in red with a plus sign, e.g. "1.25" becomes "+1.25";
				// zero or a negative value shows grey "0.00". A non-numeric string throws
				// NumberFormatException from parseDouble.
				if(Double.parseDouble(mDebt.increase)>0){
					increase.setText("+"+mDebt.increase);
					increase.setTextColor(Color.parseColor("#fd4e73"));	
				}else{
					increase.setText("0.00");
					increase.setTextColor(Color.parseColor("#a6a6a6"));	
				}
			}
			return convertView;
		}
		
		
		
	}
	
}
