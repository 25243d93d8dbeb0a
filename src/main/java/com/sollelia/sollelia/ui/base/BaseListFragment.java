/*
 * A base fragment for paged lists. It binds a swipe-refresh layout, a list view and an error
 * layout, and tracks a page number and a load state. Pull-to-refresh resets to page 1, and
 * scrolling to the footer asks for the next page. A successful response is parsed off the main
 * thread by ParseJsonTask through parseJson, then passed to handleData. A failed request or a
 * parse exception instead reads the page's cache through LoadCacheTask and parseCache, and falls
 * back to showLoadError. Both tasks finish with resetRefreshState, which returns sLoadState to
 * STATE_NORMAL so scrolling can trigger another load.
 */
package com.sollelia.sollelia.ui.base;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.Entity;
import com.sollelia.sollelia.model.bean.Result;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 列表基类
 * </pre>
 */
public abstract class BaseListFragment<T extends Entity> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listview)
    protected ListView mListView;

    @BindView(R.id.tv_top_label)
    protected TextView mTopLabel;

    //加载错误的页面
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;

    /**
     * A value of -1 means nothing was saved. onDestroyView stores the error layout state here and
     * initViews reapplies it, so a recreated view keeps its error display.
     */
    protected int mSavedErrorType = -1;
    /**
     * The page number starts at 1. onRefresh resets it to 1, and onScrollStateChanged increments
     * it only when the adapter state is 1. getCacheKey makes it part of the cache key.
     */
    protected int mPage = 1;
    /**
     * onCreate overwrites this default with 0 when arguments exist but lack KEY_CATALOG, so 1
     * survives only when there are no arguments at all.
     */
    protected int mCatalog = 1;

    //当前列表加载的状态
    public int sLoadState = 0;

    /**
     * The adapter outlives the view because onDestroyView does not clear it, so initViews can
     * reattach it without reloading.
     */
    protected CommonAdapter<T> mAdapter;

    //数据的返回码
    protected Result mResult;

    //正常状态
    public final static int STATE_NORMAL = 0;
    //下拉刷新状态
    public final static int STATE_REFRESH = 1;
    /**
     * onScrollStateChanged sets this while a next-page request is pending, and both refresh and
     * scroll handling ignore new triggers during it.
     */
    public final static int STATE_LOAD_MORE = 2;
    public final static int STATE_NO_MORE = 3;
    public final static int STATE_ERROR = 4;

    /**
     * onCreate reads these argument keys.
     */
    public final static String KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    public final static String KEY_STRING = "BUNDLE_KEY_STRING";
    public final static String KEY_URL = "BUNDLE_KEY_URL";

    /**
     * onScroll forwards every scroll event here when this is set.
     */
    private ScrollCallback mScrollCallback;
    // 缓存数据的Task的引用
    private AsyncTask<String, Void, ArrayList<T>> mCacheTask;
    //解析Json的任务引用
    private ParseJsonTask mParseTask;

    public String mStringArg = null;
    public String mUrl = null;

    //网络请求回调
    protected ResponseCallback mRequestCallback = new ResponseCallback(getActivity()) {

        // After the base handling, this reads the cached copy of the current page instead. The
        // isAdded check keeps it from starting work once the fragment is detached.
        @Override
        public void onFailure(int errorCode, Call call, Exception e) {
            super.onFailure(errorCode, call, e);
            if (isAdded())
                loadCache(getCacheKey());
        }

        @Override
        public void onSuccess(XsResponse response) {
            // A response that arrives after detach is dropped, because parsing leads to
            // handleData, which touches the views.
            if (isAdded()) {
                if (sLoadState == STATE_REFRESH)
                    onBeforeRefreshData();
                // Only the data object is handed on, and parseJson receives it on a background
                // thread.
                startParseTask(response.getDataJSONObject());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this, view);
        initViews(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // When the key is missing the default here is 0, unlike the field's initial 1.
            mCatalog = args.getInt(KEY_CATALOG, 0);
            mStringArg = args.getString(KEY_STRING);
            mUrl = args.getString(KEY_URL);
        }
    }

    @Override
    public void initViews(View view) {
        //设置刷新时的颜色
        mSwipeRefreshLayout
                .setColorSchemeResources(R.color.blue_52adff);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setFooterDividersEnabled(false);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        // The adapter already exists, for example after the view is recreated or setAdapter was
        // called, so the old rows are shown again with no initial request.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);
        } else {
            mAdapter = createAdapter();
            mListView.setAdapter(mAdapter);
            // On first creation, error type 2 is shown while the first request runs. Subclasses
            // that return false from shouldLoadOnStart get type 4, the same type handleData sets
            // once data arrives.
            if (shouldLoadOnStart()) {
                mErrorLayout.setErrorType(2);
                sLoadState = STATE_NORMAL;
                requestData(false);
            } else {
                mErrorLayout.setErrorType(4);
            }
        }

        // A saved state from the previous view replaces whatever type was chosen above.
        if (mSavedErrorType != -1)
            mErrorLayout.setErrorType(mSavedErrorType);
    }

    @Override
    public void onDestroyView() {
        // This must run before super tears down the view, while mErrorLayout is still bound.
        mSavedErrorType = mErrorLayout.getErrorState();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pending tasks are cancelled so their onPostExecute never calls handleData or
        // resetRefreshState on a destroyed fragment.
        cancelCacheTask();
        cancelParseTask();
        super.onDestroy();
    }

    /**
     * 控制是否进页面就进行加载
     */
    protected boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    public void onRefresh() {
        // This ignores a second pull while a refresh is still pending.
        if (sLoadState != STATE_REFRESH) {
            mListView.setSelection(0);
            // The spinner is shown and swiping is disabled until resetRefreshState runs at the end
            // of parsing or cache loading.
            setRefreshingState();
            mPage = 1;
            sLoadState = STATE_REFRESH;
            // Adapter state 1 is the value handleData uses for a full page and the one
            // onScrollStateChanged treats as "load next page".
            mAdapter.setState(1);
            requestData(true);
        }
    }

    /**
     * 创建Adapter
     */
    protected abstract CommonAdapter<T> createAdapter();

    /**
     * 获取缓存的key的前缀
     */
    protected String getCacheKeyPrefix() {
        // Any subclass whose flow reaches getCacheKey must return a non-null prefix, because
        // StringBuilder(String) throws on null.
        return null;
    }

    /**
     * 解析服务器响应的Json数据
     */
    protected ArrayList<T> parseStream(InputStream responseData) throws Exception {
        // 重写此方法
        return null;
    }

    /**
     * 解析服务器响应的Json数据(新的接口)
     */
    protected ArrayList<T> parseJson(JSONObject data) throws Exception {
        // 重写此方法
        return null;
    }

    /**
     * 解析cache
     */
    protected ArrayList<T> parseCache(Serializable data) {
        // 重写此方法
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * 获取要缓存的key
     */
    private String getCacheKey() {
        // For example, prefix "news" on page 3 gives "news_3", so each page is cached separately.
        return new StringBuilder(getCacheKeyPrefix()).append("_").append(mPage)
                .toString();
    }

    /**
     * 是否可以加缓存
     */
    protected boolean isCacheEnabled() {
        return true;
    }

    /**
     * Here this only calls onRequestStart, and subclasses override it to start the actual load.
     * The isRefresh flag is true only when it is called from onRefresh.
     */
    protected void requestData(boolean isRefresh) {
        onRequestStart();
    }

    /**
     * 返回是否加载缓存
     */
    protected boolean shouldUseCache(boolean isRefresh) {
        // Because && binds tighter than ||, this is true in three cases: when offline; when a
        // cache exists on page 1 and this is not a refresh; or when a cache exists and is
        // unexpired on any later page. For example, online, page 1 and refreshing gives false.
        String cacheKey = getCacheKey();
        boolean ret = !NetworkUtils.isNetworkAvailable(getActivity())
                || CacheManager.isCacheExist(getActivity(), cacheKey) && !isRefresh
                && mPage == 1
                || CacheManager.isCacheExist(getActivity(), cacheKey)
                && !CacheManager.isCacheExpired(getActivity(),
                cacheKey) && mPage != 1;
        return ret;
    }

    /**
     * 文件缓存的时间 12小时
     */
    protected long getCacheExpireTime() {
        // 12 * 60 * 60 = 43200, which is twelve hours counted in seconds.
        return 12 * 60 * 60;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void onRequestStart() {
    }

    private void loadCache(String key) {
        // Any earlier read is cancelled first, so only the latest key's result reaches handleData.
        cancelCacheTask();
        mCacheTask = new LoadCacheTask(getActivity()).execute(key);
    }

    private void cancelCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    /**
     * 控制数据在适配器上的处理方式
     */
    protected void handleData(List<T> data) {
        // A null result, such as parseJson's default, is treated as an empty page.
        if (data == null)
            data = new ArrayList<T>();

        // A non-OK result only shows its message, and the data below is still applied.
        if (mResult != null && !mResult.OK()) {
            DialogUtils.showMessage(mResult.getErrorMessage());
        }

        mErrorLayout.setErrorType(4);
        // Page 1 replaces the list, while later pages append.
        if (mPage == 1)
            mAdapter.clear();

        int state;
        // This case is a footer-holding adapter whose count is 1 and which receives no new items.
        // With the empty state enabled, the adapter state becomes 0.
        if (mAdapter.hasFooterView() && mAdapter.getCount() == 1 && data.size() == 0) {
            if (isEmptyStateEnabled()) {
                state = 0;
            } else {
                state = 2;
                mAdapter.setFooterEnabled(false);
                mAdapter.notifyDataSetChanged();
            }

        } else if (data.size() == 0 || data.size() < getPageSize()) {
            state = 2;
            mAdapter.setFooterEnabled(false);
            mAdapter.notifyDataSetChanged();

        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(data);

        // After adding, an adapter that is still empty shows error type 3, or sets adapter state 0
        // when the error page is disabled.
        if (mAdapter.hasFooterView()) {
            if (mAdapter.getCount() == 1) {
                if (isErrorPageEnabled()) {
                    mErrorLayout.setErrorType(3);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.setState(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (mAdapter.getCount() == 0) {
            if (isErrorPageEnabled()) {
                mErrorLayout.setErrorType(3);
                mErrorLayout.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    protected boolean isEmptyStateEnabled() {
        return true;
    }

    protected boolean isErrorPageEnabled() {
        return true;
    }

    /**
     * 判断列表中是否已包含该实体
     */
    protected boolean containsEntity(List<? extends Entity> data,
                                     Entity item) {
        // This is a linear scan that stops at the first getCompareId match. A null item always
        // returns false.
        int count = data.size();
        if (item != null)
            for (int i = 0; i < count; i++) {
                if (item.getCompareId() == data.get(i).getCompareId()) {
                    return true;
                }
            }
        return false;
    }

    protected int getPageSize() {
        return 20;
    }

    /**
     * 下拉刷新在onSuccess中调用，这个方法可用于在HTTP请求回来的时候，刷新前的准备工作 ，如清数据
     */
    protected void onBeforeRefreshData() {
    }

    /**
     * 显示加载错误
     */
    protected void showLoadError(String msg) {
        // A failed first page with no cache fills the screen with error type 1. Otherwise the list
        // stays and the footer gets state 5, which onScrollStateChanged accepts as a retry without
        // advancing mPage.
        if (mPage == 1
                && !CacheManager.isCacheExist(getActivity(), getCacheKey())) {
            // show error
            mErrorLayout.setErrorType(1);
            mErrorLayout.setVisibility(View.VISIBLE);
        } else {
            // show network error
            mErrorLayout.setErrorType(4);
            mAdapter.setState(5);
            mAdapter.notifyDataSetChanged();
        }
    }

    protected void resetRefreshState() {
        // Both background tasks call this in onPostExecute, which re-enables pull and scroll
        // loading.
        hideRefreshing();
        sLoadState = STATE_NORMAL;
    }

    protected void setRefreshingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            // Swiping stays disabled so a second pull can't start a refresh while one is running.
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void hideRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 开始解析任务
     */
    private void startParseTask(JSONObject responseData) {
        // Any unfinished parse is cancelled first, so an older response can't overwrite a newer
        // one.
        cancelParseTask();
        mParseTask = new ParseJsonTask(responseData);
        mParseTask.execute();
    }

    private void cancelParseTask() {
        if (mParseTask != null) {
            mParseTask.cancel(true);
            mParseTask = null;
        }
    }

    /**
     * 解析任务(新的接口)
     */
    class ParseJsonTask extends AsyncTask<Void, Void, String> {
        /**
         * The task holds the response and the results, which are written in doInBackground and
         * read in onPostExecute.
         */
        private final JSONObject mJson;
        private ArrayList<T> mParsedData;
        private boolean mFailed;

        public ParseJsonTask(JSONObject json) {
            mJson = json;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Any exception from the subclass parser is caught and recorded in mFailed, so a
                // failure never crashes the load.
                mParsedData = parseJson(mJson);
            } catch (Exception e) {
                e.printStackTrace();
                mFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (mFailed) {
                // On a parse failure the cached copy of the same page is used. The key is built
                // from mPage at this moment.
                loadCache(getCacheKey());
            } else {
                handleData(mParsedData);
            }
            resetRefreshState();
        }
    }

    /**
     * 读取缓存任务
     */
    private class LoadCacheTask extends AsyncTask<String, Void, ArrayList<T>> {
        /**
         * The context is held weakly so the task does not keep the activity alive; get() may
         * return null once it is collected.
         */
        private final WeakReference<Context> mContextRef;

        private LoadCacheTask(Context context) {
            mContextRef = new WeakReference<Context>(context);
        }

        @Override
        protected ArrayList<T> doInBackground(String... params) {
            ArrayList<T> data = null;

            Serializable serializable = CacheManager.readObject(mContextRef.get(),
                    params[0]);
            // parseCache receives the stored object only when something was read, otherwise data
            // stays null.
            if (serializable != null)
                data = parseCache(serializable);

            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<T> data) {
            super.onPostExecute(data);
            // A null result, from no stored object or from parseCache returning null, goes to
            // showLoadError.
            if (data != null) {
                handleData(data);
            } else {
                showLoadError(null);
            }
            resetRefreshState();
        }
    }

    /**
     * 保存缓存任务
     */
    private class SaveCacheTask extends AsyncTask<Void, Void, Void> {
        private final Serializable mData;

        private final WeakReference<Context> mContextRef;
        private final String mCacheKey;

        private SaveCacheTask(Context context, Serializable data, String cacheKey) {
            mContextRef = new WeakReference<Context>(context);
            mData = data;
            mCacheKey = cacheKey;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This writes mData under mCacheKey on a background thread through the weakly held
            // context.
            CacheManager.saveObject(mContextRef.get(), mData, mCacheKey);
            return null;
        }

    }

    /**
     * 滚动到最后一个Item时加载下一页
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no adapter or no rows, there is no footer to reach.
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;

        // 数据为空时，或正在加载，不处理滚动事件
        if (sLoadState == STATE_LOAD_MORE || sLoadState == STATE_REFRESH)
            return;

        boolean scrolledToLastItem = false;
        try {
            // If locating the footer throws, scrolledToLastItem stays false and no load starts.
            scrolledToLastItem = view.getPositionForView(mAdapter.getFooterView()) <= view
                    .getLastVisiblePosition();
        } catch (Exception e) {
        }
        // Adapter state 1 means more pages exist, and state 5 means the last load failed. Only
        // state 1 advances mPage, so state 5 requests the same page again.
        if (sLoadState == STATE_NORMAL && scrolledToLastItem
                && (mAdapter.getState() == 1 || mAdapter.getState() == 5)) {
            // 加载下一页
            if (mAdapter.getState() == 1)
                mPage++;
            sLoadState = STATE_LOAD_MORE;
            requestData(false);
            // The footer is switched to loading after requestData is called and after sLoadState
            // blocks further triggers.
            mAdapter.setFooterLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // This is only a pass-through, and paging is decided in onScrollStateChanged, not here.
        if (mScrollCallback != null)
            mScrollCallback.onScrolled(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        mScrollCallback = scrollCallback;
    }

    /**
     * Implementations receive the raw onScroll arguments unchanged.
     */
    public interface ScrollCallback {
        public void onScrolled(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount);
    }

    /**
     * This does nothing here, and loading starts from initViews instead.
     */
    @Override
    public void lazyLoad() {

    }

    public ListView getListView() {
        return mListView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public CommonAdapter<T> getAdapter() {
        return mAdapter;
    }

    /**
     * When called before the view is created, initViews reuses this adapter and skips the initial
     * request.
     */
    public void setAdapter(CommonAdapter<T> adapter) {
        this.mAdapter = adapter;
    }

    public int getPage() {
        return mPage;
    }

    /**
     * Changing the page alters the cache key and the append or replace choice in handleData.
     */
    public void setPage(int page) {
        this.mPage = page;
    }
}
