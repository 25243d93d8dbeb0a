/*
 * Bottom popup that shows a title, a close icon and a list whose adapter the caller supplies.
 * setData must run before the popup's onCreate, because onCreate copies the stored title into the
 * title view and attaches the stored adapter. showDialog passes this view to b_2 and then calls
 * a() on the object it gets back.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.b_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

/**
 * 列表菜单,加在最底部
 */

public class BottomListDialog extends BottomPopupView {
    /**
     * Set on each showDialog call; each call replaces the previous value.
     */
    private b_2 popup;
    private String title;

    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private TextView titleView;
    private ImageView closeView;

    public BottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_dialog_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.iv_close);

        // Tapping the close icon dismisses this popup.
        closeView.setOnClickListener(view -> dismiss());
        titleView.setText(title);

        ViewUtils.setRecyclerViewManager(getContext(), recyclerView);

        // If setData was never called, the adapter is null and the list stays empty; a null title
        // gives an empty title view.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this so it can be chained before showDialog. Values set after onCreate has run are
     * not pushed to the views, since only onCreate reads them.
     */
    public BottomListDialog setData(String title, BaseQuickAdapter adapter) {
        this.title = title;
        this.adapter = adapter;
        return this;
    }

    public void showDialog() {
        popup = b_2.a(getContext())
                .a(this);
        popup.a();
    }

}
