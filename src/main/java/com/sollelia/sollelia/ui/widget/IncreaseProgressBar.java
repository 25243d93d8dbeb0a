/*
 * Animates the bar from 0 up to a target given as a decimal fraction string, moving one step every
 * 10 ms. setProgress(String) turns the fraction into a percent of a max of 100 and starts the
 * chain at 0. handleMessage then shows each value and posts the next one until it passes the
 * target.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;
import java.math.MathContext;

public class IncreaseProgressBar extends ProgressBar {
    private int max;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > max)
                return;
            setProgress(msg.what);
            handler.sendEmptyMessageDelayed(++msg.what, 10);
        }
    };

    public IncreaseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setProgress(String progress) {
        // Truncates toward zero: "0.456" times 100 is 45.6, and intValue gives 45, so the steps
        // run 0 through 45.
        max = new BigDecimal(progress).multiply(new BigDecimal("100"), MathContext.DECIMAL128).intValue();
        setMax(100);
        // The assignment evaluates to 0, so this posts what = 0 to begin the count.
        handler.sendEmptyMessage(Message.obtain().what = 0);
    }
}
