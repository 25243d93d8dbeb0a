// Stand-in for easyadapter (com.lxj.easyadapter.MultiItemTypeAdapter), not served by any registry:
// a RecyclerView adapter over a list with an item click listener (nested class b, the short name
// the app's code uses). c() is the data list.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final List<T> mDatas;
    private b mOnItemClickListener;

    public MultiItemTypeAdapter(List<T> datas) {
        mDatas = datas;
    }

    public List<T> c() {
        return mDatas;
    }

    public void setOnItemClickListener(b listener) {
        mOnItemClickListener = listener;
    }

    protected void bindClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Item click listener. */
    public abstract static class b {
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }
    }
}
