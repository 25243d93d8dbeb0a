/*
 * Draws a row of count underline cells and shows one dot or digit per entered key, taking its
 * input from a PwdInputMethodView keypad rather than an EditText. setInputMethodView installs a
 * receiver that appends digits to inputList, or removes the last one on "-1", then redraws. For
 * additions it also runs notifyInputUpdated, which reports each change and hands the joined string
 * to the finish callback once all cells are filled. Touch and focus show the keypad while the view
 * is focused and hide it when focus leaves. onMeasure derives cell size and gap from the width,
 * and onDraw uses both to place cells and marks.
 */
package com.sollelia.sollelia.module.lib.core.widget.pwdkeybord;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.ArrayList;

public class PayPwdView extends View {
    /*密码支持模式*/
    public int mode;
    /*模拟密码*/
    public static int MODE_CIRCLE = 0;
    /*普通密码*/
    public static int MODE_TEXT = 1;
    private Context context;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The height of each underline bar and the corner radius of its rounded ends, set to 2 dp in
     * pixels.
     */
    private int strokeWidth;
    /*结束回调接口*/
    private InputFinishCallback inputFinishCallback;
    /*input移动*/
    private InputChangeCallback inputChangeCallback;
    /*输入框item间隔*/
    private int itemGap;
    /*边框颜色*/
    private int borderColor;
    /*密码点颜色*/
    private int dotColor;
    /*边界line画笔*/
    private Paint borderPaint;
    /*输入密码点画笔*/
    private Paint dotPaint;
    /*item height*/
    private int itemHeight;
    /*输入内容集合*/
    private ArrayList<String> inputList;
    /*用来模拟输入法的蒙板布局*/
    private PwdInputMethodView inputMethodView;
    /*item count*/
    private int count;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public void setOnInputChangeListener(InputChangeCallback callback) {
        this.inputChangeCallback = callback;
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    void initAttributes(AttributeSet attrs) {
        //屏幕密度
        DisplayMetrics m = getResources().getDisplayMetrics();
        float density = m.density;
        setFocusable(true);
        setFocusableInTouchMode(true);
        inputList = new ArrayList<>();

        // Without attributes the dot colour falls back to gray, whereas the default is black when
        // attributes exist but dot_color is missing.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayPwdView);
            //获取attr
            borderColor = typedArray.getColor(R.styleable.PayPwdView_border_color, Color.LTGRAY);
            dotColor = typedArray.getColor(R.styleable.PayPwdView_dot_color, Color.BLACK);
            count = typedArray.getInt(R.styleable.PayPwdView_count, 6);
            // recycle returns the TypedArray for reuse, so it must come after every value has been
            // read.
            typedArray.recycle();

        } else {
            borderColor = Color.LTGRAY;
            dotColor = Color.GRAY;
            count = 6;
        }

        itemHeight = (int) (30 * density);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(borderColor);
        strokeWidth = dipToPx(getContext(), 2);
        borderPaint.setStrokeWidth(strokeWidth);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(3);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        // The measured height is ignored. The view's height is set to one cell, a cell is 3/23 of
        // the width, and the gaps share what is left. For example, width 230 with 6 cells gives
        // cells of 30 and gaps of (230 - 180) / 5 = 10.
        itemHeight = width * 3 / (23);
        itemGap = (width - count * itemHeight) / (count - 1);
        setMeasuredDimension(width, itemHeight);

    }

    /**
     * Determines the width of this view
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // MATCH_PARENT or a fixed size arrives as EXACTLY and is used as is. Otherwise the view
        // asks for 200 px, capped by the parent's limit under AT_MOST and left at 200 under
        // UNSPECIFIED.
        if (specModel == MeasureSpec.EXACTLY) {
            //当layout_width等于match_parent或者具体width
            //parent要求该元素确实是specSize的大小
            result = specSize;
        } else {
            //当layout_width等于wrap_content
            //父控件要求元素的最大宽度不能大于specSize
            result = 200;
            if (specModel == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;

    }

    /**
     * Determines the height of this view
     */
    private int measureHeight(int measureSpec) {
        // Follows the same rule as measureWidth; onMeasure calls it but takes the height from the
        // cell size instead.
        int result = 0;
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specModel == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            //当layout_height等于wrap_content
            //父控件要求元素的最大高度不能大于specSize
            result = 200;
            if (specModel == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so the view keeps the whole gesture. Only the press requests
        // focus and shows the keypad.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            requestFocus();
            if (inputMethodView != null) {
                inputMethodView.setVisibility(VISIBLE);
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Ties keypad visibility to focus: shown while this view has focus, gone once focus moves
        // elsewhere.
        if (gainFocus) {
            if (inputMethodView != null) {
                inputMethodView.setVisibility(VISIBLE);
            }
        } else {
            if (inputMethodView != null) {
                inputMethodView.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < count; i++) {
            // Each cell is only a bar strokeWidth high along the bottom edge, spanning itemHeight
            // from i * (itemHeight + itemGap). With cells of 30 and gaps of 10, cell 2 runs from
            // 80 to 110.
            RectF rect = new RectF(i * (itemHeight + itemGap), itemHeight - strokeWidth, (i + 1) * itemHeight + i * itemGap, itemHeight);
            canvas.drawRoundRect(rect, strokeWidth, strokeWidth, borderPaint);
        }

        if (mode == MODE_CIRCLE) {
            // Dots have radius itemHeight / 8 and sit at the centre of each filled cell, one per
            // entry in inputList.
            int dotRadius = (itemHeight / 8);
            for (int i = 0; i < inputList.size(); i++) {
                canvas.drawCircle((float) ((itemHeight + itemGap) * i + itemHeight * 0.5), itemHeight / 2, dotRadius, dotPaint);
            }
        } else {
            dotPaint.setTextSize(ViewUtils.dp2px(context, 24));
            Rect dummyRect = new Rect();
            // The bounds of "0" are measured once and used to centre every entry, so all entries
            // share the same offsets.
            dotPaint.getTextBounds("0", 0, 1, dummyRect);
            for (int i = 0; i < inputList.size(); i++) {
                canvas.drawText(inputList.get(i), ((itemHeight + itemGap) * i + (float) (itemHeight * 0.5)) - dummyRect.width() / 2, itemHeight / 2 + dummyRect.height() / 2, dotPaint);
            }
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets the system treat this plain View as a text target, so
        // onCreateInputConnection is asked for a connection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the input method for a numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new PwdInputConnection(this, false);
    }

    public void setInputCallBack(InputFinishCallback callBack) {
        this.inputFinishCallback = callBack;
    }

    /**
     * 清除全部输入
     */
    public void clearInput() {
        // The border turns red until the next digit is added, when the receiver restores
        // borderColor. No callback runs for the clearing.
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.red_FF7977));
        inputList.clear();
        invalidate();
    }


    /**
     * 设置自定义输入法
     */
    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        this.inputMethodView = inputMethodView;
        this.inputMethodView.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void receive(String msg) {
                // "-1" is the delete signal from the keypad. Deleting from an empty list does
                // nothing, and a deletion redraws without calling notifyInputUpdated.
                if (msg.equals("-1")) {
                    if (!inputList.isEmpty()) {
                        inputList.remove(inputList.size() - 1);
                        invalidate();
                    }
                } else {
                    // Digits beyond count are dropped, so a full entry cannot grow.
                    if (inputList.size() < count) {
                        borderPaint.setColor(borderColor);
                        inputList.add(msg);
                        invalidate();
                        notifyInputUpdated();
                    }
                }
            }
        });
    }


    /**
     * The change callback runs on each added digit. The finish callback runs only when the list
     * holds exactly count entries, and receives the entries concatenated in order.
     */
    void notifyInputUpdated() {
        //输入变化
        if (null != inputChangeCallback) {
            inputChangeCallback.onInputChange();
        }

        if (inputList.size() == count && inputFinishCallback != null) {
            StringBuffer password = new StringBuffer();
            for (String passpwd : inputList) {
                password.append(passpwd);
            }
            inputFinishCallback.onInputFinish(password.toString());
        }
    }

    public String getInputText() {
        String result = null;
        // Returns null until every cell is filled, then the entries joined in order.
        if (inputList.size() == count) {
            StringBuffer password = new StringBuffer();
            for (String passpwd : inputList) {
                password.append(passpwd);
            }
            result = password.toString();
        }
        return result;
    }

    private class PwdInputConnection extends BaseInputConnection {

        public PwdInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backward delete from the input method becomes a DEL key press and
            // release sent to the view; other deletions use the default handling.
            if (beforeLength == 1 && afterLength == 0) {
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        // requestLayout makes onMeasure recompute cell size and gap for the new count; entries
        // already in inputList are kept.
        requestLayout();
    }

    /**
     * dip -> px
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 2 dp at density
        // 2.75 gives 5.5 + 0.5 = 6 px.
        return (int) (dip * density + 0.5f);
    }

    public interface InputFinishCallback {
        void onInputFinish(String pwd);
    }

    public interface InputChangeCallback {
        void onInputChange();
    }
}
