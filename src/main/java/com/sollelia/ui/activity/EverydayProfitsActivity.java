/*
 * Lists the daily earnings of one order, page by page. onCreate requests page 1, with a page size
 * of 10, for the order_id extra. Each response sets from to the page the server returned and
 * passes the rows to EverydayProfitAdapter. Pulling up from the end of the list loads more pages
 * through JoinRecordRefreshListener. Loading stops when a page comes back empty or when the
 * adapter holds as many items as the reported total.
 */
package com.sollelia.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.EverydayProfit;
import com.sollelia.bean.JoinRecordItem;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.EverydayBackListener;
import unnamed.JoinRecordRefreshListener;
import unnamed.EverydayProfitAdapter;

@SuppressLint("ResourceAsColor")
public class EverydayProfitsActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {
	public PullToRefreshListView joinRecordList;
	private List<JoinRecordItem> mListItems;
	private List<EverydayProfit> userJoinList;
	private EverydayProfitAdapter adpter;
	private String count;
	public String order_id;
	public int from;
	public String pagesize;
	private ListView recorderListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.everyday_profit);
		setTitle("每日收益");
		setLeftButton(R.drawable.selector_title_back, "", new EverydayBackListener(this));
		order_id = getIntent().getExtras().getString("order_id");
		pagesize = "10";
		// from holds the last page received; starting at 0 makes the first request ask for page
		// from + 1, which is 1.
		from = 0;
		HttpRequest.get(getApplicationContext(), this, ApiConfig.BASE_URL + "show/order/interest" + "/" + order_id + "/"
				+ String.valueOf(from + 1) + "/" + pagesize, "");
		initView();
	}

	private void initView() {
		joinRecordList = (PullToRefreshListView) findViewById(R.id.everyday_profit_list);
		TextView emptyView = new TextView(this);
		emptyView.setTextColor(R.color.gray_bg_activity);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText("快，这里还没有被占领!");
		joinRecordList.setEmptyView(emptyView);
		// Only pulling up from the end is enabled, matching the end-side labels set below.
		joinRecordList.setMode(Mode.PULL_FROM_END);
		joinRecordList.setOnRefreshListener(new JoinRecordRefreshListener(this));
		recorderListView = joinRecordList.getRefreshableView();
		joinRecordList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");// 上拉时的文本
		joinRecordList.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载更多...");// 刷新时的文本
		joinRecordList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开后加载更多");// 上拉达到一定距离时，显示的提示
		adpter = new EverydayProfitAdapter(this);
	}

	@Override
	public void requestSuccess(JSONObject JsonObject, String requestTag) {
		SolleLiaApplication VipApplication = SolleLiaApplication.from(getApplication());
		try {
			count = JsonObject.getJSONObject("data").getString("total");
			from = JsonObject.getJSONObject("data").getInt("page");
			userJoinList = VipApplication.parseList(JsonObject.getJSONObject("data").getString("rows"), EverydayProfit[].class);
			adpter.addItems(userJoinList);
			// An empty page turns pulling off, so the list requests no more pages.
			if (userJoinList.size() == 0) {
				joinRecordList.setMode(Mode.DISABLED);
			} else {
				// The adapter is attached to the list only when page 1 arrives; later pages just
				// notify it.
				if (from == 1) {
					recorderListView.setAdapter(adpter);
				} else {
					adpter.notifyDataSetChanged();
				}
				joinRecordList.onRefreshComplete();
				// total arrives as a string and is parsed here; with total "23" and pages of 10,
				// 10 and 3 rows, the adapter reaches 23 after page 3 and loading stops.
				if (adpter.getItems().size() == Integer.parseInt(count)) {
					adpter.markAllLoaded();
					joinRecordList.setMode(Mode.DISABLED);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void requestException(int result, JSONObject json, String requestTag) {
		// Ends the refresh indicator so the list can be pulled again after a failed request.
		joinRecordList.onRefreshComplete();
	}
}
