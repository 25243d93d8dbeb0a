/*
 * Turns an EditText into a row of maxLength boxes. The real text is made transparent and kept at
 * the end, while onDraw paints a dot (or the character) centred in each box, over a white
 * background with gray dividers built in onSizeChanged. Editing still goes through the EditText,
 * so onTextChanged stores the text for drawing, redraws, reports each change to
 * OnInputChangeListener and reports a full entry to InputCallBack. Selection menus, context-menu
 * actions and caret moves are suppressed, so the input can only grow or shrink at its end.
 */
package com.sollelia.sollelia.module.lib.core.widget.pwdkeybord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

/**
 * 一个密码输入框控件
 */
public class PassWordBoxView extends EditText {


    /*item 宽度*/
    private float itemWidth;
    /*最大输入数量*/
    private int maxLength = 6;
    /**
     * Set in onSizeChanged; drawing uses viewHeight for vertical centring.
     */
    private int viewWidth;
    private int viewHeight;
    private int borderWidth;
    /**
     * When true, each character is drawn as a filled circle; when false, the character itself is
     * drawn.
     */
    private boolean maskEnabled = true;
    private Context context;
    private InputCallBack inputCallBack;
    private Paint textPaint;
    private OnInputChangeListener inputChangeListener;
    /*显示在输入框中的内容*/
    private CharSequence currentText;

    public PassWordBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initPaint();
    }

    public PassWordBoxView(Context context) {
        this(context, null);
    }

    public PassWordBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        //设置控件不可见
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);
        setFocusableInTouchMode(true);
        setFocusable(true);
        requestFocus();
        //设置最大的长度
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy or paste bar appears.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }


    public void setOnInputChangeListener(OnInputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    private void initPaint() {
        // The paint uses FILL_AND_STROKE, so this stroke width also thickens the drawn characters
        // and dots.
        borderWidth = ViewUtils.dp2px(context, 1);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ViewUtils.getColor(R.color.black_0E142D));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Text size is one third of the height and each box is width / maxLength. Both are integer
        // divisions, so a view 605 px wide and 100 px high gives boxes of 100 px and text of 33
        // px.
        textPaint.setTextSize(viewHeight / 3);
        itemWidth = w / maxLength;
        // The background is rebuilt for each new size because its dividers are placed from the
        // width captured here.
        setBackgroundDrawable(buildBackground(w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPasswordChars(canvas, currentText);

    }


    /**
     * 绘制输入内容
     */
    private void drawPasswordChars(Canvas canvas, CharSequence text) {

        int offsetX = 0;
        int offsetY = 0;
        for (int i = 0; i < text.length(); i++) {

            float charWidth = textPaint.measureText(String.valueOf(text.charAt(i)));
            // 1+i是要加上间隔的
            int x_pos = (int) ((1 + i) + i * itemWidth + offsetX + itemWidth / 2 - charWidth / 2);
            // The baseline is moved down by half of (ascent + descent), which is negative, so the
            // glyph's vertical middle lands on the view's middle.
            int y_pos = (int) (viewHeight / 2 + offsetY - ((textPaint.descent() + textPaint.ascent()) / 2));
            int center_x = (int) ((1 + i) + i * itemWidth + offsetX + itemWidth / 2);
            int center_y = (viewHeight) / 2 + offsetY;
            // The dot radius is a sixth of the smaller of box width and view height; a 100 x 90
            // box gives 15 px.
            int center_r = (int) (Math.min(itemWidth, viewHeight) / 6);
            if (maskEnabled) {
                canvas.drawCircle(center_x, center_y, center_r, textPaint);
            } else {
                canvas.drawText(String.valueOf(text.charAt(i)), x_pos, y_pos, textPaint);
            }
        }
    }

    /** 生成一类独特的背景drawable */
    private Drawable buildBackground(final float width, final float height) {

        ShapeDrawable drawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                //这里主要绘制背景
                float backWidth = width / maxLength;
                paint.setAntiAlias(true);
                paint.setStrokeWidth(borderWidth);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                RectF rect = new RectF(0, 0, width, height);
                canvas.drawRect(rect, paint);

                // 画线
                paint.setColor(ViewUtils.getColor(R.color.gray_9FA5AF));
                paint.setStyle(Paint.Style.STROKE);
                // Only the maxLength - 1 inner dividers are drawn here; the outer edges come from
                // the outline rectangle stroked afterwards.
                for (int i = 1; i < maxLength; i++) {
                    float startX = backWidth * i;
                    canvas.drawLine(startX, 0, startX, height, paint);
                }
                canvas.drawRect(rect, paint);
            }
        });

        return drawable;
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {

        Editable text = getText();
        if (text != null) {
            // Any caret or selection not at the end is replaced by a caret at the end. The early
            // return skips super for the rejected position, and setSelection leads back here with
            // end positions, which then reach super.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        currentText = text;
        invalidate();
        if (null != inputChangeListener) {
            inputChangeListener.onInputChanged(text.toString());
        }
        // Fires on every change that leaves exactly maxLength characters; deleting below that does
        // not call it.
        if (null != inputCallBack && text.length() == maxLength) {
            inputCallBack.onInputFinished(text.toString());
        }

    }

    /**
     * 清除输入框内容
     */
    public void clearText() {
        // Goes through onTextChanged, so the change listener receives an empty string and the
        // boxes are redrawn empty.
        setText("");
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true reports every context-menu item as handled without acting on it, so cut,
        // copy and paste have no effect.
        return true;
    }

    public interface InputCallBack {
        void onInputFinished(String input);
    }

    public interface OnInputChangeListener {
        void onInputChanged(String input);
    }
}
