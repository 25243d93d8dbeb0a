/*
 * Shows three trend charts built from one data-center request. initView inflates the layout,
 * starts the request with this view as callback and tag TAG0, and looks up the three chart views.
 * onFinished turns the response's "list" array into three parallel value arrays and one date
 * array, then gives each chart its values and a description taken from the last entry. The other
 * request callbacks do nothing. The left title-bar button pops this view off its controller.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.TendencyChartView;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class HomeTabDataCenterSubView extends AbsHomeSubView  implements WebRequestTask.WebRequestCallbackInfc{

	private static final long serialVersionUID = 8768733247650213682L;

	/**
	 * Tag sent with the data request; onFinished acts only when the incoming tag equals it.
	 */
	private int TAG0 = 0; // 获取数据接口
	
	private TendencyChartView tcv_headcount, tcv_earn, tcv_amount;
	/**
	 * Holds each entry's "headcount"; it feeds tcv_headcount.
	 */
	private float[] everyCountData; //总人数
	/**
	 * Holds each entry's "totalinterest" divided by 10000; it feeds tcv_earn.
	 */
	private float[] peopleCountData; //总收益
	/**
	 * Holds each entry's "totallimit" divided by 10000; it feeds tcv_amount.
	 */
	private float[] allCountData; //总金额
	/**
	 * Labels formatted as yyyy-MM-dd, one per entry, at the same index as the three value arrays,
	 * so every chart gets matching x labels.
	 */
	private String[] date;
	
	public HomeTabDataCenterSubView(AbsViewController ctx, TabSubViewEnum tabSubViewEnum) {
		super(ctx, tabSubViewEnum);
	}

	@Override
	public void initView() {
		this.currentLayoutView = currentInflater.inflate(R.layout.view_datacenter, null);
		// The response comes back through onFinished with tag TAG0, and onFinished writes to the
		// chart fields looked up below.
		NetServiceManager.dataCenter(ctx, true, true, "正在获取数据...", this, TAG0);
		tcv_headcount = (TendencyChartView) currentLayoutView.findViewById(R.id.tcv_headcount);
		tcv_earn = (TendencyChartView) currentLayoutView.findViewById(R.id.tcv_earn);
		tcv_amount = (TendencyChartView) currentLayoutView.findViewById(R.id.tcv_amount);
		super.initView();
	}
	
	@Override
	public String getTitle() {
		return "数据中心";
	}
	
	@Override
	public void onResume() {
		// Hides the tab bar before the base resume runs.
		ctx.hideTabBar();
		super.onResume();
	}
	
	@Override
	public View.OnClickListener getLeftListener() {
		return (new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
			
		});	
	}
	
	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == TAG0) {
			// A null result leaves the charts exactly as they were.
			if (result.result != null) {
				JSONArray arr = result.result.getJSONArray("list");
				// All four arrays get the list's size, so index i in each describes the same
				// server entry.
				everyCountData = new float[arr.size()];
				peopleCountData = new float[arr.size()];
				allCountData = new float[arr.size()];
				date = new String[arr.size()];
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				for (int i = 0; i < arr.size(); i++) {
					JSONObject obj = (JSONObject) arr.get(i);
					// getFloat gives a boxed Float that is unboxed here, while totallimit below
					// uses getFloatValue, which yields 0 when the key is absent.
					everyCountData[i] = obj.getFloat("headcount");
					// Scaled down by 10000, e.g. a totalinterest of 150000 is stored as 15.0.
					peopleCountData[i] = obj.getFloat("totalinterest") / 10000f;
					allCountData[i] = obj.getFloatValue("totallimit") / 10000f;
					// Each entry's date becomes a text label, e.g. a date on the fifth of March in
					// some year becomes that year followed by "-03-05".
					date[i] = format.format(obj.getDate("date"));
				}
				// The description shows the last entry, so the server list is read as ordered
				// oldest to newest; an empty list, which setData cannot take, leaves the charts
				// and descriptions unset.
				if (arr.size() > 0) {
					tcv_headcount.setData(everyCountData, date);
					tcv_earn.setData(peopleCountData, date);
					tcv_amount.setData(allCountData, date);
					// The int cast truncates, so a head count of 12.0 is shown as "人数：12"; the two
					// other descriptions keep the float text, e.g. "金额：15.0".
					tcv_headcount.setChartDescription("人数：" + (int)everyCountData[everyCountData.length-1]);
					tcv_earn.setChartDescription("金额：" + peopleCountData[peopleCountData.length-1]);
					tcv_amount.setChartDescription("总金额：" + allCountData[allCountData.length-1]);
				}
			}
			
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// Returns null rather than this view.
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}
	
}
