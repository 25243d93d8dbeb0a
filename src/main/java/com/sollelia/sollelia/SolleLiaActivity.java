/*
 * Main screen that swaps views in a middle container through UiManager, with TitleManager and
 * BottomManager registered as observers of UiManager. In init and in each onResume it reads a
 * serializable "intent" extra from the latest intent to pick the view to show, and shows the home
 * view only when the view history is empty. The same intent's "isPatternOn" flag decides whether
 * alertLogin opens the pattern or the password login screen. alertLogin runs whenever the screen
 * turns off and when the logout request finishes. Back presses pop the view history, go to login
 * from two view ids, or exit on a second press within one second.
 */
package com.sollelia.sollelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.ui.HomeFragment;
import com.sollelia.util.AppManager;
import com.sollelia.sollelia.ui.manager.BottomManager;
import com.sollelia.sollelia.ui.manager.TitleManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.util.EnumTab;

import java.util.Timer;
import java.util.TimerTask;

public class SolleLiaActivity extends BaseActivity implements
        WebRequestTask.WebRequestCallbackInfc {

    /**
     * Set from the latest intent's "isPatternOn" extra in init and onResume, and read by
     * alertLogin to choose the login activity.
     */
    public static boolean isPatternOn; // 是否手势
    private ViewGroup middleContainer;
    public static int len;

    /**
     * Set to true when the login-status request finishes and to false when the logout request
     * finishes.
     */
    public static boolean loginStatus = true;

    public static boolean phoneAuth_suc_need_refresh = false;

    public static boolean nameAuth_suc_need_refresh = false;

    /**
     * Static, so one user model is shared by every instance and reached through getmUserInfo
     * without an activity reference.
     */
    private static UserInfoModel mUserInfo = new UserInfoModel();

    /**
     * 检查登录状态接口的REQ TAG
     */
    private static int checkLoginStatusTag = 0;
    /**
     * 退出登录接口的REQ TAG
     */
    private static int logoutTag = 1;

    public static UserInfoModel getmUserInfo() {
        return mUserInfo;
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
    /**
     * Each ACTION_SCREEN_OFF broadcast calls alertLogin, so the user is sent to a login screen
     * whenever the screen turns off; registered from init and unregistered in onDestroy.
     */
    private void registerScreenOffReceiver() {
		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		receiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				alertLogin();
			}		
		};
		registerReceiver(receiver, filter);
	};
    
    @Override
    protected void onNewIntent(Intent intent) {
    	// Kept because getIntent() still returns the intent that first started the activity, while
    	// the next onResume must read the extras of this newer intent.
    	currentIntent = intent;
    	super.onNewIntent(intent);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	System.out.println("nakeno---OR");
    	System.out.println("solleliaActivity onresume");
    	Intent intent=getIntent();
    	// Until onNewIntent delivers an intent, the one that started the activity is used.
    	if (currentIntent==null) {
    		currentIntent=intent;
        }
        EnumTab targetView=(EnumTab) currentIntent.getSerializableExtra("intent");
        if (targetView!=null) {
        	// The extra is removed once used, so a later resume with the same intent does not
        	// switch to that view again; with no target, an existing history keeps the current
        	// view.
        	currentIntent.removeExtra("intent");
        	UiManager.getUiManager().changeView(this, targetView, null);
        }else if(UiManager.history.size()==0){
        	UiManager.getUiManager().changeView(this, EnumTab.HOMEVIEW, null);
		}
        // Recomputed from every intent, so an intent without the extra turns pattern login off.
        if (currentIntent.getBooleanExtra("isPatternOn", false)) {
			isPatternOn=true;
		}else {
			isPatternOn=false;
		}
        // Forwards the resume to whichever view is current after any switch above.
        UiManager.getUiManager().currentView.onResume();
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    }
    
    @Override
    public void init() {
        setContentView(R.layout.activity_main);
        // activity_main also holds the newest version's main screen and drawer: this screen's part is shown, those hidden
        findViewById(R.id.rl_sollelia_main).setVisibility(View.VISIBLE);
        com.sollelia.util.Utility.hideOtherVersionsViews(getWindow().getDecorView(), "newest");
        ((androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		registerScreenOffReceiver();
		sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // 初始化TitleManager，添加标题栏
        TitleManager.getTitleManger().init(this);
        TitleManager.getTitleManger().showCommonTitle();
        // 初始化BottomManager，添加底栏
        BottomManager.getBottomManager().init(this);
        BottomManager.getBottomManager().showBottomBar();
        // 消息帮助
        mHelp = (RelativeLayout) findViewById(R.id.rl_help);
        mHelp.setOnClickListener(this);

        // 初始化 中间容器， 注意背景的设置
        middleContainer = (ViewGroup) findViewById(R.id.rl_middle);
        // The background is scaled to the display's width and height so it fills the container at
        // screen size.
        Bitmap mBitmap = BitmapUtil.getScaledBitmap(this, R.drawable.mybg,
                getWindowManager().getDefaultDisplay().getWidth(),
                getWindowManager().getDefaultDisplay().getHeight());
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(mBitmap);
        middleContainer.setBackgroundDrawable(mBitmapDrawable);
        // The container is handed to UiManager and both bars are registered as observers before
        // the first changeView call at the end of init.
        UiManager.getUiManager().setMiddleContainer(middleContainer);

        // 初始化UiManager，为UiManager添加观察者
        UiManager.getUiManager().addObserver(TitleManager.getTitleManger());
        UiManager.getUiManager().addObserver(BottomManager.getBottomManager());
		// Same view selection as in onResume; removing the extra here means a later onResume with
		// this intent does not switch a second time.
		Intent intent=getIntent();
		if (currentIntent==null) {
			currentIntent=intent;
		}
		EnumTab targetView=(EnumTab) currentIntent.getSerializableExtra("intent");
		if (targetView!=null) {
			currentIntent.removeExtra("intent");
			UiManager.getUiManager().changeView(this, targetView, null);
		}else if(UiManager.history.size()==0){
			UiManager.getUiManager().changeView(this, EnumTab.HOMEVIEW, null);
		}
		if (currentIntent.getBooleanExtra("isPatternOn", false)) {
			isPatternOn=true;
		}else {
			isPatternOn=false;
		}
    }
    
    
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.rl_help:
    		HomeFragment.showHelp(SolleLiaActivity.this);
    		break;
    	}
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Back is always reported as handled; every other key goes to the superclass.
    	boolean isUsed=true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
				// View ids 0 to 3 act as root views where back never pops the history.
				int key=UiManager.getUiManager().currentView.getId();
				// For example, a history of three views with current id 7 goes back one view,
				// while current id 2 falls to the else branch.
				if (UiManager.history.size()>1&&key!=0&&key!=1&&key!=2&&key!=3) {
					// From views with id 23 or 13, back opens LoginActivity and finishes this
					// activity, and the history is still popped by goBack below.
					if (key==23||key==13) {
						Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
						finish();
					}
					UiManager.getUiManager().goBack(this);
				}else {
					if (key==23||key==13) {
						Intent intent=new Intent(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
						finish();
						// With no history to pop, the oldest history entry is removed here
						// instead.
						UiManager.history.removeFirst();
					}else {
						// 一秒内连按两次返回键退出应用
						if (x==1) {
							AppManager.getAppManager().AppExit(this);
				    		super.onKeyUp(keyCode, event);
						}
						Toast.makeText(this, "连点两次将退出应用程序", Toast.LENGTH_SHORT).show();
						x++;
						Timer timer = new Timer();
						timer.schedule(new TimerTask() {
							
							@Override
							public void run() {
								x=0;
							}
						}, 1000);
					}
					
					
				}
			
			break;

		default:
			isUsed=super.onKeyUp(keyCode, event);
			break;
		}
		return isUsed;
    }
    
    /**
     * Back-press counter for the double-press exit, incremented in onKeyUp and set back to 0 by a
     * Timer thread one second later.
     */
    int x=0;
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean isUsed=true;
    	switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning false on key down leaves all back handling to onKeyUp.
			isUsed=false;
			break;

		default:
			isUsed=super.onKeyDown(keyCode, event);
			break;
		}
    	return isUsed;
	}
    
    /**
     * 页面被杀死，所做出的操作
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        UiManager.getUiManager().getMiddleContainer().removeAllViews();
        finish();
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("nakeno---A");
        // Request code 110 is ignored entirely, including the forwarding to the current view.
        if (requestCode != 110)
        {
            // Result code 52 takes the view from the "targetView" extra, 13 shows registration, 23
            // password retrieval and 4 home; any other code keeps the current view.
            switch (resultCode)
            {
			case 52:
				EnumTab targetView = (EnumTab) data.getSerializableExtra("targetView");
				UiManager.getUiManager().changeView(this, targetView, null);
				break;
            case 13:
                UiManager.getUiManager().changeView(this, EnumTab.REGISTERVIEW, null);
                break;
            case 23:
                UiManager.getUiManager().changeView(this, EnumTab.RETRIEVEPWDVIEW, null);
                break;
            case 4:
                UiManager.getUiManager().changeView(this, EnumTab.HOMEVIEW, null);
                break;
            default:
                break;
            }
            // Forwarded after the switch, so for result code 13 the newly shown register view
            // receives the result.
            UiManager.getUiManager().currentView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 弹出登录
     */
    private void alertLogin() {
        Intent intent;
        if (isPatternOn) {
            intent = new Intent(this, PatternLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }

    /**
     * 帮助
     */
    public static RelativeLayout mHelp;
    /**
     * 广播
     */
    private BroadcastReceiver receiver;
    /**
     * 过滤器
     */
    private IntentFilter filter;
    private SharedPreferences sp;
    private Intent currentIntent;
    
    public static Uri uri;
    /**
     * Portrait folder under the external storage root, ending in a slash so a file name can be
     * appended.
     */
    private static final String PORTRAIT_SAVE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/sollelia/portrait/";
    public static Bitmap portraitbm;
    public static boolean portraitFlag;
    public static String portraitUrl;
    public static boolean couldKeyCancel = true;

    @Override
    public void onPreExecute(WebRequestTask wtk)
    {
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int type)
    {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag)
    {
        // Only the tag is used and the response body is not read: tag 0 marks the user logged in,
        // while tag 1 marks them logged out, shows a toast and opens the login screen.
        if (tag == checkLoginStatusTag)
        {
            loginStatus = true;

        }
        else if (tag == logoutTag)
        {
            loginStatus = false;
            Toast.makeText(SolleLiaActivity.this, "当前登录状态已失效",
                    Toast.LENGTH_SHORT).show();
            if (!loginStatus)
            {
                alertLogin();
            }
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException ex, int tag)
    {
    }

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException ex, int tag) {
	}

}
