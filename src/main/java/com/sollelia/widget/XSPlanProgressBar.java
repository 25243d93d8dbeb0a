/*
 * Animates a plan progress bar with a plane image, a cursor image and a percent label that follow
 * the bar's leading edge. setProgress stores a target value and starts a Timer that adds one to
 * process every 8 ms on a background thread. Each tick computes plane_left and posts a message to
 * the Handler, which updates the views on the thread that built the view. onSizeChanged sets the
 * width that plane_left scales by, so the first size change has to happen before the positions are
 * correct.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义计划的进度条
 */
public class XSPlanProgressBar extends LinearLayout{
	/**进度*/
	private int progress;
	/** 界面控件 */
	private View xs_progressbar;
	/** 进度条*/
	private ProgressBar pb_progress;
	/**显示进度的数值*/
	private TextView tv_progress_cursor;
	/**飞机 */
	private ImageView iv_plane;
	private ImageView iv_cursor;
	/**进度的数值*/
	private int process;
	/**飞机的左侧位置*/
	int plane_left;
	/**进度条的宽度*/
	private int width;
	/**
	 * Created as a field initializer with the default constructor, so it is bound to the looper of
	 * the thread that builds the view.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			pb_progress.setProgress(msg.what);
			//进度条进入可移动范围内
			if (plane_left > iv_plane.getDrawable().getBounds().right+BitmapUtil.dip2px(getContext(), 14)) {
				// A negative scroll x moves the image content right; the plane stays put until
				// plane_left passes its drawable's right edge plus 14dp.
				iv_plane.scrollTo(-plane_left+iv_plane.getDrawable().getBounds().right+BitmapUtil.dip2px(getContext(), 14),iv_plane.getScrollY());
			}
			tv_progress_cursor.scrollTo(- plane_left+BitmapUtil.dip2px(getContext(), 14), tv_progress_cursor.getScrollY());
			iv_cursor.scrollTo(- plane_left+BitmapUtil.dip2px(getContext(), 14), iv_cursor.getScrollY());
			//进度条走到终点，进行修正
			if (msg.what == progress) {
				tv_progress_cursor.setText(process+"%");
				if (progress == 100) {
					tv_progress_cursor.scrollTo(-plane_left+BitmapUtil.dip2px(getContext(), 22), tv_progress_cursor.getScrollY());
				}
			}
		}
	};
	public XSPlanProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		xs_progressbar = LayoutInflater.from(context).inflate(R.layout.widget_xs_progressbar, this,true);
		pb_progress = (ProgressBar) xs_progressbar.findViewById(R.id.pb_progress);
		tv_progress_cursor = (TextView) xs_progressbar.findViewById(R.id.tv_progress_cursor);
		iv_plane = (ImageView) xs_progressbar.findViewById(R.id.iv_plane);
		iv_cursor = (ImageView) xs_progressbar.findViewById(R.id.iv_cursor);
	}
	
	/**
	 * 界面重新绘制，进度归零
	 */
	public void invalidateMe(){
		// Resets the values and the plane scroll, then sends 0, which equals the reset target, so
		// the label shows "0%".
		progress=0;
		process=0;
		plane_left=BitmapUtil.dip2px(getContext(), 14);
		iv_plane.scrollTo( 0,iv_plane.getScrollY());
		handler.sendEmptyMessage(process);
	}
	/**
	 * 设置进度
	 * @param progressInt 进度
	 */
	public void setProgress(final int progressInt){
		// process is not reset here, so each call animates from the current value toward the new
		// target; a target at or below process cancels the task on its first tick.
		progress=progressInt;
		Timer timer = new Timer();
		//定时器控制，进度的过渡
		TimerTask timeTask = new TimerTask() {
			@Override
			public void run() {
				if (process < progressInt) {
					process++;
					// Exact BigDecimal scaling, for example process 25 with width 600 gives 0.25 ×
					// 600 = 150, plus the 14dp offset.
					plane_left=new BigDecimal(process).divide(new BigDecimal(100)).multiply(new BigDecimal(width)).intValue()+BitmapUtil.dip2px(getContext(), 14);
					handler.sendEmptyMessage(process);
				} else {
					cancel();
				}
			}
		};
		timer.scheduleAtFixedRate(timeTask, 0, 8);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Keeps the bar width as the view width minus 28dp; until this first runs, width is 0 and
		// every plane_left equals just the 14dp offset.
		width=w-BitmapUtil.dip2px(getContext(), 28);
		super.onSizeChanged(w, h, oldw, oldh);
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Re-sends the target after each layout so the bar and markers are redrawn at the current
		// plane_left.
		if(progress!=0){
			handler.sendEmptyMessage(progress);
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
