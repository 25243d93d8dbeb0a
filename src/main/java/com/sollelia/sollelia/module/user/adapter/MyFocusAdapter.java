/*
 * Shows the followed projects in a draggable list with swipe menus and moves a project to an
 * OtherFocusAdapter when the user unfollows it. The delete icon and the swipe menu's cancel button
 * both end in removeProject. That method drops the item here and hands it to the other adapter,
 * whose follow button sends items back through addProject. Without setOtherAdapter the item is
 * only removed.
 */
package com.sollelia.sollelia.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.MyFocusProjectBean;

/**
 * 关注项目-我的关注item的adapter
 */
public class MyFocusAdapter extends BaseItemDraggableAdapter<MyFocusProjectBean.ProjectBean, BaseViewHolder> {
    private OtherFocusAdapter otherAdapter;

    @Override
    protected void convert(BaseViewHolder helper, MyFocusProjectBean.ProjectBean item) {
        bindView(helper, item);
    }

    public MyFocusAdapter() {
        super(R.layout.user_activity_focus_project_item, null);
    }

    protected void bindView(BaseViewHolder helper, MyFocusProjectBean.ProjectBean item) {
        final ImageView deleteView = ((ImageView) helper.getView(R.id.iv_delete_focus));
        final TextView cancelFocusView = ((TextView) helper.getView(R.id.tv_cancel_focus));

        SwipeMenuLayout menuLayout = ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout));
        deleteView.setOnClickListener(v -> onDeleteClick(item, v));
        cancelFocusView.setOnClickListener(v -> onCancelClick(menuLayout, item, v));

        // The content line joins interest and lock days with a comma, so an interest of 3.5 and 90
        // lock days show as "3.5,90".
        helper.setText(R.id.tv_focus_name, item.getName())
                .setText(R.id.tv_focus_content, item.getInterest() + "," + item.getLockdays());
    }

    /**
     * 点击删除图标取消关注
     */
    private void onDeleteClick(MyFocusProjectBean.ProjectBean bean, View v) {
        removeProject(bean);
    }

    /**
     * 先收起侧滑菜单，再取消关注
     */
    private void onCancelClick(SwipeMenuLayout layout, MyFocusProjectBean.ProjectBean bean, View v) {
        layout.e();
        removeProject(bean);
    }

    private void removeProject(MyFocusProjectBean.ProjectBean bean) {
        // Removes the first element equal to bean and redraws the whole list before the other
        // adapter receives the item.
        mData.remove(bean);
        notifyDataSetChanged();

        if (otherAdapter != null) {
            otherAdapter.addProject(bean);
        }
    }

    public void addProject(MyFocusProjectBean.ProjectBean bean) {
        // Appends at the end, so a project coming back from the other list appears last.
        mData.add(bean);
        notifyDataSetChanged();
    }

    public void setOtherAdapter(OtherFocusAdapter otherAdapter) {
        this.otherAdapter = otherAdapter;
    }
}
