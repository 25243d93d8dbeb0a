/*
 * Shows the message-management screen, where tapping the push row flips a custom switch and
 * records an analytics event. initView wires the row's clicks to this view, and onClick forwards
 * to handleEvent, which acts on the view id.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.widget.MySwitcher;
import com.sollelia.sollelia.R;

/**
 *   <b>消息管理</b>
 */
public class MyXSTabMessageManagementSubView extends AbsMoreSubView implements View.OnClickListener {
    
    private static final long serialVersionUID = 1921861904547396730L;
    
    private MySwitcher switcher;
    
    public MyXSTabMessageManagementSubView(AbsTabViewController context, TabSubViewEnum anEnum) {
        super(context, anEnum);
    }
    
    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_message_management, null);
        // The listener is set on the row id, which is the id handleEvent checks.
        currentLayoutView.findViewById(R.id.rl_message_push).setOnClickListener(this);
        switcher = (MySwitcher) currentLayoutView.findViewById(R.id.iv_message_push_switcher);
        
        super.initView();
    }
    
    @Override
    public String getTitle() {
        return "消息管理";
    }
    
    @Override
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_message_push:
                // The analytics event is sent before the switch flips, under the same name
                // whichever state the switch ends in.
                MobclickAgent.onEvent(ctx, "closePUSH");
                // The switch keeps its own state; this view stores nothing about the push setting.
                switcher.changeStatus();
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
        // Runs on every resume so the tab bar stays hidden while this sub-view is shown.
        ctx.hideTabBar();
    }
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        handleEvent(v);
    }
    
}
