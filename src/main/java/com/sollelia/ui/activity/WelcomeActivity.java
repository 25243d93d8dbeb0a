/*
 * Shows a full-screen pager of four images and leaves it when the user swipes left past the last
 * one. initImages decodes four bitmaps into ImageViews kept in pageViews, and ImagePagerAdapter
 * serves those views to the ViewPager. dispatchTouchEvent sees every touch before the pager does.
 * A long leftward drag on page index 3 marks the current version as seen, opens MainActivity
 * unless a caller started this screen for a result, and finishes. onStart and onStop share the
 * application's appInForeground flag and the backStackTime preference to decide when to show the
 * gesture lock screen.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapFileUtil;
import unnamed.EditTextUtil;
import unnamed.WelcomeLoginClickListener;
import unnamed.WelcomePageChangeListener;

public class WelcomeActivity extends Activity {
    private String packageName;
    private ActivityManager activityManager;
    private ActivityManager runningProcessManager;
    private ComponentName callingComponent;
    private SharedPreferences configPrefs;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ViewPager viewPager;
    private Button loginButton;
    private ArrayList<ImageView> pageViews = new ArrayList<>();
    ImageView firstPage;
    ImageView secondPage;
    ImageView thirdPage;
    ImageView fourthPage;
    /**
     * swipeState starts equal to idleState and is set once to finishedState when the exit swipe
     * fires, so later ACTION_MOVE events of the same drag cannot start MainActivity or finish a
     * second time.
     */
    private int swipeState = 1;
    private int idleState = 1;
    private int finishedState = 2;
    /**
     * X position of the latest ACTION_DOWN, the start point that each move measures its leftward
     * drag against.
     */
    float touchDownX = 0;
   
    /**
     * Kept as fields so onDestroy can recycle the decoded bitmaps after the views are dropped.
     */
    Bitmap firstBitmap;
    Bitmap secondBitmap;
    Bitmap thirdBitmap;
    Bitmap fourthBitmap;

    // Accessors used by the page change and click listeners
    public static Button getLoginButton(WelcomeActivity activity) {
        return activity.loginButton;
    }

    public static ComponentName getCallingComponent(WelcomeActivity activity) {
        return activity.callingComponent;
    }

    public static void setPrefs(WelcomeActivity activity, SharedPreferences prefs) {
        activity.prefs = prefs;
    }

    public static SharedPreferences getPrefs(WelcomeActivity activity) {
        return activity.prefs;
    }

    public static void setPrefsEditor(WelcomeActivity activity, SharedPreferences.Editor prefsEditor) {
        activity.prefsEditor = prefsEditor;
    }

    public static SharedPreferences.Editor getPrefsEditor(WelcomeActivity activity) {
        return activity.prefsEditor;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// Runs before setAdapter because the adapter's getCount reads the size of pageViews.
    	initImages();
    	
        setContentView(View.inflate(this, R.layout.view_welcome, null));
        runningProcessManager
                = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        packageName = this.getPackageName();
        configPrefs = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Null when this activity was started with plain startActivity rather than for a result;
		// dispatchTouchEvent reads it again before deciding whether to open MainActivity.
		callingComponent = getCallingActivity();
        viewPager = (ViewPager) findViewById(R.id.vp_welcome);
        loginButton = (Button) findViewById(R.id.bt_login);

        viewPager.setAdapter(new ImagePagerAdapter());
        // With four pages, a limit of 3 keeps every page attached while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
        loginButton.setOnClickListener(new WelcomeLoginClickListener(this));


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = ev.getX();
                // Positive when the finger moved left: down at x=600 and now at x=420 gives 180,
                // which passes the 150-pixel threshold; a rightward drag is negative and never
                // triggers.
                float displacement = touchDownX - dX;
                callingComponent = getCallingActivity();
                // Acts only on the fourth page (index 3) and only while still idle, so the swipe
                // works as a way out past the last image.
                if ((displacement > 150) && (swipeState == idleState) && (viewPager.getCurrentItem() == 3)) {
                	swipeState = finishedState;
                    // With no calling activity there is nowhere to return to, so MainActivity is
                    // started; when started for a result, finishing alone hands control back to
                    // the caller.
                    if(callingComponent == null){
                    	Intent intent = new Intent(this,MainActivity.class);
                    	startActivity(intent);
                    }
                    prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
                    prefsEditor = prefs.edit();
                    // The key is the app's version name followed by isFirstTime, so the flag is
                    // stored per version and a new version name starts with no entry.
                    prefsEditor.putBoolean(EditTextUtil.getPackageInfo(this.getApplicationContext()).versionName + "isFirstTime", false);
                    // commit writes synchronously, so the flag is stored before finish runs.
                    prefsEditor.commit();
                    WelcomeActivity.this.finish();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // The event is always passed on, so the ViewPager keeps scrolling during the drag that
        // triggers the exit.
        return super.dispatchTouchEvent(ev);

    }



    /**
     * Builds a fresh list of four center-cropped ImageViews in page order, each showing one
     * decoded welcome drawable.
     */
    private void initImages() {
		pageViews = new ArrayList<ImageView>();
		
		firstPage = new ImageView(this);//创建页卡
		secondPage = new ImageView(this);
		thirdPage = new ImageView(this);
		fourthPage = new ImageView(this);
		
		firstPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		secondPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		thirdPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		fourthPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		firstBitmap = BitmapFileUtil.decodeResource(this, R.drawable.welcome1);
		secondBitmap = BitmapFileUtil.decodeResource(this, R.drawable.welcome2);
		thirdBitmap = BitmapFileUtil.decodeResource(this, R.drawable.welcome3);
		fourthBitmap = BitmapFileUtil.decodeResource(this, R.drawable.welcome4);
		
		firstPage.setImageBitmap(firstBitmap);
		secondPage.setImageBitmap(secondBitmap);
		thirdPage.setImageBitmap(thirdBitmap);
		fourthPage.setImageBitmap(fourthBitmap);
		
		pageViews.add(firstPage);//添加进集合
		pageViews.add(secondPage);
		pageViews.add(thirdPage);
		pageViews.add(fourthPage);
	}

	@Override
    protected void onStart() {
        super.onStart();
        /*锁屏代码*/
        if (!SolleLiaApplication.appInForeground) {
            if (isAppOnForeground()) {
                //APP从后台切回前台逻辑
                SolleLiaApplication.appInForeground = true;
                // Defaulting to the current time makes a missing key give zero elapsed time, so no
                // lock screen.
                long backStackTime = configPrefs.getLong("backStackTime", System.currentTimeMillis());
                //超过5分钟，跳到手势密码界面
                if ((System.currentTimeMillis() - backStackTime > 5 * 60 * 1000) && (SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn)) {
                    Intent intent = new Intent(getApplicationContext(), PatternLoginActivity.class);
                    startActivity(intent);
                }


            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The time is saved only once no foreground process of this package remains, so moving to
        // another activity of the app leaves the flag and timestamp alone.
        if (!isAppOnForeground()) {
            //记录APP切到后台的切换时间
            long goStackTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = configPrefs.edit();
            editor.putLong("backStackTime", goStackTime);
            editor.commit();
            //APP从前台切换到后台逻辑
            SolleLiaApplication.appInForeground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageViews.clear();
		pageViews = null;
		 // 解除绑定  
		firstPage = null;
		secondPage = null;
		thirdPage = null;
		fourthPage = null;
        // Each bitmap is recycled only if it was decoded and not already recycled, so recycle is
        // never called twice on one bitmap.
        if(firstBitmap != null && !firstBitmap.isRecycled()){
        	firstBitmap.recycle();
        	System.gc(); 
        } 
        
        if(secondBitmap != null && !secondBitmap.isRecycled()){
        	secondBitmap.recycle();
        	System.gc(); 
        } 
        if(thirdBitmap != null && !thirdBitmap.isRecycled()){
        	thirdBitmap.recycle();
        	System.gc(); 
        } 
        if(fourthBitmap != null && !fourthBitmap.isRecycled()){
        	fourthBitmap.recycle();
        	System.gc(); 
        } 
    }

    /**
     * Returns true only if a running process has exactly the package name and foreground
     * importance; a null process list counts as background.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        List<ActivityManager.RunningAppProcessInfo> appProcesses = runningProcessManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    } 
    
    
    /**
     * Serves the prebuilt ImageViews from pageViews directly, so each page object is the view
     * itself.
     */
    class ImagePagerAdapter extends PagerAdapter {

		private ImagePagerAdapter() {}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the very view it added.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is detached but stays in pageViews, so instantiateItem can add it again
			// when the page comes back.
			container.removeView(pageViews.get(position));
		}

	}
    
    @Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 友盟统计页面
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this); // 友盟统计
		super.onPause();

	}
}
