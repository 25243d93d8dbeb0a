/*
 * A two-tab message screen: a ViewPager holds a notice-list fragment and a message-list fragment,
 * and the two title texts switch between them. A right swipe on the first page closes the screen.
 * The class extends FragmentActivity, not BaseActivity, and wires its own title views. onStop
 * records when the app went to the background in the "config" preferences, and onStart uses that
 * time to show the pattern login after more than five minutes away. The close-app receiver is
 * registered in onCreate and unregistered in onDestroy, both on the application context.
 */
package com.sollelia.ui.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.fragment.AfficheListFragment;
import com.sollelia.ui.fragment.MessageListFragment;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.CloseAppReceiver;
import unnamed.NetworkCallbacks;
import unnamed.ReceiverRegistrar;
import unnamed.ViewPagerPageChangeListener;

public class MessageManageActivity extends FragmentActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {
    public ViewPager vp_content;
    private MessageManagePagerAdapter messageManagePagerAdapter;
    public TextView tv_title_left, tv_title_right;
    private TextView tv_right;
    private Button left_btn;
    private ActivityManager activityManager;
    private String packageName;
    private SharedPreferences sharedPreferences;
    /**
     * Swipe state: STATE starts at UNDO and becomes GOING once a swipe has called finish(), so
     * later swipes do not finish the screen again.
     */
    private int STATE = 1;
    private int UNDO = 1;
    private int GOING = 2;
    private BroadcastReceiver closeAppReceiver = new CloseAppReceiver(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageName = this.getPackageName();
        sharedPreferences = this.getSharedPreferences("config", MODE_PRIVATE);
        // Registered on the application context; onDestroy must unregister it on that same
        // context.
        ReceiverRegistrar.register(getApplicationContext(), closeAppReceiver);
        setContentView(R.layout.view_message_manage);

        left_btn = (Button) findViewById(R.id.bt_left);
        tv_title_left = (TextView) findViewById(R.id.tv_title_left);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        left_btn = (Button) findViewById(R.id.bt_left);

        tv_right.setOnClickListener(this);
        left_btn.setOnClickListener(this);
        tv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);

        tv_right.setText("全部已读");

        messageManagePagerAdapter = new MessageManagePagerAdapter(getSupportFragmentManager());
        vp_content = (ViewPager) findViewById(R.id.vp_content);
        vp_content.setAdapter(messageManagePagerAdapter);
        vp_content.setOnPageChangeListener(new ViewPagerPageChangeListener(MessageManageActivity.this));
    }

    /**
     * Maps position 0 to the notice list and position 1 to the message list. getCount must stay
     * equal to the array length, or getItem goes out of bounds.
     */
    class MessageManagePagerAdapter extends FragmentPagerAdapter {
        private String[] fragmentClassNames = { AfficheListFragment.class.getName(), MessageListFragment.class.getName() };

        public MessageManagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate builds the fragment through its no-argument constructor by
            // class name. FragmentPagerAdapter calls getItem only when no fragment exists yet for
            // that position.
            return Fragment.instantiate(MessageManageActivity.this, fragmentClassNames[position]);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Where the last ACTION_DOWN happened; ACTION_UP measures the swipe from here.
     */
    float touchX = 0;
    float touchY = 0;

    /**
     * Every touch passes through here before the pager and its children see it, so the swipe works
     * anywhere on screen. Example: down at (100, 300) and up at (300, 380) gives xOffect 200 > 150
     * and |yOffect| 80 < 200, so on page 0 the screen finishes and returns false without
     * dispatching the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float currentY = event.getY();// 触点在移动或释放位置的x、y坐标
                float currentX = event.getX();
                float xOffect = currentX - touchX;// 移动的距离
                float yOffect = currentY - touchY;
                if (xOffect > 150 && STATE == UNDO && vp_content.getCurrentItem() == 0 && Math.abs(yOffect) < 200) {
                    STATE = GOING;
                    this.finish();
                    return false;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    };

    @Override
    protected void onStart() {
        super.onStart();
        // appInForeground is shared through the application, so only the first screen to start
        // after a return runs this check.
        if ((SolleLiaApplication.appInForeground != true) && isAppOnForeground()) {
            SolleLiaApplication.appInForeground = true;
            // When no time was ever stored, the default is the current time, so the difference is
            // about 0 and no lock is shown.
            long backStackTime = sharedPreferences.getLong("backStackTime", System.currentTimeMillis());
            long currentTime = System.currentTimeMillis();
            // 300000 ms is five minutes. The pattern login also requires a signed-in user, a
            // pattern that is set and the lock switched on.
            if ((currentTime - backStackTime) > 300000) {
                if (SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn) {
                    startActivity(new Intent(getApplicationContext(), PatternLoginActivity.class));
                }
            }
        }
    }

    protected void onStop() {
        super.onStop();
        // The time is stored only when the whole app has left the foreground, not when this screen
        // is merely covered by another screen of the app.
        if (!isAppOnForeground()) {
            long currentTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("backStackTime", currentTime);
            editor.commit();
            SolleLiaApplication.appInForeground = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
     * Looks for a running process whose name equals the package name and whose importance is
     * FOREGROUND; a null process list counts as background.
     */
    public boolean isAppOnForeground() {
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bt_left:
            finish();
            break;
        case R.id.tv_title_left:
            tv_title_left.setSelected(true);
            tv_title_left.setTextColor(getResources().getColor(R.color.white));
            tv_title_right.setTextColor(getResources().getColor(R.color.blue_bg_switcher_selected));
            tv_title_left.setBackgroundResource(R.drawable.bg_bt_round_left_selected);
            tv_title_right.setSelected(false);
            tv_title_right.setBackgroundResource(R.drawable.bg_bt_round_right_unselected);
            vp_content.setCurrentItem(0);
            break;
        case R.id.tv_title_right:
            // The message tab needs a signed-in user. Without one the login screen opens and the
            // tabs and page stay unchanged.
            if (!SolleLiaApplication.isPatternLoaded) {
                startActivity(new Intent(MessageManageActivity.this, LoginActivity.class));
                break;
            }
            tv_title_right.setSelected(true);
            tv_title_right.setTextColor(getResources().getColor(R.color.white));
            tv_title_left.setTextColor(getResources().getColor(R.color.blue_bg_switcher_selected));
            tv_title_right.setBackgroundResource(R.drawable.bg_bt_round_right_selected);
            tv_title_left.setSelected(false);
            tv_title_left.setBackgroundResource(R.drawable.bg_bt_round_left_unselected);
            vp_content.setCurrentItem(1);
            break;
        }
    }

    /**
     * Neither callback does anything here.
     */
    @Override
    public void requestSuccess(JSONObject response, String requestId) {
    }

    @Override
    public void requestException(int errCode, JSONObject response, String requestId) {
    }
}
