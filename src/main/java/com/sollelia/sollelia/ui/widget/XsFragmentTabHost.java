/*
 * A tab host that can block one tab: selecting that tab restores the tab selected before it and
 * opens LoginActivity instead. lastTag records the last tab that was actually switched to.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentTabHost;
import android.util.AttributeSet;

import com.sollelia.sollelia.ui.activity.LoginActivity;

public class XsFragmentTabHost extends FragmentTabHost {

    private String lastTag;
    private final Context context;

    /**
     * 设置该tabChangeTag时，不执行跳转，而是跳转到登录确认页面
     */
    private String noTabChangedTag;

    public XsFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onTabChanged(String tabId) {
        // A null blocked tag never matches, so every tab switches normally until
        // setNoTabChangedTag is called.
        if (tabId.equals(noTabChangedTag)) {
            setCurrentTabByTag(lastTag);
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            super.onTabChanged(tabId);
            this.lastTag = tabId;
        }
    }

    public void setNoTabChangedTag(String s) {
        this.noTabChangedTag = s;
    }

    public String getmNoTabChangedTag() {
        return noTabChangedTag;
    }

}
