/*
 * Shows a plain horizontal progress bar that fills this layout and animates toward a target.
 * setProgress starts a Timer that adds one to process every 8 ms until it reaches the target. The
 * Handler applies each value to the bar on the thread that built the view.
 */
package com.sollelia.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 简洁加入计划的页面的进度条
 */
public class XSPlanProgressBarLite extends LinearLayout {
	/** 进度条 */
	private ProgressBar pb_progress;
	/** 进度的数值 */
	private int process;

	public XSPlanProgressBarLite(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passes this layout's XML attributes to the child bar with the horizontal style, so bar
		// attributes declared on this view also apply to it.
		pb_progress = new ProgressBar(context, attrs,android.R.attr.progressBarStyleHorizontal);//水平平行的条；
		addView(pb_progress,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	public void setProgressColor(int progressRes)
	{
		// Replaces the whole progress drawable with the given drawable resource, not just a color.
		pb_progress.setProgressDrawable(getResources().getDrawable(progressRes));
	}

	/**
	 * 设置进度
	 * 
	 * @param progressInt
	 *            进度
	 */
	public void setProgress(final int progressInt) {
		Timer timer = new Timer();
		// 定时器控制，进度的过渡
		TimerTask timeTask = new TimerTask() {
			@Override
			public void run() {
				// process persists between calls, so a new target animates on from the current
				// value and a lower target leaves the bar unchanged.
				if (process < progressInt) {
					process++;
					handler.sendEmptyMessage(process);
				} else {
					cancel();
				}
			}
		};
		timer.scheduleAtFixedRate(timeTask, 0, 8);
	}
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			pb_progress.setProgress(msg.what);
		}
	};
}
