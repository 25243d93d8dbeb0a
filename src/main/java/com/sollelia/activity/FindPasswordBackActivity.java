/*
 * Hosts the password-recovery flow as subviews held in a single ViewFlipper, one slot per
 * LoginSubViewEnum constant, driven by a LoginViewController. onCreate fills every slot with an
 * empty placeholder; registerView and removeCacheView later replace the slot at a constant's
 * ordinal, and show flips to the slot of the controller's current subview. On each resume, the
 * subview named in the intent extra "intent" is pushed onto the controller before showing. Back
 * keys, activity results and context-menu events go to the controller when it exists, and pause
 * and resume also notify two analytics agents.
 */
package com.sollelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.AnimationTypeEnum;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SpecialTitleBar;
import com.sollelia.sollelia.R;

/**
 * 功能：找回登录密码
 */
public class FindPasswordBackActivity extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc {

    private static final long serialVersionUID = 5755636950526324241L;

    private ViewFlipper cViewFliper;

    private LoginViewController mController;

    /**
     * Subview last displayed by show, as reported by the controller.
     */
    private LoginSubViewEnum currentSubViewEnum;

    private SpecialTitleBar titleBar;
    private Intent currentIntent;
    /**
     * Refers to the last placeholder initMap created; each slot gets its own new View.
     */
    View holderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        com.sollelia.util.Utility.hideOtherVersionsViews(getWindow().getDecorView(), "middleB");

        cViewFliper = (ViewFlipper) findViewById(R.id.viewfliper_master);
        titleBar = (SpecialTitleBar) findViewById(R.id.master_title_bar);

        // The controller starts on LOGINVIEW and is created before initMap fills the flipper.
        mController = new LoginViewController(this, LoginSubViewEnum.LOGINVIEW);
        // 初始化viewfliper
        initMap(this);

    }


    public SpecialTitleBar getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(SpecialTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    /**
     * Adds one empty View per enum constant at indices 0 to count-1, so slot i matches the
     * constant with ordinal i; for example, five constants give slots 0 to 4. registerView,
     * removeCacheView and show all rely on this one-to-one layout.
     */
    public void initMap(Context ctx) {
        int viewCount = LoginSubViewEnum.values().length;
        for (int i = 0; i <= viewCount - 1; i++) {
            holderView = new View(ctx);
            cViewFliper.addView(holderView, i);
        }

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    public void handleEvent(View view) {
        mController.handleEvent(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mController != null) {
            mController.onAbsPause();
        }
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }


    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        super.onResume();
        Intent intent = getIntent();
        // The first intent is kept in currentIntent, and its extra is read again on every resume,
        // so each resume pushes the same target subview.
        if (currentIntent == null)
            currentIntent = intent;
        // The extra is a serialized LoginSubViewEnum; when it is absent the controller keeps its
        // current subview.
        LoginSubViewEnum targetView = (LoginSubViewEnum) currentIntent.getSerializableExtra("intent");

        if (targetView != null) {
            mController.pushView(targetView);
        }
        currentIntent.getBooleanExtra("isPatternOn", false);
        show();
        if (mController != null) {
            mController.onAbsResume();
        }
    }

    public void show() {
        currentSubViewEnum = mController.getCurrentSubViewEnum();
        mController.setCurrentTitlebar(titleBar);
        mController.showView();
        // The flipper slot is chosen by the current subview's ordinal, which works only because
        // initMap created a slot for every constant.
        cViewFliper.setDisplayedChild(currentSubViewEnum.ordinal());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back sets left-in and right-out animations before the controller decides whether to
        // consume the key, and the controller's answer is returned unchanged.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            setAnimationIn(AnimationTypeEnum.LEFT_IN);
            setAnimationOut(AnimationTypeEnum.RIGHT_OUT);
            if (mController != null) {
                flag = mController.onKeyDown(keyCode, event);
            } else {
                flag = super.onKeyDown(keyCode, event);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Removing before adding at the same ordinal keeps the child count fixed and every other
     * slot's index unchanged.
     */
    public void registerView(View v, LoginSubViewEnum enumValue) {
        com.sollelia.util.Utility.hideOtherVersionsViews(v, "middleA");
        cViewFliper.removeViewAt(enumValue.ordinal());
        cViewFliper.addView(v, enumValue.ordinal());
    }

    /**
     * Puts an empty placeholder back in the constant's slot, so the flipper no longer holds the
     * registered view while indices stay aligned.
     */
    public void removeCacheView(LoginSubViewEnum enumValue) {
        View view = new View(this);
        cViewFliper.removeViewAt(enumValue.ordinal());
        cViewFliper.addView(view, enumValue.ordinal());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the controller; the superclass handler is not called.
        if (mController != null)
            mController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The controller's return value decides whether the menu selection counts as consumed; the
        // superclass is used only when there is no controller.
        boolean flag = true;
        if (mController != null) {
            flag = mController.onContextItemSelected(item);
        } else {
            flag = super.onContextItemSelected(item);
        }
        return flag;
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
        if (mController != null)
            mController.onContextMenuClosed(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (mController != null)
            mController.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object obj, int tag) {

    }
}
