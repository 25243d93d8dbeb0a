/*
 * Shows every available module as a row with an icon, a name and a choose toggle, and lets the
 * user pick modules into the list held by an InCommonUseMineAdapter. That adapter's data list is
 * the shared state: a toggle is selected exactly when a module with the same module id is in it. A
 * click adds the module to that list or removes it, then both adapters redraw. setMineAdapter must
 * be called before any row is bound or clicked, because the membership checks read the mine
 * adapter's data directly.
 */
package com.sollelia.sollelia.module.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;

import java.util.List;

/**
 * 常用模块-所有item的adapter
 */
public class InCommonUseAllAdapter extends BaseQuickAdapter<InCommonUseItemBean, BaseViewHolder> {
    /**
     * Holds the chosen modules; this adapter reads and changes its data list in place rather than
     * keeping a copy.
     */
    private InCommonUseMineAdapter mineAdapter;

    public InCommonUseAllAdapter() {
        super(R.layout.user_in_common_use__item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InCommonUseItemBean item) {
        bindView(helper, item);
    }

    protected void bindView(BaseViewHolder helper, InCommonUseItemBean item) {
        GlideUtils.loadUrlImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.in_item_img));
        helper.setText(R.id.in_item_text, item.getIconName());

        final ImageView chooseView = ((ImageView) helper.getView(R.id.in_item_choose));
        // The listener is set again on each bind because holders are recycled, so it always
        // captures the item currently shown.
        chooseView.setOnClickListener(v -> onChooseClick(item, chooseView, v));

        // Selection is recomputed on every bind, so a recycled toggle never keeps the state of the
        // item it showed before.
        if (containsModule(item.getModuleId())) {
            chooseView.setSelected(true);
        } else {
            chooseView.setSelected(false);
        }
    }

    private void onChooseClick(InCommonUseItemBean bean, ImageView view, View v) {
        if (containsModule(bean.getModuleId())) {
            removeModule(bean.getModuleId());
            view.setSelected(false);
        } else {
            // The cap only blocks adding: with exactly 4 items in the mine list the toast appears
            // and nothing changes, while removing still works.
            if (mineAdapter.getData().size() == 4) {
                ToastHelper.showText("最多可添加4个常用应用");
            } else {
                addModule(bean);
                view.setSelected(true);
            }
        }
        if (mineAdapter != null) {
            mineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan comparing module ids; an empty list gives false.
     */
    private boolean containsModule(String moduleId) {
        List<InCommonUseItemBean> items = mineAdapter.getData();
        if (!items.isEmpty()) {
            for (InCommonUseItemBean item : items) {
                if (item.getModuleId().equals(moduleId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void removeModule(String moduleId) {
        InCommonUseItemBean removeItem = null;
        List<InCommonUseItemBean> items = mineAdapter.getData();
        // The loop does not stop at the first match, so if an id occurs twice the last occurrence
        // is the one removed.
        for (InCommonUseItemBean item : items) {
            if (item.getModuleId().equals(moduleId)) {
                removeItem = item;
            }
        }
        if (removeItem != null) {
            items.remove(removeItem);
        }
        mineAdapter.notifyDataSetChanged();
    }

    private void addModule(InCommonUseItemBean bean) {
        mineAdapter.getData().add(bean);
        mineAdapter.notifyDataSetChanged();
    }

    public void setMineAdapter(InCommonUseMineAdapter mineAdapter) {
        this.mineAdapter = mineAdapter;
    }
}
