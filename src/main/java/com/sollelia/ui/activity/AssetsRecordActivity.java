/*
 * Shows a pager of record fragments under a two-tab header, closes itself on a rightward swipe
 * from the first page, and takes part in app-wide foreground tracking. onCreate wires the header
 * tabs and back button to onClick, which switches the pager page. dispatchTouchEvent sees raw
 * touches before the pager does. onStop stores the time the app left the foreground in the
 * "config" preferences, and onStart reads it back to decide whether to open PatternLoginActivity.
 * The close-app receiver is registered in onCreate and unregistered in onDestroy, so the two calls
 * must stay paired.
 */
package com.sollelia.ui.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.fragment.AssetsRecordXSFragment;
import com.sollelia.sollelia.R;

import java.util.List;

import unnamed.AssetsRecordBackClickListener;
import unnamed.CloseAppReceiver;
import unnamed.PageChangeListener;
import unnamed.ReceiverRegistrar;

// 资金记录
public class AssetsRecordActivity extends BaseActivity implements View.OnClickListener
{

	/**
	 * Both are cached in onCreate because isAppOnForeground needs them to find this package's
	 * process.
	 */
	private ActivityManager activityManager;
	private String packageName;
	/**
	 * Private "config" preferences that hold the backStackTime stamp written in onStop and read in
	 * onStart.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Registered on the application context in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver closeAppReceiver = new CloseAppReceiver(this);

	private ViewPager vp_content;
	private AssetsRecordPagerAdapter assetsRecordPagerAdapter;

	public TextView tv_title_left;
	public TextView tv_title_right;

	/**
	 * Swipe-to-close guard. It starts at UNDO and becomes GOING once finish is called, so later
	 * swipe releases in the same instance don't call finish again.
	 */
	private int STATE = 1;
	private int UNDO = 1;
	private int GOING = 2;

	/**
	 * Position of the last ACTION_DOWN, kept so ACTION_UP can measure how far the finger
	 * travelled.
	 */
	float touchX = 0;
	float touchY = 0;

	private Button left_btn;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		packageName = this.getPackageName();
		sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);

		setContentView(R.layout.view_assets_record);

		setTitle("资金记录");
		setLeftButton(R.drawable.selector_title_back, "", new AssetsRecordBackClickListener(this));

		// Registered on the application context, so onDestroy has to unregister on that same
		// context.
		ReceiverRegistrar.register(getApplicationContext(), closeAppReceiver);

		
		left_btn = (Button) findViewById(R.id.bt_left);
		
		// 顶部切换按钮
		tv_title_left = (TextView) findViewById(R.id.tv_title_left);
		tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		
		left_btn = (Button) findViewById(R.id.bt_left);
		left_btn.setOnClickListener(this);
		
		tv_title_left.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);

		assetsRecordPagerAdapter = new AssetsRecordPagerAdapter(getSupportFragmentManager());
		vp_content = (ViewPager) findViewById(R.id.vp_content);
		vp_content.setAdapter(assetsRecordPagerAdapter);
		vp_content.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeAppReceiver);
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touchX = ev.getX();
			touchY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			final float x = ev.getX();
			final float y = ev.getY();
			final float dx = x - touchX;
			final float dy = y - touchY;
			// 在第一页向右滑动时关闭页面
			if (dx > 150)
			{
				// Closes only on page 0, only while STATE is UNDO, and only if vertical drift
				// stays under 200. Example: down at (100, 500) and up at (300, 620) give dx = 200
				// > 150 and |dy| = 120 < 200, so the activity finishes.
				if (STATE == UNDO && vp_content.getCurrentItem() == 0 && Math.abs(dy) < 200)
				{
					STATE = GOING;
					this.finish();
					// Returning false without calling super keeps the UP event from reaching child
					// views, so the release that closes the page doesn't also count as a tap.
					return false;
				}
			}
			break;
		}
		// Other events, and swipes that fail the checks, go through normal dispatch.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// appInForeground is shared static state that onStop clears. Only the first activity to
		// start after the app was in the background handles the return.
		if (!SolleLiaApplication.appInForeground)
		{
			if (isAppOnForeground())
			{
				// If backStackTime was never written, getLong falls back to now, so the difference
				// is about zero and the pattern screen is skipped. Otherwise the app must have
				// been away for more than 5*60*1000 = 300000 ms, and the pattern must be loaded,
				// set and on, before PatternLoginActivity opens.
				SolleLiaApplication.appInForeground = true;

				// 是否显示手势屏幕
				if (System.currentTimeMillis() - sharedPreferences.getLong("backStackTime", System.currentTimeMillis()) > 5 * 60 * 1000
						&& SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn)
				{
					Intent intent2 = new Intent(getApplicationContext(), PatternLoginActivity.class);
					startActivity(intent2);
				}
			}
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		// onStop also runs when another of the app's own activities covers this one. The
		// foreground check keeps that case from stamping the time or clearing the flag.
		if (!isAppOnForeground())
		{
			long backStackTime = System.currentTimeMillis();
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putLong("backStackTime", backStackTime);
			// commit writes synchronously, so the stamp is stored before this method returns.
			editor.commit();

			SolleLiaApplication.appInForeground = false;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so the analytics session spans each visible
		// period.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public boolean isAppOnForeground()
	{
		// Returns false when the list is null. Otherwise it returns true only if a process whose
		// name equals the package name exactly has IMPORTANCE_FOREGROUND.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (null == appProcesses)
		{
			return false;
		}
		else
		{
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
			{
				if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
				{
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onClick(View v)
	{
		// The two header tabs act as one switch. Each tab selects itself, deselects the other,
		// swaps text colours and rounded backgrounds, and then moves the pager to its page.
		switch (v.getId())
		{
		// 点击头部左侧切换
		case R.id.tv_title_left:
			tv_title_left.setSelected(true);
			tv_title_left.setTextColor(getResources().getColor(R.color.white));
			tv_title_right.setTextColor(getResources().getColor(R.color.blue_bg_switcher_selected));
			tv_title_left.setBackgroundResource(R.drawable.bg_bt_round_left_selected);

			tv_title_right.setSelected(false);
			tv_title_right.setBackgroundResource(R.drawable.bg_bt_round_right_unselected);

			vp_content.setCurrentItem(0);
			

			break;
		// 点击头部右侧切换
		case R.id.tv_title_right:
			tv_title_right.setSelected(true);
			tv_title_right.setTextColor(getResources().getColor(R.color.white));
			tv_title_left.setTextColor(getResources().getColor(R.color.blue_bg_switcher_selected));
			tv_title_right.setBackgroundResource(R.drawable.bg_bt_round_right_selected);

			tv_title_left.setSelected(false);
			tv_title_left.setBackgroundResource(R.drawable.bg_bt_round_left_unselected);

			vp_content.setCurrentItem(1);

			break;
			
	    // 返回按钮点击事件
		case R.id.bt_left:
			
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Builds each page from a class name through Fragment.instantiate. getCount is the length of
	 * fragmentNames, so only names listed there become pages.
	 */
	class AssetsRecordPagerAdapter extends FragmentPagerAdapter
	{
		private String[] fragmentNames =
		{ AssetsRecordXSFragment.class.getName(), };

		@Override
		public int getCount()
		{
			return fragmentNames.length;
		}

		public AssetsRecordPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			// FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
			// so a page is normally instantiated once and then reused.
			return Fragment.instantiate(AssetsRecordActivity.this, fragmentNames[position]);
		}
	}
}
