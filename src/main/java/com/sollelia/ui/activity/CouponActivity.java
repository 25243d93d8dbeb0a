/*
 * Shows the signed-in user's coupons on a three-page ViewPager, one page for each of the three
 * coupon fragment classes. onCreate sends one coupon request, and requestSuccess passes the same
 * JSON to whichever of the three data listeners have been registered. Title tabs and a rightward
 * swipe on the first page move between pages or close the screen. onStop and onStart share a saved
 * "backStackTime" and the static appInForeground flag, so the pattern-lock screen opens when the
 * app returns after more than five minutes in the background.
 */
package com.sollelia.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.ExpiredCoupon;
import com.sollelia.bean.UnusedCoupon;
import com.sollelia.bean.UsedCoupon;
import com.sollelia.ui.fragment.NoUseCouponFragment;
import com.sollelia.ui.fragment.OutDateCouponFragment;
import com.sollelia.ui.fragment.UsedCouponFragment;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.CloseAppReceiver;
import unnamed.CouponPageChangeListener;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.ReceiverRegistrar;

/**
 * 优惠券界面
 */
@SuppressLint("ResourceAsColor")
public class CouponActivity extends FragmentActivity implements
		View.OnClickListener, NetworkCallbacks.RequestCallback {

	/**
	 * 标题控件
	 */
	public TextView tv_title_left, tv_title_right, tv_title_middle;
	private TextView tv_right;
	private Button left_btn;
	private ViewPager vp_content;

	private CouponPagerAdapter messageManagePagerAdapter;

	// 滑动返回专用变量
	private int STATE = 1, UNDO = 1, GOING = 2;
	private ActivityManager activityManager;
	private String packageName;
	private SharedPreferences sharedPreferences;
	/**
	 * This one receiver instance is registered in onCreate and unregistered in onDestroy, both
	 * against the application context, so the two calls must keep using the same object.
	 */
	private BroadcastReceiver closeAppReceiver =new CloseAppReceiver(this);

	/**
	 * The three listener types have the same signature, and each is handed the full response
	 * object rather than a part filtered for one coupon state.
	 */
	public interface CouponDataListener {
		public void onDataBack(JSONObject json);
	}

	public interface UsedCouponsDataListener {
		public void onDataBack(JSONObject json);
	}

	public interface ExpiredCouponsDataListener {
		public void onDataBack(JSONObject json);
	}
	
	private List<UnusedCoupon> unusedConpons;
	private List<UsedCoupon> usedCoupons;
	private List<ExpiredCoupon> expiredCoupons;
	
	/**
	 * Each slot holds a single listener: calling a setter again replaces the earlier one, and
	 * passing null stops delivery to that slot.
	 */
	private CouponDataListener dataBackListener;
	private UsedCouponsDataListener dataBackForUsedConponsListener;
	private ExpiredCouponsDataListener dataBackForExpiredConponsListener;

	public void setDataBackListener(CouponDataListener listener) {
		this.dataBackListener = listener;
	}

	public void setDataBackForUsedConponsListener(UsedCouponsDataListener listener) {
		this.dataBackForUsedConponsListener = listener;
	}

	public void setDataBackForExpiredConponsListener(ExpiredCouponsDataListener listener) {
		this.dataBackForExpiredConponsListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		packageName = getPackageName();
		sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
		ReceiverRegistrar.register(getApplicationContext(), closeAppReceiver);
		setContentView(R.layout.coupon_manager);
		setTheme(R.style.ActionSheetStyleIOS7);
		// The tag is the GETCOUPONS field, which is set when the object is constructed, so it
		// already holds its value here even though it is declared further down.
		HttpRequest.sendRequest(
				CouponActivity.this,
				this,
				ApiConfig.BASE_URL + "my/myup/myCoupons",
				GETCOUPONS);
		left_btn = (Button) findViewById(R.id.bt_left);
		tv_title_left = (TextView) findViewById(R.id.tv_title_left);
		tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		tv_right = (TextView) findViewById(R.id.tv_right);
		left_btn = (Button) findViewById(R.id.bt_left);
		tv_right.setOnClickListener(this);
		left_btn.setOnClickListener(this);
		tv_title_left.setOnClickListener(this);
		tv_title_right.setOnClickListener(this);
		tv_title_middle.setOnClickListener(this);
		messageManagePagerAdapter = new CouponPagerAdapter(
				getSupportFragmentManager());

		vp_content = (ViewPager) findViewById(R.id.vp_content);
		// Page indexes follow the order of fragmentClassNames in the adapter: 0 is
		// NoUseCouponFragment, 1 is UsedCouponFragment and 2 is OutDateCouponFragment.
		vp_content.setAdapter(messageManagePagerAdapter);

		// 设置预加载页面数量
		vp_content.setOffscreenPageLimit(3);
		vp_content.setOnPageChangeListener(new CouponPageChangeListener(this));
	}

	/*
	 * 滑动返回
	 */

	float touchX = 0, touchY = 0;

	/**
	 * Detects a swipe-back from the down and up coordinates; the gesture only counts on page 0 and
	 * while STATE is still UNDO, so finish runs at most once.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean st = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			touchX = event.getX();
			touchY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float ux = event.getX();
			float uy = event.getY();
			float offsetX = ux - touchX;
			float offsetY = uy - touchY;
			// Example: down at (100, 400) and up at (300, 450) gives offsetX 200 > 150 and
			// |offsetY| 50 < 200, so the screen closes; an up at (300, 700) drifts 300 vertically
			// and is ignored.
			if (offsetX > 150 && STATE == UNDO
					&& vp_content.getCurrentItem() == 0 && Math.abs(offsetY) < 200) {
				STATE = GOING;
				finish();
				st = true;
			}
			break;
		}

		// When the swipe is taken, the event is not passed to super, so the views never receive
		// this ACTION_UP.
		if (!st) {
			return super.dispatchTouchEvent(event);
		} else {
			return false;
		}
	}

	/**
	 * Runs the lock check only on the first start after onStop cleared appInForeground, and only
	 * once this process reports itself as the foreground process again.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (!SolleLiaApplication.appInForeground) {
			if (isAppOnForeground()) {
				SolleLiaApplication.appInForeground = true;
				// If "backStackTime" was never saved, the default is the current time, so the gap
				// is about zero and no lock screen opens; for example, a return six minutes after
				// the save gives 360000 ms > 300000 ms.
				if (System.currentTimeMillis()
						- sharedPreferences.getLong("backStackTime",
						System.currentTimeMillis()) > 5 * 60 * 1000) {//距离上次活动超过5分钟goto手势密码页面
					if(SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn){
						Intent intent=new Intent(getApplicationContext(), PatternLoginActivity.class);
						startActivity(intent);
					}
					
				}
			}
		}
	}
	/**
	 * The time is saved only when the app as a whole has left the foreground, not when moving to
	 * another screen of the app, so onStart measures time spent in the background.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isAppOnForeground()) {
			long mBackStackTime = System.currentTimeMillis();
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putLong("backStackTime", mBackStackTime);
			edit.commit();
			SolleLiaApplication.appInForeground = false;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The onResume and onPause calls to MobclickAgent come as a pair so the analytics session
		// for this screen is opened and closed.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeAppReceiver);
		super.onDestroy();
	}

	/**
	 * Scans the running processes for one whose name equals this package and whose importance is
	 * IMPORTANCE_FOREGROUND; a null list from the system counts as not in the foreground.
	 */
	public boolean isAppOnForeground() {
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void onClick(View v) {
		// The title views map to pages left → 0, middle → 1 and right → 2, which matches the
		// adapter's order, not the order of the views on screen.
		switch (v.getId()) {
		case R.id.bt_left:
			finish();
			break;
		case R.id.tv_title_left:
			vp_content.setCurrentItem(0);
			break;
		case R.id.tv_title_right:
			vp_content.setCurrentItem(2);
			break;
		case R.id.tv_title_middle:
			vp_content.setCurrentItem(1);
			break;
		}
	}

	/*
	 * 适配器
	 */
	class CouponPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The order of this array sets each fragment's page index, so reordering it changes which
		 * tab shows which list.
		 */
		private String[] fragmentClassNames = {
				NoUseCouponFragment.class.getName(),
				UsedCouponFragment.class.getName(),
				OutDateCouponFragment.class.getName() };

		public CouponPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			// FragmentPagerAdapter calls this only when no fragment for that position is already
			// held by the FragmentManager, so each class is normally instantiated once.
			return Fragment.instantiate(CouponActivity.this,
					fragmentClassNames[arg0]);
		}

		@Override
		public int getCount() {
			return fragmentClassNames.length;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	private final String GETCOUPONS = "getConpons";

	@Override
	public void requestSuccess(JSONObject json, String tagString) {
		// Delivery order is unused, then used, then expired; the JSON is not stored, so a listener
		// registered after the response arrives never receives it.
		if(dataBackListener != null) {
			dataBackListener.onDataBack(json);
		}
		if(dataBackForUsedConponsListener != null) {
			dataBackForUsedConponsListener.onDataBack(json);
		}
		if(dataBackForExpiredConponsListener != null) {
			dataBackForExpiredConponsListener.onDataBack(json);
		}
	}

	@Override
	public void requestException(int errCode, JSONObject json, String tagString) {

	}

	/**
	 * Sets the flag for MySolleliaActivity on every exit path, including the back button, the
	 * swipe and the title back button.
	 */
	@Override
	public void finish() {
		super.finish();
		MySolleliaActivity.isUpdateMyUp = true;
	}
	

}
