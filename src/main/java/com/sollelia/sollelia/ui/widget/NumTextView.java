/*
 * Cycles a digit from 0 to 9 on a timer, drawn in the num.ttf asset font at 35 sp. setBaseData
 * starts a java.util.Timer whose background thread messages a Handler on the thread that built the
 * view, and the handler writes the current number as text. The timer thread then advances the
 * number, wrapping 10 back to 0. Whenever the text becomes "0", the OnZeroListener is told through
 * adding.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚动数字组件
 */
public class NumTextView extends TextView {
    private Timer timer;
    private int number;
    private long time;
    private OnZeroListener listener;
    private Handler handler;

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/num.ttf");
        setTypeface(typeFace);
        setTextSize(35);
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                setText(String.valueOf(number));
            }
        };
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the whole text, so it fires for any setText that results in "0", not
                // only for timer ticks.
                if ("0".equals(getText().toString())) {
                    if (listener != null) {
                        listener.adding();
                    }
                }
            }
        });
    }

    public void setBaseData(int num, long time) {
        this.number = num;
        this.time = time;
        // Cancels any earlier timer so only one drives the number.
        stopChangeNum();
        timer = new Timer();
        // Fires at once and then every time milliseconds; a period of zero or less makes
        // scheduleAtFixedRate throw IllegalArgumentException. Starting from 8, successive ticks
        // leave the number at 9, 0, 1.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
                number ++;
                resetNum();
            }
        }, 0, this.time);
    }

    public void stopChangeNum() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void resetNum() {
        if (number == 10) {
            number = 0;
        }
    }

    public void setOnZeroListener(OnZeroListener listener) {
        this.listener = listener;
    }

    public interface OnZeroListener {
        void adding();
    }
}
