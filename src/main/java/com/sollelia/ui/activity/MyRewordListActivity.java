/*
 * Shows the signed-in user's rewards as a list that loads ten more each time the user pulls up at
 * the bottom. onCreate requests page 1 and then builds the list in initView. requestSuccess
 * appends each reply to the adapter, attaches it on page 1, refreshes it on later pages, and
 * disables pulling once the total count is reached or a page comes back empty. The page counter is
 * advanced after each reply.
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
import com.sollelia.bean.RewordItem;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.RewordAdapter;
import unnamed.RewordBackListener;
import unnamed.RewordRefreshListener;

/** 
 * @Description 我的奖励
 */
@SuppressLint("ResourceAsColor")
public class MyRewordListActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

	public PullToRefreshListView my_reword_list;
	private ListView recorderListView;
	public String pagesize;
	private RewordAdapter adpter;
	private List<RewordItem> userJoinList;
	private String planid;
	private String count;//总计数据
	private List<RewordItem> mListItems;
    /**
     * Starts at 1. After each reply it holds the page number the server returned plus one, which
     * is the next page to load.
     */
    public int from;
    @SuppressLint("ResourceAsColor")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_reword_list);
        setTitle("我的奖励");
        setLeftButton(R.drawable.selector_title_back, "",new RewordBackListener(MyRewordListActivity.this));
        pagesize ="10";
        from=1;
        // The first request path ends in "recommend/rewards/1/10".
        HttpRequest.requestRewards(getApplicationContext(), this, ApiConfig.BASE_URL+"recommend/rewards"+"/"+String.valueOf(from)+"/"+pagesize, "");
        initView();
    }
    /**
     * 初始化控件
     */
    private void initView(){
    	my_reword_list = (PullToRefreshListView) findViewById(R.id.my_reword_list);
    	TextView tv = new TextView(this);
    	tv.setTextColor(R.color.gray_bg_activity);
    	tv.setGravity(Gravity.CENTER);
    	tv.setText("亲,您暂时没有奖励!");
    	my_reword_list.setEmptyView(tv);
        my_reword_list.setMode(Mode.PULL_FROM_END);
        my_reword_list.setOnRefreshListener(new RewordRefreshListener(MyRewordListActivity.this));
        recorderListView = my_reword_list.getRefreshableView();
        my_reword_list.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
        my_reword_list.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载更多...");
        my_reword_list.getLoadingLayoutProxy(false, true).setReleaseLabel("松开后加载更多");
        adpter = new RewordAdapter(MyRewordListActivity.this);
    }
	@Override
	public void requestSuccess(JSONObject response, String requestId) {
        SolleLiaApplication application = SolleLiaApplication.from(getApplication());
        try {
            count = response.getJSONObject("data").getString("count");
            // The reply names its page "from", which here is different from the "page" key used
            // for join records.
            from = response.getJSONObject("data").getInt("from");
            userJoinList = application.parseList(response.getJSONObject("data").getString("list"), RewordItem[].class);
            adpter.addData(userJoinList);
            if (userJoinList.size() ==0) {
            	my_reword_list.setMode(Mode.DISABLED);
			}else {
				// This check runs before the increment below, so it compares the page number
				// exactly as the server returned it.
				if (from==1) {
					recorderListView.setAdapter(adpter);
				}else {
					adpter.notifyDataSetChanged();
				}
				my_reword_list.onRefreshComplete();
				// With count "15", pages of 10 and 5 reach 15 on the second reply, so the adapter
				// is marked complete and pulling stops.
				if (adpter.getData().size()==Integer.parseInt(count)) {
					adpter.onAllLoaded();
					my_reword_list.setMode(Mode.DISABLED);
				}
			}
            from++;
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
	@Override
	public void requestException(int errCode, JSONObject response, String requestId) {
		// Ends the loading indicator on failure so the user can pull again.
		my_reword_list.onRefreshComplete();
    }
}
