/*
 * Header with no content of its own that, once released, moves the refresh kernel to None and then
 * to RefreshFinish instead of setting any refreshing state. onInitialized must run first to hand
 * over the kernel; until then onReleased does nothing. In a layout preview only, it draws a dashed
 * frame and a label with its class name and height, so the empty header can be seen.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshHeader;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshKernel;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.util.DensityUtil;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.internal.InternalAbstract;

public class FalsifyHeader extends InternalAbstract implements RefreshHeader {

    /**
     * Kept from onInitialized. It is null before that call, which is why onReleased checks it.
     */
    protected RefreshKernel refreshKernel;

    public FalsifyHeader(Context context) {
        this(context,null);
    }

    public FalsifyHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FalsifyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // isInEditMode is true only in a layout preview tool, so at runtime nothing is drawn
        // beyond the children.
        if (isInEditMode()) {
            int padding = DensityUtil.dp2px(5);
            int height = getBottom();
            int width = getWidth();

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xcccccccc);
            paint.setStrokeWidth(DensityUtil.dp2px(1));
            // Dashes and gaps are both 5 dp long, the same as the inset used for the frame.
            paint.setPathEffect(new DashPathEffect(new float[]{padding, padding, padding, padding}, 1));
            canvas.drawRect(padding, padding, width - padding, height - padding, paint);

            TextView text = new TextView(getContext());
            // The label comes from a format string filled with the simple class name and the
            // height converted to dp.
            text.setText(getResources().getString(R.string.srl_component_falsify,getClass().getSimpleName(), DensityUtil.px2dp(getHeight())));
            text.setTextColor(0xcccccccc);
            text.setGravity(Gravity.CENTER);
            // EXACTLY specs force the detached TextView to the header's full size, so the centred
            // gravity puts the label in the middle. The TextView is never added as a child; it is
            // only measured, laid out and drawn onto this canvas.
            text.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            text.layout(0, 0, width, getHeight());
            text.draw(canvas);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        refreshKernel = kernel;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (refreshKernel != null) {
            // The kernel is set to None and then to RefreshFinish, in that order. No Refreshing
            // state is set anywhere in this class.
            refreshKernel.setState(RefreshState.None);
            refreshKernel.setState(RefreshState.RefreshFinish);
        }
    }
}
