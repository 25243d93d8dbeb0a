/*
 * Shows projects not yet followed, each with a follow button that moves the project into a
 * MyFocusAdapter. removeProject drops the item here and passes it to that adapter, and addProject
 * is how that adapter returns items. Without setMyAdapter the item is only removed.
 */
package com.sollelia.sollelia.module.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.MyFocusProjectBean;

/**
 * 关注项目-其它关注item的adapter
 */
public class OtherFocusAdapter extends BaseItemDraggableAdapter<MyFocusProjectBean.ProjectBean, BaseViewHolder> {
    private MyFocusAdapter myAdapter;

    @Override
    protected void convert(BaseViewHolder helper, MyFocusProjectBean.ProjectBean item) {
        bindView(helper, item);
    }

    public OtherFocusAdapter() {
        super(R.layout.user_activity_focus_other_project_item, null);
    }

    protected void bindView(BaseViewHolder helper, MyFocusProjectBean.ProjectBean item) {
        helper.setText(R.id.tv_focus_name, item.getName())
                .setText(R.id.tv_focus_content, item.getInterest() + "," + item.getLockdays());
        helper.getView(R.id.btn_focus).setOnClickListener(v -> onFocusClick(item, v));
    }

    private void onFocusClick(MyFocusProjectBean.ProjectBean bean, View v) {
        removeProject(bean);
    }

    private void removeProject(MyFocusProjectBean.ProjectBean bean) {
        mData.remove(bean);
        notifyDataSetChanged();

        if (myAdapter != null) {
            myAdapter.addProject(bean);
        }
    }

    public void addProject(MyFocusProjectBean.ProjectBean bean) {
        // Inserts at index 0, so an unfollowed project reappears at the top of this list.
        mData.add(0, bean);
        notifyDataSetChanged();
    }

    public void setMyAdapter(MyFocusAdapter myAdapter) {
        this.myAdapter = myAdapter;
    }
}
