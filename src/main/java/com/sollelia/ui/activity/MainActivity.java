/*
 * Runs the app's home screen: a left drawer menu and a product list that carries three header
 * views and one or two footer views. onResume requests the home data each time, and requestSuccess
 * parses the "homeInfos" response into the header figures, an optional screen-ad dialog, the
 * function panel, the package and insurance footers, and the `plans` list that PlanListAdapter
 * draws. onStart, onStop and SolleLiaApplication's static flags record how long the whole app was
 * in the background, so the pattern-login screen is started after more than five minutes away. The
 * helper listeners built with `this` read and write the activity's public fields.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Foundation;
import com.sollelia.bean.HomeActivity;
import com.sollelia.bean.MenuHome;
import com.sollelia.ui.widget.HomeListView;
import com.sollelia.widget.NumAnimationTextView;
import com.sollelia.ui.widget.ProgressChart;
import com.sollelia.ui.widget.RoundImageView;
import com.sollelia.sollelia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.NetworkCallbacks;
import unnamed.AlphaAnimListener;
import unnamed.CancelClickListener;
import unnamed.ChangeViewListener;
import unnamed.CloseAppReceiver;
import unnamed.ContactConfirmListener;
import unnamed.ExitTimerTask;
import unnamed.GuideClickListener;
import unnamed.HomeImageListener;
import unnamed.InsuranceClickListener;
import unnamed.KeyListener;
import unnamed.MenuClickListener;
import unnamed.MenuLogoListener;
import unnamed.PackageClickListener;
import unnamed.PlanItemClickListener;
import unnamed.PortraitImageListener;
import unnamed.ReminderClickListener;
import unnamed.RemindClickListener;
import unnamed.ScreenAdImageListener;
import unnamed.TitleLongClickListener;
import unnamed.UpdateConfirmListener;
import unnamed.UserReceiver;
import unnamed.AdIconClickListener;
import unnamed.ReceiverRegistrar;
import unnamed.CalendarEvents;
import unnamed.EditTextUtil;
import unnamed.ToastUtil;
import unnamed.DialogUtils;
import unnamed.StringUtils;

/**
 * Acts as the click listener for the title buttons and the two login header views, as the item
 * listener for the drawer, and as the network callback for the home request, so one instance
 * receives all three kinds of event.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NetworkCallbacks.RequestCallback {

    /*
     * 公共变量区
     */
    public DisplayMetrics displayMetrics;
    public HomeActivity homeActivity;
    /**
     * Counts back presses. onKeyDown exits the app when the count reaches 2, and an ExitTimerTask
     * is scheduled one second after every press.
     */
    public int exitCount = 0;
    /**
     * The "config" preferences. onStart reads "backStackTime" from them, onStop writes it, and
     * requestSuccess reads "showGuide" from them.
     */
    public SharedPreferences sp;

    private DrawerLayout drawer_layout;
    private ListView left_drawer;
    /**
     * Drawer labels from resources. DrawerAdapter pairs label n with icons[n].
     */
    private String[] items;

    private Button left_btn, right_btn;
    private TextView tv_title;

    private HomeListView lv_product_list;
    private View item_footer_insurance, item_product_package;
    private TextView tv_insurance, tv_product_package_title, tv_buy_sell, tv_zero_risk, tv_investment_funds, tv_down_bank;
    public NumAnimationTextView tv_yesterday_profit;
    private NumAnimationTextView tv_coupon_counts;
    private View item_home_header, item_home_functions_entry;
    public ImageView iv_picture;// 推荐计划的图片

    private View item_drawer_footer, item_drawer_header;
    private ImageLoader imageLoader;
    public Dialog guideDialog, dialog;

    public View ll_login, ll_logined;
    public View recommended_plan;
    private LinearLayout ll_panel;
    public TextView tv_nickname;
    public RoundImageView iv_portrait;
    /**
     * Holds the stored "showGuide" value. requestSuccess compares it with the installed version
     * code to decide whether the guide is shown.
     */
    public int isShowGuide;

    /**
     * The platform's short animation duration, used for both fades in
     * showContentOrLoadingIndicator.
     */
    private int shortAnimTime;
    public String financePlanIds;
    /**
     * financePlanIds split on commas, so "3,7" becomes {"3", "7"}.
     */
    public String[] planIds;
    private List<Foundation> packedPlans;
    /**
     * One map per plan from the response's "plans" array, keyed by the names getView reads.
     * requestSuccess replaces the whole list and then notifies the adapter.
     */
    public List<HashMap> plans;
    /**
     * This receiver is registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver closeAppReceiver = new CloseAppReceiver(MainActivity.this);
    /**
     * Registered in onStart on every start and released in onDestroy.
     */
    private BroadcastReceiver userReceiver = new UserReceiver(this);
    private List<MenuHome> menus;
    private LayoutInflater layoutInflater;
    private PlanListAdapter planListAdapter;
    private ImageView cancleIcon, adIcon;
    private LinearLayout remindLayout;
    private View tableScreenView;
    public ImageLoader.ImageContainer response;
    private String requestUrl;
    private String pic;
    public String url;
    /**
     * The id of the last screen ad that was received. It keeps its earlier value when a response
     * carries no "screenAdv" object, and 0 means no ad has been seen yet.
     */
    public int screenAdId;
    public SharedPreferences spAd;
    public int adId;
    /**
     * Copy of SolleLiaApplication.screenAdShown taken in requestSuccess: true once an ad dialog
     * was shown during this run of the app.
     */
    public boolean isLook;
    private ActivityManager activityManager;
    private String packageName;
    /**
     * Whether the package footer is currently attached. It starts false, which matches onCreate
     * attaching only the insurance footer.
     */
    private boolean isGroupShowing;
    /**
     * Static reference set in onCreate. onStart uses it to read calendar events, and initPanel
     * uses it to build buttons.
     */
    public static Context context;
    private int widthPixels;
    public boolean isNewActivityStarted;
    /**
     * Set only in onCreate, by comparing version codes. It drives the drawer's update badge and
     * the "check update" item.
     */
    private boolean hasNewVersion;
    /**
     * True from onResume until onStop. showTablePlaque shows the ad only while it is true, so an
     * ad image that finishes loading after the screen is left does not pop up.
     */
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        /*
         * 注册关闭当前activity的Receiver
         */
        ReceiverRegistrar.registerCloseAppReceiver(getApplicationContext(), closeAppReceiver);
        // Parses the server's version code and compares it with the installed one. For example, an
        // installed 12 against a server "13" sets the flag. A null server code leaves it false.
        // This runs before the drawer adapter is created, whose badge reads the flag.
        if (SolleLiaApplication.versionInfo.getCode() != null && EditTextUtil.getVersionCode(this) < Integer.parseInt(SolleLiaApplication.versionInfo.getCode())) {
            hasNewVersion = true;
        }
        /*
         * 配置主view
         */
        setContentView(R.layout.drawerlayout);
        // When the app starts from the welcome screen with no user logged in, the register screen
        // is opened on top of this one.
        if ("welcome".equalsIgnoreCase(getIntent().getStringExtra("tag")) && !SolleLiaApplication.isPatternLoaded) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        // The screen size is copied into application-wide statics. showTablePlaque later sizes the
        // ad dialog from screenWidth.
        context = this;
        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        SolleLiaApplication.screenWidth = widthPixels;
        SolleLiaApplication.screenHeight = displayMetrics.heightPixels;
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageName = this.getPackageName();
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        plans = new ArrayList<HashMap>();// 列表的数据集合
        // The package footer is only inflated here and stays detached. initPlanList attaches it
        // when the server asks for it.
        item_product_package = View.inflate(this, R.layout.item_product_package, null);
        item_footer_insurance = View.inflate(this, R.layout.item_footer_insurance, null);
        tv_insurance = (TextView) item_footer_insurance.findViewById(R.id.tv_insurance);
        lv_product_list = ((HomeListView) findViewById(R.id.lv_product_list));
        recommended_plan = View.inflate(this, R.layout.item_recommended_plan, null);
        item_home_functions_entry = View.inflate(this, R.layout.item_home_functions_entry, null);
        ll_panel = (LinearLayout) item_home_functions_entry.findViewById(R.id.ll_panel);
        iv_picture = (ImageView) recommended_plan.findViewById(R.id.iv_picture);

        item_home_header = View.inflate(this, R.layout.item_home_header, null);
        tv_yesterday_profit = (NumAnimationTextView) item_home_header.findViewById(R.id.tv_yesterday_profit);
        tv_coupon_counts = (NumAnimationTextView) item_home_header.findViewById(R.id.tv_coupon_counts);
        ll_login = item_home_header.findViewById(R.id.ll_login);
        ll_logined = item_home_header.findViewById(R.id.ll_logined);
        items = getResources().getStringArray(R.array.items_left_drawer);

        item_drawer_header = View.inflate(this, R.layout.item_drawer_header, null);
        item_drawer_footer = View.inflate(this, R.layout.item_drawer_footer, null);
        iv_portrait = (RoundImageView) item_drawer_header.findViewById(R.id.iv_portrait);
        tv_nickname = (TextView) item_drawer_header.findViewById(R.id.tv_nickname);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        left_drawer = (ListView) findViewById(R.id.lv_left_drawer);
        tv_title = (TextView) findViewById(R.id.tv_title);
        left_btn = (Button) findViewById(R.id.bt_left);
        right_btn = (Button) findViewById(R.id.bt_right);

        /*
         * 配置标题栏
         */
        tv_title.setText(getResources().getString(R.string.app_name));
        // 配置标题
        right_btn.setBackgroundResource(R.drawable.selector_title_message_default);
        right_btn.setVisibility(View.VISIBLE);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setBackgroundResource(R.drawable.selector_title_more);
        left_btn.setOnClickListener(this);
        right_btn.setOnClickListener(this);

        ll_login.setOnClickListener(this);
        ll_logined.setOnClickListener(this);
        tv_title.setOnLongClickListener(new TitleLongClickListener(this));
        /*
         * 配置左侧菜单
         */
        left_drawer.addHeaderView(item_drawer_header, null, true);
        left_drawer.addFooterView(item_drawer_footer, null, true);
        left_drawer.setAdapter(new DrawerAdapter(this, R.layout.item_drawer_list, items));
        left_drawer.setOnItemClickListener(this);
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        layoutInflater = LayoutInflater.from(this);
        // One ad view is inflated once and reused by every ad dialog. showTablePlaque detaches it
        // from its old parent before each reuse.
        tableScreenView = layoutInflater.inflate(R.layout.table_screen_view, null);
        adIcon = (ImageView) tableScreenView.findViewById(R.id.ad_icon);
        remindLayout = (LinearLayout) tableScreenView.findViewById(R.id.remind_txt_layout);
        remindLayout.setOnClickListener(new RemindClickListener(this));
        adIcon.setOnClickListener(new AdIconClickListener(this));
        cancleIcon = (ImageView) tableScreenView.findViewById(R.id.cancle);
        cancleIcon.setOnClickListener(new CancelClickListener(this));
        /*
         * 配置ListView
         */
        lv_product_list.addHeaderView(item_home_header, null, false);
        lv_product_list.addHeaderView(recommended_plan, null, false);
        lv_product_list.addHeaderView(item_home_functions_entry, null, false);
        // The insurance footer starts as the only footer. initPlanList removes and re-adds it to
        // keep it last.
        lv_product_list.addFooterView(item_footer_insurance, null, false);
        lv_product_list.setChangeViewListener(new ChangeViewListener(this));// 设置ListView头部跟随移动的Listener
        planListAdapter = new PlanListAdapter();
        lv_product_list.setAdapter(planListAdapter);
        // 配置列表项单击效果
        lv_product_list.setOnItemClickListener(new PlanItemClickListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 当MainActivity实例已经在栈内存在时，会走此方法
        super.onNewIntent(intent);
        // A caller can ask for the login screen when it brings the existing instance back to the
        // front.
        if (intent.hasExtra("shouldStartLogin") && intent.getBooleanExtra("shouldStartLogin", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Closes the drawer so the reused instance comes back showing the list.
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawers();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calendar events are reloaded on every start, so a reminder added elsewhere shows as
        // already set when the list is drawn again.
        events = CalendarEvents.getEvents(context);
        isNewActivityStarted = false;// 进入onStart说明没开启新的activity，或者从新的activity返回到当前activity
        ReceiverRegistrar.registerUserReceiver(this, userReceiver);// 注册userReceiver
        // Only when the app comes back from the background: the static flag is false and this
        // process is now in the foreground.
        if (!SolleLiaApplication.appInForeground && isAppOnForeground()) {
            SolleLiaApplication.appInForeground = true;
            // 300000 ms is five minutes. When "backStackTime" was never stored, the default is the
            // current time and the difference is about 0. Example: stopped at T and started at T +
            // 400000, so 400000 > 300000 and the pattern-login screen opens, provided a pattern is
            // loaded, set and switched on.
            if (System.currentTimeMillis() - sp.getLong("backStackTime", System.currentTimeMillis()) > 300000 && SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn) {
                startActivity(new Intent(getApplicationContext(), PatternLoginActivity.class));
            }
        }
        // 如果引导界面没有消失 ，则隐藏
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*
         * 统计
         */
        MobclickAgent.onResume(this);
        /*
         * 请求数据
         */
        HttpRequest.send(getApplicationContext(), this, ApiConfig.BASE_URL + "homepageNew/product/list" + "?isBeforeBlock=false", "homeInfos");
        // The logged-in state switches the header to the logged-in view and fills the drawer's
        // nickname and portrait.
        if (SolleLiaApplication.isPatternLoaded) {
            ll_login.setVisibility(View.GONE);
            ll_logined.setVisibility(View.VISIBLE);
            try {
                // The nickname is stored URL-encoded and decoded as UTF-8 here, so "a%20b" shows
                // as "a b".
                tv_nickname.setText(URLDecoder.decode(SolleLiaApplication.currentUser.getNickName(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader().get(SolleLiaApplication.currentUser.getPicture(), new PortraitImageListener(this));
            // Starts the set-pattern screen on every resume while a logged-in user has neither set
            // a pattern nor chosen to skip it.
            if (!SolleLiaApplication.isPatternSetted && !SolleLiaApplication.skipPatternSetting) {
                startActivity(new Intent(this, SetPatternPasswordActivity.class));
                ToastUtil.show(this, "设置手势密码");
            }
        } else {
            ll_login.setVisibility(View.VISIBLE);
            ll_logined.setVisibility(View.GONE);
            tv_nickname.setText("未登录");
            iv_portrait.setImageResource(R.drawable.portrait_default);
        }
        isShow = true;
    }

    @Override
    protected void onPause() {
        // 统计（在此方法中统计时，需要在onResume中进行同样的调用）
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared before anything else so a late ad image cannot show a dialog once the screen is
        // stopped.
        isShow = false;
        /*
         * 离开页面时关闭广告对话框
         */
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The leave time is recorded only when the whole app has left the foreground. Moving to
        // another activity of this app keeps the process in the foreground and records nothing.
        if (!isAppOnForeground()) {
            long backStackTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong("backStackTime", backStackTime);
            // commit writes synchronously, so onStart can read the value as soon as the app
            // returns.
            editor.commit();
            SolleLiaApplication.appInForeground = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*
         * 注销userReceiver
         */
        ReceiverRegistrar.unregisterUserReceiver(this, userReceiver);
        ReceiverRegistrar.unregister(getApplicationContext(), closeAppReceiver);
    }

    /**
     * app是否在前台运行
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // With no process list the app is treated as not in the foreground.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu handling of its own, so the default behaviour applies.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 对推介组合区域进行初始化
     *
     * @param isShow
     */
    private void initPlanList(boolean isShow) {
        // The footers are reworked only when the server's showGroup value differs from the current
        // state. Repeated responses with the same value leave the list untouched.
        if (isGroupShowing != isShow) {
            /*
             * 先将底部视图移除然后重新添加，以后可以处理这里，这么写，在收到网络请求更新布局时永远会让底部视图跳一下。
             */
            lv_product_list.removeFooterView(item_product_package);
            // Both footers are removed so the package footer can be added first and the insurance
            // footer stays the last row.
            lv_product_list.removeFooterView(item_footer_insurance);
            isGroupShowing = isShow;
            if (isShow) {
                // The package text views are looked up only in this branch. requestSuccess sets
                // their text only when showGroup is true, and by then this branch has run at least
                // once.
                tv_product_package_title = (TextView) item_product_package.findViewById(R.id.tv_product_package_title);
                tv_buy_sell = (TextView) item_product_package.findViewById(R.id.tv_buy_sell);
                tv_zero_risk = (TextView) item_product_package.findViewById(R.id.tv_zero_risk);
                tv_investment_funds = (TextView) item_product_package.findViewById(R.id.tv_investment_funds);
                tv_down_bank = (TextView) item_product_package.findViewById(R.id.tv_down_bank);
                item_product_package.setOnClickListener(new PackageClickListener(this));
                lv_product_list.addFooterView(item_product_package, null, false);
            }
            lv_product_list.addFooterView(item_footer_insurance, null, false);
        }
    }

    /**
     * 以渐变动画在未登录和已登录两个视图之间切换
     *
     * @param contentVisible
     *            true: 显示未登录视图 false: 显示已登录视图
     */
    private void showContentOrLoadingIndicator(final boolean contentVisible) {
        // The first view fades in from alpha 0 while the other fades out. With true the login view
        // appears, and with false the logged-in view appears.
        final View contentView = contentVisible ? ll_login : ll_logined;
        final View loadingView = contentVisible ? ll_logined : ll_login;
        contentView.setAlpha(0f);
        contentView.setVisibility(View.VISIBLE);
        contentView.animate().alpha(1f).setDuration(shortAnimTime).setListener(null);
        // AlphaAnimListener receives the view that is fading out.
        loadingView.animate().alpha(0f).setDuration(shortAnimTime).setListener(new AlphaAnimListener(this, loadingView));
    }

    /**
     * 显示引导页
     */
    private void showGuide() {
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        Activity activity = this;
        // Walks up to the top-level parent activity so the dialog is attached to a window that is
        // really on screen when this activity is embedded in another.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        if (!activity.isFinishing()) {
            // A new full-screen guide dialog is built on each call. Any earlier one was dismissed
            // above.
            guideDialog = new Dialog(activity, R.style.guide_dialog);
            ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.guide_image_view, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setBackgroundResource(R.drawable.new_guide_home);
            // 这个属性必须要写，不然图片出现的位置就不是全屏的，所以记住当显示全屏的imageview一定要设置此属性
            imageView.setLayoutParams(layoutParams);
            guideDialog.setContentView(imageView);
            Window window = guideDialog.getWindow();
            window.setWindowAnimations(R.style.guide_dialog);
            imageView.setOnClickListener(new GuideClickListener(this));

            // Rechecks before showing, since a dialog can't be shown for a finishing activity.
            if (!activity.isFinishing() && !guideDialog.isShowing()) {
                guideDialog.show();
            }
        }
    }

    /*
     * 下面是接口和网络请求返回的处理
     */
    @SuppressWarnings("unchecked")
    @Override
    public void requestSuccess(JSONObject response, String method) {
        SolleLiaApplication solleLiaApplication = SolleLiaApplication.from(getApplication());
        // Only the home request is handled. Responses with other method tags are ignored.
        if ("homeInfos".equalsIgnoreCase(method)) {
            isShowGuide = sp.getInt("showGuide", 0);
            // The guide shows whenever the stored "showGuide" value differs from the installed
            // version code, including the default 0 on a first run.
            if (isShowGuide != EditTextUtil.getVersionCode(this)) {
                showGuide();
            }
            try {
                imageLoader = RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader();
                // A null or missing "screenAdv" leaves screenAdId, pic and url as they were.
                if (!response.getJSONObject("data").isNull("screenAdv")) {
                    screenAdId = response.getJSONObject("data").getJSONObject("screenAdv").getInt("id");
                    pic = response.getJSONObject("data").getJSONObject("screenAdv").getString("pic");
                    url = response.getJSONObject("data").getJSONObject("screenAdv").getString("url");
                }
                spAd = getSharedPreferences("screenAd", MODE_PRIVATE);
                adId = spAd.getInt("adId", 0);
                isLook = SolleLiaApplication.screenAdShown;
                // 不是重复的广告并且本次登陆没有加载过才显示
                if (screenAdId != 0 && screenAdId != adId && !isLook) {
                    // ScreenAdImageListener receives the ad image once it is loaded.
                    imageLoader.get(pic, new ScreenAdImageListener(this));
                }
                // When the text already contains a line break, one more is put in front of it, so
                // "A\nB" becomes "\nA\nB". Text without a break is used as is.
                SolleLiaApplication.sunShineDesp = response.getJSONObject("data").getString("sunShineDesp").contains("\n") ? "\n" + response.getJSONObject("data").getString("sunShineDesp") : response.getJSONObject("data").getString("sunShineDesp");
                SolleLiaApplication.sunShineUrl = response.getJSONObject("data").getString("sunShineUrl");
                tv_insurance.setText(SolleLiaApplication.sunShineDesp);
                tv_insurance.setOnClickListener(new InsuranceClickListener(this));// 保险

                /*
                 * 初始化底部视图
                 */
                boolean showPackage = response.getJSONObject("data").getBoolean("showGroup");
                // Runs before the package text is set, because the package text views are looked
                // up inside initPlanList.
                initPlanList(showPackage);
                if (showPackage) {
                    listName = response.getJSONObject("data").getString("upFighting");
                    tv_product_package_title.setText(response.getJSONObject("data").getString("upFighting"));
                    tv_buy_sell.setText(response.getJSONObject("data").getString("buySell"));
                    tv_zero_risk.setText(response.getJSONObject("data").getString("zeroRisk"));
                    tv_down_bank.setText(response.getJSONObject("data").getString("downBank"));
                    tv_investment_funds.setText(response.getJSONObject("data").getString("investmentFunds"));
                }
                /*
                 * 初始化红包个数和昨日收益
                 */
                tv_coupon_counts.setText(response.getJSONObject("data").getString("couponCount"));
                tv_yesterday_profit.setText(response.getJSONObject("data").getString("yestodayInterest"));
                /*
                 * 初始化首页活动信息
                 */
                homeActivity = solleLiaApplication.parseObject(response, HomeActivity.class);
                if (homeActivity != null) {
                    // isRead() true selects the "new message" title icon, and false selects the
                    // default icon.
                    if (homeActivity.isRead()) {
                        right_btn.setBackgroundResource(R.drawable.selector_title_message_new);
                    } else {
                        right_btn.setBackgroundResource(R.drawable.selector_title_message_default);
                    }
                    financePlanIds = homeActivity.getFinancePlanIds();
                    planIds = financePlanIds.split(",");
                    requestUrl = StringUtils.getImageUrl(homeActivity.getPictureUrl());
                    // Passing 0 for both maximum sizes asks Volley for the image without
                    // downscaling.
                    imageLoader.get(requestUrl, new HomeImageListener(this), 0, 0);
                }
                /*
                 * 初始化计划列表
                 */
                plans = solleLiaApplication.parseList(response.getJSONObject("data").getString("plans"), HashMap[].class);
                /*
                 * 初始化操作面板
                 */
                menus = solleLiaApplication.parseList(response.getJSONObject("data").getString("menus"), MenuHome[].class);
                initPanel(menus);

                planListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holds the top icon for the button initPanel is building. It is set only for SIGN and SHAKE
     * menus that have no logo URL.
     */
    public Drawable drawableFuntionItem = null;
    /**
     * The "upFighting" title from the last response that showed the package footer.
     */
    public String listName;

    /**
     * 初始化功能入口面板
     */
    private void initPanel(List<MenuHome> data) {
        // The panel is rebuilt from scratch on each response, so menus removed on the server
        // disappear.
        ll_panel.removeAllViews();
        // Width 0, height WRAP_CONTENT (-2) and weight 1, so every button gets an equal share of
        // the panel width. One params object is shared by all buttons.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, -2, 1);
        for (MenuHome menuHome : data) {
            Button button = new Button(context);
            if (!StringUtils.isEmpty(menuHome.getMenuLogo())) {
                // When a logo URL is given, the image is loaded asynchronously and
                // MenuLogoListener receives the button it belongs to.
                RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader().get(menuHome.getMenuLogo(), new MenuLogoListener(this, button));
            } else {
                if ("SIGN".equalsIgnoreCase(menuHome.getMenuType())) {
                    drawableFuntionItem = getResources().getDrawable(R.drawable.sign_in);
                } else if ("SHAKE".equalsIgnoreCase(menuHome.getMenuType())) {
                    drawableFuntionItem = getResources().getDrawable(R.drawable.shake);
                }
            }
            button.setBackgroundResource(R.drawable.my_up_plan_list_item_selector);
            // Space between the icon and the title text.
            button.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_little)); // 设置图(文字)片和文字(图片)间内边距
            // The drawable goes in the top slot, so the icon sits above the title.
            button.setCompoundDrawablesWithIntrinsicBounds(null, drawableFuntionItem, null, null);
            button.setText(menuHome.getMenuTitle());
            button.setTextColor(getResources().getColor(R.color.black_text));
            // getDimension already returns pixels, so the unit is given as pixels to avoid scaling
            // twice.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_14sp_in_normal));
            button.setLayoutParams(linearLayoutParams);
            button.setOnClickListener(new MenuClickListener(this, menuHome));
            // A divider goes before every button except the first. Three menus give button,
            // divider, button, divider, button: five children.
            if (ll_panel.getChildCount() > 0) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundColor(Color.parseColor("#eaeaea"));
                // This addView overload takes width and height, so the divider is 1 px wide and as
                // tall as the panel.
                ll_panel.addView(imageView, 1, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            ll_panel.addView(button);
        }
    }

    /**
     * id is the ad id stored under "adId" and isLook is the shown-this-run flag. response carries
     * the loaded ad bitmap.
     */
    public final void showTablePlaque(int id, boolean isLook, ImageLoader.ImageContainer response) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The loaded bitmap is placed in the shared ad view before it is attached to a new dialog.
        adIcon.setImageBitmap(response.getBitmap());

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A new dialog is built on each call. It can't be closed by touching outside, and its keys
        // go to keylistner.
        dialog = new Dialog(MainActivity.this, R.style.notitle_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistner);
        // 判断此视图的父视图不为空时先移除再添加
        if (tableScreenView.getParent() != null) {
            ((ViewGroup) tableScreenView.getParent()).removeView(tableScreenView);
        }
        // The dialog is five sixths of the screen width, and its height keeps the bitmap's aspect
        // ratio. With width 1080: 1080*5/6 = 900, and a 600x800 bitmap gives 900*800/600 = 1200.
        dialog.setContentView(tableScreenView, new ViewGroup.LayoutParams(SolleLiaApplication.screenWidth * 5 / 6, SolleLiaApplication.screenWidth * 5 / 6 * response.getBitmap().getHeight() / response.getBitmap().getWidth()));
        // 不是重复的广告并且本次登陆没有加载过才显示
        if (screenAdId != 0 && screenAdId != id && !isLook && isShow) {
            dialog.show();
            // Set when shown, so no other ad appears until onKeyDown clears the flag on exit.
            SolleLiaApplication.screenAdShown = true;
        }
    }

    @Override
    public void requestException(int errorCode, JSONObject response, String method) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                if (drawer_layout.isDrawerOpen(Gravity.START)) {
                    drawer_layout.closeDrawers();
                } else {
                    // Only opening the drawer is counted in analytics. Closing it is not.
                    drawer_layout.openDrawer(left_drawer);
                    MobclickAgent.onEvent(this, "V2_home_more");
                }
                break;
            case R.id.bt_right:
                startActivity(new Intent(this, MessageManageActivity.class));
                MobclickAgent.onEvent(this, "V2_home_message");
                break;
            case R.id.ll_logined:
                // Each header view acts only in the state it belongs to, so a tap during the
                // crossfade does not open the wrong screen.
                if (SolleLiaApplication.isPatternLoaded) {
                    startActivity(new Intent(this, MySolleliaActivity.class));
                }
                break;
            case R.id.ll_login:
                if (!SolleLiaApplication.isPatternLoaded) {
                    startActivity(new Intent(this, LoginActivity.class));
                    MobclickAgent.onEvent(this, "V2_home_to_login");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the drawer header at 0. Adapter item n is position n + 1, and the
        // footer comes after the items.
        switch (position) {
            case 0:
                if (SolleLiaApplication.isPatternLoaded) {
                    startActivity(new Intent(getApplicationContext(), PersonalSettingActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
                break;
            case 1:
                startActivity(new Intent(getApplicationContext(), AboutUp.class));
                break;
            case 2:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                MobclickAgent.onEvent(this, "V2_drawer_help");
                break;
            case 3:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                MobclickAgent.onEvent(this, "V2_drawer_activity_center");
                break;
            case 4:
                MobclickAgent.onEvent(this, "V2_drawer_assurance");
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case 5:
                MobclickAgent.onEvent(this, "V2_drawer_feedback");
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
                break;
            case 6:// 检查更新
                MobclickAgent.onEvent(this, "V2_drawer_update");
                // hasNewVersion was fixed in onCreate. Without an update a toast is shown and no
                // dialog opens.
                if (!hasNewVersion) {
                    ToastUtil.show(this, "已是最新版本！");
                    return;
                }
                DialogUtils.showConfirmDialog(this, SolleLiaApplication.versionInfo.getContent(), "更新", new UpdateConfirmListener(this));
                break;
            case 7:
                MobclickAgent.onEvent(this, "V2_drawer_contact");
                // UpdateConfirmListener and ContactConfirmListener act only when the user confirms
                // the dialog.
                DialogUtils.showConfirmDialog(this, "将要拨打客服电话:4001234567，是否确定？", "确定", new ContactConfirmListener(this));
                break;
        }
    }

    /**
     * Starts empty and is replaced in onStart. getView searches this text for a plan's sale-date
     * string to decide whether a reminder exists.
     */
    public String events = "";


    /*
     * Drawer的适配器
     */
    class DrawerAdapter extends ArrayAdapter<String> {

        private String[] itemNames;
        /**
         * Six icons, indexed by adapter position. The last one, at index 5, is the update entry.
         */
        private int icons[] = {R.drawable.icon_about_xs, R.drawable.icon_app_help, R.drawable.icon_activity_center, R.drawable.icon_security_insurance,
                R.drawable.icon_feedback, R.drawable.icon_check_update};
        private int layoutId;

        public DrawerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            layoutId = textViewResourceId;
            itemNames = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated for every row, so convertView is never reused.
            View view = View.inflate(getContext(), layoutId, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_drawer_item);
            // Adapter position 5 is the update entry, list position 6 in onItemClick. Its status
            // mark shows only when a newer version exists.
            if (position == 5) {
                ImageView iv_status = (ImageView) view.findViewById(R.id.iv_status);
                if (hasNewVersion) {
                    iv_status.setVisibility(View.VISIBLE);
                } else {
                    iv_status.setVisibility(View.INVISIBLE);
                }
            }
            tv.setText(itemNames[position]);
            // 四个参数依次对应文字左、上、右、下的小图位置
            tv.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
            return view;
        }

    }

    /**
     * 连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Every back press is consumed here. A single press only shows the toast.
                exitCount++;
                ToastUtil.show(MainActivity.this, "连点两次将退出应用程序");
                // A new one-second timer task is scheduled on each press and receives the
                // activity.
                new Timer().schedule(new ExitTimerTask(this), 1000);
                // The second press exits. The ad flag is cleared first so the next launch can show
                // an ad again.
                if (exitCount == 2) {
                    // 重置本次是否已显示过广告的标记
                    SolleLiaApplication.screenAdShown = false;
                    ReceiverRegistrar.closeApp(getApplicationContext());
                    // The process is killed after the close-app call, so any code after this point
                    // never runs.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return true;
            }
        }
        // Back is consumed, so it never finishes the activity in the default way. Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Caches the row views of a normal plan. reminderButton and presellDate are looked up only
     * when the reminder layout is shown.
     */
    class PlanHolder {
        public View reminderLayout;
        public View progressLayout;
        public ProgressChart progressChart;
        public NetworkImageView labelImage;
        public Button reminderButton;
        public TextView presellDate, planInsurance, baseJoinAmount, timeUnit, lockPeriod, rateOfReturn, planTitle;
    }

    /**
     * Caches the row views of a plan block. Block rows have no reminder button or sale date.
     */
    class PlanBlockHolder {
        public View reminderLayout;
        public View progressLayout;
        public ProgressChart progressChart;
        public NetworkImageView labelImage;
        public TextView planInsurance, baseJoinAmount, timeUnit, lockPeriod, rateOfReturn, planTitle;
    }

    // Dialog对话框被打断时间处理
    DialogInterface.OnKeyListener keylistner = new KeyListener(this);

    /**
     * Binds `plans` to the product list. Each row reads its fields from a map by key, so missing
     * or differently typed values throw while the row is drawn.
     */
    public class PlanListAdapter extends BaseAdapter {
        /**
         * Holds the productType of the row currently being bound. It is overwritten at the start
         * of each getView.
         */
        private String position2Type = "productType";

        PlanListAdapter() {
        }

        @Override
        public int getCount() {
            // Counts only plans. ListView adds the three headers and the footers itself.
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 根据位置获取视图的类型
         */
        @Override
        public int getItemViewType(int position) {
            // Keeps the default single view type, so ListView may hand either row type to either
            // branch. getView checks the view_tag before reusing a view.
            return super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            // The row type comes from the plan's "productType" value.
            position2Type = (String) plans.get(position).get("productType");
            //普通计划项
            if ("FINANCE_PLAN".equals(position2Type)) {
                PlanHolder planHolder;
                // A recycled view is reused only when its view_tag holds the same type. Otherwise
                // a new view is inflated, because the two types keep different holder classes in
                // the same layout.
                if (convertView != null && position2Type.equals(convertView.getTag(R.id.view_tag))) {
                    planHolder = (PlanHolder) convertView.getTag();
                } else {
                    planHolder = new PlanHolder();
                    convertView = View.inflate(getApplicationContext(), R.layout.item_plan_home, null);
                    planHolder.progressLayout = convertView.findViewById(R.id.rl_progress);// 进度条布局
                    planHolder.reminderLayout = convertView.findViewById(R.id.rl_reminder);// 查看提醒布局
                    planHolder.planTitle = (TextView) convertView.findViewById(R.id.tv_plan_title);
                    planHolder.rateOfReturn = (TextView) convertView.findViewById(R.id.tv_rate_of_return);
                    planHolder.lockPeriod = (TextView) convertView.findViewById(R.id.tv_lock_period);
                    planHolder.timeUnit = (TextView) convertView.findViewById(R.id.tv_time_unit);
                    planHolder.baseJoinAmount = (TextView) convertView.findViewById(R.id.tv_base_join_amount);
                    planHolder.planInsurance = (TextView) convertView.findViewById(R.id.tv_plan_insurance);
                    planHolder.labelImage = (NetworkImageView) convertView.findViewById(R.id.ntv_label);
                    planHolder.progressChart = (ProgressChart) convertView.findViewById(R.id.pc_join_rate);
                    convertView.setTag(planHolder);
                    // The type is stored under a separate key, since the plain tag already holds
                    // the holder.
                    convertView.setTag(R.id.view_tag, position2Type);
                }
                // updateProgress returns true when the plan should show the sale reminder instead
                // of the progress ring. A missing begin time is passed as 0.
                if (planHolder.progressChart.updateProgress(String.valueOf(plans.get(position).get("progress")), plans.get(position).get("planBeginSellingTime") == null ? 0 : (Long) plans.get(position).get("planBeginSellingTime"), String.valueOf(plans.get(position).get("leftTime")))) {
                    planHolder.progressLayout.setVisibility(View.GONE);
                    planHolder.reminderLayout.setVisibility(View.VISIBLE);
                    // leftTime is parsed as milliseconds. An empty value counts as 0.
                    long planBeginTimeLeft = StringUtils.isEmpty(String.valueOf(plans.get(position).get("leftTime"))) ? 0 : Long.valueOf(String.valueOf(plans.get(position).get("leftTime")));
                    planHolder.reminderButton = (Button) convertView.findViewById(R.id.bt_reminder);// 查看提醒按钮
                    planHolder.presellDate = (TextView) convertView.findViewById(R.id.tv_presell_date);
                    planHolder.presellDate.setText(StringUtils.formatDate((Long) plans.get(position).get("planBeginSellingTime"), "MM月dd日HH:mm开抢"));
                    // The same begin time is formatted with the "开售" suffix. That exact text is
                    // what getView searches for in the calendar events and what
                    // ReminderClickListener receives.
                    String presellDate2 = StringUtils.formatDate((Long) plans.get(position).get("planBeginSellingTime"), "MM月dd日HH:mm开售");
                    //在开售前五分钟，提醒按钮显示为“即将开售”且不可点击
                    if (planBeginTimeLeft < 1000 * 60 * 5 && planBeginTimeLeft > 0) {
                        planHolder.reminderButton.setEnabled(true);
                        planHolder.reminderButton.setClickable(false);
                        planHolder.reminderButton.setTextColor(getResources().getColor(R.color.white));
                        planHolder.reminderButton.setText("即将开售");
                        //不是开售前五分钟存在开售提醒，就显示为已提醒且不可点击
                    } else if (events.contains(presellDate2)) {
                        planHolder.reminderButton.setEnabled(false);
                        planHolder.reminderButton.setClickable(false);
                        planHolder.reminderButton.setTextColor(getResources().getColor(R.color.gray_tv_plan_attribute));
                        planHolder.reminderButton.setText("已提醒");
                        //点击提醒我-----开售提醒
                    } else {
                        planHolder.reminderButton.setTextColor(getResources().getColor(R.color.white));
                        planHolder.reminderButton.setText("提醒我");
                        planHolder.reminderButton.setEnabled(true);
                        // Only this branch attaches a click listener. It receives the row position
                        // and the sale string.
                        planHolder.reminderButton.setOnClickListener(new ReminderClickListener(this, position, presellDate2));
                    }
                } else {
                    planHolder.reminderLayout.setVisibility(View.GONE);
                    planHolder.progressLayout.setVisibility(View.VISIBLE);
                }
                // NetworkImageView loads the label itself through the shared ImageLoader.
                planHolder.labelImage.setImageUrl(StringUtils.getImageUrl((String) plans.get(position).get("url")), RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader());
                planHolder.planTitle.setText((CharSequence) plans.get(position).get("planName"));
                planHolder.planInsurance.setText((CharSequence) plans.get(position).get("sunShineDesp"));
                // 修改字体大小
                if (((String) plans.get(position).get("interest")).length() > 5) {
                    planHolder.rateOfReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20sp_in_normal));
                    if (((String) plans.get(position).get("lockdays")).contains("天")) {
                        planHolder.timeUnit.setVisibility(View.VISIBLE);
                        planHolder.lockPeriod.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20sp_in_normal));
                    } else {
                        planHolder.timeUnit.setVisibility(View.GONE);
                        // This overload takes scaled pixels, unlike the pixel sizes set from
                        // dimensions above.
                        planHolder.lockPeriod.setTextSize(18);
                    }
                } else {
                    planHolder.rateOfReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28sp_in_normal));
                    if (((String) plans.get(position).get("lockdays")).contains("天")) {
                        planHolder.timeUnit.setVisibility(View.VISIBLE);
                        planHolder.lockPeriod.setTextSize(27);
                    } else {
                        planHolder.timeUnit.setVisibility(View.GONE);
                        planHolder.lockPeriod.setTextSize(18);
                    }
                }
                // The "%" and "天" are stripped because the layout shows units separately. "12.50%"
                // becomes "12.50" and "30天" becomes "30".
                planHolder.rateOfReturn.setText(((String) plans.get(position).get("interest")).replace("%", ""));
                planHolder.lockPeriod.setText(((String) plans.get(position).get("lockdays")).replace("天", ""));
                // minAmount is shown with its suffix appended, so 100 becomes "100元起投".
                planHolder.baseJoinAmount.setText(String.valueOf(plans.get(position).get("minAmount")) + "元起投");
            }
            //理财计划块项
            if ("FINANCE_PLAN_BLOCK".equals(position2Type)) {
                PlanBlockHolder planBlockHolder;
                if (convertView != null && position2Type.equals(convertView.getTag(R.id.view_tag))) {
                    planBlockHolder = (PlanBlockHolder) convertView.getTag();
                } else {
                    planBlockHolder = new PlanBlockHolder();
                    // Same layout as a normal plan, so the view_tag check above is what keeps a
                    // PlanHolder view from being read as a PlanBlockHolder.
                    convertView = View.inflate(getApplicationContext(), R.layout.item_plan_home, null);
                    planBlockHolder.progressLayout = convertView.findViewById(R.id.rl_progress);// 进度条布局
                    planBlockHolder.reminderLayout = convertView.findViewById(R.id.rl_reminder);// 查看提醒布局
                    planBlockHolder.planTitle = (TextView) convertView.findViewById(R.id.tv_plan_title);
                    planBlockHolder.rateOfReturn = (TextView) convertView.findViewById(R.id.tv_rate_of_return);
                    planBlockHolder.lockPeriod = (TextView) convertView.findViewById(R.id.tv_lock_period);
                    planBlockHolder.timeUnit = (TextView) convertView.findViewById(R.id.tv_time_unit);
                    planBlockHolder.baseJoinAmount = (TextView) convertView.findViewById(R.id.tv_base_join_amount);
                    planBlockHolder.planInsurance = (TextView) convertView.findViewById(R.id.tv_plan_insurance);
                    planBlockHolder.labelImage = (NetworkImageView) convertView.findViewById(R.id.ntv_label);
                    planBlockHolder.progressChart = (ProgressChart) convertView.findViewById(R.id.pc_join_rate);
                    convertView.setTag(planBlockHolder);
                    convertView.setTag(R.id.view_tag, position2Type);
                }
                if (planBlockHolder.progressChart.updateProgress(String.valueOf(plans.get(position).get("progress")), plans.get(position).get("planBeginSellingTime") == null ? 0 : (Long) plans.get(position).get("planBeginSellingTime"), String.valueOf(plans.get(position).get("leftTime")))) {
                    planBlockHolder.progressLayout.setVisibility(View.GONE);
                    planBlockHolder.reminderLayout.setVisibility(View.VISIBLE);
                } else {
                    planBlockHolder.reminderLayout.setVisibility(View.GONE);
                    planBlockHolder.progressLayout.setVisibility(View.VISIBLE);
                    // When not in reminder mode, a block switches its ring to the fixed display
                    // after the progress update.
                    planBlockHolder.progressChart.setFixedRing();
                }
                planBlockHolder.labelImage.setImageUrl(StringUtils.getImageUrl((String) plans.get(position).get("url")), RequestQueueSingleton.getInstance(getApplicationContext()).getImageLoader());
                planBlockHolder.planTitle.setText((CharSequence) plans.get(position).get("planName"));
                planBlockHolder.planInsurance.setText((CharSequence) plans.get(position).get("sunShineDesp"));
                // 修改字体大小
                if (((String) plans.get(position).get("interest")).length() > 5) {
                    planBlockHolder.rateOfReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20sp_in_normal));
                    if (((String) plans.get(position).get("lockdays")).contains("天")) {
                        planBlockHolder.timeUnit.setVisibility(View.VISIBLE);
                        planBlockHolder.lockPeriod.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20sp_in_normal));
                    } else {
                        planBlockHolder.timeUnit.setVisibility(View.GONE);
                        planBlockHolder.lockPeriod.setTextSize(18);
                    }
                } else {
                    planBlockHolder.rateOfReturn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28sp_in_normal));
                    if (((String) plans.get(position).get("lockdays")).contains("天")) {
                        planBlockHolder.timeUnit.setVisibility(View.VISIBLE);
                        planBlockHolder.lockPeriod.setTextSize(27);
                    } else {
                        planBlockHolder.timeUnit.setVisibility(View.GONE);
                        planBlockHolder.lockPeriod.setTextSize(18);
                    }
                }
                planBlockHolder.rateOfReturn.setText(((String) plans.get(position).get("interest")).replace("%", ""));
                planBlockHolder.lockPeriod.setText(((String) plans.get(position).get("lockdays")).replace("天", ""));
                planBlockHolder.baseJoinAmount.setText(String.valueOf(plans.get(position).get("minAmount")) + "元起投");
            }
            // Returns the bound row, or the view passed in when the productType matches neither
            // branch.
            return convertView;
        }
    }
}
