/*
 * Shows a menu as a full-screen popup. A RecyclerView fills the width at the top of a dimmed
 * frame, and a tap on the frame closes the popup. setMenu fills the list and sets the dismiss
 * callback; show then places the popup below the anchor view.
 */
package com.sollelia.sollelia.module.lib.core.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuAdapter;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuItem;

import java.util.ArrayList;

/**
 * A menu that drops down under a view (the title bar), over a dimmed screen.
 */
public class DropDownDialog extends PopupWindow {
    private final RecyclerView menuList;

    public DropDownDialog(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menuList = new RecyclerView(activity);
        menuList.setLayoutManager(new LinearLayoutManager(activity));
        menuList.setBackgroundColor(0xFFFFFFFF);
        android.widget.FrameLayout content = new android.widget.FrameLayout(activity);
        // The 0x66 alpha dims what lies beneath to about 40% black, and the white list is drawn
        // over it.
        content.setBackground(new ColorDrawable(0x66000000));
        content.addView(menuList, new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A click on the surrounding frame dismisses the popup.
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background leaves all the dimming to the content frame.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public DropDownDialog setMenu(MenuAdapter adapter, ArrayList<MenuItem> menuItems,
            OnDropDownDismissListener listener) {
        adapter.setNewData(menuItems);
        menuList.setAdapter(adapter);
        // Each call replaces the previous dismiss callback. A null listener is allowed and is
        // simply skipped on dismiss.
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDropDownDismiss();
            }
        });
        return this;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public boolean isDismiss() {
        return !isShowing();
    }

    public interface OnDropDownDismissListener {
        void onDropDownDismiss();
    }
}
