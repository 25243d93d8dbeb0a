/*
 * Lays out radio buttons in rows that wrap to the available width, with set gaps between buttons
 * and between rows. onMeasure measures each child unconstrained and groups the children into Row
 * objects until the next one would overflow the content width. It then sums the row heights plus
 * the vertical gaps. onLayout positions children from the row list built by the latest measure.
 * Adding a child to a Row also gives it a click listener that reports the button's text and the
 * checked index to the OnSelectListener.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

/**自定义RadioGroup,自动换行
 */

public class CustomRadioGroup extends RadioGroup {
    /**
     * The defaults are raw pixels; the two setters convert their dp argument to pixels.
     */
    private int horizontalSpacing = 25;// 水平间距
    private int verticalSpacing = 18;// 垂直间距
    private List<Row> rows;// 行集合
    private int checkedIndex;
    private Context context;
    private OnSelectListener selectListener;
    public CustomRadioGroup setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener=selectListener;
        return this;
    }

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.rows = new ArrayList<>();
    }
    /**
     * 设置水平间距(dp)
     */
    public CustomRadioGroup setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dpToPx(context, horizontalSpacing);
        return this;
    }

    /**
     * 设置垂直间距(dp)
     */
    public CustomRadioGroup setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dpToPx(context, verticalSpacing);
        return this;
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 1.5 gives 15.5,
     * which becomes 15.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows are rebuilt on every measure pass, since measure can run more than once before
        // layout.
        rows.clear();
        // 获取宽度测量规则
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 获取内容宽度(除去Padding)
        int contentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        Row row = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);	// 获取子控件
            // A spec of 0 is UNSPECIFIED, so each child reports its natural size, which may be
            // wider than the row.
            child.measure(0, 0); // 测量子控件
            if (row == null) {
                row = new Row();
            }
            // The first child of a row always goes in, so a child wider than the content width
            // still gets a row of its own.
            if (row.getViews().size() == 0) {
                row.addView2(child);
            } else if (row.getWidth() + horizontalSpacing
                    + child.getMeasuredWidth() > contentWidth) {
                // Example: content width 300, row width 200, gap 25 and child 90 give 315 > 300,
                // so the full row is stored and the child starts a new one.
                rows.add(row);
                row = new Row();
                row.addView2(child);
            } else {
                row.addView2(child);
            }
            // 当i为getChildCount()-1时,将未添加进集合的row添加进集合里面去
            if (i == getChildCount() - 1) {
                // The last row is never closed by an overflow, so it is stored here when the final
                // child has been placed.
                rows.add(row);
            }
        }
        // 初始化容器的测量高度(包括Padding)------>接下来逐个加上内部每一行的高度
        int measureHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            measureHeight += rows.get(i).getHeight();
        }
        // Gaps are counted only between rows: three rows add two spacings.
        measureHeight += (rows.size() - 1) * verticalSpacing;
        // 决定自身尺寸(宽度与容器一样,高度为实际高度)
        setMeasuredDimension(widthSize, measureHeight);
        // With no children the row list is empty and the gap count above goes to minus one, so the
        // size is reset to 0 by 0.
        if (getChildCount() == 0) { // 当容器内没有子Item的时候,设置宽高都为0
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The LinearLayout pass positions the children first; the loop below then replaces those
        // positions.
        super.onLayout(changed, l, t, r, b);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (i > 0) {
                // Each row starts below the previous row's tallest child plus the vertical gap.
                top += (rows.get(i - 1).getHeight() + verticalSpacing);
            }
            List<View> views = row.getViews();
            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                if (j == 0) {
                    // 第一个孩子位置保持不变，直接布局孩子
                    view.layout(left, top,
                            left + view.getMeasuredWidth(),
                            top + view.getMeasuredHeight());
                } else {
                    // 之后每一个孩子布局都在前面一个容器之后
                    View prev = views.get(j - 1);
                    // Later buttons sit after the previous button's right edge and copy its top
                    // and bottom, so every button in a row gets the first button's height.
                    int l2 = prev.getRight() + horizontalSpacing;
                    int t2 = prev.getTop();
                    int r2 = l2 + view.getMeasuredWidth();
                    int b2 = prev.getBottom();
                    view.layout(l2, t2, r2, b2);
                }
            }
        }
    }
    public CustomRadioGroup clearChecked() {
        clearCheck();
        return this;
    }
    public CustomRadioGroup addOptions(List<String> strings) {
        for (int i = 0; i < strings.size(); i++) {
            RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.radiobutton, null);
            radioButton.setText(strings.get(i));
            addView(radioButton);
        }
        return this;
    }
    class Row {
        private List<View> views = new ArrayList<>();
        private int width;	// Row的宽度
        private int height;// Row的高度

        public List<View> getViews() {
            return views;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Every child must be a RadioButton; the cast here and the one in the click scan both
         * depend on it.
         */
        public void addView2(final View view) {
            // A repeated add is ignored, so widths and heights are not counted twice.
            if (views.contains(view)) {
                return;
            }
            final RadioButton btn= (RadioButton) view;
            // Replaces any click listener already set on the button.
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener!=null){
                        // The scan keeps the last checked child's index; with one checked button
                        // that is its position among all children, not within the row.
                        for (int i = 0; i < getChildCount(); i++) {
                            RadioButton child= (RadioButton) getChildAt(i);
                            if (child.isChecked()) {
                                checkedIndex=i;
                            }
                        }
                        selectListener.onItemSelected(btn.getText().toString().trim(),checkedIndex);
                    }
                }
            });
            if (views.size() == 0) {
                width = view.getMeasuredWidth(); // 如果该Row内一个子Item都没有，直接加上宽度
            } else {
                // Width is the sum of the children plus gaps between them: widths 80 and 60 with
                // gap 25 give 80, then 165.
                width += view.getMeasuredWidth() + horizontalSpacing; // 如果该Row内有一个子Item，加上宽度，再加上childGap(间隔)
            }
            height = Math.max(view.getMeasuredHeight(), height);
            views.add(view);
        }
    }
    public interface OnSelectListener {
        void onItemSelected(String item,int checkedIndex);
    }
}
