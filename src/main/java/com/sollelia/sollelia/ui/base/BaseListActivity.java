/*
 * Drives a single paged list screen. initView connects the adapter and the scroll, refresh and
 * retry listeners. requestData resets the page on refresh and calls sendRequestData. mHandler then
 * passes the answer to executeOnLoadDataSuccess or showLoadError, and its onFinish always clears
 * the loading flag and the spinner. The loading flag and the adapter state together decide, in
 * onScrollStateChanged, whether the next page is asked for. Page 1 is written to the cache on
 * success and read back on failure.
 */
package com.sollelia.sollelia.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.widget.EmptyLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A screen that is one paged list (the pattern of BaseListFragment): pull to refresh, the next page
 * when the footer comes into view, the error/empty layout, and page 1 cached under
 * getCacheKeyPrefix for when the server can't be reached. Subclasses give the adapter
 * (getListAdapter), send the request for mCurrentPage with mHandler (sendRequestData) and parse
 * the answer's data (parseList).
 */
public abstract class BaseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    protected ListView mListView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected EmptyLayout mErrorLayout;
    protected ViewGroup fl_advert_content;
    protected View btAddCard;
    protected CommonAdapter mAdapter;
    protected int mCatalog = 1;
    /**
     * Counts from 1; requestData(true) resets it to 1, and onScrollStateChanged increments it
     * before each next-page request.
     */
    protected int mCurrentPage = 1;
    /**
     * When set, executeOnLoadDataSuccess never reports more rows and scrolling never asks for
     * another page.
     */
    private boolean noPages;
    /**
     * Set by the base sendRequestData and cleared in executeOnLoadFinish, so a scroll during a
     * request does not start a second one.
     */
    private boolean loading;

    protected ResponseCallback mHandler = new ResponseCallback(this) {
        @Override
        public void onSuccess(XsResponse response) {
            // Answers that arrive after the screen has started finishing are dropped.
            if (isFinishing()) return;
            // A non-ok answer shows an error: the full error layout while the list is empty,
            // otherwise the adapter's error footer.
            if (!response.isOk()) {
                showLoadError();
                return;
            }
            try {
                // Only page 1 is cached, and only when a prefix is given and parsing returned a
                // list; any exception from parsing goes to showLoadError.
                ArrayList list = parseList(response.getDataJSONObject());
                if (mCurrentPage == 1 && list != null && getCacheKeyPrefix() != null)
                    CacheManager.saveObject(BaseListActivity.this, list, getCacheKeyPrefix());
                executeOnLoadDataSuccess(list);
            } catch (Exception e) {
                e.printStackTrace();
                showLoadError();
            }
        }

        @Override
        public void onFailure(int id, Call call, Exception e) {
            super.onFailure(id, call, e);
            if (isFinishing()) return;
            // Only a request for page 1 falls back to the cache; a missing or non-List cache
            // entry, or any later page, shows the error instead.
            Object cached = mCurrentPage == 1 ? CacheManager.readObject(BaseListActivity.this, getCacheKeyPrefix()) : null;
            if (cached instanceof List) executeOnLoadDataSuccess((List) cached);
            else showLoadError();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and failure, ending the loading flag, the refresh spinner
            // and the wait dialog.
            if (!isFinishing()) executeOnLoadFinish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.mid_b_activity_base_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mListView = findViewById(R.id.listview);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mErrorLayout = findViewById(R.id.error_layout);
        fl_advert_content = findViewById(R.id.fl_advert_content);
        btAddCard = findViewById(R.id.bt_add_card);
    }

    @Override
    public void initView() {
        // getListAdapter is called once, and addHeader runs before setAdapter, so header views are
        // in place when the adapter is attached.
        mAdapter = getListAdapter();
        addHeader();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Tapping the error layout reloads from page 1.
        mErrorLayout.setOnLayoutClickListener(v -> requestData(true));
    }

    protected abstract CommonAdapter getListAdapter();

    /** Sends the request for mCurrentPage; its answer goes to mHandler. */
    protected void sendRequestData() {
        loading = true;
    }

    protected abstract ArrayList parseList(JSONObject response) throws Exception;

    protected String getCacheKeyPrefix() {
        return null;
    }

    /** Adds views above the list (before the adapter is set). */
    protected void addHeader() {
    }

    /** Loads page 1 again (refresh) or the current page. */
    public void requestData(boolean refresh) {
        if (refresh) mCurrentPage = 1;
        // The loading layout appears only when the list has no rows, with a footer counted as one
        // row; for example, a count of 1 with a footer means the list is empty.
        if (mAdapter.getCount() <= (mAdapter.hasFooterView() ? 1 : 0)) mErrorLayout.setErrorType(EmptyLayout.STATE_LOADING);
        sendRequestData();
    }

    /** The list comes in one page: no next page is asked for. */
    protected void setNoPages(boolean noPages) {
        this.noPages = noPages;
    }

    protected void executeOnLoadDataSuccess(List data) {
        if (data == null) data = new ArrayList();
        if (mCurrentPage == 1) mAdapter.clear();
        mAdapter.addData(data);
        // A page of 20 or more rows counts as full: 20 rows means another page may follow, while
        // 19 means this was the last one.
        boolean more = !noPages && data.size() >= 20;
        // The state is taken from all rows held, not just this page, so an empty page 2 after a
        // full page 1 gives no-more rather than empty.
        mAdapter.setState(mAdapter.getData().isEmpty() ? CommonAdapter.STATE_EMPTY : more ? CommonAdapter.STATE_LOAD_MORE : CommonAdapter.STATE_NO_MORE);
        // The full no-data layout appears only when the list is empty and the adapter does not
        // show its own empty row.
        mErrorLayout.setErrorType(mAdapter.getData().isEmpty() && !mAdapter.isShowEmpty() ? EmptyLayout.STATE_NO_DATA : EmptyLayout.STATE_HIDE);
    }

    protected void executeOnLoadFinish() {
        loading = false;
        mSwipeRefreshLayout.setRefreshing(false);
        hideWaitDialog();
    }

    private void showLoadError() {
        // When rows are already shown, as after a failed page 2, the error goes to the footer and
        // the rows stay visible.
        if (mAdapter.getData().isEmpty()) mErrorLayout.setErrorType(EmptyLayout.STATE_NETWORK_ERROR);
        else mAdapter.setState(CommonAdapter.STATE_NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A next page is asked for only when no request is running, paging is on, the last answer
        // was full, and the last visible position reaches the last adapter row shifted by the
        // header count; for example, with 1 header and 21 adapter rows (20 plus the footer) it
        // needs position 21.
        if (!loading && !noPages && mAdapter.getState() == CommonAdapter.STATE_LOAD_MORE
                && view.getLastVisiblePosition() >= mAdapter.getCount() - 1 + mListView.getHeaderViewsCount()) {
            // The page is advanced before the request, so sendRequestData asks for the new page
            // and executeOnLoadDataSuccess appends to the list instead of clearing it.
            mCurrentPage++;
            mAdapter.setFooterLoading();
            sendRequestData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
