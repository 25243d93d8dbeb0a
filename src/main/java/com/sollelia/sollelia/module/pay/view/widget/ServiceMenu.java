/*
 * Popup menu attached to an anchor view that lists the strings given to setMenu as rows. Clicking
 * a row passes its position and entry to the listener and may dismiss the popup. The builder-style
 * setters must run before the popup content is initialised, because the rows are built from items
 * in initPopupContent.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.CommonAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.b.f;
import com.lxj.xpopup.core.AttachPopupView;
import com.sollelia.sollelia.module.pay.R;

import java.util.Arrays;

public class ServiceMenu extends AttachPopupView {

    String[] items;
    int[] icons;
    RecyclerView recyclerView;
    private f itemListener;

    public ServiceMenu(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_service;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);

        // Arrays.asList throws on a null array, so setMenu must supply the text before this runs.
        final CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.item_menu_service, Arrays.asList(items)) {
            @Override
            protected void a(@NonNull ViewHolder holder, @NonNull String item, int position) {
                holder.a(R.id.tv_text, item);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.b() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener gets the position and the entry that adapter.c() holds at that
                // position.
                if (itemListener != null) itemListener.a(position, adapter.c().get(position));
                // Dismissal after a click depends on popupInfo.d.
                if (popupInfo.d) dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public ServiceMenu setMenu(String[] text, int[] icons) {
        this.items = text;
        this.icons = icons;
        return this;
    }

    /**
     * Offsets add to the current a and b values, so repeated calls accumulate rather than replace.
     */
    public ServiceMenu offsetPopup(int xOffset, int yOffset) {
        this.b = b + xOffset;
        this.a = a + yOffset;
        return this;
    }

    public ServiceMenu setOnServiceClickListener(f itemListener) {
        this.itemListener = itemListener;
        return this;
    }
}
