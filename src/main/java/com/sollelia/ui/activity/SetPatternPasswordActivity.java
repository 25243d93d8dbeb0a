/*
 * Lets the user draw a pattern password, with a nine-cell mini grid that previews the selected
 * points. The unlock view reports completion to PatternCompleteListener, and the static accessors
 * below expose the private pattern, reset view, database and adapter to code that holds the
 * activity. onStop stores the time the app went to the background in the "config" preferences.
 * onStart, on return after more than five minutes, opens PatternLoginActivity when the pattern
 * flags allow it. The skip link marks the current user's row in pattern_password and closes the
 * screen. State is shared with the rest of the app through static flags on SolleLiaApplication.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.widget.PatternUnlockView;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenReceiver;
import unnamed.PatternCompleteListener;
import unnamed.BankIconLoader;
import unnamed.ReceiverRegistrar;
import unnamed.PatternDatabase;

public class SetPatternPasswordActivity extends Activity implements View.OnClickListener {

    private TextView resetView, jumpView;
    private GridView miniPatternGrid;
    private PatternUnlockView patternUnlockView;
    private String pattern;
    /**
     * Opened on the same "config" preferences file as backStackPrefs.
     */
    private SharedPreferences prefs;
    private SQLiteDatabase database;
    private PatternAdapter patternAdapter;
    /**
     * Side length, in pixels, of each mini-grid cell.
     */
    private int iconSize;
    /**
     * True when the screen is opened from settings; the skip link is then hidden.
     */
    private boolean isFromSetting;
    // 保存进入后台的时间
    private SharedPreferences backStackPrefs;
    // 判断应用程序是否在前台或后台使用
    private ActivityManager activityManager;
    private String packageName;
    //广播接收器
    private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    /**
     * Static accessor for a private field; the five methods below follow the same shape.
     */
    public static PatternUnlockView getPatternUnlockView(SetPatternPasswordActivity setPatternPasswordActivity) {
        return setPatternPasswordActivity.patternUnlockView;
    }

    public static void setPattern(SetPatternPasswordActivity setPatternPasswordActivity, String string) {
        setPatternPasswordActivity.pattern = string;
    }

    public static String getPattern(SetPatternPasswordActivity setPatternPasswordActivity) {
        return setPatternPasswordActivity.pattern;
    }

    public static TextView getResetView(SetPatternPasswordActivity setPatternPasswordActivity) {
        return setPatternPasswordActivity.resetView;
    }

    public static SQLiteDatabase getDatabase(SetPatternPasswordActivity setPatternPasswordActivity) {
        return setPatternPasswordActivity.database;
    }

    public static PatternAdapter getPatternAdapter(SetPatternPasswordActivity setPatternPasswordActivity) {
        return setPatternPasswordActivity.patternAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageName = getPackageName();
        backStackPrefs = getSharedPreferences("config", Activity.MODE_PRIVATE);
        // Registered on the application context; onDestroy unregisters this same instance.
        ReceiverRegistrar.register(getApplicationContext(), screenReceiver);

        // 16 dp converted to pixels for the current screen.
        iconSize = BankIconLoader.dpToPx(this, 16.0F);
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        setContentView(R.layout.activity_set_patternpwd_sl);
        prefs = getSharedPreferences("config", MODE_PRIVATE);
        // Writable handle kept for the life of the activity; the skip action uses it and
        // getDatabase exposes it.
        database = new PatternDatabase.DatabaseHelper(this).getWritableDatabase();
        resetView = (TextView) findViewById(R.id.tv_reset);
        resetView.setOnClickListener(this);
        jumpView = (TextView) findViewById(R.id.tv_jump);
        jumpView.setOnClickListener(this);
        miniPatternGrid = ((GridView) findViewById(R.id.miniPatternUnlockView));
        patternUnlockView = ((PatternUnlockView) findViewById(R.id.mPatternUnlockView));
        patternAdapter = new PatternAdapter();
        miniPatternGrid.setAdapter(patternAdapter);

        // From settings the user cannot skip, so the skip link is removed from the layout.
        if (isFromSetting) {

            jumpView.setVisibility(View.GONE);
        }
        patternUnlockView.setOnCompleteListener(new PatternCompleteListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The static flag is false only after an onStop that found the app in the background, so a
        // plain switch between this app's screens does not repeat the check.
        if (!SolleLiaApplication.appInForeground && isAppInForeground()) {
            SolleLiaApplication.appInForeground = true;
            // 判断时间是否超过5分钟来确定是否弹出解锁界面
            long backStackTime = backStackPrefs.getLong("backStackTime", System.currentTimeMillis());
            // The limit is 5 * 60 * 1000 = 300000 ms. With a stored time of 1000000 and a current
            // time of 1360000 the gap is 360000, which exceeds it. With nothing stored the default
            // is the current time, so the gap is about 0 and no lock screen appears.
            if (System.currentTimeMillis() - backStackTime > 5 * 60 * 1000) {
                // The lock screen opens only when the pattern is loaded, set and switched on.
                if (SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted
                        && SolleLiaApplication.isPatternOn) {
                    Intent intent = new Intent(getApplicationContext(), PatternLoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when moving to another screen of this app; the process is then still in
        // the foreground, so nothing is saved.
        if (!isAppInForeground()) {
            // 应用程序在后台了或者用户屏幕关闭了
            long time = System.currentTimeMillis();
            SharedPreferences.Editor editor = backStackPrefs.edit();
            editor.putLong("backStackTime", time);
            // commit writes synchronously, so the time is stored by the time onStop returns.
            editor.commit();
            SolleLiaApplication.appInForeground = false;
        }
    }

    // app在前台返回true，否则返回false
    public boolean isAppInForeground() {

        // getRunningAppProcesses may return null; the loop looks for this package's process and
        // returns true only when its importance is IMPORTANCE_FOREGROUND.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcesses) {
                if (runningAppProcessInfo.processName.equals(packageName)) {
                    if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Always shows nine cells; a cell is orange when its position is in selectedPositions and blue
     * otherwise.
     */
    public class PatternAdapter extends BaseAdapter {
        private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

        PatternAdapter() {}

        @Override
        public int getCount() {
            return 9;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // New cells are created as square image views of iconSize pixels; recycled ones keep
            // their size.
            if (convertView == null) {
                imageView = new ImageView(getBaseContext());
                imageView.setLayoutParams(new AbsListView.LayoutParams(iconSize, iconSize));
            } else {
                imageView = (ImageView) convertView;
            }
            // The int position is boxed to Integer, so contains compares by value against the
            // stored digits.
            if (selectedPositions.contains(position)) {
                imageView.setBackgroundResource(R.drawable.pattern_orange);
            } else {
                imageView.setBackgroundResource(R.drawable.pattern_blue);
            }
            return imageView;
        }

        /**
         * Each character is parsed as one digit: "0245" selects cells 0, 2, 4 and 5. A non-digit
         * character throws NumberFormatException, and an empty string clears every cell.
         */
        public void setPattern(String pattern) {
            char[] patternChars = pattern.toCharArray();
            selectedPositions.clear();
            for (char t : patternChars) {
                selectedPositions.add(Integer.parseInt(String.valueOf(t)));
            }
            // Redraws the grid so the new selection shows at once.
            super.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // Reset clears the stored pattern, hides the reset link and turns the whole
                // preview blue.
                pattern = null;
                resetView.setVisibility(View.INVISIBLE);
                patternAdapter.setPattern("");
                break;
            case R.id.tv_jump:
                ContentValues cv = new ContentValues();
                cv.put("skip_setting_pattern", "Y");
                String[] whereArgs = {SolleLiaApplication.currentUser.getUserId().toString()};
                // Sets skip_setting_pattern to "Y" on rows whose user_id matches the current
                // user's id.
                database.update("pattern_password", cv, "user_id LIKE ?", whereArgs);
                // The database is closed here because the activity finishes on the next steps.
                database.close();
                // The in-memory skip flag lets other screens know the setting was skipped during
                // this run.
                SolleLiaApplication.skipPatternSetting = true;
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back sets the same in-memory skip flag as the skip link but writes nothing to the
        // database.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SolleLiaApplication.skipPatternSetting = true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifies both imported SDKs of resume; onPause notifies them of pause in the reverse
        // order.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in onCreate, using the same application context.
        ReceiverRegistrar.unregister(getApplicationContext(), screenReceiver);
        super.onDestroy();
    }
}
