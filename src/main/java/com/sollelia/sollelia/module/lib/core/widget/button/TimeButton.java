/*
 * Counts down a resend delay on a button, one second per tick. One java.util.Timer is created at
 * construction; startTicking replaces any running task with a new one that posts each tick to the
 * UI thread. There the button is disabled and shows the remaining seconds followed by a suffix,
 * and at zero it is re-enabled with the reset text. The click variant that takes a number stores
 * the start time in preferences, so resumeCountdown can later continue from that stamp.
 */
package com.sollelia.sollelia.module.lib.core.widget.button;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.just.agentweb.LogUtils;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
@SuppressWarnings("unused")
public class TimeButton extends Button {
    private Timer timer;
    private TimerTask timerTask;
    private Context context;

    private String defaultText = "获取验证码", countdownSuffix = "s后重发",
            resetText = "获取验证码";
    //倒计时剩余秒数
    private int remainingSeconds;
    /**
     * Becomes true at the first nonzero tick and is never reset, so resetText appears only after a
     * countdown has actually run.
     */
    private boolean countingDown = false;

    private int normalTextColor, idleTextColor, countdownTextColor;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        normalTextColor = ContextCompat.getColor(context, R.color.blue_4E71FF);
        idleTextColor = ContextCompat.getColor(context, R.color.blue_4E71FF);
        countdownTextColor = ContextCompat.getColor(context, R.color.blue_4E71FF);
        applyInitialState();
    }

    public void setTexts(String defaultText, String countdownSuffix, String resetText) {
        this.defaultText = defaultText;
        this.countdownSuffix = countdownSuffix;
        this.resetText = resetText;
        setText(defaultText);
    }

    public void setTextColors(int normal, int countdown, int idle) {
        this.normalTextColor = normal;
        this.countdownTextColor = countdown;
        this.idleTextColor = idle;
        setTextColor(normal);
    }

    private void applyInitialState() {
        setText(defaultText);
        setTextColor(normalTextColor);
        createTimer();
    }

    private void createTimer() {
        timer = new Timer();
    }

    /**
     * 恢复倒计时重现
     */
    public void resumeCountdown(long time) {
        // time is an epoch millisecond stamp, and the elapsed whole seconds are subtracted from
        // 60: a stamp 45 s old leaves 15. Anything over 60 s, such as the 0 written by
        // clearLastObtain, leaves 0, so the first tick just re-enables the button.
        remainingSeconds = (int) ((System.currentTimeMillis() - time) / 1000l);
        if (remainingSeconds > 60) {
            remainingSeconds = 0;
        } else {
            remainingSeconds = 60 - remainingSeconds;
        }
        startTicking();
    }

    public void onTimeButtonClick() {
        remainingSeconds = 60;
        startTicking();
    }

    public void onTimeButtonClick(String cellNumber) {
        long current = System.currentTimeMillis();
        // The key joins a fixed prefix with the number, so each number keeps its own start time.
        SpUtil.saveDefaultLong("lastObtainCaptcha" + cellNumber, current);
        remainingSeconds = 60;
        startTicking();
    }

    public static void clearLastObtain(String cellNumber) {
        SpUtil.saveDefaultLong("lastObtainCaptcha" + cellNumber, 0L);
    }

    public void startTicking() {
        // Cancelling and purging the previous task keeps only one countdown running on the shared
        // timer.
        if (timerTask != null) {
            timerTask.cancel();
            timer.purge();
        }
        // Runs on the timer thread, and the cast requires the view's context to be an Activity
        // whose UI thread receives the changes. The first tick fires immediately, so a 60 s
        // countdown shows 60 down to 1 and re-enables the button on the 61st tick, about 60 s
        // later.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (remainingSeconds == 0) {
                            setEnabled(true);
                            if (countingDown) {
                                setText(resetText);
                            }
                            setTextColor(idleTextColor);
                            // Cancelling stops further runs of this task only; the timer stays
                            // usable for the next startTicking.
                            LogUtils.v("cancel", timerTask.cancel() + "");
                        } else {
                            countingDown = true;
                            setEnabled(false);
                            setTextColor(countdownTextColor);
                            setText(remainingSeconds + countdownSuffix);
                            remainingSeconds--;
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }
}
