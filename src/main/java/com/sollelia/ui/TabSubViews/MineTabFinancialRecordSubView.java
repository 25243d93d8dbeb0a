/*
 * Shows a paged list of money records fetched from the network and drives pull-to-refresh and
 * load-more on an XListView. initView inflates the layout, empties the shared static record pool,
 * binds the adapter and requests page 1; onRefresh sets the page counter back to zero and
 * onLoadMore only advances it, and both go through loadNextPageData. Replies arrive in onFinished,
 * which replaces the pool on page 1 and appends to it otherwise, then redraws the adapter, which
 * reads straight from the pool. Failures and empty replies step the page counter back, so the next
 * load asks for the same page again.
 */
package com.sollelia.ui.TabSubViews;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.Panel;
import com.sollelia.widget.XListView;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.Collection;

public class MineTabFinancialRecordSubView extends AbsMineSubView implements XListView.IXListViewListener, WebRequestTask.WebRequestCallbackInfc {
	private static final long serialVersionUID = -4196713904578502266L;
	/**
	 * The pool is static, so records are shared by every instance; it is emptied when the view
	 * is built and when a first page arrives with data.
	 */
	private static ArrayList<JSONObject> historyDatePool = new ArrayList<JSONObject>();
	/**
	 * Number of the page most recently requested. It starts at 0, so the first request asks for
	 * page 1; it is raised before each request and lowered again on an empty reply or a failure.
	 */
	private int pageNumber = 0;
	private XListView mFinancialRecords;
	private HistoryAdapter adapter;
	private TextView mDealTimeStart;
	private TextView mDealTimeEnd;
	private TextView mTVnoRecord;
	private ImageView mIVnoRecord;
	private Panel mPanel;

	private static final int DATE_DIALOG_ID = 0; // 对话框ID
	/**
	 * STARTTIME and ENDTIME are the values of caller that pick which label onDateSet writes to;
	 * any other value updates no label.
	 */
	private static final int STARTTIME = 1;
	private static final int ENDTIME = 2;
	private int caller;
	private int mYear;
	private int mMonth;
	private int mDay;
	private Panel.OnPanelListener mOnPanelListener;
	/**
	 * Passed as the tag of the history request; none of the callbacks here look at the tag.
	 */
	private int historyTaskTag = 1000111;

	public MineTabFinancialRecordSubView(AbsTabViewController ctr, TabSubViewEnum subviewValue) {
		super(ctr, subviewValue);
	}

	@Override
	public void initView() {
		mOnPanelListener = new Panel.OnPanelListener() {

			@Override
			public void onPanelOpened(Panel panel) {

			}

			@Override
			public void onPanelClosed(Panel panel) {

			}
		};
		currentLayoutView = this.currentInflater.inflate(R.layout.view_finacial_record, null);
		mTVnoRecord = (TextView) currentLayoutView.findViewById(R.id.tv_no_record);
		mIVnoRecord = (ImageView) currentLayoutView.findViewById(R.id.iv_no_record);
		mFinancialRecords = (XListView) currentLayoutView.findViewById(R.id.lv_financial_records);
		mFinancialRecords.setXListViewListener(this);
		// The adapter reads its count from this pool as soon as it is set, so records left by an
		// earlier instance would otherwise show until the first page arrives.
		historyDatePool.clear();
		adapter = new HistoryAdapter();
		mFinancialRecords.setAdapter(adapter);
		// pageNumber goes from 0 to 1 here, so this asks for the first page.
		loadNextPageData();
		super.initView();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DATE_DIALOG_ID:
			// The dialog opens on the last picked date; before any pick, year, month and day are
			// all 0.
			dialog = new DatePickerDialog(ctx, mDateSetListener, // 修改日期时间
					mYear, mMonth, mDay);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		default:
			break;
		}
	}

	@Override
	public void handleEvent(View view) {

	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			switch (caller) {
			case STARTTIME:
				updateDisplay(mDealTimeStart);
				break;
			case ENDTIME:
				updateDisplay(mDealTimeEnd);
				break;
			default:
				break;
			}
		}

	};

	private void updateDisplay(TextView tv) {

		// DatePicker months are zero-based, so a monthOfYear of 0 is shown as 1月.
		tv.setText(new StringBuilder().append(mYear).append("年").append((mMonth + 1)).append("月").append(mDay).append("日"));
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void onPause() {
		// Removing the dialog on pause makes onCreateDialog build a fresh one the next time it is
		// shown.
		ctx.removeDialog(DATE_DIALOG_ID);
	}

	@Override
	public String getTitle() {
		return "资金记录";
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

	private void loadNextPageData() {
		// The counter is raised before the request, and the request asks for 20 records per page.
		pageNumber++;
		NetServiceManager.obtainInvestHistory(getActContext(), false, false, null, this, historyTaskTag, null, "20", String.valueOf(pageNumber));
	}

	@Override
	public void onRefresh() {
		MyUtil.log("mine", "刷新资金记录");
		// Going back to 0 makes the next request ask for page 1, which onFinished treats as a
		// replacement of the pool.
		pageNumber = 0;
		loadNextPageData();
	}

	@Override
	public void onLoadMore() {
		MyUtil.log("mine", "加载更多资金记录");
		loadNextPageData();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

		JSONObject data = result.result;

		if (data != null) {
			JSONArray listData = data.getJSONArray("list");
			if (listData != null && listData.size() > 0) {
				MyUtil.log("loadMore", "数据回来【" + (listData.size()) + "】");
				if (pageNumber == 1) {
					MyUtil.showSpecToast(getActContext(), "数据已刷新");
					if (historyDatePool.size() > 0) {
						historyDatePool.clear();
					}
					// The double cast lets fastjson's array, a list of Object, be added to the
					// pool; getView later reads each element back as a JSONObject.
					historyDatePool.addAll((Collection<? extends JSONObject>) (Collection) listData);
					adapter.notifyDataSetChanged();
					mFinancialRecords.stopRefresh();
				} else {
					historyDatePool.addAll((Collection<? extends JSONObject>) (Collection) listData);
					adapter.notifyDataSetChanged();
					mFinancialRecords.stopRefresh();
				}
				// Fewer than 10 records is taken as the last page and turns load-more off; for
				// example, 8 records disables it and 15 keeps it on.
				if (listData.size() < 10) {
					mFinancialRecords.setPullLoadEnable(false);
				} else {
					mFinancialRecords.setPullLoadEnable(true);
				}

			} else {
				// handleEmpty
				if (historyDatePool == null || historyDatePool.size() == 0) {
					// Reached only when nothing has been loaded at all; the list is hidden and the
					// no-record text and image take its place.
					Toast.makeText(getActContext(), "没有任何数据", Toast.LENGTH_LONG).show();
					mTVnoRecord.setVisibility(View.VISIBLE);
					mIVnoRecord.setVisibility(View.VISIBLE);
					mFinancialRecords.setVisibility(View.GONE);

				}
				mFinancialRecords.setPullLoadEnable(false);
				MyUtil.showSpecToast(getActContext(), "数据已全部加载");
				mFinancialRecords.stopLoadMore();
				mFinancialRecords.stopRefresh();
				// Undoes the increment made for this empty page; for example, after pages 1 to 3
				// have loaded, an empty page 4 sets the counter back to 3, so the next load-more
				// asks for 4 again.
				pageNumber--;
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Undoes the increment from loadNextPageData so that a retry requests the same page.
		pageNumber--;
		mFinancialRecords.stopLoadMore();
		mFinancialRecords.stopRefresh();
		MyUtil.showSpecToast(ctx, "发生异常");
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object c, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// The task has told the user already; the counter and the spinners are put back as above.
		pageNumber--;
		mFinancialRecords.stopLoadMore();
		mFinancialRecords.stopRefresh();
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	/**
	 * Reads records straight from the static pool by position; getItem returns null, so the rows
	 * are built only from the pool.
	 */
	private class HistoryAdapter extends BaseAdapter {

		private View view;
		private ImageView mMsgStatus;
		private TextView mMsgTitle;
		private TextView mMsgDate;

		@Override
		public int getCount() {
			return historyDatePool.size();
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
			// A new row is inflated on every call and convertView is not reused.
			view = View.inflate(ctx.getApplicationContext(), R.layout.item_financial_record, null);
			JSONObject data = historyDatePool.get(position);

			TextView typeTV = (TextView) view.findViewById(R.id.trade_type);
			String type = data.getString("typeString");
			typeTV.setText(type);

			TextView amountTV = (TextView) view.findViewById(R.id.trade_amount);
			String amount = data.getString("amount");
			amountTV.setText(amount);

			TextView timeTV = (TextView) view.findViewById(R.id.trade_time);
			String time = data.getString("createTime");
			// createTime goes through StringUtil.shortformatDate before it is shown.
			String shortTime = StringUtil.shortformatDate(time);
			timeTV.setText(shortTime);

			return view;
		}

	}

}
