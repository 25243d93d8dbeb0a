// Stand-in for XPopup 1.x's entry class, under the short name com.lxj.xpopup.b_2 that the app's
// code uses: a(context) starts a popup, a(view) sets the popup view, a(type) the popup type,
// a() shows it.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;

public class b_2 {
    private final Context context;
    private BasePopupView popupView;
    private PopupType popupType;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public b_2 a(BasePopupView view) {
        popupView = view;
        if (popupType != null) view.popupInfo.popupType = popupType;
        return this;
    }

    public b_2 a(PopupType type) {
        popupType = type;
        if (popupView != null) popupView.popupInfo.popupType = type;
        return this;
    }

    public void a() {
        if (popupView != null) popupView.show();
    }

    public Context getContext() {
        return context;
    }
}
