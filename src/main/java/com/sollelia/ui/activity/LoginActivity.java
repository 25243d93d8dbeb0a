/*
 * Signs a user in with a phone number or email and a password, then sets up the session and the
 * local gesture-lock record. onCreate reads the theme's close animations so that finish() can play
 * them. Clicks go to login(), which checks both fields before sending the HTTP login request.
 * requestSuccess stores the user in the application's static fields and its saved user, updates or
 * inserts that user's row in the SQLite table "pattern_password", and may open the pattern-setup
 * screen before closing. The text watchers and title-button listeners receive this activity, which
 * is why several fields are public.
 */
package com.sollelia.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserInfo;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.DatabaseManager;
import unnamed.HttpRequest;
import unnamed.InsuranceClickListener;
import unnamed.LoginAliasCallback;
import unnamed.LoginBackButtonListener;
import unnamed.LoginHandler;
import unnamed.LoginRightButtonListener;
import unnamed.NetworkCallbacks;
import unnamed.PasswordTextWatcher;
import unnamed.ReceiverRegistrar;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UsernameTextWatcher;

/** 
 * @Description 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {
    /**
     * Public and never changed in this class after starting as false; the text watchers receive
     * the activity and can reach them.
     */
    public boolean isRightUsername = false;
    public boolean isRightPassword = false;
    private EditText mUsername;
    private EditText mPassword;
    public Button login;
    private TextView forget_password;
    private String username;
    private String password;
    private DatabaseManager.DatabaseHelper databaseHelper;
    private SQLiteDatabase writableDatabase;
    private SharedPreferences sp;
    private static final int MSG_SET_ALIAS = 1001;
    private final Handler mHandler = new LoginHandler(this);
    public final TagAliasCallback mAliasCallback = new LoginAliasCallback(this);
    /**
     * Resource ids of the theme's close animations, or 0 when the theme defines none; finish()
     * passes them on.
     */
    protected int activityCloseEnterAnimation;
	protected int activityCloseExitAnimation;
	private TextView tv_insurance;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        setRightButton(R.string.login_right_text, null, new LoginRightButtonListener(LoginActivity.this));
        setLeftButton(R.drawable.selector_title_back, "", new LoginBackButtonListener(LoginActivity.this));
        setContentView(R.layout.login_activity);
        // 结束此Activity退出动画
        int[] com_android_internal_R_styleable_Window = { android.R.attr.windowAnimationStyle };
        // Two-step lookup: first read the theme's windowAnimationStyle resource, then read the
        // close enter/exit animations from that style. Each TypedArray must be recycled after use.
        TypedArray typedArray = this.getTheme().obtainStyledAttributes(com_android_internal_R_styleable_Window);
        int WindowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        int[] android_R_styleable_WindowAnimation = { android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation };
        typedArray = this.getTheme().obtainStyledAttributes(WindowAnimationStyleResId, android_R_styleable_WindowAnimation);
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        tv_insurance = (TextView) findViewById(R.id.tv_insurance);
        tv_insurance.setText(SolleLiaApplication.sunShineDesp);
        tv_insurance.setOnClickListener(new InsuranceClickListener(LoginActivity.this));

        mUsername = (EditText) findViewById(R.id.user_id_edit);
        mPassword = (EditText) findViewById(R.id.password_edit);
        forget_password = (TextView) findViewById(R.id.forget_password);
        forget_password.setOnClickListener(this);
        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(this);
        databaseHelper = new DatabaseManager.DatabaseHelper(LoginActivity.this);
        sp = this.getSharedPreferences("config", MODE_PRIVATE);
        mUsername.addTextChangedListener(new UsernameTextWatcher(LoginActivity.this));
        mPassword.addTextChangedListener(new PasswordTextWatcher(LoginActivity.this));
    }
    
    @Override
	public void finish() {
		super.finish();
		// Called after super.finish() so this screen closes with the theme's close animation.
		this.overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
	}

    @Override
    public void onClick(View v) {
        // Two separate if statements instead of else-if; a view id matches at most one of them.
        int i = v.getId();
        if (i == R.id.login) {
            login();
        }
        if (i == R.id.forget_password) {
            startActivity(new Intent(LoginActivity.this, ForgetPasswordGetcodeActivity.class));
            MobclickAgent.onEvent(LoginActivity.this, "V2_login_forget_password");
        } 
    }

    private void login() {
        // The username is trimmed but the password is not, so spaces in a password count toward
        // its 6 to 12 characters.
        username = mUsername.getText().toString().trim();
        // Passing true shows a toast on failure, and the request is sent only when both checks
        // pass.
        if (!checkUsername(username,true)) return;
        password = mPassword.getText().toString();
        if (!checkPassword(password,true)) return;
        HttpRequest.requestLogin(getApplicationContext(), this, ApiConfig.BASE_URL + "login", username, password, "0");
    }

    /**
     * Checks for an empty value first, then for a length of 6 to 12 inclusive: "12345" fails,
     * "123456" passes and a 13-character value fails. With isToast false the check runs silently.
     */
    protected boolean checkPassword(String password2,boolean isToast) {
        if (StringUtils.isEmpty(password2)) {
        	if (isToast) {
        		ToastUtil.show(LoginActivity.this, "请输入密码");
			}
            return false;
        }
        if (password2.length() < 6 || password2.length() > 12) {
        	if (isToast) {
        		ToastUtil.show(LoginActivity.this, "密码应为6-12位");
			}
            return false;
        }
        return true;
    }

    /**
     * Accepts a value that is either a mobile number or an email, according to StringUtils. Both
     * failure branches show the same message.
     */
    protected boolean checkUsername(String username2, boolean isToast) {
        if (StringUtils.isEmpty(username2)) {
        	if (isToast) {
        		ToastUtil.show(this, "请输入手机号或邮箱");
			}
            return false;
        } else if (!StringUtils.isMobile(username2) && !StringUtils.isEmail(username2)) {
        	if (isToast) {
        		ToastUtil.show(LoginActivity.this, "请输入手机号或邮箱");
			}
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void requestSuccess(JSONObject response, String requestId) {
        SolleLiaApplication application = SolleLiaApplication.from(getApplication());
        // The current user, token, stored user and auto-login flag are all set before the local
        // pattern table is touched, so later screens see a logged-in session. An answer whose data
        // is no user signs nobody in, and the screen stays.
        UserInfo user = application.parseObject(response, UserInfo.class);
        if (user == null) {
            return;
        }
        ToastUtil.show(LoginActivity.this, "登录成功！");
        MobclickAgent.onEvent(LoginActivity.this, "V2_login_succeed");
        SolleLiaApplication.currentUser = user;
        SolleLiaApplication.token = user.getToken();
        application.saveUser(user);
        
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("shouldAutoLogin",true);
        // commit() writes the auto-login flag synchronously before the database work starts.
        editor.commit();
        // Other screens read isPatternLoaded as "a user is signed in"; MessageManageActivity
        // checks it before opening its second tab.
        SolleLiaApplication.isPatternLoaded = true;
        writableDatabase = databaseHelper.getWritableDatabase();
        String[] columns = {"user_id", "isPatternOn","isPatternSetted"};
        // Reads every row and compares user_id in Java, case-insensitively, without filtering in
        // SQL.
        Cursor c = writableDatabase.query("pattern_password", columns, null, null, null, null, null);
        ContentValues values = new ContentValues();
        values.put("account", username);
        // Only the value returned by StringUtils.encrypt is stored; the typed password is never
        // written as-is.
        values.put("login_password", StringUtils.encrypt(password));
        values.put("user_id", user.getUserId());
        values.put("last_login_time", System.currentTimeMillis() + "");
        values.put("portrait_url",user.getPicture());
        String[] selectionArgs = { user.getUserId().toString() };
        boolean found = false;
        // The loop does not stop at the first match. If several rows match, each one repeats the
        // update and the flags come from the last match.
        while (c.moveToNext()) {
            if (c.getString(c.getColumnIndex("user_id")).equalsIgnoreCase(user.getUserId().toString())) {
                // LIKE with the id as its pattern matches equal text, ignoring ASCII case in
                // SQLite, as long as the id holds no % or _ wildcards.
                writableDatabase.update("pattern_password", values, "user_id LIKE ?", selectionArgs);
                SolleLiaApplication.isPatternOn = ("Y").equalsIgnoreCase(c.getString(c.getColumnIndex("isPatternOn")));
                SolleLiaApplication.isPatternSetted = ("Y").equalsIgnoreCase(c.getString(c.getColumnIndex("isPatternSetted")));
                found = true;
            }
        }
        // A user without a row gets one with an empty pattern and "N" for both flags, and both
        // static flags are cleared so the setup check below fires.
        if (!found) {
            SolleLiaApplication.isPatternOn = false;
            SolleLiaApplication.isPatternSetted = false;
            values.put("pattern_password", "");
            values.put("isPatternOn", "N");
            values.put("isPatternSetted", "N");
            writableDatabase.insert("pattern_password", null, values);
        }
        c.close();
        writableDatabase.close();
        // Pattern setup opens only when no pattern is set and skipPatternSetting is off. finish()
        // runs either way, so the login screen never stays under the setup screen.
        if (!SolleLiaApplication.isPatternSetted && !SolleLiaApplication.skipPatternSetting) {
            startActivity(new Intent(LoginActivity.this, SetPatternPasswordActivity.class));
            ToastUtil.show(LoginActivity.this, "设置手势密码");
        }
        this.finish();
        ReceiverRegistrar.afterLogin(this);
    }

    private void setPushTag(String tag) {
        if (tag != null) {
            Set<String> tagSet = new LinkedHashSet<String>();
            if (!"".equals(tag)) {
                tagSet.add(tag);
            }
            JPushInterface.setAliasAndTags(getApplicationContext(), SolleLiaApplication.currentUser.getUserId(), tagSet, mAliasCallback);
            ToastUtil.log("wl", "userId====" + SolleLiaApplication.currentUser.getUserId());
        }
    }

    @Override
    public void requestException(int errCode, JSONObject response, String requestId) {
    }
}
