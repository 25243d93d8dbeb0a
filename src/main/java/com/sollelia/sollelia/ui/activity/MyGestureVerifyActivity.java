/*
 * Checks a drawn gesture pattern against the stored one in one of four modes picked by the
 * "gestpwd" intent extra: "startac" (app start), "Backstage" (return from background), "setpwd"
 * (change the pattern) and "closepwd" (turn it off). setUpViews loads a per-mode
 * remaining-attempts counter from UserManager and builds a PatternLockView with a listener for
 * that mode. onDestroy writes the counter back. A correct pattern leads to a mode-specific screen,
 * result code or plain finish. Each counted wrong pattern lowers the counter, and at zero the user
 * is logged out, the gesture flags are cleared and the login screen opens. In "setpwd" mode a
 * correct old pattern swaps in a second view that records a new pattern, which must be drawn
 * twice.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.PatternLockView;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.gesture.GestureListener;
import com.sollelia.sollelia.util.AppInitializer;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.HashMap;

public class MyGestureVerifyActivity extends BaseActivity implements View.OnClickListener{
    public static final int CLOSEMAIN = 21;
    /**
     * Time of the last back press in "startac" and "Backstage" modes; a second press within 2000
     * ms of it exits the app.
     */
    private long mExitTime = 0;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private com.sollelia.sollelia.ui.widget.PatternLockView mGestureContentView;
    private TextView mTextForget;
    private TextView mTextForgetLogin;
    private TextView mTextPhoneNumber;
    private int[] screenDispaly;
    /**
     * Remaining attempts; it starts at 5, may be replaced by the stored per-mode value, drops by
     * one per counted failure, and is persisted in onDestroy.
     */
    private int count=5;
    private TextView mTextReset;
    /**
     * Together with mFirstPassword, this drives the two-draw confirmation in setpwd; onClick on
     * the reset link sets it back to true.
     */
    private boolean mIsFirstInput = true;
    private String mFirstPassword = null;
    private UserManager sharedPreferencesUtil;
    private String patternPassword;
    private ImageView mImgUserLogo;
    private ImageView gust_ivback;
    /**
     * Mode string from the launching intent; setUpViews, onDestroy, onClick and onKeyDown all
     * branch on it.
     */
    private String gestpwd;
    /**
     * Boxed value parsed from the stored count string for the current mode.
     */
    private Integer saveCount;

    /**
     * The order matters: screenDispaly must be set before setUpViews because the padding uses its
     * width; gestpwd must be read before it because the mode branches depend on it;
     * ObtainExtraData runs last because it needs the UserManager and views assigned there.
     */
    @Override
    public void initView() {
        // 获取屏幕宽高
        screenDispaly = ScreenUtil.getScreenSize(this);
        // Fallback size used when the screen size cannot be read, so the padding math still has a
        // width.
        if(screenDispaly == null) {
            screenDispaly = new int[]{720,1280};
        }
        gestpwd=getIntent().getStringExtra("gestpwd");
        setUpViews();
        ObtainExtraData();
    }

    /**
     * 显示用户头像和昵称
     */
    private void ObtainExtraData() {
        // Relies on sharedPreferencesUtil already being assigned by setUpViews.
        String picture = sharedPreferencesUtil.getPicture();
        String nickName= sharedPreferencesUtil.getNickName();
        notepic(mImgUserLogo,picture);
        mTextPhoneNumber.setText("欢迎，"+nickName);
    }

    private void setUpViews() {
        // The stored pattern is read once here; if it is null, none of the verifying views are
        // built by the mode methods.
        sharedPreferencesUtil = UserManager.getInstance(this);
        patternPassword = sharedPreferencesUtil.getGesturePassword();
        mImgUserLogo = (ImageView) findViewById(R.id.user_logo);//头像
        gust_ivback = (ImageView)findViewById(R.id.gust_ivback);//返回键
        mTextPhoneNumber = (TextView) findViewById(R.id.text_phone_number);
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mGestureContainer = (AutoFrameLayout) findViewById(R.id.gesture_container);
        //更多选择
        mTextForget = (TextView) findViewById(R.id.text_forget_gesture);
        // 切换账号
        mTextForgetLogin = (TextView) findViewById(R.id.text_forget_login);
        //重新设置
        mTextReset = (TextView) findViewById(R.id.text_reset);
        TextView texthint = (TextView) findViewById(R.id.texthint);
        //重新设置点击事件
        mTextReset.setOnClickListener(this);
        //手势布局左右间距
        int padding =( int) ((screenDispaly[0] / 12) * 1.5);
        // Only the left side is padded. Example: width 720 gives 720 / 12 = 60 in integer
        // division, times 1.5 = 90 px.
        mGestureContainer.setPadding(padding, 0, 0, 0);
        setUpListeners();
        /**
         * 保存手势密码的次数
         */
        if ("startac".equals(gestpwd)) {
            // Start mode restores the attempts left from the shared start counter; for example, a
            // stored "3" gives 3 attempts.
            String startCount = sharedPreferencesUtil.getStartCount();
            if (startCount!=null){
                saveCount=Integer.valueOf(startCount);
            }
            // A stored 0 gives a fresh 5, because every success and logout path sets count to 0
            // before onDestroy saves it.
            if (saveCount==0){
                count=5;
            }else {
                count=saveCount;
            }
            // The tip is cleared and the hint and back arrow are hidden, so at start the arrow
            // cannot be used to skip verification.
            mTextTip.setText("");
            //隐藏
            texthint.setVisibility(View.INVISIBLE);
            gust_ivback.setVisibility(View.INVISIBLE);
            startPwd();
        }else if ("setpwd".equals(gestpwd)){
            // Change mode uses its own counter key, and the tip asks for the original pattern
            // before a new one can be drawn.
            String setPwdCount = sharedPreferencesUtil.getSetPwdCount();
            if (setPwdCount!=null){
                saveCount=Integer.valueOf(setPwdCount);
                count=saveCount;
            }
            if(saveCount==0){
                count=5;
            }else {
                count=saveCount;
            }
            //显示
            texthint.setVisibility(View.VISIBLE);
            // The switch-account link is removed and "more options" stays hidden until updatePwd
            // reveals it after the first counted failure.
            mTextForgetLogin.setVisibility(View.GONE);
            mTextForget.setVisibility(View.INVISIBLE);
            mTextTip.setText(Html.fromHtml("<font color='#ff8053'>请绘制原手势密码</font>"));
            updatePwd();
        }else if("closepwd".equals(gestpwd)){
            // Turn-off mode has its own counter key, handled the same way as change mode.
            String closePwdCount = sharedPreferencesUtil.getClosePwdCount();
            if (closePwdCount!=null){
                saveCount=Integer.valueOf(closePwdCount);
                count=saveCount;
            }
            if(saveCount==0){
                count=5;
            }else {
                count=saveCount;
            }
            //显示
            texthint.setVisibility(View.VISIBLE);
            mTextForget.setVisibility(View.INVISIBLE);
            mTextForgetLogin.setVisibility(View.GONE);
            closeGestpwds();
        }else if ("Backstage".equals(gestpwd)){
            // 后台切换过来
            String startCount = sharedPreferencesUtil.getStartCount();
            // Background mode shares the start counter with "startac". When the value is absent or
            // 0, count keeps its initial 5.
            if (startCount!=null){
                saveCount=Integer.valueOf(startCount);
            }
            if (saveCount!=null && saveCount!=0){
                count=saveCount;
            }
            mTextTip.setText("");
            texthint.setVisibility(View.INVISIBLE);
            gust_ivback.setVisibility(View.INVISIBLE);
            BackstagePwd();
        }
        // Each branch builds its own PatternLockView, so attaching it to the container happens
        // once, after the branch.
        mGestureContentView.setParentView(mGestureContainer);
    }

    /**
     * 关闭手势密码
     */
    private void closeGestpwds() {
        if (patternPassword != null) {
            // The true flag and the stored pattern put the view in verify mode; it calls
            // onPatternCorrect or onPatternFailed instead of onPatternDrawn.
            mGestureContentView = new PatternLockView(this, true,patternPassword,new GestureListener() {
                @Override
                public void onPatternDrawn(String siwpe) {//获得收拾刻画的密码或者用户手势密码的偏移量
                }

                @Override
                public void onPatternCorrect() {//手势密码正确
                    // Zeroing both the close and set counters means the next entry into either
                    // mode starts with 5 attempts. Result code 11 tells the caller the pattern was
                    // turned off.
                    count=0;
                    sharedPreferencesUtil.setClosePwdCount(String.valueOf(count));
                    sharedPreferencesUtil.setSetPwdCount(String.valueOf(count));
                    mGestureContentView.resetDelayed(0L);
                    mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码正确</font>"));
                    setResult(11);
                    finish();
                }

                @Override
                public void onPatternFailed(String siwpe) {//手势密码错误

                    // A pattern shorter than 4 characters only shows a tip and costs no attempt.
                    if (!isInputPassValidate(siwpe)) {
                        mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码不能少于4位</font>"));
                    }else {
                        // Example: count 5 becomes 4 and the tip reports 4 chances left; when
                        // count is 1, a failure reaches 0 and logs out.
                        count=count-1;
                        mTextForget.setVisibility(View.VISIBLE);
                        // At zero the user is logged out and the login flags and gesture flags are
                        // cleared; the return skips the reset and shake below. onDestroy then
                        // saves 0.
                        if (count == 0) {
                            logout();
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            setResult(RESULT_OK);
                            sharedPreferencesUtil.setLoggedIn(false);
                            sharedPreferencesUtil.setGesturePasswordSet(false);
                            sharedPreferencesUtil.setGestureEnabled(false);
                            finish();
                            return;
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码错误,还有"+count+"次机会</font>"));
                        }
                    }
                    // The drawn lines are cleared at once and the tip shakes, both for short
                    // patterns and for counted failures.
                    mGestureContentView.resetDelayed(0L);
                    mTextTip.setVisibility(View.VISIBLE);
                    // 左右移动动画
                    Animation shakeAnimation = AnimationUtils.loadAnimation(MyGestureVerifyActivity.this, R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                }
            });
        }
    }

    /**
     * 启动时验证手势密码
     */
    private void startPwd() {
        if (patternPassword != null) {
            // Start verification: a correct pattern opens MainActivity. count is set to 0 so that
            // onDestroy stores 0 and the next start gets 5 attempts.
            mGestureContentView = new PatternLockView(this, true,patternPassword,new GestureListener() {
                @Override
                public void onPatternDrawn(String siwpe) {//获得收拾刻画的密码或者用户手势密码的偏移量
                }

                @Override
                public void onPatternCorrect() {//手势密码正确
                    mGestureContentView.resetDelayed(0L);
                    mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码正确</font>"));
                    count=0;
                    startActivity(new Intent(MyGestureVerifyActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onPatternFailed(String siwpe) {//手势密码错误

                    if (!isInputPassValidate(siwpe)) {
                        mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码不能少于4位</font>"));
                    }else {
                        count=count-1;
                        // Unlike the other modes, no result is set at zero here, because no caller
                        // is waiting for one at app start.
                        if (count == 0) {
                            logout();
                            startActivity(new Intent(MyGestureVerifyActivity.this, LoginActivity.class));
                            sharedPreferencesUtil.setLoggedIn(false);
                            sharedPreferencesUtil.setGesturePasswordSet(false);
                            sharedPreferencesUtil.setGestureEnabled(false);
                            finish();
                            return;
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码错误,还有"+count+"次机会</font>"));
                        }
                    }
                    mGestureContentView.resetDelayed(0L);
                    // 左右移动动画
                    Animation shakeAnimation = AnimationUtils.loadAnimation(MyGestureVerifyActivity.this, R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                }
            });
        }
    }

    /**
     * 更新手势密码
     */
    private void updatePwd() {
        if (patternPassword != null) {
            // Change mode first verifies the old pattern; on success it hands off to setpwd for
            // the new one.
            mGestureContentView = new PatternLockView(this, true,patternPassword,new GestureListener() {
                @Override
                public void onPatternDrawn(String siwpe) {//获得收拾刻画的密码或者用户手势密码的偏移量
                }

                @Override
                public void onPatternCorrect() {//手势密码正确
                    sharedPreferencesUtil.setClosePwdCount(String.valueOf(0));
                    sharedPreferencesUtil.setSetPwdCount(String.valueOf(0));
                    count=0;
                    // The reset link is shown only once recording starts, since it only affects
                    // setpwd's two-draw flow.
                    mTextReset.setVisibility(View.VISIBLE);//重新设置
                    mTextForget.setVisibility(View.INVISIBLE);
                    mGestureContentView.resetDelayed(0L);
                    mTextTip.setText(Html.fromHtml("<font color='#ff8053'>绘制新手势密码</font>"));
                    /**
                     * 设置新的手势密码
                     */
                    setpwd();
                }

                @Override
                public void onPatternFailed(String siwpe) {//手势密码错误

                    if (!isInputPassValidate(siwpe)) {
                        mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码不能少于4位</font>"));
                    }else {
                        // The "more options" link, which logs out and switches account, appears
                        // only after a counted failure.
                        mTextForget.setVisibility(View.VISIBLE);//更多选择
                        count=count-1;
                        if (count == 0) {
                            logout();
                            setResult(RESULT_OK);
                            startActivity(new Intent(MyGestureVerifyActivity.this, LoginActivity.class));
                            sharedPreferencesUtil.setLoggedIn(false);
                            sharedPreferencesUtil.setGesturePasswordSet(false);
                            sharedPreferencesUtil.setGestureEnabled(false);
                            finish();
                            return;
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码错误,还有"+count+"次机会</font>"));
                        }
                    }
                    mGestureContentView.resetDelayed(0L);
                    // 左右移动动画
                    Animation shakeAnimation = AnimationUtils.loadAnimation(MyGestureVerifyActivity.this, R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                }
            });
        }
    }

    /**
     * 创建新的手势密码
     */
    private void setpwd() {
        // The false flag and empty pattern put the view in record mode, so only onPatternDrawn is
        // used; it replaces the verifying view.
        mGestureContentView = new PatternLockView(this, false,"",new GestureListener() {
            @Override
            public void onPatternDrawn(String siwpe) {//获得收拾刻画的密码或者用户手势密码的偏移量
                // A short draw is rejected without changing mIsFirstInput, because the flag is set
                // only in the else branch.
                if (!isInputPassValidate(siwpe)) {
                    mTextTip.setText(Html.fromHtml("<font color='252c3d'>输入的密码不能少于4位</font>"));
                    // 左右移动动画
                    Animation shakeAnimation = AnimationUtils.loadAnimation(MyGestureVerifyActivity.this, R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                    mGestureContentView.resetDelayed(0L);
                }else {
                    // The first valid draw is kept; the next valid draw is compared with it.
                    if (mIsFirstInput) {
                        mFirstPassword = siwpe;
                        mGestureContentView.resetDelayed(0L);
                        mTextReset.setClickable(true);
                        mTextTip.setText(Html.fromHtml("<font color='#FF8053'>再次绘制手势密码</font>"));
                        mTextReset.setText("重新设置");
                    } else {
                        // Only when both draws match is the pattern saved and gesture use enabled;
                        // result code 12 reports the new pattern to the caller.
                        if (siwpe.equals(mFirstPassword)) {
                            mGestureContentView.resetDelayed(0L);
                            sharedPreferencesUtil.saveGesturePassword(siwpe);
                            sharedPreferencesUtil.setGestureEnabled(true);
                            sharedPreferencesUtil.setGesturePasswordSet(true);
                            setResult(12);
                            finish();
                        } else {
                            // On a mismatch the first draw is kept, so the user can redraw it or
                            // tap reset to start over.
                            mTextTip.setText(Html.fromHtml("<font color='#FF8053'>两次绘制不一样</font>"));
                            // 左右移动动画
                            Animation shakeAnimation = AnimationUtils.loadAnimation(MyGestureVerifyActivity.this, R.anim.shake);
                            mTextTip.startAnimation(shakeAnimation);
                            mGestureContentView.resetDelayed(0L);
                        }
                    }
                    // Any valid draw, including a mismatched confirmation, leaves the flow in
                    // confirmation state until reset is tapped.
                    mIsFirstInput = false;
                }
            }
            @Override
            public void onPatternCorrect() {//手势密码正确
            }
            @Override
            public void onPatternFailed(String siwpe) {//手势密码错误
            }
        });
        // Attached here because setUpViews already attached the old verifying view before this one
        // existed.
        mGestureContentView.setParentView(mGestureContainer);
    }

    /**
     * 从后台返回时验证手势密码
     */
    private void BackstagePwd() {
        if (patternPassword != null) {
            // Background verification: a correct pattern just finishes, revealing the screen that
            // was underneath.
            mGestureContentView = new PatternLockView(this, true,patternPassword,new GestureListener() {
                @Override
                public void onPatternDrawn(String siwpe) {//获得收拾刻画的密码或者用户手势密码的偏移量
                }

                @Override
                public void onPatternCorrect() {//手势密码正确
                    mGestureContentView.resetDelayed(0L);
                    mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码正确</font>"));
                    count=0;
                    finish();
                }

                @Override
                public void onPatternFailed(String siwpe) {//手势密码错误

                    if (!isInputPassValidate(siwpe)) {
                        mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码不能少于4位</font>"));
                    }else {
                        count=count-1;
                        if (count == 0) {
                            logout();
                            sharedPreferencesUtil.setLoggedIn(false);
                            sharedPreferencesUtil.setGesturePasswordSet(false);
                            sharedPreferencesUtil.setGestureEnabled(false);
                            // Instead of starting LoginActivity directly, this mode calls
                            // BaseActivity's rootRedirect with the main and login activity names.
                            rootRedirect(MainActivity.class.getName(), LoginActivity.class.getName());
                            finish();
                            return;
                        } else {
                            mTextTip.setText(Html.fromHtml("<font color='#ff8053'>密码错误,还有"+count+"次机会</font>"));
                        }
                    }
                    mGestureContentView.resetDelayed(0L);
                    // 左右移动动画
                    Animation shakeAnimation = AnimationUtils.loadAnimation(MyGestureVerifyActivity.this, R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                }
            });
        }
    }

    /**
     * Persists the attempts left for the current mode on every destroy; "startac" and "Backstage"
     * write to the same key.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("startac".equals(gestpwd) || "Backstage".equals(gestpwd)){
            sharedPreferencesUtil.setStartCount(String.valueOf(count));
        }else if ("setpwd".equals(gestpwd)){
            sharedPreferencesUtil.setSetPwdCount(String.valueOf(count));
        }else if ("closepwd".equals(gestpwd)){
            sharedPreferencesUtil.setClosePwdCount(String.valueOf(count));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gesture_verify;
    }

    /**
     * 设置监听器
     */
    private void setUpListeners() {
        mTextForget.setOnClickListener(this);
        gust_ivback.setOnClickListener(this);
        mTextForgetLogin.setOnClickListener(this);
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The reset and back views and both logout links route through here; setUpViews registers
        // their listeners.
        switch (view.getId()) {
            case R.id.text_reset://重新设置
                // Re-arms setpwd so the next valid draw becomes the new first pattern.
                mIsFirstInput = true;
                mTextTip.setText(Html.fromHtml("<font color='#ff8053'>重新绘制密码</font>"));
                break;
            case R.id.gust_ivback://返回
                finish();
                break;
            case R.id.text_forget_login://切换账号
                logout();
                // count is zeroed so the stored counter gives a fresh 5 after logging in again.
                count=0;
                setResult(RESULT_OK);
                sharedPreferencesUtil.setLoggedIn(false);
                sharedPreferencesUtil.setGesturePasswordSet(false);
                sharedPreferencesUtil.setGestureEnabled(false);
                // Background mode uses rootRedirect like its failure path; other modes open
                // LoginActivity directly.
                if ("Backstage".equals(gestpwd)){
                    rootRedirect(MainActivity.class.getName(), LoginActivity.class.getName());
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
                break;
            case R.id.text_forget_gesture://切换账号
                // Same logout flow as the switch-account link.
                logout();
                count=0;
                setResult(RESULT_OK);
                sharedPreferencesUtil.setLoggedIn(false);
                sharedPreferencesUtil.setGesturePasswordSet(false);
                sharedPreferencesUtil.setGestureEnabled(false);
                if ("Backstage".equals(gestpwd)){
                    rootRedirect(MainActivity.class.getName(), LoginActivity.class.getName());
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // Requests tagged "dx" are cancelled before the logout request is queued.
        NetManager.getInstance().cancelByTag("dx");
        NetManager.newRequest()
                .url(AppConfig.baseUrl + "/user/logout")
                .tag(this)
                .build()
                .enqueue(new ResponseCallback(this) {
                    // All local cleanup runs only in this success callback; the callers have
                    // already cleared the login and gesture flags themselves.
                    @Override
                    public void onSuccess(XsResponse xsResponse) {

                        UserManager userManager = UserManager.getInstance(MyGestureVerifyActivity.this);
                        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
                        // The profile is read before clearUserInfo below, so the saved account
                        // entry still holds the avatar, nickname and mobile.
                        objectObjectHashMap.put("picture", userManager.getPicture());
                        objectObjectHashMap.put("nickName", userManager.getNickName());
                        objectObjectHashMap.put("mobile", userManager.getMobile());
                        objectObjectHashMap.put("password", "");

                        // The account is stored as JSON under its mobile number in the "accounts"
                        // preferences, with an empty password; commit writes it synchronously.
                        String accountJson = new Gson().toJson(objectObjectHashMap);
                        SharedPreferences accountPref = MyGestureVerifyActivity.this.getSharedPreferences("accounts", MODE_PRIVATE);
                        SharedPreferences.Editor accountPrefEditor = accountPref.edit();
                        accountPrefEditor.putString(userManager.getMobile(), accountJson);
                        accountPrefEditor.commit();

                        userManager.setAutoLogin(false);
                        // Any exception from reinitializing is ignored so that user info and cache
                        // are still cleared.
                        try {
                            AppInitializer.release();
                            AppInitializer.init();
                        } catch (Exception ignored) {
                        }
                        userManager.clearUserInfo();
                        userManager.setLoggedIn(false);
                        CacheManager.getInstance(MyGestureVerifyActivity.this).clear();
                    }
                });
    }
    /**
     * 加载头像
     */
    public void notepic(ImageView mImagePortrait, String picture) {
        // Shows the avatar rounded with radius 180, falls back to the default portrait for an
        // empty URI or a failed load, and caches it in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_portrait)
                .showImageOnFail(R.drawable.icon_portrait)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(180))
                .build();
        ImageLoaderHelper.getImageLoader().displayImage(picture, mImagePortrait, options);
    }
    private boolean isInputPassValidate(String siwpe) {
        // Null, empty or under 4 characters is invalid; for example "123" fails and "1234" passes.
        if (TextUtils.isEmpty(siwpe) || siwpe.length() < 4) {
            return false;
        }
        return true;
    }

    /**
     * 本类的退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听物理返回键
        // The back key is always consumed. In start and background modes the app exits only on a
        // second press within 2000 ms; for example, presses 1500 ms apart exit, while presses 2500
        // ms apart show the toast again. Other modes just close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("startac".equals(gestpwd) || gestpwd.equals("Backstage")){
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    DialogUtils.showToast("再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    exitApp();
                }
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
