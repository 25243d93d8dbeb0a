/*
 * Holds one list of items, inflates the same row layout for each, and leaves filling to convert,
 * which subclasses override. Paging is driven from onBindViewHolder: the loading flag blocks
 * repeat requests until the caller hands back the next page through notifyDataChangedAfterLoadMore
 * or replaces the list with setNewData, both of which clear it.
 */
package com.sollelia.sollelia.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one row layout: rows are filled by convert, taps go to the item
 * listener, and when load-more is open the last row asks the load-more listener for the next page.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final int layoutResId;
    /**
     * Kept by reference, not copied, so the caller's list and this one are the same object and
     * load-more pages are appended to it.
     */
    private List<T> data;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Stays 0 when only openLoadMore(boolean) is used, and then the page-size check in
     * onBindViewHolder always passes.
     */
    private int pageSize;
    private boolean loadMore;
    private boolean loading;

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected void convert(RecyclerViewHolder holder, T item) {
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loading = false;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int type) {
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void openLoadMore(boolean enable) {
        loadMore = enable;
    }

    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        loadMore = enable;
    }

    /** Adds the next page; hasMore says whether another may follow. */
    public void notifyDataChangedAfterLoadMore(List<T> more, boolean hasMore) {
        // A null page adds nothing but still ends the loading state and applies hasMore.
        if (more != null) data.addAll(more);
        notifyDataChangedAfterLoadMore(hasMore);
    }

    public void notifyDataChangedAfterLoadMore(boolean hasMore) {
        loadMore = hasMore;
        loading = false;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, data.get(position));
        // Reads the holder's position at tap time, not the bound one, so it stays right after rows
        // move.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
        // Fires when the last row is bound and the list holds at least a full page: with pageSize
        // 10 and 10 items, binding position 9 asks for more; with 7 items the short page means
        // nothing is requested.
        if (loadMore && !loading && loadMoreListener != null && position == data.size() - 1 && data.size() >= pageSize) {
            // Set before the call so a rebind of the last row while the page loads does not ask
            // again.
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
