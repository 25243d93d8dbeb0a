/*
 * Compound view that shows a remaining time as six single-character boxes. The constructor
 * inflates the layout and keeps the six TextViews. setCountDown then formats the time and puts one
 * character into each box by position.
 */
package com.sollelia.sollelia.module.product.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.product.R;

/**
 * 标签倒计时
 */
public class CardDigitCountDown extends LinearLayout {

    private final TextView hourDigit1;
    private final TextView hourDigit2;
    private final TextView minuteDigit1;
    private final TextView minuteDigit2;
    private final TextView secondDigit1;
    private final TextView secondDigit2;

    public CardDigitCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating into this attaches the layout's views, so findViewById below can find them.
        // Each id must exist in the layout, or the matching field is null.
        inflate(context, R.layout.view_card_digit_countdown, this);
        hourDigit1 = (TextView) findViewById(R.id.dt_h1);
        hourDigit2 = (TextView) findViewById(R.id.dt_h2);
        minuteDigit1 = (TextView) findViewById(R.id.dt_m1);
        minuteDigit2 = (TextView) findViewById(R.id.dt_m2);
        secondDigit1 = (TextView) findViewById(R.id.dt_s1);
        secondDigit2 = (TextView) findViewById(R.id.dt_s2);
    }

    /**
     * 更新数字
     */
    public void setCountDown(long leftTime) {
        // Every update makes the view visible, so a hidden countdown shows again when it is given
        // a new time.
        setVisibility(VISIBLE);
        String hourMinuteSecond = StringUtils.getHourMinuteSecond(leftTime);
        // Characters 0 to 5 are read by position, so the formatted string needs at least six
        // characters, or charAt throws. For "012345" the hour boxes get 0 and 1, the minute boxes
        // 2 and 3, and the second boxes 4 and 5.
        hourDigit1.setText(String.valueOf(hourMinuteSecond.charAt(0)));
        hourDigit2.setText(String.valueOf(hourMinuteSecond.charAt(1)));
        minuteDigit1.setText(String.valueOf(hourMinuteSecond.charAt(2)));
        minuteDigit2.setText(String.valueOf(hourMinuteSecond.charAt(3)));
        secondDigit1.setText(String.valueOf(hourMinuteSecond.charAt(4)));
        secondDigit2.setText(String.valueOf(hourMinuteSecond.charAt(5)));
    }
}
