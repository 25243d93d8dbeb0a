/*
 * Shows the join records of one plan as a list that loads ten more rows each time the user pulls
 * up at the bottom. onCreate reads the plan id, sends the request for the first page and then
 * builds the list in initView. requestSuccess uses the list, its inner ListView and the adapter
 * that initView sets up. Each page is appended to the adapter, the adapter is attached on page 1
 * and only refreshed after that, and pulling is disabled once every record has arrived.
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
import com.sollelia.bean.JoinRecordItem;
import com.sollelia.bean.UserJoinList;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.JoinRecordAdapter;
import unnamed.JoinRecordBackListener;
import unnamed.JoinRecordRefreshListener;
import unnamed.NetworkCallbacks;

/** 
 * @Description 加入记录
 */
@SuppressLint("ResourceAsColor")
public class JoinRecordActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

	/**
	 * Public field; this activity is handed to the refresh and back listeners.
	 */
	public PullToRefreshListView joinRecordList;
	private ListView recorderListView;
	/**
	 * Kept as a string because it is concatenated straight into the request path.
	 */
	public String pagesize;
	private JoinRecordAdapter adpter;
	private List<UserJoinList> userJoinList;
	public String planid;
	private String count;//总计数据
	private List<JoinRecordItem> mListItems;
    /**
     * Page counter: pre-incremented to 1 for the first request, then overwritten by the "page"
     * number in each reply.
     */
    public int from;
    @SuppressLint("ResourceAsColor")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_record);
        setTitle("加入记录");
        setLeftButton(R.drawable.selector_title_back, "",new JoinRecordBackListener(JoinRecordActivity.this));
        // getExtras() returns null when the intent carries no extras, so the starting intent must
        // supply a "plan_id" string.
        planid = this.getIntent().getExtras().getString("plan_id");
        pagesize ="10";
        from=0;
        // With from at 0 the path ends in planid + "/1/10", which asks for the first ten records.
        HttpRequest.requestPlanRecords(getApplicationContext(), this, ApiConfig.BASE_URL+"product/plan/record/list"+"/"+planid+"/"+(++from)+"/"+pagesize, "");
        initView();
    }
    /**
     * 初始化控件
     */
    private void initView(){
    	joinRecordList = (PullToRefreshListView) findViewById(R.id.join_record_list);
    	
    	TextView tv = new TextView(this);
    	tv.setTextColor(R.color.gray_bg_activity);
    	tv.setGravity(Gravity.CENTER);
    	tv.setText("快，这里还没有被占领!");
    	joinRecordList.setEmptyView(tv);
        // Only pulling up from the end triggers a refresh, so the gesture means "load more" and is
        // never a reload from the top.
        joinRecordList.setMode(Mode.PULL_FROM_END);
        joinRecordList.setOnRefreshListener(new JoinRecordRefreshListener(JoinRecordActivity.this));
        recorderListView = joinRecordList.getRefreshableView();
        // The arguments (false, true) select the footer labels only, matching the pull-from-end
        // mode.
        joinRecordList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
        joinRecordList.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载更多...");
        joinRecordList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开后加载更多");
        adpter = new JoinRecordAdapter(JoinRecordActivity.this);
    }
	@Override
	public void requestSuccess(JSONObject response, String requestId) {
        SolleLiaApplication application = SolleLiaApplication.from(getApplication());
        try {
            // count stays a string until the Integer.parseInt below; a non-numeric value would
            // throw NumberFormatException, which the JSONException catch does not handle.
            count = response.getJSONObject("data").getString("count");
            from = response.getJSONObject("data").getInt("page");
            userJoinList = application.parseList(response.getJSONObject("data").getString("userJoinList"), UserJoinList[].class);
            // Rows are appended before the empty check, so an empty page adds nothing and the
            // existing rows stay.
            adpter.addData(userJoinList);
            if (userJoinList.size() ==0) {
            	joinRecordList.setMode(Mode.DISABLED);
			}else {
				// The adapter is attached only for page 1; later pages reuse it and just notify.
				// For example, page 1 sets the adapter and page 2 calls notifyDataSetChanged.
				if (from==1) {
					recorderListView.setAdapter(adpter);
				}else {
					adpter.notifyDataSetChanged();
				}
				joinRecordList.onRefreshComplete();
				// With count "23", pages of 10, 10 and 3 rows reach 23 on the third reply, so the
				// adapter is marked complete and pulling stops.
				if (adpter.getData().size()==Integer.parseInt(count)) {
					adpter.onAllLoaded();
					joinRecordList.setMode(Mode.DISABLED);
				}
			}
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
	@Override
	public void requestException(int errCode, JSONObject response, String requestId) {
		// Ends the loading indicator so the user can pull again; the page counter is left as it
		// was.
		joinRecordList.onRefreshComplete();
    }
}
