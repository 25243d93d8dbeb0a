/*
 * Shows search history rows, each with a close control. A close click remembers that row's view
 * and item and hands the item to the listener. removeWithAnimation then slides the remembered row
 * out and removes the item from the data once the animation ends. It does nothing until at least
 * one close click has set both fields.
 */
package com.sollelia.sollelia.module.product.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.SimpleAnimationListener;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.OrderSearchHistoryItemBean;

public class OrderSearchHistoryAdapter extends BaseQuickAdapter<OrderSearchHistoryItemBean, BaseViewHolder> {

    /**
     * Receives each close click; the adapter removes nothing itself until removeWithAnimation is
     * called.
     */
    private OnHistoryDeleteListener listener;
    /**
     * View and item of the most recent close click, kept for removeWithAnimation; a later click
     * overwrites both.
     */
    private View itemView;
    private OrderSearchHistoryItemBean pendingItem;

    public OrderSearchHistoryAdapter(OnHistoryDeleteListener listener) {
        super(R.layout.product_item_search_history);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchHistoryItemBean item) {
        bindHistory(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, OrderSearchHistoryItemBean item) {
        helper.setText(R.id.history_title, item.getDetail());
        helper.getView(R.id.history_close).setOnClickListener(v -> onCloseClick(helper, item, v));
    }

    private void onCloseClick(BaseViewHolder helper, OrderSearchHistoryItemBean item, View v) {
        itemView = helper.itemView;
        pendingItem = item;
        listener.onHistoryDelete(item);
    }

    public void removeWithAnimation() {
        if (itemView == null || pendingItem == null) {
            return;
        }
        Animation rightToLeft = AnimationUtils.loadAnimation(mContext, R.anim.common_right_to_left);
        itemView.startAnimation(rightToLeft);
        rightToLeft.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes by equality, so only the first element equal to the pending item is
                // dropped before the full refresh.
                getData().remove(pendingItem);
                notifyDataSetChanged();
            }
        });
    }

    public interface OnHistoryDeleteListener {
        void onHistoryDelete(OrderSearchHistoryItemBean item);
    }

}
