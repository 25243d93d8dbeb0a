/*
 * Button that runs a 60-second countdown after a send. While counting it is disabled and shows the
 * seconds left; at zero it is re-enabled with its original label. The countdown runs on a
 * java.util.Timer whose task posts each tick to the UI thread of the hosting Activity, so the
 * context must be an Activity. Send times are stored per phone through UserManager, and
 * resumeCountdown can pick up a countdown from a stored timestamp.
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

public class SalaryFinanceTimeButton extends Button {
    private int secondsLeft;
    /**
     * Set on the first counting tick, so the label is restored only after a countdown has actually
     * changed it.
     */
    private boolean hasCountedDown = false;
    private Timer timer;
    private TimerTask timerTask;
    private Context context;
    private UserManager smsCache;

    public SalaryFinanceTimeButton(Context cxt, AttributeSet set) {
        super(cxt, set);
        context = cxt;
        initView();
    }

    private void initView() {
        this.setText("发送");
        this.setTextColor(context.getResources().getColor(
                android.R.color.white));
        this.setBackgroundResource(R.drawable.captcha_button_blue);
        timer = new Timer();
        smsCache = UserManager.getInstance(context);
    }

    public void resumeCountdown(long lastCountdownTimestamp) {
        // Elapsed seconds become the seconds left: 15 seconds ago gives 45, and more than 60 gives
        // 0. A zero timestamp, as saved by resetCountdownFor, also gives 0.
        secondsLeft = (int)((System.currentTimeMillis() - lastCountdownTimestamp) / 1000);
        if (secondsLeft > 60) {
            secondsLeft = 0;
        } else {
            secondsLeft = 60 - secondsLeft;
        }
        scheduleCountdown();
    }

    public void startCountdown() {
        secondsLeft = 60;
        scheduleCountdown();
    }

    public void saveAndStartCountdown(String phone) {
        long now = System.currentTimeMillis();
        // The send time is stored before counting starts, so a later resumeCountdown for this
        // phone can continue from it.
        UserManager.getInstance(context).saveSendTime(phone, now);
        secondsLeft = 60;
        scheduleCountdown();
    }

    public static void resetCountdownFor(String phone) {
        // It is static and uses the application instance, so it can be called without a button.
        // The zero timestamp makes the next resume start already enabled.
        UserManager.getInstance(BaseApplication.getInstance()).saveSendTime(phone, 0);
    }

    public void scheduleCountdown() {
        // The previous task is cancelled so only one countdown ticks at a time, and purge removes
        // the cancelled task from the timer's queue.
        if (timerTask != null) {
            timerTask.cancel();
            timer.purge();
        }
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 60, the ticks show 60 down to 1, and the 61st tick
                        // re-enables the button and cancels this task.
                        if (secondsLeft == 0) {
                            SalaryFinanceTimeButton.this.setEnabled(true);
                            if (hasCountedDown)
                                SalaryFinanceTimeButton.this.setText("发送");
                            SalaryFinanceTimeButton.this.setTextColor(context.getResources()
                                    .getColor(android.R.color.white));
                            Log.d("cancel", "" + timerTask.cancel());
                        } else {
                            hasCountedDown = true;
                            SalaryFinanceTimeButton.this.setEnabled(false);
                            SalaryFinanceTimeButton.this.setTextColor(context.getResources()
                                    .getColor(R.color.black_252c3d));
                            SalaryFinanceTimeButton.this.setText(secondsLeft + "s后重发");
                            secondsLeft--;
                        }
                    }
                });
            }
        };
        // The first tick runs immediately, then one runs every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

}
