/*
 * Shows the modules the user has chosen, in a draggable list that can be padded with placeholder
 * items whose module id is empty. Placeholders hide the delete icon, and their containers are
 * collected in containerViews, where setItemVisible and showAllContainers change their visibility.
 * Real items show a selected delete icon that removes them. The data list is shared with
 * InCommonUseAllAdapter, which adds to and removes from it directly, so each side refreshes the
 * other after a change; getModuleIds turns the current list into a comma-separated id string.
 */
package com.sollelia.sollelia.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用模块-我的item的adapter
 */
public class InCommonUseMineAdapter extends BaseItemDraggableAdapter<InCommonUseItemBean, BaseViewHolder> {
    /**
     * Refreshed after a removal so its toggles stop showing the removed module as chosen.
     */
    private InCommonUseAllAdapter allAdapter;

    // 空占位item的容器
    private List<View> containerViews = new ArrayList<>();

    public InCommonUseMineAdapter() {
        // No initial data is given; items come from setNewData, resetData or InCommonUseAllAdapter
        // adding to the list.
        super(R.layout.user_in_common_use__item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InCommonUseItemBean item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder helper, InCommonUseItemBean item) {
        final ImageView deleteView = ((ImageView) helper.getView(R.id.in_item_choose));
        if (TextUtils.isEmpty(item.getModuleId())) {
            deleteView.setVisibility(View.GONE);
            View container = helper.getView(R.id.item_container);
            // The contains check keeps one entry per container when the same holder is bound
            // again.
            if (!containerViews.contains(container)) {
                containerViews.add(container);
            }
        } else {
            // A recycled holder that now shows a real item is dropped, so containerViews holds
            // only containers whose last bind was a placeholder.
            containerViews.remove(helper.getView(R.id.item_container));
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setSelected(true);
            deleteView.setOnClickListener(v -> onRemoveClick(item, v));
            GlideUtils.loadUrlImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.in_item_img));
            helper.setText(R.id.in_item_text, item.getIconName());
        }
    }

    private void onRemoveClick(InCommonUseItemBean bean, View v) {
        // Removes the first element equal to bean from the list shared with InCommonUseAllAdapter.
        mData.remove(bean);
        notifyDataSetChanged();
        if (allAdapter != null) {
            allAdapter.notifyDataSetChanged();
        }
    }

    public void setAllAdapter(InCommonUseAllAdapter allAdapter) {
        this.allAdapter = allAdapter;
    }

    /**
     * Joins module ids in list order with commas and no trailing comma; for example ids a, b and c
     * give "a,b,c", and a null or empty list gives "".
     */
    public String getModuleIds() {
        String moduleIds = "";
        if (mData != null && !mData.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mData.size(); i++) {
                if (i == mData.size() - 1) {
                    sb.append(mData.get(i).getModuleId());
                } else {
                    sb.append(mData.get(i).getModuleId());
                    sb.append(",");
                }
            }
            moduleIds = sb.toString();
        }
        return moduleIds;
    }

    /**
     * 用4个空item占位
     */
    public void resetData() {
        List<InCommonUseItemBean> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            data.add(new InCommonUseItemBean());
        }
        setNewData(data);
    }

    /**
     * The index counts placeholder containers in the order they were first bound, not adapter
     * positions; show true makes that container invisible and false makes it visible again.
     */
    public void setItemVisible(int firstVisibleItem, boolean show) {
        if (show) {
            containerViews.get(firstVisibleItem).setVisibility(View.INVISIBLE);
        } else {
            containerViews.get(firstVisibleItem).setVisibility(View.VISIBLE);
        }
    }

    public void showAllContainers() {
        for (View view : containerViews) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
