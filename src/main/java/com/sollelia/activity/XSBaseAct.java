/*
 * Base for the app's activities. On creation it runs the shared library set-up, records the screen
 * size into XSApplication, registers for the app-wide close broadcast, and adds itself to
 * AppManager. finish() unregisters the receiver, so one close broadcast finishes every live
 * subclass that has not yet finished. Static helpers apply slide transitions, and pause and resume
 * report to two analytics SDKs.
 */
package com.sollelia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.viewEnum.AnimationTypeEnum;
import com.sollelia.util.AppManager;
import com.sollelia.util.Constants;
import com.sollelia.util.Utility;
import com.sollelia.sollelia.R;

import java.io.Serializable;

/**
 * 此类是所有类的基类，主要负责所有活动类的基类。
 * 而且本基类完成了类的跳转动画的定义。
 */
public class XSBaseAct extends FragmentActivity implements Serializable {
	private static final long serialVersionUID = -4734670336322171291L;

	/**
	 * Set in onCreate; null before then.
	 */
	public InputMethodManager im;

	IntentFilter closeAppFilter = new IntentFilter(Constants.ACTION_CLOSE);
	BroadcastReceiver closeAppReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			Utility.log("finish", "BroadcastReceiver has onReceive");
			if (intent.getAction().equals(Constants.ACTION_CLOSE)) {
				try {
					Utility.log("finish", "CLOSE ACTIVITY:::" + context.getClass().getCanonicalName());
					// Calls this class's finish, which also unregisters the receiver; any
					// throwable is only logged.
					finish();
				} catch (Throwable e) {
					Utility.log(e.getMessage());
				}
			}
		}
	};

	protected AnimationTypeEnum mAnimationIn;
	protected AnimationTypeEnum mAnimationOut;

	/**
	 * 设置进入动画类型
	 * 
	 * @param animationIn
	 */
	public void setAnimationIn(AnimationTypeEnum animationIn) {
		mAnimationIn = animationIn;
	}

	/**
	 * 设置退出动画类型
	 * 
	 * @param animationOut
	 */
	public void setAnimationOut(AnimationTypeEnum animationOut) {
		mAnimationOut = animationOut;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before everything else here, so subclasses can use ImageLoader in their own
		// onCreate after calling super.
		XSApplication.setUp(this);

		android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Written on every creation, in physical pixels for the current orientation.
		XSApplication.WIDTH = dm.widthPixels;
		XSApplication.HEIGHT = dm.heightPixels;

		// Stays registered until finish(). The catch there covers a repeated finish, where
		// unregisterReceiver throws because the receiver is already gone.
		registerReceiver(closeAppReceiver, closeAppFilter);
		im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void finish() {
		// The activity is finished first; the unregister below cannot stop it.
		super.finish();
		try {
			unregisterReceiver(closeAppReceiver);
		} catch (Throwable e) {
			Utility.log("ERROR WHEN unregisterReceiver");
		}
	}

	// find a view in the current activity by id
	public final View getCurrentRootView(int rid) {
		return findViewById(rid);
	}

	/**
	 * 此方法是所有事件响应的统一处理分发方法，指定所有的事件响应都需要的统一获得本身的响应对象
	 * 
	 * @param v
	 */
	public void handleEvent(View v) {
	}

	/**
	 * 此方法规定的事件进入的动画表现
	 * 
	 * 动画形式
	 * <ul>
	 * <li>从右到左
	 * </ul>
	 * 
	 * @param mContext
	 */
	public static void goAnimation(XSBaseAct mContext) {
		// overridePendingTransition exists from API level 5, which "greater than 4" admits. It
		// affects the next pending switch, so call it right after startActivity or finish.
		if (Build.VERSION.SDK_INT > 4) {

			new Object() {
				public void overridePendingTransition(Activity c, int i, int j) {
					c.overridePendingTransition(i, j);
				}

			}.overridePendingTransition(mContext, R.anim.right_in, R.anim.left_out);
		}
	}

	/**
	 * 此方法规定的事件退出的动画表现
	 * 
	 * 动画形式
	 * <ul>
	 * <li>从左到右
	 * </ul>
	 * 
	 * @param outActivity
	 */
	public static void backAnimation(XSBaseAct outActivity) {
		// Mirror of goAnimation: the new screen enters from the left and the old one leaves to the
		// right.
		if (Build.VERSION.SDK_INT > 4) {
			new Object() {

				public void overridePendingTransition(Activity c, int i, int j) {
					c.overridePendingTransition(i, j);
				}
			}.overridePendingTransition(outActivity, R.anim.left_in, R.anim.right_out);
		}
	}

	/**
	 * Getter & Setter.
	 */
	public Activity getThis() {
		return this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent进行活动频次数据
		MobclickAgent.onPause(this);
		// Every subclass gets both analytics pause/resume calls unless it overrides these without
		// calling super.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
}
