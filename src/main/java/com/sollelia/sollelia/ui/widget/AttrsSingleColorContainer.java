/*
 * Lays out text labels in one row, cycling through four backgrounds and four text colors by
 * position, and spreads them so the first label touches the left edge and the last touches the
 * right. setLabels rebuilds the children and wires their clicks to the listener. After the normal
 * LinearLayout pass, onLayout only shifts each child horizontally.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单色标签容器
 */

public class AttrsSingleColorContainer extends LinearLayout {


    private List<Integer> drawableResIds = new ArrayList<>();
    private List<Integer> colorResIds = new ArrayList<>();
    private Context context;


    public AttrsSingleColorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(HORIZONTAL);

        // The two lists are paired by index, so entries at the same position style the same label
        // and their orders must stay aligned.
        drawableResIds.add(R.drawable.detail_label1);
        drawableResIds.add(R.drawable.detail_label2);
        drawableResIds.add(R.drawable.detail_label3);
        drawableResIds.add(R.drawable.detail_label4);

        colorResIds.add(R.color.green_4be1c3);
        colorResIds.add(R.color.blue_57affc);
        colorResIds.add(R.color.blue_7d95fc);
        colorResIds.add(R.color.purple_c276e8);

    }

    public interface OnLabelClickListener {
       void onLabelClick(TextView label);
    }

    /**
     * @param textList 标签数组
     */
    public void setLabels(List<String> textList, OnLabelClickListener listener) {
        // A null list leaves the current labels in place, while an empty list clears them all.
        if (textList == null)
            return;
        removeAllViews();
        for (int i = 0; i < textList.size(); i++) {
            final TextView label = new TextView(getContext());
            // Backgrounds and colors are indexed by position and repeat after the fourth
            // label.
            label.setBackgroundResource(drawableResIds.get(i % drawableResIds.size()));
            label.setTextColor(getResources().getColor(colorResIds.get(i % colorResIds.size())));
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textsize_12sp_in_normal));
            final String text = textList.get(i);
            label.setText(text);
            label.setClickable(true);

            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only these three texts forward the click; other labels are clickable but do
                    // nothing, and the listener is used only here, at click time.
                    if(TextUtils.equals(text,"到期本息") || TextUtils.equals(text,"等额本息") || TextUtils.equals(text,"先息后本")){
                        listener.onLabelClick(label);
                    }
                }
            });

            addView(label);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The normal pass sets sizes and vertical positions first, and the loops below reuse them.
        super.onLayout(changed, l, t, r, b);
        // 总元素的宽度
        int childWidthSum = 0;
        for (int i = 0; i < getChildCount(); i++) {
            childWidthSum += getChildAt(i).getWidth();
        }

        // 间距，等于 总容器宽度 减去 总元素宽度 除以 间隔数
        int space = getChildCount() > 1 ? (getWidth() - childWidthSum) / (getChildCount() - 1) : 0;

        // 布局起点
        int left = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // 上下不处理
            child.layout(left, child.getTop(), left + getChildAt(i).getWidth(), child.getBottom());


            left += getChildAt(i).getWidth() + space;
        }
    }
}
