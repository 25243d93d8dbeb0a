/*
 * Lists the funds the user holds and opens the detail view for the fund the user picks. When the
 * page becomes visible and AssetsExitListSubView.isFragmentShouldRefresh is set, it requests the
 * fund list. onFinished then turns each JSON entry into a FundInfo and rebuilds the adapter. An
 * item click stores the chosen FundInfo, plus the raw JSON entry at the same position, in the
 * controller and pushes ASSETSFUNDDETAIL. setCurrentController must be called before onCreateView
 * and before any click, because both read or write controller attributes.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AssetsFundFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc{

	/**
	 * Rows in the same order as array; both are filled together only in onFinished.
	 */
	private List<FundInfo> list = new ArrayList<AssetsFundFragment.FundInfo>();
	private ListView mListView;
	/**
	 * Raw entries from the last response; null until the first response, while list is still
	 * empty, so no row can be clicked before it is set.
	 */
	private JSONArray array;
	private RelativeLayout buttonLabel;
	/**
	 * Tag passed with the fund-list request; onFinished handles only responses carrying this tag.
	 */
	private final int TAG = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// currentController is read here, so it must already have been set through
		// setCurrentController.
		Object quiteValue = currentController.getAtribute("is_quite");
						if (quiteValue != null) {
							boolean isQuite = (Boolean) quiteValue;
						}
		
		View view = View.inflate(getActivity(), R.layout.assets_plan_fragment, null);
		mListView = (ListView) view.findViewById(R.id.list);
		buttonLabel = (RelativeLayout) view.findViewById(R.id.button_label);
		buttonLabel.setVisibility(View.GONE);
		// The list is empty at first, so no rows show until onFinished fills list and sets a fresh
		// adapter.
		mListView.setAdapter(new Madapter());
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				currentController.setAtribute("fundInfo", list.get(position));
				// The detail flow receives both the parsed FundInfo and the raw JSON entry; they
				// stay matched because list and array share one order.
				currentController.setAtribute("AtributeHomeTabFundsInfo", array.get(position));
				currentController.pushView(TabSubViewEnum.ASSETSFUNDDETAIL);
			}
		});
		return view;
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			// The request is sent only when the page is visible and the flag is set; if the flag
			// is false, the rows already shown stay as they are.
			if(AssetsExitListSubView.isFragmentShouldRefresh){
				NetServiceManager.obtainFundsList(getActivity(), true, false, "正在努力加载数据...", this, TAG);
			}
		}
	}
	@Override
	public void onResume() {
		
		super.onResume();
	}
	protected AbsTabViewController currentController;
	
	/**
	 * Serializable holder for one fund as the list and detail views show it. Several share and
	 * income fields are already formatted to two decimals in onFinished; yesterdayEarn, allEarn,
	 * holdCost, currentRemainShare and minAmount stay as the server sent them. canBuy gates
	 * continue-buy and rapidRedeem picks the redemption view in the detail screen.
	 */
	public class FundInfo implements Serializable{
		public String fundName;
		public String fundData;
		public String allCount;
		public String yesterdayEarn;
		public String allEarn;
		public String fundCode;
		public String holdCost;
		
		public String currentRemainShare;//当前份额
		public String usableRemainShare;//可用份额
		public String freezeRemainShare;//冻结份额
		public String tfreezeRemainShare;
		public String expireShares;
		public String unpaidIncome;//未支付收益
		public String redeemLimitMax;//单笔赎回最大份额
		public String redeemLimitMin;//单只赎回基金最小份额
		public String minShares;
		public String minAmount;//最低申购份额
		public boolean canBuy;//是否可购买
		public boolean rapidRedeem;//是否极速变现
		/**
		 * Arguments are positional and nearly all Strings, so two swapped arguments still compile;
		 * onFinished must pass them in exactly this order.
		 */
		public FundInfo (String name,String data,String count,String yester,String allEarn,String fundCode
				,String holdCost,String currentRemainShare,String usableRemainShare,String freezeRemainShare,String tfreezeRemainShare
				,String expireShares,String unpaidIncome,String redeemLimitMax,String redeemLimitMin,String minShares,String minAmount
				,boolean canBuy,boolean rapidRedeem){
			this.fundName = name;
			this.fundData = data;
			this.allCount = count;
			this.yesterdayEarn = yester;
			this.allEarn = allEarn;
			this.fundCode = fundCode;
			this.holdCost = holdCost;
			this.rapidRedeem = rapidRedeem;
			this.currentRemainShare = currentRemainShare; 
			this.usableRemainShare = usableRemainShare; 
			this.freezeRemainShare = freezeRemainShare; 
			this.tfreezeRemainShare = tfreezeRemainShare;
			this.expireShares = expireShares;
			this.unpaidIncome = unpaidIncome;
			this.redeemLimitMax = redeemLimitMax; 
			this.redeemLimitMin = redeemLimitMin; 
			this.minShares = minShares;
			this.minAmount = minAmount;
			this.canBuy = canBuy;
		}
	}
	/**
	 * Reads the outer list directly, so a new adapter or a change notice is needed after list
	 * changes; the item id is simply the position.
	 */
	class Madapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.size();
		}
	
		@Override
		public FundInfo getItem(int position) {
			return list.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			return position;
		}
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; all six labels are set on every call, so no text is left
			// over from an earlier row.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),R.layout.item_funds_list, null);
			} 
			FundInfo mFundInfo = getItem(position);
			TextView tv_order_name = (TextView) convertView.findViewById(R.id.tv_order_name);
			TextView tv_funds_join_time = (TextView) convertView.findViewById(R.id.tv_funds_join_time);
			TextView tv_order_rate = (TextView) convertView.findViewById(R.id.tv_order_rate);
			TextView tv_order_join = (TextView) convertView.findViewById(R.id.tv_order_join);
			TextView tv_order_earn = (TextView) convertView.findViewById(R.id.tv_order_earn);
			TextView tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
			tv_order_name.setText(mFundInfo.fundName);
			tv_funds_join_time.setText(mFundInfo.fundData);
			// Shown as received, while the next two values go through two-decimal formatting.
			tv_order_rate.setText(mFundInfo.yesterdayEarn);
			tv_order_join.setText(StringUtil.formatFloatStr(mFundInfo.allCount, 2));
			tv_order_earn.setText(StringUtil.formatFloatStr(mFundInfo.allEarn,2));
			tv_order_status.setText("基金号："+mFundInfo.fundCode);
			return convertView;
		}
		
		
		
	}
	public void setCurrentController(AbsTabViewController ctrl) {
		this.currentController = ctrl;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		System.out.println();
		if(tag == TAG){
			// Each refresh replaces the parsed rows in list and replaces array. The item click handler
			// indexes both by the same position, so their order must stay aligned.
			array = result.result.getJSONArray("list");
			list.clear();
			// Pattern gives a four-digit year, then two-digit month and day, joined by hyphens.
			java.text.DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			for (int i = 0; i < array.size(); i++) {
				JSONObject obj  = array.getJSONObject(i);
				// JSON keys map to fields by position: cityValue becomes allCount, todayIncome
				// becomes yesterdayEarn, holdIncome becomes allEarn, and netValueDate becomes the
				// formatted fundData.
				FundInfo mFundInfo = new FundInfo(obj.getString("fundName")
						,format.format(obj.getDate("netValueDate"))
						,StringUtil.formatFloatStr(obj.getString("cityValue"), 2)
						,obj.getString("todayIncome")
						,obj.getString("holdIncome")
						,obj.getString("fundCode")
						,obj.getString("holdCost")
						,obj.getString("currentRemainShare")
						,StringUtil.formatFloatStr(obj.getString("usableRemainShare"), 2)
						,StringUtil.formatFloatStr(obj.getString("freezeRemainShare"), 2)
						,StringUtil.formatFloatStr(obj.getString("tfreezeRemainShare"), 2)
						,StringUtil.formatFloatStr(obj.getString("expireShares"), 2)
						,StringUtil.formatFloatStr(obj.getString("unpaidIncome"), 2)
						,StringUtil.formatFloatStr(obj.getString("redeemLimitMax"), 2)
						,StringUtil.formatFloatStr(obj.getString("redeemLimitMin"), 2)
						,StringUtil.formatFloatStr(obj.getString("minShares"), 2)
						,obj.getString("minAmount")
						,obj.getBoolean("canBuy")
						,obj.getBoolean("rapidRedeem"));
				list.add(mFundInfo);
			}
			// A fresh adapter is set instead of sending a change notice, and the list redraws from
			// the rebuilt rows.
			mListView.setAdapter(new Madapter());
			// list was already cleared above, so an empty response also empties the screen before
			// the toast.
			if(array.size() == 0){
				Toast.makeText(getActivity(), "暂无基金数据", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Errors leave list and array untouched, so the rows from the last successful load stay on
	 * screen.
	 */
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
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
