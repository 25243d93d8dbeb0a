/*
 * TextView that counts up from zero to a given number, showing a rising value every 50 ms and then
 * the final value formatted by StringUtil.addCommaToMoney. setData and setText(double) both reset
 * the state and post the first message. The handler performs each step and schedules the next one.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollelia.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumAnimationTextView extends TextView {
    private double mRate;
    private double mCurValue; //动画当前数值
    private double mValue;      //最终数值
    /**
     * The constructor sets FLOOR rounding, so intermediate values are truncated; for example,
     * 1.999 shows as 1.99.
     */
    DecimalFormat fnum = new DecimalFormat("0.00");

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, so every
     * step runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setText(fnum.format(mCurValue)); //设置当前数值
            mCurValue += mRate;   //得到下个动画数值
            // Stops when the total is reached or the step is not positive. For example, value 100
            // gives step 5.00, so 0 to 95 appear over 20 ticks and then the final text.
            if (mCurValue < mValue && mRate > 0) {
                handler.sendEmptyMessageDelayed(1, 50); //循环使用Handler进行迭代
            } else {
                setText(StringUtil.addCommaToMoney(String.valueOf(fnum.format(mValue))));   //迭代完成后显示最终数值
            }
        }
    };

    public NumAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fnum.setRoundingMode(RoundingMode.FLOOR);
    }

    public void setData(double value) {
        mCurValue = 0; //初始值为当前值
        mValue = value; //最终数值为给定数值
        // The step is rounded to two decimals. A value of 0.05 gives 0.0025, which rounds to 0.00,
        // so the final text appears on the first tick; any negative value does the same.
        mRate = mValue / 20.0;   //进度为20个，即分20次完成迭代
        mRate = new BigDecimal(mRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        handler.sendEmptyMessage(1);
    }

    public void setText(double value) {
        mCurValue = 0; //初始值为当前值
        mValue = value; //最终数值为给定数值
        mRate = mValue / 20.0;   //进度为20个，即分20次完成迭代
        mRate = new BigDecimal(mRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        handler.sendEmptyMessage(1);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
