/*
 * Wraps a RecyclerView row and caches each child view after its first lookup by id, so repeated
 * binds of the same recycled row skip findViewById. The setters return the holder so calls can be
 * chained.
 */
package com.sollelia.sollelia.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseRecyclerAdapter, with setters by view id. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked: asking for the wrong view type fails where the result is used, as
        // in setText's cast to TextView.
        return (V) v;
    }

    public View getConvertView() {
        return itemView;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setVisible(int id, boolean visible) {
        // Hiding uses GONE, which frees the view's space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }
}
