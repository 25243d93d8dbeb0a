/*
 * Shows a horizontal RecyclerView whose adapter reads straight from the labels list. setLabels
 * replaces the list, refreshes the adapter and restarts a self-reposting runnable that scrolls 2
 * px every 30 ms. Detaching removes the runnable, and only the next setLabels call starts it
 * again.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list of labels that scrolls by itself, a little at a time.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    private final List<String> labels = new ArrayList<>();
    /**
     * Reposts itself after each step; 2 px per 30 ms is about 66 px per second.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            scrollBy(2, 0);
            postDelayed(this, 30);
        }
    };

    public AutoScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Items are TextViews built in code at 12sp with 8dp of padding at each side.
                TextView text = new TextView(parent.getContext());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                text.setPadding(pad, 0, pad, 0);
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(labels.get(position));
            }

            @Override
            public int getItemCount() {
                return labels.size();
            }
        });
    }

    public void setLabels(List<String> list) {
        labels.clear();
        if (list != null) labels.addAll(list);
        getAdapter().notifyDataSetChanged();
        // Removing the runnable first means repeated calls never leave two loops scrolling at
        // double speed.
        removeCallbacks(step);
        // An empty or null list leaves the scrolling stopped.
        if (!labels.isEmpty()) postDelayed(step, 30);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so it cannot keep running after the view is gone.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
