// Stand-in for easyadapter (com.lxj.easyadapter.CommonAdapter), not served by any registry: one
// item layout, filled by a(holder, item, position), the short name the app's code overrides.
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected final int mLayoutId;

    public CommonAdapter(int layoutId, List<T> datas) {
        super(datas);
        mLayoutId = layoutId;
    }

    protected abstract void a(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        bindClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        a(holder, mDatas.get(position), position);
    }
}
