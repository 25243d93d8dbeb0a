/*
 * Custom view that paints rows times columns small semi-transparent dots, laid left to right in
 * one horizontal line centred on the view's height. Radius and spacing are turned from dp into
 * pixels once at construction. The height is captured in onSizeChanged and read by onDraw, so the
 * dots sit correctly only after a layout pass.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;

public class CardDotView extends View {
    private Context context;
    private Paint paint;
    private float dotRadius, dotSpacing, startOffset;
    /**
     * dotCount is the product of these two, so 4 × 3 gives 12 dots, all drawn in a single row.
     */
    private int columns = 4, rows = 3;
    private int viewWidth, viewHeight, dotCount;

    public CardDotView(Context context) {
        this(context, null);
    }

    public CardDotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ViewUtils.getColor(R.color.whiteTrans_50));

        dotRadius = dpToPx(context, 3);
        dotSpacing = dpToPx(context, 4);

        dotCount = rows * columns;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        startOffset = (dotRadius * 2 * columns + dotSpacing) * rows / rows - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dotCount; i++) {
            // Each centre x steps by one diameter plus the gap. At density 2, radius 6 px and
            // spacing 8 px give centres at 6, 26, 46 and so on up to 226 for the twelfth dot. The
            // y uses integer division, so a height of 15 puts the centres at 7.
            canvas.drawCircle((dotRadius * 2 + dotSpacing) * i + dotRadius,
                    viewHeight / 2,
                    dotRadius,
                    paint);
        }
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.0, which casts to 5.
        int px = (int) (dp * displayMetrics.density + 0.5f);
        return px;
    }
}
