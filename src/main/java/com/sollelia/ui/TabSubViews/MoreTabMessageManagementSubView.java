/*
 * Message settings screen. handleEvent either toggles the push switcher, recording an analytics
 * event first, or pushes the announcement board view. The left button pops back to the previous
 * view.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.widget.MySwitcher;
import com.sollelia.sollelia.R;

public class MoreTabMessageManagementSubView extends AbsMoreSubView {

    private static final long serialVersionUID = 1921861904547396730L;

    private MySwitcher switcher;

    public MoreTabMessageManagementSubView(AbsTabViewController currentController, TabSubViewEnum me) {
        super(currentController, me);
    }

    @Override
    public String getTitle() {
        return "消息管理";
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_message_management, null);

        // The switcher must be bound here before handleEvent can toggle it.
        switcher = (MySwitcher) currentLayoutView.findViewById(R.id.iv_message_push_switcher);
        super.initView();
    }

    @Override
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_message_push:
                // The event is logged under "closePUSH" on each tap, whichever way the switcher
                // then changes.
                MobclickAgent.onEvent(ctx, "closePUSH");
                switcher.changeStatus();
                break;
            case R.id.rl_affiche:
                // Pushes the board view onto the controller's stack above this screen.
                currentController.pushView(TabSubViewEnum.MYXSTABMESSAGEBORDSUBVIEW);
                break;
            default:
                break;
        }
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
    }
}
