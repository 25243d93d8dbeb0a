/*
 * Shows a pattern lock screen whose behaviour depends on a page-type string: setting a new
 * pattern, setting one right after login, changing it, turning it off, or checking it at launch.
 * initView reads the type from the page params. applyPageType sets up the widgets and builds a
 * GestureContentView whose callback drives the prompts, the remaining-try count, SpUtil storage
 * and view-model logout. The remaining tries for the three checking flows sit under separate
 * SpUtil keys, and onDestroy writes the current count back. In the launch check it also asks for
 * location and fills in weather from onComplete.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.LocationService;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.gesturepwd.GestureContentView;
import com.sollelia.sollelia.module.lib.core.widget.gesturepwd.GestureDrawline;
import com.sollelia.sollelia.module.lib.core.widget.gesturepwd.LockIndicator;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityGesturePasswordBinding;
import com.sollelia.sollelia.module.user.model.WeatherBean;
import com.sollelia.sollelia.module.user.viewmodel.RefreshOrOutLoginModel;

/**手势密码
 */
public class GesturePasswordActivity extends BaseActivity<UserActivityGesturePasswordBinding, RefreshOrOutLoginModel> implements LocationService.LocationListener {

    /**
     * Delay given to clearDrawState after a rejected drawing, so the path stays visible for half a
     * second while the tip shakes; 0 clears at once.
     */
    private  static  final   long    errorShakeDelay =500L;
    /*
     * 保存码
     * */
    private String savedPattern;
    /*
     * 手势密码设置
     * */
    private LockIndicator lockIndicator;
    /**
     * Prompt line whose HTML colour marks the state: gray #666E7B for instructions, red #FC5250
     * for errors.
     */
    private TextView tvTip;
    /*
     * 监听
     * */
    private TextView tvBottomCenter, tvBottomLeft, tvBottomRight,tvUserName;
    /*
     * 手势父布局
     * */
    private FrameLayout gestureContainer;
    /*
     * 手势加提示语
     * */
    private LinearLayout contentLayout;
    /*
     * 双击返回
     * */
    private long lastBackPressTime = 0;
    /*
     * 底部并列布局
     * */
    private LinearLayout bottomLayout;
    /**
     * Rebuilt by whichever setup method applyPageType calls; applyPageType then attaches it to
     * gestureContainer, and it stays null when a checking flow finds no saved pattern.
     */
    private GestureContentView gestureContentView;
    /**
     * True while the set flow waits for the first drawing; cleared after any completed drawing of
     * at least 4 points, set true again by the center text.
     */
    private boolean isFirstSet = true;
    private String firstPattern = null;
    /**
     * Starts at 5 and is replaced by a stored count when one exists; set to 0 on success, and a
     * stored 0 is read back later as a fresh 5.
     */
    private int retryCount = 5;//剩余可尝试次数
    private boolean isPatternChanged = false;
    private ImageView ivAvatar;
    /**
     * Used when the page params carry no type containing "type_gesture_pwd".
     */
    private String pageType = "type_gesture_pwd_start_check";
    /**
     * These keys are computed once, when the class is initialized, from the mobile number SpUtil
     * gives at that moment. Key1 serves the launch check, key2 the change flow and key3 the
     * turn-off flow.
     */
    public static final String pwdCountKey1 = "patternPwdCount1"+SpUtil.getMobile();
    public static final String pwdCountKey2="patternPwdCount2"+SpUtil.getMobile();
    public static final String pwdCountKey3="patternPwdCount3"+SpUtil.getMobile();
    /**
     * Count last parsed from SpUtil; 0 means no remaining count was stored.
     */
    private int savedCount;

    /**
     * Created only by requestLocation, so it is null outside the launch check; onDestroy checks
     * for that.
     */
    private LocationService locationService;
    /**
     * 手势布局
     */
    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_gesture_password;
    }

    @Override
    protected Class getViewModelClass() {
        return RefreshOrOutLoginModel.class;
    }

    @Override
    protected void initView() {
        // Placeholder title; most branches of applyPageType overwrite it or hide the title bar.
        mTitleBar.setTitleBar("手势密码");
        gestureContainer = mViewDataBinding.gestureContainer;
        bottomLayout = mViewDataBinding.bottomLayout;
        contentLayout = mViewDataBinding.contentLayout;
        tvBottomCenter = mViewDataBinding.bottomTextCenter;
        lockIndicator = mViewDataBinding.lockIndicator;
        tvTip = mViewDataBinding.gestureTip;
        tvBottomLeft = mViewDataBinding.bottomTextLeft;
        tvBottomRight = mViewDataBinding.bottomTextRight;
        ivAvatar=mViewDataBinding.userAvatar;
        tvUserName=mViewDataBinding.userName;
        tvBottomCenter.setClickable(false);
        tvBottomCenter.setOnClickListener(this);
        tvBottomLeft.setOnClickListener(this);
        tvBottomRight.setOnClickListener(this);
        // Read once here; when it is null, the three checking setups build no gesture view and
        // applyPageType attaches nothing.
        savedPattern = SpUtil.getPatternPassword();

        String type = "";
        if (getPageParams() != null) {
            type =  getPageParams().getType();
        }
        //手势密码类型
        if ( !TextUtils.isEmpty(type) && type.contains("type_gesture_pwd")) {
            pageType = type;
        }
        applyPageType(pageType, "");
    }

    /**
     * Also called from the change flow's success callback with "type_gesture_pwd_set_manager". The
     * parameter shadows the field, so the field pageType keeps the type the activity was opened
     * with, and onClick, setupSetPattern and onDestroy all read the field.
     */
    private void applyPageType(String pageType, String title) {
        //pageType 页面类型，从外部传递过来，用于设置gesture的行为
        //title 页面title
        switch (pageType) {
            case "type_gesture_pwd_set_manager":
                lockIndicator.setVisibility(View.VISIBLE);
                tvBottomCenter.setVisibility(View.VISIBLE);
                tvBottomCenter.setText("");
                bottomLayout.setVisibility(View.GONE);
                // Example: the change flow passes "设置新手势密码", which becomes the title; an empty
                // title falls back to "设置手势密码".
                mTitleBar.setTitleBar(TextUtils.isEmpty(title) ? "设置手势密码" : title);
                tvTip.setText(Html.fromHtml("<font color='#666E7B'>为了账户安全，请绘制手势密码</font>"));
                setupSetPattern();
                break;
            case "type_gesture_pwd_set_login":
                lockIndicator.setVisibility(View.VISIBLE);
                tvBottomCenter.setVisibility(View.VISIBLE);
                mTitleBar.setRightStr("跳过");
                mTitleBar.setTitleBar("");
                mTitleBar.setRightVisible(true);
                mTitleBar.setBackVisible(true);
                // Skip only closes the screen; nothing is stored.
                mTitleBar.setRightTvListener(view -> {
                    finish();
                });
                tvTip.setText(Html.fromHtml("<font color='#666E7B'>为了账户安全，请绘制手势密码</font>"));
                setupSetPattern();
                break;
            case "type_gesture_pwd_update_manager"://1.修改手势密码
                mTitleBar.setTitleBar("原手势密码验证");
                tvTip.setText(Html.fromHtml("<font color='#666E7B'>请绘制原手势密码</font>"));
                bottomLayout.setVisibility(View.VISIBLE);//底部文本可见
                tvBottomCenter.setVisibility(View.VISIBLE);
                tvBottomCenter.setText("忘记手势密码");
                showUserInfo(false);
                setupUpdateVerify();//2.绘制原手势密码
                break;
            case "type_gesture_pwd_close_manager"://1.原密码验证，消除手势密码
                mTitleBar.setTitleBar("原手势密码验证");
                tvTip.setText(Html.fromHtml("<font color='#666E7B'>请绘制原手势密码</font>"));
                bottomLayout.setVisibility(View.VISIBLE);
                tvBottomCenter.setVisibility(View.VISIBLE);
                tvBottomCenter.setText("忘记手势密码");
                showUserInfo(false);
                setupCloseVerify();//2.原密码验证，设置关闭手势密码
                break;
            case "type_gesture_pwd_start_check"://仅仅是显示验证手势密码
                // The launch check hides the title bar and shows the user header, the weather and
                // the bottom links instead.
                mTitleBar.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                tvTip.setText(Html.fromHtml("<font color='#666E7B'>请绘制手势密码</font>"));
                showUserInfo(true);
                setupStartCheck();//原密码验证，绘制手势密码

                //单独启动，获取当前天气
                requestLocation();
                break;
        }
        // Runs after every branch: puts the newly built gesture view into the container and clears
        // the small indicator.
        if (gestureContentView != null) {
            gestureContentView.setParentView(gestureContainer);
            showPattern("");
        }
    }
    /*
     *
     * 当前城市
     * */
    private void requestLocation(){
        // The activity is both context and listener, so fixes arrive in location().
        locationService=new LocationService(this,this);
        // Location starts only when both permission groups are granted; on denial nothing happens
        // and the weather views keep their layout content.
        PermissionUtils.permission("android.permission-group.PHONE","android.permission-group.LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {

                locationService.startLocation();
            }

            @Override
            public void onDenied() {
                }
        }).request();

    }

    /**
     * 发现已存在手势密码，验证原手势密码，通过后重新设置手势密码
     *
     * 连续错误5次后，退出当前账户
     */
    private void setupUpdateVerify() {
        if (savedPattern != null) {
           // Example: stored "3" gives retryCount 3, and the next wrong drawing shows 2 and stores
           // "2". Stored "0" or the default "0" gives 5.
           String  savedPattern_ = SpUtil.getString(pwdCountKey2,"0");
            if (savedPattern_ != null) {
                savedCount = Integer.valueOf(savedPattern_);
                retryCount=savedCount;

            }
            if(savedCount==0){

                retryCount=5;
            } else {
                retryCount=savedCount;
            }
            // true together with the saved pattern makes the view check drawings against it;
            // setupSetPattern uses false and "" instead.
            gestureContentView = new GestureContentView(this, true, savedPattern, new GestureDrawline.GestureCallback() {
                @Override
                public void onVerifySuccess() {
                    //验证通过，清空错误记录
                    SpUtil.saveString(pwdCountKey3, "0");
                    SpUtil.saveString(pwdCountKey2,"0");//密码错误次数置为0
                    retryCount=0;
                    gestureContentView.clearDrawState(0);
                    // Turns this same screen into the set flow. Because the field pageType is
                    // still the change type, the later save leaves via finishToPage, and onDestroy
                    // writes this 0 under key2.
                    applyPageType("type_gesture_pwd_set_manager", "设置新手势密码");//设置新的手势密码
                    isPatternChanged = true;
                    // Replaces the set-flow tip that applyPageType has just written.
                    tvTip.setText(Html.fromHtml("<font color='#666E7B'>请绘制手势密码</font>"));//设置手势页面提示语
                }



                @Override
                public void onVerifyFailed(String str) {//3.原密码
                    // An empty result is ignored: no try is used and the drawing is not cleared.
                    if( TextUtils.isEmpty(str))
                    {
                        return;
                    }
                    // Drawings shorter than 4 points cost no try.
                    if (!isPatternLongEnough(str)) {
                        tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码不能少于4位</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                        tvTip.startAnimation(shakeAnimation);
                        gestureContentView.clearDrawState(errorShakeDelay);
                    } else {
                        // Example from 5 tries: each miss stores the new count ("4", "3", …). The
                        // fifth miss reaches 0, requests logout and shows 0 without storing it
                        // here; onDestroy later stores "0", which the next visit reads as 5.
                        retryCount--;
                        if (retryCount <= 0) {//5次以后清零
                            retryCount = 0;
                            // The logout request goes through the view model; this screen keeps
                            // updating its tip afterwards.
                            logout();//密码次数用完后，退出当前账号
                            tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码错误,还有" + retryCount + "次机会</font>"));
                            gestureContentView.clearDrawState(errorShakeDelay);
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                            tvTip.startAnimation(shakeAnimation);
                            return;
                        }
                        tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码错误,还有" + retryCount + "次机会</font>"));
                        SpUtil.saveString(pwdCountKey2, String.valueOf(retryCount));
                    }
                    // Reached both after the short-pattern branch and after a miss that still
                    // leaves tries, and clears the drawing at once.
                    gestureContentView.clearDrawState(0);
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                    tvTip.startAnimation(shakeAnimation);
                }

                @Override
                public void onInputComplete(String str) {

                }
            });
        }
    }

    /**
     * 发现已存在手势密码，验证原手势密码后需要关闭该手势
     * 连续错误5次后，退出当前账户
     */
    private void setupCloseVerify() {
        if (savedPattern != null) {
            // Same try logic as the change flow, but the count is kept under key3.
            String pwdCount= SpUtil.getString(pwdCountKey3,"0");
            if (pwdCount != null) {
                savedCount = Integer.valueOf(pwdCount);
                retryCount=savedCount;
            }
            if(savedCount==0){
                retryCount=5;
            } else {
                retryCount=savedCount;
            }
            gestureContentView = new GestureContentView(this, true, savedPattern, new GestureDrawline.GestureCallback() {
                @Override
                public void onVerifySuccess() {
                    //验证通过，关闭手势密码
                    retryCount=0;
                    // Resets both manager counters and only switches the lock off. The stored
                    // pattern is not removed here, so the set flag and the pattern stay.
                    SpUtil.saveString(pwdCountKey3, "0");
                    SpUtil.saveString(pwdCountKey2, "0");
                    gestureContentView.clearDrawState(0);
                    tvTip.setText(Html.fromHtml("<font color='#FC5250'>  </font>"));
                    SpUtil.putIsPatternOn(false);
                    // The field pageType is passed on, here "type_gesture_pwd_close_manager".
                    finishToPage(pageType);
                }
                @Override
                public void onVerifyFailed(String str) {//原密码1.
                    // Unlike the change flow there is no separate empty check. isPatternLongEnough
                    // accepts an empty string, so an empty result goes to the miss branch.
                    if (!isPatternLongEnough(str)) {
                        tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码不能少于4位</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                        tvTip.startAnimation(shakeAnimation);
                        gestureContentView.clearDrawState(errorShakeDelay);
                    } else {
                        retryCount--;
                        if (retryCount <= 0) {//5次以后清零
                            retryCount = 0;
                            logout();//退出当前账号
                            tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码错误,还有" + retryCount + "次机会</font>"));
                            gestureContentView.clearDrawState(errorShakeDelay);
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                            tvTip.startAnimation(shakeAnimation);
                            return;
                        } else {
                            tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码错误,还有" + retryCount + "次机会</font>"));
                            SpUtil.saveString(pwdCountKey3, String.valueOf(retryCount));
                        }
                    }
                    gestureContentView.clearDrawState(0);
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                    tvTip.startAnimation(shakeAnimation);
                }
                @Override
                public void onInputComplete(String str) {
                }
            });
        }
    }

    /**
     * Launch-time check using key1. On success it only closes this screen; no stored flag changes.
     */
    public void setupStartCheck() {
        if (savedPattern != null) {
            String pwdCount= SpUtil.getString(pwdCountKey1,"0");
            if (pwdCount != null) {
                savedCount = Integer.valueOf(pwdCount);
            }
            if(savedCount==0){
                retryCount=5;
            }else {
                retryCount=savedCount;
            }
            gestureContentView = new GestureContentView(this, true, savedPattern, new GestureDrawline.GestureCallback() {
                @Override
                public void onVerifySuccess() {
                    //验证通过，关闭页面
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(),"GesturePassword_operation");
                    gestureContentView.clearDrawState(0);
                    tvTip.setText(Html.fromHtml("<font color='#FC5250'></font>"));
                    // onDestroy stores this 0 under key1, so the next launch starts again with 5
                    // tries.
                    retryCount=0;
                    finish();
                }

                @Override
                public void onVerifyFailed(String str) {
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(),"GesturePassword_operation");
                    if (!isPatternLongEnough(str)) {
                        tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码不能少于4位</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                        tvTip.startAnimation(shakeAnimation);
                        gestureContentView.clearDrawState(errorShakeDelay);
                    } else {
                        retryCount--;
                        if (retryCount <= 0) {//5次以后清零
                            retryCount = 0;
                            logout();
                            tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码错误,还有" + retryCount + "次机会</font>"));
                            gestureContentView.clearDrawState(errorShakeDelay);
                            Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                            tvTip.startAnimation(shakeAnimation);
                            return;
                        }
                        tvTip.setText(Html.fromHtml("<font color='#FC5250'>密码错误,还有" + retryCount + "次机会</font>"));
                        SpUtil.saveString(pwdCountKey1, String.valueOf(retryCount));
                    }
                    // Here the clear is delayed after a counted miss, while the change and
                    // turn-off flows clear at once.
                    gestureContentView.clearDrawState(errorShakeDelay);
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                    tvTip.startAnimation(shakeAnimation);
                }
                @Override
                public void onInputComplete(String str) {
                }
            });
        }
    }
    /**
     * showTip adds the welcome wording around the nickname; the avatar falls back to the default
     * user icon.
     */
    private void  showUserInfo(boolean showTip){
        GlideUtils.loadCircleUrlImage(this,SpUtil.getUser().getPicture(),ivAvatar,R.mipmap.common_icon_user_default);
        tvUserName.setText(showTip? "hi，"+SpUtil.getUser().getNickName()+", 欢迎回来！":SpUtil.getUser().getNickName());

    }

    /**
     * 设置新手势，需两次输入一致
     */
    private void setupSetPattern() {
        // Set mode, false with an empty saved pattern, reports drawings only through
        // onInputComplete; the two verify callbacks are empty.
        gestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallback() {
            @Override
            public void onInputComplete(String str) {
                /*
                * 获得当前手势
                * */
                if (!isPatternLongEnough(str)) {
                    tvTip.setText(Html.fromHtml("<font color='#FC5250'>输入的密码不能少于4位</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                    tvTip.startAnimation(shakeAnimation);
                    gestureContentView.clearDrawState(errorShakeDelay);
                    return;
                }
                // The first valid drawing is kept only in memory and shown on the indicator;
                // nothing is stored until a second drawing matches it.
                if (isFirstSet) {
                    firstPattern = str;
                    showPattern(str);
                    gestureContentView.clearDrawState(0);
                    tvBottomCenter.setClickable(true);
                    tvTip.setText(Html.fromHtml("<font color='#666E7B'>请再次绘制手势密码</font>"));
                    tvBottomCenter.setText("重新设置");
                } else {
                    // A match stores the pattern and marks it set and on. The login flow just
                    // closes; the other flows, including a change flow after verification, go
                    // through finishToPage.
                    if (str.equals(firstPattern)) {//第二次手势相同
                        SpUtil.putPatternPassword(str);
                        SpUtil.putIsPatternSelected(true);//密码已经设置
                        SpUtil.putIsPatternOn(true);//默认开启
                        if (!"type_gesture_pwd_set_login".equals(pageType)) {
                            //从设置页面进入
                            finishToPage(pageType);
                        } else {
                            //从登录页面进入
                            finish();
                        }
                        gestureContentView.clearDrawState(0);
                    } else {//第二次手势与首次不同
                        tvTip.setText(Html.fromHtml("<font color='#FC5250'>与首次绘制不一样，请再次绘制</font>"));
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePasswordActivity.this, R.anim.shake);
                        tvTip.startAnimation(shakeAnimation);
                        // firstPattern is kept, so only the second drawing is retried; "重新设置"
                        // starts over from the first.
                        gestureContentView.clearDrawState(errorShakeDelay);
                    }
                }
                // Set only after a drawing of at least 4 points, so a too-short first attempt
                // still counts as the first.
                isFirstSet = false;
            }

            @Override
            public void onVerifySuccess() {

            }

            @Override
            public void onVerifyFailed(String str) {

            }
        });
    }

    private void showPattern(String text) {
        lockIndicator.setPath(text);
    }

    /**
     * Null or empty counts as long enough, so only 1 to 3 characters fail. Example: "12" gives
     * false, "1234" true, "" true.
     */
    private boolean isPatternLongEnough(String pwd) {
        return TextUtils.isEmpty(pwd) || pwd.length() >= 4;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Both side links always request logout.
        if (viewId == R.id.bottom_text_right) {
            logout();
        } else if (viewId == R.id.bottom_text_left) {
            logout();
        } else if (viewId == R.id.bottom_text_center) {
            // In the turn-off flow the "忘记手势密码" text logs out and returns.
            if (pageType.equals("type_gesture_pwd_close_manager")) {//取消密码
                logout();
                return;
            }
            if (pageType.equals("type_gesture_pwd_close_manager") &&!isPatternChanged) {//直接取消手势密码
                logout(); //未修改过手势密码，需要退出当前账号
            } else {
                // Starts setting over: the next drawing is taken as the first and overwrites
                // firstPattern, and the indicator and center text are cleared.
                isFirstSet = true;
                showPattern("");
                tvTip.setText(Html.fromHtml("<font color='#666E7B'>为了账户安全，请绘制手势密码</font>"));
                tvBottomCenter.setText("");
                // After a verified change, the tip is the shorter change-flow prompt.
                if (isPatternChanged) {//修改过密码
                    tvTip.setText(Html.fromHtml("<font color='#666E7B'>请绘制手势密码</font>"));
                }
            }
        }
    }

    private   void  logout(){
        mViewModel.requestLogout();
    }
    @Override
    protected void onDestroy() {
        // Stores the remaining tries for the flow the activity was opened with; the two set flows
        // store nothing. A change that ended in setting a new pattern still writes to key2.
        switch (pageType) {
            case "type_gesture_pwd_start_check"://原密码验证，绘制手势密码
                SpUtil.saveString(pwdCountKey1, String.valueOf(retryCount));
                break;
            case "type_gesture_pwd_update_manager":
                SpUtil.saveString(pwdCountKey2, String.valueOf(retryCount));
                break;
            case "type_gesture_pwd_close_manager":
                SpUtil.saveString(pwdCountKey3, String.valueOf(retryCount));
                break;
        }
        // Only the launch check creates the location service.
        if(locationService!=null){
            locationService.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the base handling never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /**
             * 1)验证手势密码页面，双击返回键退出程序
             * 2)其他情况，后退页面，不退出程序
             */
            if (pageType.equals("type_gesture_pwd_start_check")) {

                long curTime = System.currentTimeMillis();
                // Example: press at 0 ms shows the toast, press at 1500 ms closes every activity,
                // and a press at 2500 ms instead shows the toast again and restarts the window.
                if (curTime - lastBackPressTime > 2000) {
                    ToastHelper.showText("再按一次退出程序");
                    lastBackPressTime = curTime;
                } else {
                    ActivityStack.finishAll();
                }
            } else {
                // Outside the launch check, back just closes this screen.
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse xsBaseResponse) {
        super.onComplete(requestCode, xsBaseResponse);
        switch (requestCode){
            // Replies with request code 2 are read as weather data; an unparsable body leaves the
            // weather views unchanged.
            case 2:
                if (xsBaseResponse.isOk()) {
                    WeatherBean weatherBean = GsonUtil.changeGsonToBean(xsBaseResponse.getDataString(), WeatherBean.class);
                    if (weatherBean == null) {
                        return;
                    }
                    // Concatenating with "" turns each value into text, so a null field shows as
                    // "null".
                    mViewDataBinding.weatherTemperature.setText(weatherBean.getTemperature() + "");
                    mViewDataBinding.weatherText.setText(weatherBean.getWeather() + "");
                    mViewDataBinding.weatherCity.setText(weatherBean.getCity() + "");

                    mViewDataBinding.weatherAir.setText(weatherBean.getCityAir() + "");
                    // The air-quality label picks the badge colour; any other label keeps the
                    // current background.
                    switch (weatherBean.getCityAir() + "") {
                        case "优":
                            mViewDataBinding.weatherAir.setRoundBackgroundColor(Color.parseColor("#5fe55a"));
                            break;
                        case "良":
                            mViewDataBinding.weatherAir.setRoundBackgroundColor(Color.parseColor("#ffcd28"));
                            break;
                        case "轻度":
                            mViewDataBinding.weatherAir.setRoundBackgroundColor(Color.parseColor("#ff9510"));
                            break;
                        case "中度":
                            mViewDataBinding.weatherAir.setRoundBackgroundColor(Color.parseColor("#ee530e"));
                            break;
                        case "重度":
                            mViewDataBinding.weatherAir.setRoundBackgroundColor(Color.parseColor("#d61d01"));
                            break;
                        default:
                            break;
                    }

                }


                break;
            default:
                break;


        }


    }

    @Override
    public void location(AMapLocation aMapLocation) {
        String cityName=aMapLocation.getCity();
        // Every "市" is removed, e.g. "杭州市" becomes "杭州"; an empty result sends no request.
        int index= cityName.indexOf("市");
        if(index!=-1){
            cityName=cityName.replace("市","");
        }
        if(!TextUtils.isEmpty(cityName)){
            mViewModel.searchUser(cityName);
        }

    }

    /**
     * Defaults the root page to the main activity's class name when none was given, then finishes
     * with the page type. The parameter shadows the field, and the callers pass the field.
     */
    public void finishToPage(String pageType) {
        if (TextUtils.isEmpty(getPageParams().getRootPage())) {
            getPageParams().setRootPage("com.sollelia.sollelia.activity.MainActivity");
        }
        finishActivity(true, pageType);
    }
}
