/*
 * A button that counts down 60 seconds, showing the remaining seconds and staying disabled until
 * the count reaches zero. Each start path sets countdown and then calls startTimer. startTimer
 * replaces any running task with one that ticks once a second on a java.util.Timer thread and
 * posts each update to the Activity's main thread. startForPhone records the send time for a phone
 * in UserManager, and startFromTime turns such a stored time back into the remaining seconds.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.UserManager;

import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends Button {

    private int countdown;
    private Timer timer;
    private TimerTask timerTask;
    private Context context;
    public boolean autoRestart = true;
    private boolean hasCountedDown = false;
    private boolean tickEnabled = false;
    private UserManager savedTimeStore;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setText("获取");
        setTextColor(context.getResources().getColor(R.color.blue_52adff));
        setBackgroundResource(0);
        createTimer();
        savedTimeStore = UserManager.getInstance(context);
    }

    private void createTimer() {
        timer = new Timer();
    }

    public void startFromTime(long countdownStartTime) {
        // Remaining seconds are 60 minus the whole seconds elapsed. For example, a start 15500 ms
        // ago gives 15 elapsed and so 45 remaining. More than 60 elapsed gives 0, and a stored
        // time of 0, as written by resetForPhone, always ends up there.
        this.countdown = (int) ((System.currentTimeMillis() - countdownStartTime) / 1000);
        if (countdown > 60) {
            countdown = 0;
        } else {
            countdown = 60 - countdown;
        }
        startTimer();
    }

    public void startCountdown() {
        this.countdown = 60;
        startTimer();
    }

    public void startForPhone(String phone) {
        long now = System.currentTimeMillis();
        UserManager.getInstance(context).saveSendTime(phone, now);
        this.countdown = 60;
        startTimer();
    }

    public static void resetForPhone(String checkingPhone) {
        UserManager.getInstance(BaseApplication.getInstance()).saveSendTime(checkingPhone, 0);
    }

    public void startTimer() {
        // Cancelling and purging the old task stops two tasks from decrementing the same counter.
        if (timerTask != null) {
            timerTask.cancel();
            timer.purge();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button shows 60 down to 1, one value per second. On the next tick it
                        // re-enables the button and cancels its own task. The "again" label
                        // appears only if at least one tick was shown.
                        if (countdown == 0) {
                            setEnabled(true);
                            if (hasCountedDown) {
                                setText(getResources().getString(R.string.obtain_again));
                            }
                            setTextColor(context.getResources().getColor(R.color.blue_52adff));
                            Log.d("cancel", "" + timerTask.cancel());
                        } else {
                            hasCountedDown = true;
                            setEnabled(false);
                            setTextColor(context.getResources().getColor(R.color.black_252c3d));
                            setText(countdown + "s后重新获取");
                            countdown--;
                        }
                    }
                });
            }
        };

        // The delay is zero, so the first tick, which shows the starting value, fires at once.
        timer.schedule(timerTask, 0, 1000);
    }
}
