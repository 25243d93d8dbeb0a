/*
 * Lays out a horizontal row of radio buttons, one per rule, each labelled with the rule's period
 * in months, and reports which one is checked. A check goes to the OnRateSelectedListener with the
 * rule's rate, periods and id, and to the ChartSelectListener with the index and 1, unless
 * selectItem caused it. listenerEnabled carries that choice: selectItem clears it before checking
 * a button, and any touch passing through onInterceptTouchEvent sets it again. onLayout places the
 * buttons at fixed sizes worked out in the constructor from the screen width.
 */
package com.sollelia.sollelia.ui.widget.selectableBarChart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.HousePayment;
import com.sollelia.sollelia.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RadiobuttonGroup extends RadioGroup {
    private ChartSelectListener listener;
    private boolean listenerEnabled = true;
    private List<HousePayment.ProductEntity.ProductRuleVoListEntity> rules = new ArrayList<>();
    private int itemSize;
    private float spacing;
    private Context context;

    public RadiobuttonGroup(Context context) {
        this(context, null);
    }

    public RadiobuttonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < getChildCount(); i++) {
                    // Buttons inflated without an id are given one by RadioGroup when added, so
                    // the matching child's position is also the index into rules. selectedListener
                    // is called without a null check, so it must be set before any button is
                    // checked.
                    if (checkedId == getChildAt(i).getId()) {
                        selectedListener.onRateSelected(rules.get(i).getInterestRate(),rules.get(i).getChargePeriods(),rules.get(i).getId());
                        if (listener != null && listenerEnabled) {
                            listener.onItemSelected(i,1);
                        }
                    }
                }
            }
        });
        // Of the screen width less padding, 86% is shared by four buttons and 14% by five gaps; on
        // a 1080 wide screen without padding, itemSize is 232 and spacing 30.24, and a fifth rule
        // would place its button past that width.
        itemSize = (int) ((ScreenUtil.screenWidth - getPaddingLeft()-getPaddingRight())*0.86f/4);
        spacing = (ScreenUtil.screenWidth - getPaddingLeft()-getPaddingRight())*0.14f/5;
        setMinimumHeight(itemSize/2);
    }

    public void selectItem(int index) {
        // Cleared so this programmatic check does not reach the ChartSelectListener; it stays
        // cleared until the next intercepted touch. index must be a valid child position.
        listenerEnabled = false;
        RadioButton chosenItem = (RadioButton) getChildAt(index);
        chosenItem.setChecked(true);
    }
    private OnRateSelectedListener selectedListener;
    //接口回调，通知点击的rate值和月份
    public void setSelectedListener(OnRateSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch on the group re-enables the chart callback before the buttons receive the
        // event.
        listenerEnabled = true;
        return super.onInterceptTouchEvent(ev);
    }

    public void setListener(ChartSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<HousePayment.ProductEntity.ProductRuleVoListEntity> rules) {
        this.rules = rules;
        // The buttons of earlier rules go, so the buttons stay one per rule.
        removeAllViews();
        addButtons();
    }

    private void addButtons() {
        for (int i = 0; i < rules.size(); i++) {
            RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.radiobutton_layout,null);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setMinimumHeight(itemSize/2);
            radioButton.setMinimumWidth(itemSize);
            radioButton.setText(rules.get(i).getChargePeriods()+"个月");
            addView(radioButton);
            // The second button starts checked, and checking it after addView runs the group's
            // checked-change callback, so setSelectedListener must come before setData. With fewer
            // than two rules no button starts checked.
            if (i==1) {
                radioButton.setChecked(true);
            }

        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Children are repositioned after the normal layout: each keeps its top, gets itemSize by
        // itemSize/2, and sits one spacing after the previous one, so with the numbers above the
        // second starts at 292.
        float x = getPaddingLeft()+spacing;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.layout((int)x,view.getTop(),(int)x+itemSize,view.getTop()+itemSize/2);
            x += itemSize+spacing;
        }
    }
}
