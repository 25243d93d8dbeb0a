/*
 * Shows the join-success screen and then leaves it automatically after a short countdown. onResume
 * starts a Timer whose background task decrements the seconds and posts messages to a static
 * Handler. Message 2 updates the countdown text, and message 1 returns to the root view and opens
 * the diary prompt. The back key is swallowed so that the countdown cannot be skipped.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.PromptManager;
import com.sollelia.sollelia.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加入计划 成功界面
 */

public class HomeTabJoinSuccessSubView extends AbsHomeSubView {
    private static final long serialVersionUID = 1L;
    /**
     * Static so that the static handler can reach it. It always points at the view from the most
     * recent initView.
     */
    private static TextView countBackwards;
    private int second;
    private Spanned sec;

    public HomeTabJoinSuccessSubView(AbsViewController tc, TabSubViewEnum tabSubViewID) {
        super(tc, tabSubViewID);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_join_success, null, false);
        countBackwards = (TextView) currentLayoutView.findViewById(R.id.tv_count_backwards);

        super.initView();
    }

    @Override
    public void onResume() {
        second = 3;
        sec = Html.fromHtml("页面将于<font color=\"#ffffff\">" + String.valueOf(second) + "</font>秒后自动关闭");
        countBackwards.setText(sec);
        // The first tick comes one second after resuming and then one every second. The text shows
        // 3, then 2, 1 and 0; the fourth tick drops second to -1, sends message 1 and cancels, so
        // the screen lasts about four seconds.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                second--;
                sec = Html.fromHtml("页面将于<font color=\"#ffffff\">" + String.valueOf(second) + "</font>秒后自动关闭");
                if (second < 0) {
                    handler.sendEmptyMessage(1);
                    timer.cancel();
                } else {
                    // The label cannot be changed from the Timer thread, so the formatted text
                    // travels to the handler in message.obj.
                    Message message = Message.obtain();
                    message.obj = sec;
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        }, 1000, 1000);
        super.onResume();
    }

    @Override
    public String getTitle() {
        return "操作成功";
    }

    /**
     * The no-argument Handler uses the Looper of the thread that initializes this class, so
     * handleMessage runs there.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                currentController.popToRootView();
                // The view stack is popped to the root first, and only then does the diary dialog
                // open.
                PromptManager.showWriteDiaryDialog(currentController);
            } else if (msg.what == 2) {
                countBackwards.setText((CharSequence) msg.obj);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;
        switch (keyCode) {
            // Back is consumed by returning true without calling super, so the user waits for the
            // countdown.
            case KeyEvent.KEYCODE_BACK:          //返回键
                break;
            default:
                returnValue = super.onKeyDown(keyCode, event);
                break;
        }
        return returnValue;
    }
}
