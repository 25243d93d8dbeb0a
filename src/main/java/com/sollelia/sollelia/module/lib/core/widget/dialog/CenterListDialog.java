/*
 * Centered list dialog, 80% of the screen width, built once in the constructor from a BaseDialog
 * builder and reused for every showList call. The caller passes both the data and the adapter each
 * time; the dialog only attaches them and shows.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.List;

/**
 * 居中列表弹窗
 */

public class CenterListDialog {


    private RecyclerView recyclerView;
    private BaseDialog dialog;

    private BaseActivity activity;

    public CenterListDialog(BaseActivity context) {
        activity = context;
        createDialog();
    }

    private void createDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        View contentView = ViewUtils.createView(R.layout.common_dialog_list_bottom_close);
        recyclerView = contentView.findViewById(R.id.common_dialog_recyclerView_bottom);
        ViewUtils.setRecyclerViewManager(activity, recyclerView);
        // The width is 80% of the screen width, so a 1080 px screen gives 864 px.
        // isOnTouchCanceled is given false.
        builder.setContentView(contentView).setGravity(Gravity.CENTER)
                .setWidthPx((int) (ScreenUtils.getScreenWidth(activity) * 0.8))
                .isOnTouchCanceled(false).builder();
        dialog = builder.builder();
    }

    /**
     * 列表为空时不显示
     */
    public void showList(List dataList, BaseQuickAdapter adapter) {
        // An empty list returns before anything is attached, so nothing is shown; a null list
        // throws NullPointerException here.
        if (dataList.isEmpty()) return;
        // Attaching replaces whatever adapter an earlier call set, so each call shows only its own
        // data.
        recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        dialog.show();
    }

}
