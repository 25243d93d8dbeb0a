/*
 * One shared countdown that reports remaining seconds about once a second to a callback.
 * getInstance sets the duration, setCallBack attaches the listener, and start records the start
 * time and posts the repeating task. Remaining time comes from elapsed wall-clock seconds, not
 * from counting ticks, so late ticks do not stretch the countdown.
 */
package com.seltadex.sdk.v2.ui.util;

import android.os.Handler;

@SuppressWarnings("all")
public class SMSTimer {

    int time = 0;
    long startTime = 0;
    Handler handler = null;
    SMSTimerCallBack callBack = null;

    /**
     * The Handler is created when this class initializes, so ticks run on the Looper of whichever
     * thread first loads the class.
     */
    private static SMSTimer timer = new SMSTimer();

    /**
     * Each call overwrites the duration on the single shared instance, even while a countdown is
     * running.
     */
    public static SMSTimer getInstance(int s) {
        timer.time = s;
        return timer;
    }

    private SMSTimer() {
        handler = new Handler();
    }

    public void setCallBack(SMSTimerCallBack callBack) {
        this.callBack = callBack;
    }

    Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // Without a callback the task does not repost itself, so the tick chain stops.
            if (callBack != null) {
                long time1 = startTime;
                long time2 = System.currentTimeMillis();

                // remaining seconds since start()
                int remaining = time - (int) ((time2 - time1) / 1000);
                // Example: time 60 with 2.5 s elapsed gives 60 - 2 = 58, so the task reposts and
                // reports 58; once the result reaches 0 or below, onFinish runs and no tick is
                // posted again.
                if (remaining > 0) {
                    handler.postDelayed(updateTask, 1000);
                    callBack.onUpdate(remaining);
                } else {
                    handler.removeCallbacks(updateTask);
                    callBack.onFinish();
                }
            }
        }
    };

    public void start() {
        startTime = System.currentTimeMillis();

        // Dropping any pending tick first keeps a restart from leaving two chains of updates
        // running.
        handler.removeCallbacks(updateTask);
        handler.post(updateTask);

        if (callBack != null) {
            callBack.onStart(time);
        }
    }

    public interface SMSTimerCallBack {

        void onStart(int time);
        void onUpdate(int time);
        void onFinish();

    }

}
