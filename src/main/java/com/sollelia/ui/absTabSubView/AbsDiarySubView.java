/*
 * Serves as the base for subviews under the home tab, titled "首页". The constructor takes the
 * controller and the view's enum value, then gets the tab activity and an inflater from the
 * controller. It then calls initView, which registers currentLayoutView with the activity under
 * that enum value. hiddenAbsTabSubView removes the cached entry again, and key presses are
 * forwarded to the controller.
 */
package com.sollelia.ui.absTabSubView;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Utility;

/**
 * 首页标签下的子视图基类。
 */
public class AbsDiarySubView extends AbsTabSubView {

    private static final long serialVersionUID = 3704055112036240115L;

    public SolleliaTabAct ctx;
    protected LayoutInflater currentInflater;
    protected AbsTabViewController currentController;
    protected TabSubViewEnum selfSubViewEnumValue; // 当前界面视图的枚举值。
    protected View currentLayoutView;

    /**
     * initView runs here, before any subclass constructor body, so an override must not rely on
     * the subclass's own fields.
     */
    public AbsDiarySubView(AbsTabViewController controller, TabSubViewEnum value) {
        currentController = controller;
        ctx = currentController.getContext();
        currentInflater = LayoutInflater.from(ctx);
        selfSubViewEnumValue = value;

        initView();
    }

    @Override
    public String getTitle() {
        String parentTitle = "首页";
        return parentTitle;
    }

    /**
     * 初始化当前视图的布局文件，绑定注册事件
     */
    @Override
    public void loadView() {

    }

    /**
     * 加载当前视图展示所需要的数据
     */
    @Override
    public void loadData() {

    }

    @Override
    public void hiddenAbsTabSubView() {
        Utility.log("AbsDiarySubView--> hiddenAbsTabSubView() :remove cached view");
        ctx.removeCacheView(selfSubViewEnumValue);
    }

    /**
     * 初始化页面操作
     */
    @Override
    public void initView() {
        Utility.log("AbsDiarySubView---> initView() :register view");
        // 将此子界面放入共享的子界面缓存中，可进行界面的清空
        ctx.registerView(currentLayoutView, selfSubViewEnumValue);
    }

    @Override
    public XSBaseAct getActContext() {
        return ctx;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the controller's result, so the controller decides whether the key is consumed.
        return currentController.onKeyDown(keyCode, event);
    }
}
