/*
 * Shows the banks the service supports, with their limits, as a list. initView inflates the layout
 * and logs an analytics event. Each onResume asks the server for the bank list. onFinished keeps
 * the returned "cardlist" array in a field and attaches a BanksAdapter, which reads that same
 * field to build one row per bank from its "pic", "bankName" and "desc" keys. The error, cancel
 * and result-handling callbacks are empty, so a failed request leaves the list as it was.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;

/**
 * 支持的银行及限额子页面
 */
public class HomeTabSupportedBanksSubView extends AbsHomeSubView implements
		WebRequestCallbackInfc {

	/**
	 * Passed with the bank-list request and checked in onFinished, so that only that reply fills
	 * the list.
	 */
	private static final int TAG_GETAVAILABLEBANKS = 0;

	public HomeTabSupportedBanksSubView(AbsViewController lvController,
			TabSubViewEnum tabSubViewEnum) {
		super(lvController, tabSubViewEnum);
	}

	private ListView lv_supported_banks;

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(
				R.layout.view_supported_banks, null);
		lv_supported_banks = (ListView) currentLayoutView
				.findViewById(R.id.lv_supported_banks);

		// Logs the "supported_banks" analytics event once for each initView call, before the base
		// class finishes setting up the view.
		MobclickAgent.onEvent(ctx, "supported_banks");

		super.initView();
	}

	@Override
	public void onResume() {

		// Runs on every resume, so coming back to this view reloads the list; the reply reaches
		// onFinished with TAG_GETAVAILABLEBANKS.
		NetServiceManager.getAvailableBanks(ctx, true, false, "正在努力加载数据...",
				this, TAG_GETAVAILABLEBANKS);

		super.onResume();
	}

	@Override
	public String getTitle() {
		return "支持银行及限额";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();

			}
		};
	}

	/**
	 * Shared between onFinished, which replaces it, and BanksAdapter, which reads it on every call
	 * rather than keeping its own copy.
	 */
	private JSONArray cardlist;

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == TAG_GETAVAILABLEBANKS) {
			if (result != null) {
				// A null result leaves cardlist holding whatever an earlier reply stored.
				cardlist = result.result.getJSONArray("cardlist");
			}

			// An adapter is attached only when the list is non-empty, so an empty or missing reply
			// leaves the ListView's current adapter in place.
			if (cardlist != null && cardlist.size() > 0) {
				BanksAdapter banksAdapter = new BanksAdapter();
				lv_supported_banks.setAdapter(banksAdapter);
			}
		}

	}

	/**
	 * Sizes and fills rows straight from the outer cardlist field.
	 */
	class BanksAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cardlist.size();
		}

		@Override
		public Object getItem(int position) {
			return cardlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a new row on each call and never reuses convertView.
			JSONObject jo = (JSONObject) cardlist.get(position);

			ViewGroup itemView = (ViewGroup) View.inflate(ctx,
					R.layout.item_supported_banks, null);

			SmartImageView iv_bank_icon = (SmartImageView) itemView
					.findViewById(R.id.iv_bank_icon);
			TextView tv_bank_name = (TextView) itemView
					.findViewById(R.id.tv_bank_name);
			TextView tv_description = (TextView) itemView
					.findViewById(R.id.tv_description);

			// Drops the first character of "pic" and appends the rest to the base URL; for
			// "/icons/a.png" the image is loaded from the base URL followed by "icons/a.png".
			iv_bank_icon.setImageUrl(Constants.XSNetWorkBaseURL
					+ jo.getString("pic").substring(1));
			tv_bank_name.setText(jo.getString("bankName"));
			tv_description.setText(jo.getString("desc"));

			return itemView;
		}
	}

	/**
	 * The error, cancel and result callbacks are empty, so failures produce no message here.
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
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

}
