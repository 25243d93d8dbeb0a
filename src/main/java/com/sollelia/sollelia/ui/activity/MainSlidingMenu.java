/*
 * Builds the left sliding drawer for MainActivity and handles everything tapped in it. The
 * constructor creates a SlidingMenu, attaches it to the activity and sends every drawer row to
 * this object's onClick, which picks an action by view id: open a settings screen, log out, or
 * show a developer dialog. Each time the drawer opens, changeData reloads avatar, name, agent, VIP
 * level, masked phone and verification state from UserManager. Server choice runs from selectNet
 * through listener and, for typed addresses, showDialog; each path writes the URL into
 * AppConfig.baseUrl and saves it with UserManager.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.cache.CacheManager;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.widget.TextDrawable;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.slidingmenu.SlidingMenu;
import com.sollelia.sollelia.util.AppInitializer;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

/**
 * Description ： 侧滑菜单
 */
public class MainSlidingMenu implements View.OnClickListener {
    private Context mContext;
    private ImageView heanimg;
    private TextView tv_name;

    /**
     * Static, so each new instance replaces it; getmSlidingMenu returns the menu of the most
     * recently built instance, or null before any is built.
     */
    private static SlidingMenu mSlidingMenu;
    private TextDrawable leftdw_rlphone;
    private RelativeLayout leftdw_rlcertification;
    private TextDrawable leftdw_rlpwd;
    private TextDrawable leftdw_address_management;
    private TextDrawable three_account_binding;
    private TextDrawable leftdw_switch_account;
    private TextDrawable tv_realname_authenticate_num;
    private TextDrawable leftdw_more;
    private MainActivity activity;
    private UserManager userManager;
    private TextView tv_vip;
    private TextView tv_agent;
    private TranslateAnimation anim;
    private TextView tv;
    private AlertDialog alertDialog;
    /**
     * Index of the chosen server row, shared by selectNet, listener and the confirm button: 0 and
     * 1 are fixed servers, 2 is a typed test host, 3 is a typed intranet address.
     */
    private int postion;
    /**
     * Address shown in the server dialog title: the saved address, or AppConfig.baseUrl when
     * nothing is saved.
     */
    private String netAddress;
    /**
     * Candidate URL set by listener for rows 0 and 1 and applied only when the user confirms.
     */
    private String baseUrl;

    /**
     * mContext must be a MainActivity, because initSlidingMenu casts it. mSlidingMenu and
     * userManager are assigned before initSlidingMenu runs, because the listeners it registers use
     * both.
     */
    public MainSlidingMenu(Context mContext) {
        this.mContext = mContext;
        mSlidingMenu = new SlidingMenu(mContext);
        userManager = UserManager.getInstance(mContext);

        initSlidingMenu();
    }

    /**
     * 初始化左侧menu
     */
    private void initSlidingMenu() {
        activity = (MainActivity) mContext;
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        // With TOUCHMODE_NONE, swiping over the content does not open the drawer, so it opens and
        // closes only through calls such as toggle.
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        mSlidingMenu.setShadowDrawable(R.drawable.shadow);
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setFadeDegree(0.45f);
        mSlidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        mSlidingMenu.setMenu(R.layout.left_drawer);
        // getMenu returns the inflated left_drawer view, and every lookup below runs against it,
        // so each id used must exist in that layout for the casts and listener calls to work.
        View view = mSlidingMenu.getMenu();

        AutoRelativeLayout layoutTop = (AutoRelativeLayout) view.findViewById(R.id.layout_left_menu_top);
        TextDrawable textView_netType = (TextDrawable) view.findViewById(R.id.leftdw_netType);
        TextDrawable tvWebViewTest = (TextDrawable) view.findViewById(R.id.web_view_test);
        heanimg = (ImageView) view.findViewById(R.id.iv_head_portrait);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_login_out = (TextView) view.findViewById(R.id.tv_login_out);
        //leftdw_rlphone  手机号
        leftdw_rlphone = (TextDrawable) view.findViewById(R.id.leftdw_rlphone);
        leftdw_rlcertification = (AutoRelativeLayout) view.findViewById(R.id.leftdw_rlcertification);
        leftdw_rlpwd = (TextDrawable) view.findViewById(R.id.leftdw_rlpwd);
        // 切换账号
        leftdw_switch_account = (TextDrawable) view.findViewById(R.id.leftdw_switch_account);

        tv_realname_authenticate_num = (TextDrawable) view.findViewById(R.id.tv_realname_authenticate_num);
        leftdw_address_management = (TextDrawable) view.findViewById(R.id.leftdw_address_management);
        three_account_binding = (TextDrawable) view.findViewById(R.id.leftdw_three_account_binding);
        leftdw_more = (TextDrawable) view.findViewById(R.id.leftdw_more);
        tv_vip = (TextView) view.findViewById(R.id.tv_vip);
        tv_agent = (TextView) view.findViewById(R.id.tv_agent);

        // Every registered view sends its click to onClick. The header layout and the avatar both
        // lead to the same settings screen.
        leftdw_rlphone.setOnClickListener(this);
        textView_netType.setOnClickListener(this);
        tvWebViewTest.setOnClickListener(this);
        layoutTop.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        leftdw_rlcertification.setOnClickListener(this);
        leftdw_rlpwd.setOnClickListener(this);
        leftdw_switch_account.setOnClickListener(this);
        leftdw_address_management.setOnClickListener(this);
        three_account_binding.setOnClickListener(this);
        leftdw_more.setOnClickListener(this);
        heanimg.setOnClickListener(this);

        // 设置左侧菜单打开监听
        mSlidingMenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                // Reloading on each open lets edits made on other screens, such as a new nickname
                // or avatar, show without rebuilding the menu.
                changeData();
                //左侧滑栏友盟统计
                MobclickAgent.c(mContext, "personal_center");
            }
        });
    }


    /**
     * Saves the tapped row into postion. Only rows 0 and 1 also set baseUrl to a fixed address;
     * rows 2 and 3 leave baseUrl as it is, and the confirm button then asks for the address with
     * showDialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            postion = which;
            switch (which) {
                case 0:
                    //当前线上服务器
                    baseUrl = "https://app.finance.example/app/";
                    break;

                case 1:
                    //当前 171服务器
                    baseUrl = "http://10.200.0.171:11080/app/";
                    break;
            }
        }
    };


    /**
     * Shows a single-choice dialog of four server types, with the row matching the current address
     * preselected.
     */
    private void selectNet() {

        String[] mItems = new String[]{"线上服务器", "171服务器", "测试服务器", "其他服务器"};

        //保存设置的地址
        netAddress = userManager.getNetAddress();
        // An empty saved address falls back to the URL currently in AppConfig.baseUrl.
        if (StringUtils.isEmpty(netAddress)) {
            netAddress = AppConfig.baseUrl;
        }
        baseUrl = netAddress;
        //全局使用此属性进行接口调用
        AppConfig.baseUrl = baseUrl;
        // The checks run in order and the first match wins. For example, an address that starts
        // with the test prefix skips the first two checks and selects row 2; an address that
        // matches none of the three selects row 3.
        if (netAddress.contains("https://app.finance.example/app/")) {
            postion = 0;
        } else if (netAddress.contains("http://10.200.0.171:11080/app/")) {
            postion = 1;
        } else if (netAddress.contains("http://test")) {
            postion = 2;
        } else {
            postion = 3;
        }

        // The title shows the current address in a second, colored font tag after the label.
        alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(Html.fromHtml("<font>当前服务器 </font>" + "<font color=" + Color.parseColor("#009688") + ">" + netAddress + "</font>"))
                .setSingleChoiceItems(mItems, postion, listener).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rows 2 and 3 need typed input, so they open the entry dialog. Rows 0 and 1 apply
                // and save the baseUrl that listener already chose.
                if (postion == 3 || postion == 2) {
                    showDialog(postion);
                } else {      // 保存设置的地址
                    AppConfig.baseUrl = baseUrl;
                    DialogUtils.showToast("当前服务器 " + baseUrl);
                    userManager.setNetAddress(baseUrl);
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Builds a URL from the fixed prefix and suffix texts shown around the input fields. Type 2
     * uses only the ip field; type 3 uses ip, segment and port. For example, in type 3, ip 1,
     * segment 2 and port 8080 give the prefix, then 1.2:8080, then /app/.
     */
    private void showDialog(final int addressType) {

        View view = View.inflate(mContext, R.layout.net_address, null);

        final TextView editStart = (TextView) view.findViewById(R.id.address_start);
        final TextView editEnd = (TextView) view.findViewById(R.id.address_end);
        final TextView tvone = (TextView) view.findViewById(R.id.tv_cententone);
        final TextView tvtwo = (TextView) view.findViewById(R.id.tv_cententtwo);
        final EditText editSegment = (EditText) view.findViewById(R.id.address_edit);
        final EditText editPort = (EditText) view.findViewById(R.id.address_edits);
        final EditText editIp = (EditText) view.findViewById(R.id.address_edi);
        // Only types 2 and 3 are handled. Type 2 hides the segment and port fields and their
        // separators, and type 3 shows them again.
        switch (addressType) {
            case 2:
                editStart.setText("http://test");
                editEnd.setText(".app.sit.example/app/");
                tvone.setVisibility(View.GONE);
                tvtwo.setVisibility(View.GONE);
                editSegment.setVisibility(View.GONE);
                editPort.setVisibility(View.GONE);
                break;

            case 3:
                editStart.setText("http://10.200.");
                editEnd.setText("./app/");
                tvone.setVisibility(View.VISIBLE);
                tvtwo.setVisibility(View.VISIBLE);
                editSegment.setVisibility(View.VISIBLE);
                editPort.setVisibility(View.VISIBLE);
                break;
        }

        new AlertDialog.Builder(mContext).setTitle("请输入服务器地址").setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty field shows an error toast and saves nothing. The dialog still closes,
                // so the user has to reopen it from the drawer.
                if (addressType == 2) {
                    String ip = editIp.getText().toString().trim();
                    if (TextUtils.isEmpty(ip)) {
                        DialogUtils.showToast("输入有误");
                    } else {
                        ip = "http://test" + ip + ".app.sit.example/app/";
                        AppConfig.baseUrl = ip;
                        DialogUtils.showToast("当前服务器 " + ip);
                        userManager.setNetAddress(ip);
                    }
                } else if (addressType == 3) {
                    //保存设置的地址
                    String ip = editIp.getText().toString().trim();
                    String segment = editSegment.getText().toString().trim();
                    String port = editPort.getText().toString().trim();
                    // All three parts are required. If any one is empty, nothing is applied.
                    if (TextUtils.isEmpty(segment) || TextUtils.isEmpty(port) || TextUtils.isEmpty(ip)) {
                        DialogUtils.showToast("输入有误");
                    } else {
                        String w = "http://10.200." + ip + "." + segment + ":" + port + "/app/";
                        AppConfig.baseUrl = w;
                        DialogUtils.showToast("当前服务器 " + w);
                        userManager.setNetAddress(w);  //保存输入的ip
                    }
                }
            }
        }).show();
    }

    /**
     * 测试h5地址
     */
    private void showH5TestDialog() {
        // The field is filled with the last address tested, so the user can quickly retry or edit
        // it.
        View view = View.inflate(mContext, R.layout.h5_test_address, null);
        final EditText editIp = (EditText) view.findViewById(R.id.h5_address);
        editIp.setText(userManager.getH5Address());
        new AlertDialog.Builder(mContext).setTitle("请输入需要测试的H5地址").setView(view).setPositiveButton("跳转", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = editIp.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    DialogUtils.showToast("输入有误");
                } else {

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    // Saved before the launch so the next dialog opens with this address already
                    // filled in.
                    userManager.setH5Address(url);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", url);
                    Intent intent = new Intent(mContext, H5WebViewActivity.class);
                    // H5WebViewActivity gets the URL inside a HashMap extra named params_map,
                    // under the key "url".
                    intent.putExtra("params_map", params);
                    mContext.startActivity(intent);
                }
            }
        }).show();
    }

    /**
     * Chooses an action by the clicked view's id. Most cases send an analytics event with
     * MobclickAgent.c and start an activity; ids with no case do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_left_menu_top://用户信息界面

                MobclickAgent.c(mContext, "personal_info");
                intent = new Intent(mContext, MySettingActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.iv_head_portrait://用户信息界面

                MobclickAgent.c(mContext, "personal_info");
                intent = new Intent(mContext, MySettingActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.tv_login_out://退出登录
                // The confirmation cannot be cancelled with back or an outside tap, so only its
                // two buttons close it. Logout starts only from the confirm button.
                new AlertDialog.Builder(mContext).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull DialogInterface dialog, int which) {

                        MobclickAgent.c(mContext, "log_out");
                        outLogoin();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull DialogInterface dialog, int which) {

                    }
                }).setCancelable(false).setMessage("确定退出当前账账户？").show();
                break;

            case R.id.leftdw_rlphone: // 设置手机号码界面

                MobclickAgent.c(mContext, "modify_phone_num_activity");
                intent = new Intent(mContext, MyPhoneUpdateActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.leftdw_rlcertification: // 实名认证
                // 未实名认证
                if (!userManager.isRealNameVerified()) {
                    MobclickAgent.c(mContext, "real_name_verify_activity");
                    EventTracker.trackEvent(mContext, "实名-点击去认证");
                    // 跳转到实名认证
                    intent = new Intent(mContext, MyCertificationActivity.class);
                    mContext.startActivity(intent);
                } else {// 已经实名认证
                    MobclickAgent.c(mContext, "check_real_name_info");
                    intent = new Intent(mContext, MyCertificationTwoActivity.class);
                    intent.putExtra("name", userManager.getRealName());
                    intent.putExtra("iscard", userManager.getIdCard());
                    mContext.startActivity(intent);
                }

                break;
            case R.id.leftdw_rlpwd://登录密码设置界面

                MobclickAgent.c(mContext, "password_manage");
                intent = new Intent(mContext, MyAccountSecurityActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.leftdw_switch_account://切换账号界面

                MobclickAgent.c(mContext, "switch_account");
                intent = new Intent(mContext, SwitchAccountActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.leftdw_three_account_binding: // 第三方账号绑定

                mContext.startActivity(new Intent(mContext, BindingAccountActivity.class));
                break;

            case R.id.leftdw_address_management://地址管理界面
                intent = new Intent(mContext, AddressManagerActivity.class);
                // Passes the type extra exactly as written, so the receiving screen has to match
                // this value.
                intent.putExtra("type", "myfragmet");
                mContext.startActivity(intent);
                break;

            case R.id.leftdw_more://更多界面
                mContext.startActivity(new Intent(mContext, MyMoreActivity.class));
                break;
            // 选择网络
            case R.id.leftdw_netType:
                selectNet();
                break;

            case R.id.web_view_test: // 跳转H5测试页面
                showH5TestDialog();
                break;
        }

    }

    //退出登录
    private void outLogoin() {

        //检查网络
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            DialogUtils.showToastRes(R.string.tip_no_internet);
        } else {
            //弹出Loading动画
            activity.showWaitDialog("正在退出");
            //清除之前的所有会话
            NetManager.getInstance().cancelByTag("dx");
            // The logout URL is built from whichever base URL is active right now, including one
            // chosen through selectNet.
            NetManager.newRequest()
                    .url(AppConfig.baseUrl + "/user/logout")
                    .tag(this)
                    .build()
                    .enqueue(new ResponseCallback(mContext) {
                @Override
                public void onSuccess(XsResponse response) {
                    // Local state is cleared only when the response is OK and its data parses as
                    // true (Boolean.parseBoolean ignores case). In every other case the user stays
                    // logged in.
                    if (response.isOk()) {
                        boolean result = Boolean.parseBoolean(response.getData());
                        if (result) {
                            //当前账号数据存储
                            HashMap<String, String> account = new HashMap<>();
                            account.put("picture", userManager.getAvatar());
                            account.put("nickName", userManager.getNickName());
                            account.put("mobile", userManager.getMobile());
                            //账号的密码为空
                            account.put("password", "");
                            String acc = new Gson().toJson(account);
                            //存到SharedPreferences
                            SharedPreferences sp = mContext.getSharedPreferences("accounts", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString(userManager.getMobile(), acc);
                            // commit writes synchronously, so the entry is on disk before the user
                            // data is cleared.
                            editor.commit();

                            //清除所有用户相关数据
                            userManager.clearUser();
                            //设置为未登录状态
                            userManager.setLoggedIn(false);
                            //清除缓存
                            CacheManager.getInstance(mContext).clearCache();
                            DialogUtils.showToast("已退出账号");

                            // Turns off auto-login through the application-context instance. Any
                            // exception from the release and init calls is caught, so the rest of
                            // logout still runs.
                            UserManager.getInstance(BaseApplication.getInstance()).setAutoLogin(false);
                            try {
                                AppInitializer.release();
                                AppInitializer.init();
                            } catch (Exception e) {
                            }

                            //下面应当跳转到登录界面
                            mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                            mSlidingMenu.toggle();

                            activity.onTabSelect(0);
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    //隐藏Loading动画
                    activity.hideWaitDialog();
                }
            });
        }
    }

    /**
     * 刷新用户头像  名字  电话号码
     */
    public void changeData() {
        if (userManager.getAvatar() != null) {
            notepic(heanimg, userManager.getAvatar());
        } else {
            DialogUtils.showToast("头像加载失败");
        }

        String name = userManager.getNickName();
        if (name != null) {
            tv_name.setText(name);
        }
        String agent = userManager.getAgentName();
        if (!StringUtils.isEmpty(agent)) {
            tv_agent.setVisibility(View.VISIBLE);
            tv_agent.setText(agent);
        } else {
            tv_agent.setVisibility(View.GONE);
        }

        String vip = userManager.getVipLevel();
        if (vip != null) {
            tv_vip.setText(vip);
        }
        String mobile = userManager.getMobile();
        if (mobile != null) {
            // Shows the phone number masked by StringUtils.maskPhone instead of the raw number.
            leftdw_rlphone.setText(StringUtils.maskPhone(mobile));
        }
        // Shows the verification state as colored HTML text, with a different color for verified
        // and unverified.
        if (userManager.isRealNameVerified()) {
        	tv_realname_authenticate_num.setText(Html.fromHtml("<font color=" + Color.parseColor("#52adff") + ">已认证</font>"));
		} else {
        	tv_realname_authenticate_num.setText(Html.fromHtml("<font color=" + Color.parseColor("#ff8053") + ">未认证</font>"));
		}

    }

    //设置头像
    public void notepic(ImageView iv, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(180))
                .build();
        ImageLoaderHelper.getInstance().displayImage(url, iv, options);
    }

    /**
     * Gives other code access to the shared menu, for example to toggle it. It returns null until
     * a MainSlidingMenu has been built.
     */
    public static SlidingMenu getmSlidingMenu() {
        return mSlidingMenu;
    }
}
