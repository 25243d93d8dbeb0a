/*
 * Styles the shared title bar for whichever page is current, as one eagerly built instance. init
 * must run first: it finds the bar, its left and right buttons and the title text, keeps the
 * activity's resources, registers itself as the buttons' click handler and loads a rotate
 * animation. Each update resets the bar with showAll, then picks one show...Title style by the
 * numeric id it receives, and that style overrides only what it needs. onClick reads the current
 * view's id from UiManager to decide whether the left button refreshes or goes back, and whether
 * the right button publishes a diary.
 */
package com.sollelia.sollelia.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.TimeLineView;
import com.sollelia.sollelia.ui.WriteDiaryView;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;

public class TitleManager implements Observer, View.OnClickListener {

    // 白底标题的文字颜色
    private static final int TITLE_TEXT_COLOR = 0xFF48A6D8;

    /**
     * Built when the class loads; getTitleManger is the only accessor, since the constructor is
     * private.
     */
    private static TitleManager instance = new TitleManager();
    private ImageView mLeftBt, mRightBt;
    private TextView mTitleName;
    /**
     * Loaded once in init and played on the left button when the timeline refreshes; update clears
     * it on each page change.
     */
    private Animation animation;
    // 获取资源
    private Resources res;
    /**
     * Root of the bar: showAll gives it the white background, and only some styles swap that for a
     * colored one.
     */
    private RelativeLayout title;

    private TitleManager() {
    }

    public static TitleManager getTitleManger() {
        return instance;
    }

    /**
     * Must run before update or onClick, because every field it sets is null until then.
     */
    public void init(Activity activity) {
        title = (RelativeLayout) activity.findViewById(R.id.inc_title);
        mLeftBt = (ImageView) activity.findViewById(R.id.iv_left_button);
        mRightBt = (ImageView) activity.findViewById(R.id.iv_right_button);
        mTitleName = (TextView) activity.findViewById(R.id.tv_title_name);
        // Kept for the styles that read strings or colors after init returns.
        res = activity.getResources();
        setListener();
        animation = AnimationUtils.loadAnimation(activity,
                R.anim.refresh_rotate);

    }

    private void setListener() {
        mLeftBt.setOnClickListener(this);
        mRightBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Decisions use the id of UiManager's current view at tap time, not the id from the last
        // update.
        int id = UiManager.getUiManager().currentView.getId();
        switch (v.getId()) {
            case R.id.iv_left_button:
                // On id 1 the left button is the refresh icon: it spins, and the current view,
                // cast to TimeLineView, reloads. On any other id it acts as back.
                if (id == 1) {
                    mLeftBt.startAnimation(animation);
                    ((TimeLineView) UiManager.getUiManager().currentView)
                            .onRefresh();
                } else {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is closed through the tapped button's window token before going
                    // back, so it does not stay open over the previous page.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    UiManager.getUiManager().goBack(v.getContext());
                }
                break;
            case R.id.iv_right_button:
                // Ids 1, 4, 5 and 6, and any id other than 14, do nothing here. Id 14 casts the
                // current view to WriteDiaryView and publishes the diary.
                if (id == 1 || id == 4 || id == 5 || id == 6) {
                    // 这些界面的右按钮不处理
                } else if (id == 14) {
                    ((WriteDiaryView) UiManager.getUiManager().currentView)
                            .publishDiary();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 首页标题样式
     */
    public void showCommonTitle() {
        // Used for id 100: the logo replaces the left button and the title text is hidden, so no
        // text color is set. setClickable is not called, so after update the logo ignores taps.
        mLeftBt.setBackgroundResource(R.drawable.logo);
        mLeftBt.setContentDescription(res.getString(R.string.app_name));
        mRightBt.setVisibility(View.GONE);
        mTitleName.setVisibility(View.GONE);
    }

    /**
     * 日记时间轴页样式
     */
    public void showTimeLineTitle() {
        // The only style that sets the refresh icon; making it clickable is what lets onClick's id
        // 1 branch run.
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setClickable(true);
        mLeftBt.setBackgroundResource(R.drawable.shuaxin_bt);
        // Replaces the back description that showAll set.
        mLeftBt.setContentDescription("刷新");
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_diary);
    }

    /**
     * 写日记页样式
     */
    public void showWriteDiaryTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setClickable(true);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        // The right button is not hidden here, so it stays visible from showAll and shows the
        // publish selector that onClick ties to id 14.
        mRightBt.setBackgroundResource(R.drawable.selector_publish);
        mTitleName.setText(R.string.tv_title_write_diary);
    }

    /**
     * 我的向上标题样式
     */
    public void showMXSTitle() {
        // As in the more and home styles, the logo stays unclickable: update turned clicks off and
        // this style does not turn them back on.
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.logo);
        mLeftBt.setContentDescription(res.getString(R.string.app_name));
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_myxiangshang);
    }

    /**
     * 关于我们标题样式
     */
    public void showAboutTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setClickable(true);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_about);
    }

    /**
     * 更多标题样式
     */
    public void showMoreTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.logo);
        mLeftBt.setContentDescription(res.getString(R.string.app_name));
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_more);
    }

    /**
     * 资产明细页面标题
     */
    public void showAssetsDetailsTitle() {
        // A colored background overrides the white one from showAll, so the text turns white; the
        // next update restores the white background.
        title.setBackgroundResource(R.drawable.title_blue_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_assets_details);
    }

    /**
     * 银行卡管理页面标题
     */
    public void showCardManageTitle() {
        title.setBackgroundResource(R.drawable.title_blue_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_card_manage);
    }

    /**
     * 退出我的向上页面标题
     */
    public void showQuitTitle() {
        // Ids 35, 36 and 37 all land here, on a green background with white text.
        title.setBackgroundResource(R.drawable.title_green_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_quit);
    }

    /**
     * 退出成功页面标题
     */
    public void showQuitAccomplishTitle() {
        title.setBackgroundResource(R.drawable.title_green_bg);
        mTitleName.setTextColor(Color.WHITE);

        // With the left button gone, the bar offers no back action on this page.
        mLeftBt.setVisibility(View.GONE);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_quit_accomplish);
    }

    /**
     * 我的天天向上标题样式
     */
    public void showMyxiangshanginfoTitle() {
        title.setBackgroundResource(R.drawable.title_orange_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_mytiantianxiangshang);
    }

    /**
     * 天天向上list标题样式
     */
    public void showTiantianxiangshangTitle() {
        title.setBackgroundResource(R.drawable.title_orange_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_tiantianxiangshang);
    }

    /**
     * 合同标题样式
     */
    public void showCheckContractTitle() {
        // The orange styles for ids 5, 6, 22 and 28 differ only in the title string.
        title.setBackgroundResource(R.drawable.title_orange_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_contract);
    }

    /**
     * 出借详情标题样式
     */
    public void showLendDetailsTitle() {
        title.setBackgroundResource(R.drawable.title_orange_bg);
        mTitleName.setTextColor(Color.WHITE);

        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_lend_details);
    }

    /**
     * 修改登录密码标题样式
     */
    public void showChangePWDTitle() {
        // White-background styles like this one use TITLE_TEXT_COLOR and keep the background set
        // by showAll.
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_change_pwd);
    }

    /**
     * 找回密码标题样式
     */
    public void showRetrievePWDTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        // The left button is hidden, not made clickable, so this page has no back action in the
        // bar; the register style does the same.
        mLeftBt.setVisibility(View.GONE);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_retrieve_pwd);
    }

    /**
     * 手机找回密码标题样式
     */
    public void showRetrievePWDByPhoneTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_retrieve_pwd_byphone);
    }

    /**
     * 邮箱找回密码标题样式
     */
    public void showRetrievePWDByEmailTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_retrieve_pwd_byemail);
    }

    /**
     * 实名认证标题样式
     */
    public void showRealNameAuthTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_realname_auth);
    }

    /**
     * 身份信息标题样式
     */
    public void showAuthInformationTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_auth_information);
    }

    /**
     * 手机认证标题样式
     */
    public void showPhoneAuthTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_phone_auth);
    }

    /**
     * 修改登录密码发送短信标题样式
     */
    public void showChangeLogPWDTitle() {
        // The blue styles for ids 4, 8, 9, 10, 17 and 19 share this layout and differ only in the
        // title string.
        title.setBackgroundResource(R.drawable.title_blue_bg);
        mTitleName.setTextColor(Color.WHITE);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_change_log_pwd);
    }

    /**
     * 修改交易密码标题样式
     */
    public void showChangeSecPWDTitle() {
        title.setBackgroundResource(R.drawable.title_blue_bg);
        mTitleName.setTextColor(Color.WHITE);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_change_gpwd);
    }

    /**
     * 注册标题样式
     */
    public void showRegisterTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setVisibility(View.GONE);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_register);
    }

    /**
     * 更多里面关于我们标题样式
     */
    public void showMoreAboutTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_more_about);
    }

    /**
     * 计算器标题样式
     */
    public void showCalculatorTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_calculator);
    }

    /**
     * 帮助中心标题样式
     */
    public void showHelpTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_help);
    }

    /**
     * 公告标题样式
     */
    public void showNoticeTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_notice);
    }

    /**
     * 账户管理标题样式
     */
    public void showAccountManageTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_account_manage);
    }

    /**
     * 安全中心标题样式
     */
    public void showSecurityTitle() {
        title.setBackgroundResource(R.drawable.title_blue_bg);
        mTitleName.setTextColor(Color.WHITE);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_security);
    }

    /**
     * 购买标题样式
     */
    public void showBuyTitle() {
        title.setBackgroundResource(R.drawable.title_pink_bg);
        // Same as showAppendTitle apart from the title string; update picks between the two for id
        // 15.
        mTitleName.setTextColor(res.getColor(R.color.white));
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_buy);
    }

    /**
     * 追加标题样式
     */
    public void showAppendTitle() {
        title.setBackgroundResource(R.drawable.title_pink_bg);
        mTitleName.setTextColor(res.getColor(R.color.white));
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_append);
    }

    /**
     * 修改头像标题样式
     */
    public void showSetPortraitTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_myportrait);
    }

    /**
     * 消息标题样式
     */
    public void showMessageTitle() {
        mTitleName.setTextColor(TITLE_TEXT_COLOR);
        mLeftBt.setBackgroundResource(R.drawable.selector_back);
        mLeftBt.setClickable(true);
        mRightBt.setVisibility(View.GONE);
        mTitleName.setText(R.string.tv_title_message);
    }

    /**
     * Runs on every page change with the new page id. showAll and the left-button reset happen
     * before the id is checked. So null or non-numeric data still leaves a visible white bar with
     * an unclickable left button and the previous title text.
     */
    @Override
    public void update(Observable observable, Object data) {
        // 界面变换时，标题显示，并且左按钮动画清除效果
        showAll();
        mLeftBt.clearAnimation();
        // Clicks are off by default, and only styles that call setClickable(true) turn the left
        // button back on; so the logo styles for ids 2, 3 and 100 ignore taps.
        mLeftBt.setClickable(false);
        // Parsed as in the bottom bar: toString must be all digits, and a digit string past the
        // int range makes parseInt throw.
        if (data != null && StringUtils.isNumeric(data.toString())) {
            int id = Integer.parseInt(data.toString());
            // Ids with no case, such as 0 or 39, keep only what showAll set.
            switch (id) {
                case 1:
                    showTimeLineTitle();
                    break;
                case 2:
                    showMXSTitle();
                    break;
                case 3:
                    showMoreTitle();
                    break;
                case 4:
                    showAssetsDetailsTitle();
                    break;

                case 5:
                    showMyxiangshanginfoTitle();
                    break;
                case 6:
                    showTiantianxiangshangTitle();
                    break;
                case 7:
                    showChangePWDTitle();
                    break;
                case 8:
                    showChangeLogPWDTitle();
                    break;
                case 9:
                    showChangeSecPWDTitle();
                    break;
                // Several ids share a style: 10 and 17 the security title, 31 and 32 the
                // calculator, 35 to 37 the quit title.
                case 10:
                case 17:
                    showSecurityTitle();
                    break;
                case 11:
                case 12:
                    // The whole bar disappears; the next update's showAll makes it visible again.
                    hideTitle();
                    break;
                case 13:
                    showRegisterTitle();
                    break;
                case 14:
                    showWriteDiaryTitle();
                    break;
                case 15:
                    // Chooses by the user id held by SolleLiaActivity: 0 gives the buy title, any
                    // other value the append title. The chain needs getmUserInfo to return an
                    // object, or getId throws.
                    if (SolleLiaActivity.getmUserInfo().getId() == 0) {
                        getTitleManger().showBuyTitle();
                    } else {
                        showAppendTitle();
                    }
                    break;
                case 16:
                    showSetPortraitTitle();
                    break;
                case 18:
                    showMessageTitle();
                    break;
                case 19:
                    showCardManageTitle();
                    break;
                case 20:
                    showAboutTitle();
                    break;
                case 21:
                    showAuthInformationTitle();
                    break;
                case 22:
                    showLendDetailsTitle();
                    break;
                case 23:
                    showRetrievePWDTitle();
                    break;
                case 24:
                    showRetrievePWDByPhoneTitle();
                    break;
                case 25:
                    showRetrievePWDByEmailTitle();
                    break;
                case 26:
                    showRealNameAuthTitle();
                    break;
                case 27:
                    showAccountManageTitle();
                    break;
                case 28:
                    showCheckContractTitle();
                    break;
                case 29:
                    showPhoneAuthTitle();
                    break;
                case 30:
                    showMoreAboutTitle();
                    break;
                case 31:
                case 32:
                    showCalculatorTitle();
                    break;
                case 33:
                    showHelpTitle();
                    break;
                case 34:
                    showNoticeTitle();
                    break;
                case 35:
                case 36:
                case 37:
                    showQuitTitle();
                    break;
                case 38:
                    showQuitAccomplishTitle();
                    break;
                case 100:
                    showCommonTitle();
                    break;
            }
        }
    }

    /**
     * Hiding the root removes both buttons and the text with it.
     */
    private void hideTitle() {
        title.setVisibility(View.GONE);
    }

    // 显示所有东西
    private void showAll() {
        // Resets the visibility of the bar and its three children, the white background and the
        // back description. Text color, the left button's background and the title text are not
        // reset, so they are left to the styles.
        title.setVisibility(View.VISIBLE);
        title.setBackgroundResource(R.drawable.title_white_bg);
        mLeftBt.setVisibility(View.VISIBLE);
        mLeftBt.setContentDescription("返回");
        mRightBt.setVisibility(View.VISIBLE);
        mTitleName.setVisibility(View.VISIBLE);
    }
}
