/*
 * Builds one TextView per item in setLabels and lays the labels out left to right, wrapping to a
 * new row when the next one would pass the right edge. The data list runs parallel to the
 * children, so a child's index is its position in data. Clicks, setSelects and getSelectLabelDatas
 * all rely on that match. Selection is stored only as each label's selected flag, which applyState
 * sets together with its colours.
 */
package com.sollelia.sollelia.module.lib.core.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap. Labels can be chosen by tapping: app:selectType is none,
 * single (one; a tap on the chosen one keeps it) or multi; none (the default) only shows them. The chosen ones are shown selected and
 * {@link #getSelectLabelDatas()} gives their data.
 */
public class LabelsView extends ViewGroup {

    public static final int SELECT_NONE = 0;
    public static final int SELECT_SINGLE = 1;
    public static final int SELECT_MULTI = 2;

    /**
     * Gap between labels and between rows, 8 dp.
     */
    private final int spacing;
    /**
     * Fixed at inflation from app:selectType; a view built in code without attributes always uses
     * SELECT_NONE.
     */
    private final int selectType;
    /**
     * The item behind each label, index for index with the children.
     */
    private final List<Object> data = new ArrayList<>();
    private OnLabelClickListener labelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
        int type = SELECT_NONE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
            type = a.getInt(R.styleable.LabelsView_selectType, SELECT_NONE);
            a.recycle();
        }
        selectType = type;
    }

    public void setLabels(List<String> labels) {
        // Each string is used as its own label text.
        setLabels(labels, (label, position, item) -> item);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels, their data and any selection are dropped first; a null list leaves the view
        // empty.
        removeAllViews();
        data.clear();
        if (labels == null) return;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.size(); i++) {
            T item = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
            label.setText(provider.getLabelText(label, i, item));
            // New labels start unselected.
            applyState(label, false);
            label.setOnClickListener(this::onLabelClick);
            data.add(item);
            addView(label);
        }
    }

    /** Called with the label, its data and its position when a label is tapped. */
    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    private void onLabelClick(View label) {
        int position = indexOfChild(label);
        // The listener runs before the selection changes, so label.isSelected() inside it still
        // shows the old state.
        if (labelClickListener != null) labelClickListener.onLabelClick((TextView) label, data.get(position), position);
        if (selectType == SELECT_NONE) return;
        // Single mode always selects the tapped label, so tapping the chosen one keeps it; multi
        // mode toggles the label.
        boolean select = selectType == SELECT_SINGLE || !label.isSelected();
        // Single mode clears every label first, leaving only the tapped one chosen.
        if (select && selectType == SELECT_SINGLE) clearAllSelect();
        applyState((TextView) label, select);
    }

    /**
     * The selected flag and the colours change together here, so the flag read by
     * getSelectLabelDatas always matches what is shown.
     */
    private static void applyState(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setTextColor(selected ? 0xFF4E71FF : 0xFF333B48);
        label.setBackgroundColor(selected ? 0x1A4E71FF : 0xFFF2F2F2);
    }

    public void setSelects(int... positions) {
        // Replaces the whole selection, whatever the select type. Positions outside the label
        // range are skipped, so setSelects() with no positions just clears.
        clearAllSelect();
        for (int p : positions) {
            if (p >= 0 && p < getChildCount()) applyState((TextView) getChildAt(p), true);
        }
    }

    public void setSelects(List<Integer> positions) {
        // A null list becomes an empty array, which clears the selection.
        int[] array = new int[positions == null ? 0 : positions.size()];
        for (int i = 0; i < array.length; i++) array[i] = positions.get(i);
        setSelects(array);
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) applyState((TextView) getChildAt(i), false);
    }

    /** The data of the chosen labels, in label order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // The cast is unchecked: T must match the type given to setLabels, or the caller gets
            // a ClassCastException when using an element.
            if (getChildAt(i).isSelected()) list.add((T) data.get(i));
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every label stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only when it already holds a label, so a label wider than the row still
            // gets a row of its own. Example: 200 px wide, 80 px labels and 8 px spacing: the
            // first two labels end at x = 176, the third would reach 256, so it starts row two.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x - spacing drops the gap after the last label of the row.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's height is added here, since no row break follows it.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Rows must break by the same rule as in onMeasure, or the measured height will not
            // match the rows placed.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }
}
