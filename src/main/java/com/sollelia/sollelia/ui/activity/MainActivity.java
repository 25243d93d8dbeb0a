package com.sollelia.sollelia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.app.LaunchManager;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.ui.entity.TabEntity;
import com.sollelia.sollelia.ui.fragment.ExploreNewFragment;
import com.sollelia.sollelia.ui.fragment.Financing1Fragment;
import com.sollelia.sollelia.ui.fragment.HomeFragment;
import com.sollelia.sollelia.ui.fragment.MessageFragment;
import com.sollelia.sollelia.ui.fragment.MyFragment;
import com.sollelia.sollelia.ui.widget.BadgeView;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.slidingmenu.SlidingMenu;
import com.sollelia.sollelia.util.CalendarReminderUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.LogUtils;
import com.sollelia.sollelia.util.PushUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements OnTabSelectListener {
    //登陆获取我的tab
    public static final int LOGINSTATUS_MY = 0x0B;
    //手势解锁
    public static final int GESTPWD = 0x0D;
    public static final int TOGGLE = 0x0E;
    private int currentPosition = 0;

    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private String[] mTitles = EventTracker.getStringArray(R.array.main_tab_titles);
    private String mTitle;

    @BindView(R.id.mTabLayout)
    public CommonTabLayout mTabLayout;
    @BindView(R.id.msgLayout)
    public AutoRelativeLayout msgLayout;
    public BadgeView mBvNotice;
    @BindView(R.id.tvRightDot)
    public TextView tvRightDot;
    @BindView(R.id.tvServiceDot)
    public TextView tvServiceDot;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private int[] mIconUnselectIds = {
            R.drawable.icon_tab_home_unchecked, R.drawable.icon_tab_financing_unchecked,
            R.drawable.icon_tab_explore_unchecked, R.drawable.icon_tab_message_unchecked,
            R.drawable.icon_tab_mine_unchecked};
    private int[] mIconSelectIds = {
            R.drawable.icon_tab_home_checked, R.drawable.icon_tab_financing_checked,
            R.drawable.icon_tab_explore_checked, R.drawable.icon_tab_message_checked,
            R.drawable.icon_tab_mine_checked};

    private HomeFragment homeFragment;
    private Financing1Fragment financingFragment;//----------------金融
    private ExploreNewFragment exploreNewFragment;
    private MessageFragment messageFragment;//-----------------动态

    private MyFragment myFragment;
    private UserManager spUtil;

    private long mExitTime = 0;

    private boolean isToMine = false;

    /*设置侧拉菜单类*/
    private MainSlidingMenu menu;
    private SlidingMenu mSlidingMenu;

    /**
     * dialog提醒
     */
    private Button button;
    private String name;
    private String preStr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mActionBar.setBackVisible(false);
        mActionBar.hide();
        spUtil = UserManager.getInstance(this);
    }

    @Override
    public void initView() {
        super.initView();
        mBvNotice = EventTracker.createBadgeView(this, findViewById(R.id.mMsgTabLyout));

        menu = new MainSlidingMenu(this);
        mSlidingMenu = menu.getmSlidingMenu();
        homeFragment = new HomeFragment();
        financingFragment = new Financing1Fragment();
        exploreNewFragment = new ExploreNewFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();

        mFragments.add(homeFragment);
        mFragments.add(financingFragment);
        mFragments.add(exploreNewFragment);
        mFragments.add(messageFragment);
        mFragments.add(myFragment);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout.setTabData(mTabEntities, this, R.id.mFrameLayout, mFragments);
        mTabLayout.setOnTabSelectListener(this);
        //点击时不需要动画
        mTabLayout.setIndicatorAnimEnable(false);

        mTabLayout.setCurrentTab(0);


        if (UserManager.getInstance(this).isFirstLaunch()) {
            LaunchManager.onFirstLaunch(BaseApplication.getInstance());
            UserManager.getInstance(this).setFirstLaunch(false);
        }

        //处理跳转
        handleIntent(getIntent());
        //判断手势
        if (spUtil.isGestureEnabled() && spUtil.isLogin() && spUtil.hasGesturePassword()) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MyGestureVerifyActivity.class);
            intent.putExtra("gestpwd", "startac");
            startActivityForResult(intent, GESTPWD);
        }
        //登录状态下开启app统计
        if (spUtil.isLogin()) {
            EventTracker.trackEvent(this, "登录状态下开启app");
        }
    }


    @Override
    public void initData() {
        //消息数量
        initMessageCount();
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("redirect_page")) {
            try {
                Intent intent1 = new Intent(this, Class.forName(intent.getStringExtra(
                        "redirect_page")));
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtras(intent);
                startActivity(intent1);
            } catch (ClassNotFoundException e) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //处理发送的消息
        if (mSlidingMenu.isMenuShowing()) {
            mSlidingMenu.toggle();
        }

        if (intent == null || intent.getExtras() == null) {
            return;
        }
        HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra("params_map");
        if (map == null) {
            return;
        }
        String page = map.get("page");
        if ("home".equalsIgnoreCase(page)) {
            onTabSelect(0);
        }
        if ("mine".equalsIgnoreCase(page) && spUtil.isLogin()) {
            onTabSelect(4);
        }
        if ("finance".equalsIgnoreCase(page)) {
            onTabSelect(1);
        }
        if ("explore".equalsIgnoreCase(page)) {
            onTabSelect(2);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        List<String> list = com.xiaomi.mipush.sdk.e.b(this);
        if ((list == null || list.size() == 0) && !TextUtils.isEmpty(PushUtils.getAlias(this))) {
            com.xiaomi.mipush.sdk.e.b(this, PushUtils.getAlias(this), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //消息数量
        initMessageCount();
        //如果在登录状态下
        if (spUtil.isLogin()) {
            if (isToMine) {
                onTabSelect(4);
                isToMine = false;
            } else if (mTabLayout.getCurrentTab() == 4 && menu != null) {
                menu.changeData();
            }
        } else {
            //退出登录需要关闭侧滑
            if (mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.toggle();
            }
            if (mTabLayout.getCurrentTab() == 4) {
                onTabSelect(0);
            }
        }
    }



    @Override
    public void onTabSelect(int position) {
        mTabLayout.setCurrentTab(position);
        switch (position) {
            case 0:
                EventTracker.trackEventAttribute(this, "底部菜单栏切换", "栏目", "首页");
                mActionBar.hide();
                msgLayout.setVisibility(View.GONE);
                mSlidingMenu.setTouchModeAbove(2);
                MobclickAgent.c(this, "main_tab_home");
                currentPosition = position;
                ((BaseFragment) mFragments.get(position)).onRefresh();
                break;
            case 1:
                EventTracker.trackEventAttribute(this, "底部菜单栏切换", "栏目", "投资");
                mActionBar.show();
                mActionBar.setTitle(EventTracker.getString(R.string.main_tab_financing));
                msgLayout.setVisibility(View.GONE);
                mSlidingMenu.setTouchModeAbove(2);
                MobclickAgent.c(this, "main_tab_financing");
                currentPosition = position;
                ((BaseFragment) mFragments.get(position)).onRefresh();
                break;
            case 2:
                EventTracker.trackEventAttribute(this, "底部菜单栏切换", "栏目", "发现");
                mActionBar.show();
                mActionBar.setTitle(EventTracker.getString(R.string.main_tab_explore));
                msgLayout.setVisibility(View.GONE);
                mSlidingMenu.setTouchModeAbove(2);
                MobclickAgent.c(this, "main_tab_exploration");
                currentPosition = position;
                ((BaseFragment) mFragments.get(position)).onRefresh();
                break;
            case 3:
                EventTracker.trackEventAttribute(this, "底部菜单栏切换", "栏目", "动态");
                mActionBar.show();
                mActionBar.setTitle("");
                msgLayout.setVisibility(View.VISIBLE);
                mSlidingMenu.setTouchModeAbove(2);
                MobclickAgent.c(this, "main_tab_message");
                currentPosition = position;
                ((BaseFragment) mFragments.get(position)).onRefresh();
                break;
            case 4:
                EventTracker.trackEventAttribute(this, "底部菜单栏切换", "栏目", "我的");
                if (!spUtil.isLogin()) {
                    onTabSelect(currentPosition);
                    startActivityForResult(new Intent(this, LoginActivity.class), LOGINSTATUS_MY);
                } else {
                    mActionBar.hide();
                    msgLayout.setVisibility(View.GONE);
                    mSlidingMenu.setTouchModeAbove(1);
                    MobclickAgent.c(this, "main_tab_mine");
                    currentPosition = position;
                    ((BaseFragment) mFragments.get(position)).onRefresh();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZhugeSDK.c().b(
                getApplicationContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mTabLayout.getCurrentTab() == 4 && mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.toggle();
            } else if (System.currentTimeMillis() - mExitTime > 2000) {
                DialogUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //接口请求
    //消息数量
    public void initMessageCount() {
        NetManager.getInstance().get().url(AppConfig.baseUrl + "my/message/getNotReadedCount/MESSAGE_AFFICHE").tag(this.TAG).build().execute(new ResponseCallback(this) {
            @Override
            public void onResponse(XsResponse response) {
                LogUtils.log("mainnews", response.getDataJSONObject().toString());
                if (response.isOk()) {
                    try {
                        int number = Integer.parseInt(response.getData());
                        upNewsCount(number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOGINSTATUS_MY && spUtil.isLogin()) {
                isToMine = true;
            }
        } else if (resultCode == TOGGLE) {
            //重设
            mSlidingMenu.toggle();
            mSlidingMenu.setTouchModeAbove(2);
        } else if (resultCode == 21) {
            finish();
        }

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void upNewsCount(int number) {
        if (number > 0) {
            //消息数量
            if (number > 99) {
                //>99
                mBvNotice.setText("99+");
                tvRightDot.setText("99+");
            } else {
                mBvNotice.setText(String.valueOf(number));
                tvRightDot.setText(String.valueOf(number));
            }
            mBvNotice.show();
            //set dot
            tvRightDot.setVisibility(View.VISIBLE);
        } else {
            // 0个消息时隐藏消息数量
            if (mBvNotice != null && mBvNotice.isShown()) {
                mBvNotice.hide();
            }
            tvRightDot.setText("");
            tvRightDot.setVisibility(View.GONE);
        }
    }

    public SlidingMenu getMenu() {
        return mSlidingMenu;
    }


    /**
     * 处理请求权限后逻辑
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//授权成功
                    if (button != null) {
                        CalendarReminderUtils.addReminder(this, name, preStr);
                        button.setEnabled(false);
                        button.setText("已提醒");
                    }
                }
                break;
        }
    }

    public void saveNotice(Button button, String name, String preStr) {
        this.button = button;
        this.name = name;
        this.preStr = preStr;
    }

    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * 处理非当前fragment的event事件
     */
    public interface MyTouchListener {
        public void onTouchEvent(MotionEvent event);
    }

    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyTouchListener myTouchListener : myTouchListeners) {
            myTouchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
