/*
 * Bottom sheet listing the supplied project labels, each row showing a label and its content. In
 * onCreate the list and close views are looked up, the close view is wired to dismiss, and an
 * adapter is built over the list given to the constructor. Its height is capped by getMaxHeight.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.easyadapter.CommonAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.c.c;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.widget.autosize.utils.ScreenUtils;
import com.sollelia.sollelia.module.pay.R;

import java.util.List;

public class ProjectRewardBottomPopup extends BottomPopupView {

    VerticalRecyclerView recyclerView;
    private View closeView;
    private final List<ProjectLabelsBean> labels;
    private CommonAdapter<ProjectLabelsBean> adapter;

    public ProjectRewardBottomPopup(@NonNull Context context, List<ProjectLabelsBean> labels) {
        super(context);
        this.labels = labels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        closeView = findViewById(R.id.rl_close);
        closeView.setOnClickListener((v)->{
            dismiss();
        });
        adapter = new CommonAdapter<ProjectLabelsBean>(R.layout.item_bottom_sheet_project_reward, labels) {
            @Override
            protected void a(@NonNull ViewHolder holder, @NonNull ProjectLabelsBean item, int position) {
                // Rows are recycled, so the visibility must be set on both branches; otherwise a
                // reused row could keep a stale top_space.
                if (position == 0){
                    holder.a(R.id.top_space).setVisibility(VISIBLE);
                } else {
                    holder.a(R.id.top_space).setVisibility(GONE);
                }
                // A one-item list hits both special cases: that row shows top_space and
                // bottom_space and hides its divider.
                if (position == adapter.getItemCount() - 1){
                    holder.a(R.id.bottom_space).setVisibility(VISIBLE);
                    holder.a(R.id.v_divider).setVisibility(GONE);
                }else {
                    holder.a(R.id.bottom_space).setVisibility(GONE);
                    holder.a(R.id.v_divider).setVisibility(VISIBLE);
                }

                holder.a(R.id.tv_title, item.getLabel());
                holder.a(R.id.tv_content, item.getContent());
            }
        };
        // The list's size does not depend on its contents, so layout passes for adapter changes
        // can skip resizing it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_bottom_popup_project_reward;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // The cap is the value from c.b minus the status bar height, truncated to int.
        return (int) (c.b(getContext()) * 1f - ScreenUtils.getStatusBarHeight());
    }
}
