/*
 * Shows the comments for one plan as a paged list with pull-to-refresh and load-more. pageNumber
 * is shared state: refreshNetData resets it to 0, and loadNextPageData increments it and requests
 * that page of 10. onFinished clears the list when page 1 arrives, then adds the parsed rows.
 * Empty pages and failures decrement pageNumber, so the next load asks for the same page again.
 * Each JSON comment becomes a CommentsItem through buildModel, and MyAdapter draws those items
 * from the shared list.
 */
package com.sollelia.ui.TabSubViews;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.NewXListView;
import com.sollelia.widget.RoundSmartImageView;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeCommentSubView extends AbsHomeSubView implements WebRequestTask.WebRequestCallbackInfc,NewXListView.IXListViewListener{
	private MyAdapter adapter;
	/**
	 * Number of the page last requested; it is 1 after the first request and is rolled back when a
	 * page fails or comes back empty.
	 */
	private int pageNumber;
	private NewXListView mListview;
	/**
	 * The plan whose comments are listed; it is read once in initView and sent with every page
	 * request.
	 */
	String planId;


	List<CommentsItem> list = new ArrayList<CommentsItem>();

	public HomeCommentSubView(AbsViewController superController,TabSubViewEnum id) {
		super(superController, id);
	}
	
	@Override
	public String getTitle() {
		return "最新评论";
	}
	
	@Override
	public void initView() {
		// A new list on every initView, so rows from an earlier visit are not shown.
		list = new ArrayList<CommentsItem>();
        this.currentLayoutView = currentInflater.inflate(R.layout.home_comment, null);
        mListview = (NewXListView) currentLayoutView.findViewById(R.id.listview);
        mListview.setDivider(null);
    	// The attribute is cast to String, so it must be a String or null.
    	planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
        adapter = new MyAdapter();
        mListview.setXListViewListener(this);
        mListview.setAdapter(adapter);
        // Runs after the adapter is attached, so the first page has a list to fill.
        refreshNetData();

		super.initView();
	}
	
	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				currentController.popView();
			}
		};
	}
	

	
	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}
	
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
	    // The array of comments taken from the response body.
	    JSONArray array = result.result.getJSONArray("list");
    	if(array!=null && array.size()>0){
    		// Page 1 is a refresh: old rows are dropped and the refresh spinner stops; any later
    		// page stops the load-more spinner.
    		if(pageNumber == 1){
    			list.clear();
                mListview.stopRefresh();
    		}else{
                mListview.stopLoadMore();
    		}
    			for (Object cObj : array) {
    				JSONObject json = (JSONObject) cObj;
    				list.add(buildModel(json));
    			}
    			
    	    	// A page shorter than the page size means there is nothing more to load
    	    	if(array.size()<10)
                {
                    // With 23 comments the pages hold 10, 10 and 3; the third page is shorter than
                    // 10, so pull-to-load is turned off and a toast reports that everything is
                    // loaded.
                    mListview.setPullLoadEnable(false);
                    MyUtil.showSpecToast(ctx,"评论数据已全部加载");
                }else{
                    mListview.setPullLoadEnable(true);
                }
    			adapter.notifyDataSetChanged();
    	}else{
            // If page 3 comes back empty, the counter drops back to 2 so the next load-more asks
            // for page 3 again. An empty refresh takes it to 0 and leaves the existing rows in
            // place.
            pageNumber--;
            mListview.stopLoadMore();
            mListview.stopRefresh();
            MyUtil.showSpecToast(ctx, "暂无评论数据");
    	}
	}


	private CommentsItem buildModel(JSONObject obj) {
		// Only the day part is kept; the time of day from buyFinancePlanTime is dropped.
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		CommentsItem mCommentsItem=new CommentsItem(obj.getString("userAvar"), obj.getString("userNickname"), sdf.format(obj.getDate("buyFinancePlanTime")), obj.getString("comments"));

		return mCommentsItem;
	}


	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// A failed page rolls the counter back so the same page is asked for again.
		pageNumber--;
		mListview.stopLoadMore();
		mListview.stopRefresh();
		MyUtil.showSpecToast(ctx, "获取评论列表失败");
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// The task has told the user already; the counter and the spinners are put back as above.
		pageNumber--;
		mListview.stopLoadMore();
		mListview.stopRefresh();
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

	@Override
	public void onRefresh() {
		refreshNetData();
	}
	
	@Override
	public void onLoadMore() {
		loadNextPageData();
	}
	
	private void refreshNetData() {
		// Reset to 0 so that the increment in loadNextPageData requests page 1.
		pageNumber = 0;
		loadNextPageData();
	}
	
	private void loadNextPageData() {
		pageNumber++;
		// The first flag is true only for page 1; the page size "10" must stay in step with the
		// check for a short page in onFinished.
		NetServiceManager.commentsList(ctx, pageNumber == 1, true, "正在获取评论列表...", this,
				planId, String.valueOf(pageNumber), "10");
	}


    public class CommentsItem{
    	public String headerUrl;
    	public String nickname;
    	/**
    	 * Holds the formatted day from buildModel, not raw data.
    	 */
    	public String data;
    	public String des;
    	
    	
    	public CommentsItem(String headerUrl, String nickname, String data, String des) {
			this.headerUrl = headerUrl;
			this.nickname = nickname;
			this.data = data;
			this.des = des;
		}

    }
    public class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public CommentsItem getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored.
			convertView = View.inflate(ctx, R.layout.comment_item, null);
			CommentsItem mCommentsItem=getItem(position);
			RoundSmartImageView header= (RoundSmartImageView)convertView.findViewById(R.id.user_header);
			TextView nicke_name = (TextView)convertView.findViewById(R.id.nicke_name);
			TextView data = (TextView)convertView.findViewById(R.id.data);
			TextView des = (TextView)convertView.findViewById(R.id.comment_detail);
			final TextView view1 = (TextView)convertView.findViewById(R.id.view1);
			// An empty or null headerUrl gets the default header background; otherwise the
			// relative path is appended to the base URL to load the image.
			if(!TextUtils.isEmpty(mCommentsItem.headerUrl)){
				header.setImageUrl(Constants.XSNetWorkBaseURL + mCommentsItem.headerUrl);
			}else{
				header.setBackgroundResource(R.drawable.defaulu_header);
			}
			nicke_name.setText(mCommentsItem.nickname);
			data.setText(mCommentsItem.data);
			des.setText(mCommentsItem.des);
			
			
			return convertView;
		}
    	
    }

}
