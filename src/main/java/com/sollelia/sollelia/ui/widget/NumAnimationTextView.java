/*
 * Counts a TextView's number up from 0 toward a target in steps 50 ms apart, then shows the target
 * through StringUtils.formatAmount. The count can instead be replaced with fixed text. setData and
 * setTextDate both queue a message, and the Handler renders one frame per message, rescheduling
 * itself while the count runs.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollelia.sollelia.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumAnimationTextView extends TextView {

    private double targetValue; // 目标值
    private double currentValue; // 当前值
    /**
     * The target divided by 20 and rounded half up to 2 decimals. For example, a target of 0.05
     * gives 0.0025, which rounds to 0, so the final text shows at once.
     */
    private double step;

    private String overrideText = "";
    private boolean showTextOnly;

    public NumAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before this body, so decimalFormat already exists. FLOOR makes
        // each frame truncate rather than round up.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    public void setData(double value) {
        showTextOnly = false;
        this.currentValue = 0;
        this.targetValue = value;

        step = targetValue / 20;

        BigDecimal b = new BigDecimal(step);
        step = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入保留两位小数

        animationHandler.sendEmptyMessage(1);
    }

    public void setTextDate(String text) {
        // The message is handled later on the handler's looper. When this is called on that
        // thread, the fields set below are in place by then.
        animationHandler.sendEmptyMessage(1);
        this.overrideText = text;
        showTextOnly = true;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each frame shows the value and then advances it. Example: target 100 with step 5
            // shows 0, 5, ..., 90; the 20th message reaches 100 and replaces its frame with the
            // formatted target.
            setText(decimalFormat.format(currentValue));
            currentValue = currentValue + step;
            // Text mode schedules nothing further, ending the chain, so any pending count message
            // shows the override text instead.
            if (showTextOnly){
                setText(overrideText);
                return;
            }
            // A zero or negative step can never reach the target, so the count finishes at once.
            if (currentValue < targetValue && step > 0) {
                animationHandler.sendEmptyMessageDelayed(1, 50);
            } else {
                NumberFormat format = NumberFormat.getInstance();
                // Grouping is off, so the number goes to formatAmount without separators.
                format.setGroupingUsed(false);
                setText(StringUtils.formatAmount(format.format(targetValue)));
            }
        }

    };

    DecimalFormat decimalFormat = new DecimalFormat("0.00");
}
