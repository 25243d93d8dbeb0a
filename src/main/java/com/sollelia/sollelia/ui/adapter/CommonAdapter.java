/*
 * Wraps a list of items plus one trailing footer row for a ListView or GridView. getCount adds the
 * footer when enabled, getItemViewType gives it its own type so it is never recycled as an item
 * row, and getView builds a single TextView footer lazily and returns that same instance each
 * time. Item rows go through ViewHolder.get and convert. The footer text follows setState through
 * updateFooter unless setFooterText has fixed it.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: rows are filled by convert (or bindItem), and a footer row
 * tells the list's state (0 empty, 1 more to load, 2 no more, 5 loading failed).
 */
public class CommonAdapter<T> extends BaseAdapter {
    public static final int STATE_EMPTY = 0;
    public static final int STATE_LOAD_MORE = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_NETWORK_ERROR = 5;

    protected final Context mContext;
    protected final int mLayoutId;
    /**
     * setData copies the given list, so later changes to the caller's list do not reach the
     * adapter.
     */
    protected List<T> mData = new ArrayList<>();
    /**
     * Starts at STATE_LOAD_MORE, so the footer reads the "more" text until the caller reports a
     * state.
     */
    private int state = STATE_LOAD_MORE;
    private boolean footerEnabled = true;
    /**
     * Created on the first footer bind; until then setState and setFooterText only record their
     * value and updateFooter applies it when the footer appears, while setFooterLoading has no
     * effect.
     */
    private TextView footer;
    /**
     * 0 means no fixed text; any resource id here replaces the state text.
     */
    private int footerText;

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public void convert(ViewHolder holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(ViewHolder holder, T item) {
    }

    /** Whether the footer shows its "no data" text when the list is empty. */
    public boolean isShowEmpty() {
        return true;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        updateFooter();
    }

    public boolean hasFooterView() {
        return footerEnabled;
    }

    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setFooterEnabled(enabled);
    }

    public View getFooterView() {
        return footer;
    }

    /** A fixed text for the footer instead of the list state (e.g. the risk note). */
    public void setFooterText(int resId) {
        footerText = resId;
        updateFooter();
    }

    public void setLoading(boolean loading) {
        // Passing false changes nothing; the loading text stays until the next setState or
        // setFooterText.
        if (loading) setFooterLoading();
    }

    public void setFooterLoading() {
        if (footer != null) footer.setText(R.string.mid_b_loading);
    }

    @Override
    public int getCount() {
        // With the footer enabled, 5 items give a count of 6, and position 5 is the footer.
        return mData.size() + (hasFooterView() ? 1 : 0);
    }

    @Override
    public T getItem(int position) {
        // The footer position returns null, so callers of getItem must handle it.
        return position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= mData.size()) {
            if (footer == null) {
                footer = new TextView(mContext);
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, 30, 0, 30);
                footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            updateFooter();
            // a grid of tiles shows no list state row
            if (!(parent instanceof android.widget.ListView)) footer.setVisibility(View.GONE);
            return footer;
        }
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, mData.get(position));
        return holder.getConvertView();
    }

    private void updateFooter() {
        if (footer == null) return;
        // Any state other than 0, 1 and 5, such as 2, falls to the end-of-list text.
        int text = state == STATE_EMPTY ? R.string.mid_b_list_empty : state == STATE_LOAD_MORE ? R.string.mid_b_list_more
                : state == STATE_NETWORK_ERROR ? R.string.mid_b_list_error : R.string.mid_b_list_end;
        footer.setText(footerText != 0 ? footerText : text);
        // A subclass can hide the footer of an empty list by overriding isShowEmpty to return
        // false.
        footer.setVisibility(state == STATE_EMPTY && !isShowEmpty() ? View.GONE : View.VISIBLE);
    }
}
