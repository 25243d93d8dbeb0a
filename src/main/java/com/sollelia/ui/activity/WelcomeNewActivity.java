/*
 * Shows the same full-screen welcome layout as a FragmentActivity whose four pages are fragments
 * created from stored class names, with the login button wired to WelcomeNewLoginClickListener.
 * This screen has no touch handling of its own. onStart and onStop share the application's
 * appInForeground flag and the backStackTime entry in the config preferences. Together they show
 * PatternLoginActivity after more than five minutes in the background.
 */
package com.sollelia.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.fragment.WelcomFourFragment;
import com.sollelia.ui.fragment.WelcomOneFragment;
import com.sollelia.ui.fragment.WelcomThreeFragment;
import com.sollelia.ui.fragment.WelcomTwoFragment;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.WelcomeNewLoginClickListener;

public class WelcomeNewActivity extends FragmentActivity {
    private String packageName;
    private ActivityManager activityManager;
    private ActivityManager am;
    /**
     * Public, like sp and edit, so code holding this activity can read or replace them directly.
     */
    public ComponentName callingActivity;
    private SharedPreferences sharedPreferences;
    public SharedPreferences sp;
    public SharedPreferences.Editor edit;
    private ViewPager content;
    private Button mLogin;
    private Intent intent;
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(View.inflate(this, R.layout.view_welcome, null));
        activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        packageName = this.getPackageName();
        sharedPreferences = this.getSharedPreferences("config", MODE_PRIVATE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        am = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
        // Null unless the activity was started for a result.
        callingActivity = getCallingActivity();
        content = (ViewPager) findViewById(R.id.vp_welcome);
        mLogin = (Button) findViewById(R.id.bt_login);
        content.setAdapter(new WelcomeFragmentAdapter(getSupportFragmentManager()));
        // A limit of 3 with four pages keeps every fragment alive while swiping.
        content.setOffscreenPageLimit(3);
        mLogin.setOnClickListener(new WelcomeNewLoginClickListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Proceeds only when an earlier onStop marked the app as backgrounded and the process is
        // now in the foreground again.
        if (!SolleLiaApplication.appInForeground) {
            if (isAppOnForeground()) {
                //APP从后台切回前台逻辑
                SolleLiaApplication.appInForeground = true;
                // A missing timestamp defaults to now, which gives zero elapsed time and no lock
                // screen.
                long backStackTime = sharedPreferences.getLong("backStackTime", System.currentTimeMillis());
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
        // Records the time only when the whole process has left the foreground; the next onStart
        // compares this time against 300000 ms.
        if (!isAppOnForeground()) {
            //记录APP切到后台的切换时间
            long goStackTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("backStackTime", goStackTime);
            editor.commit();
            //APP从前台切换到后台逻辑
            SolleLiaApplication.appInForeground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scans running processes for one named exactly like the package with foreground importance; a
     * null list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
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
     * FragmentStatePagerAdapter may destroy and recreate fragments, so getItem builds a new
     * instance from the stored class name each time it is asked.
     */
    class WelcomeFragmentAdapter extends FragmentStatePagerAdapter {
        private String[] fragmentClassNames = { //将待显示的Fragment名保存在数组中
                WelcomOneFragment.class.getName(),
                WelcomTwoFragment.class.getName(),
                WelcomThreeFragment.class.getName(),
                WelcomFourFragment.class.getName()
        };

        public WelcomeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the fragment by reflection through its public
            // no-argument constructor; position runs from 0 to 3, matching getCount.
            return Fragment.instantiate(WelcomeNewActivity.this, fragmentClassNames[position]); //通过Fragment.instantiate()方法来生成相应位置的Fragment
        }

        @Override
        public int getCount() {// 只要返回Fragment的数量
            return fragmentClassNames.length;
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
