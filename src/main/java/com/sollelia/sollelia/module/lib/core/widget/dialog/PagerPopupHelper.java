/*
 * Wraps a BasePager in a BaseBottomPopupView that is created once in the constructor. Each show
 * method hands that same view to b_2 with PopupType.Bottom. showWithInfo and showPopup then call
 * a() on the result. showWithPagerInfo does not call it, and instead gives the built b_2 object to
 * the pager through setPagerInfo.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.content.Context;

import com.lxj.xpopup.b_2;
import com.lxj.xpopup.enums.PopupType;
import com.sollelia.sollelia.module.lib.core.base.BaseBottomPopupView;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.CustomPagerListener;

/**
 * 底部弹窗，内容由BasePager提供
 */

public class PagerPopupHelper {

    private BaseBottomPopupView popupView;
    private BasePager pager;
    private Context context;
    private b_2 popup;

    public PagerPopupHelper(Context context, BasePager pager) {
        this.pager = pager;
        this.context = context;
        popupView = new BaseBottomPopupView(context, pager);
    }

    /**
     * 设置listener
     */
    public void setPagerListener(CustomPagerListener listener) {
        // A null listener is ignored, so this cannot clear a listener that is already set.
        if (pager != null && listener != null) {
            pager.setCustomPagerListener(listener);
        }
    }

    /**
     * 设置页面信息后显示弹窗
     */
    public void showWithInfo(Object infoObject) {
        if (pager != null)
            pager.setPagerInfo(infoObject);
        popup = b_2.a(context)
                .a(popupView).a(PopupType.Bottom);
        popup.a();
    }

    public BasePager getPager() {
        return pager;
    }

    public void showPopup() {
        popup = b_2.a(context)
                .a(popupView).a(PopupType.Bottom);
        popup.a();
    }

    /**
     * 创建弹窗并交给页面，不直接显示
     */
    public void showWithPagerInfo() {
        popup = b_2.a(context)
                .a(popupView).a(PopupType.Bottom);
        //传递必需参数
        if (pager != null) {
            // The pager receives the b_2 object itself, through the same setPagerInfo that
            // showWithInfo uses for plain data.
            pager.setPagerInfo(popup);
        }
    }

    public void dismiss() {
        // Calls dismiss on the view itself, not on the stored b_2 object, so it does not depend on
        // which show method ran.
        popupView.dismiss();
    }

}
