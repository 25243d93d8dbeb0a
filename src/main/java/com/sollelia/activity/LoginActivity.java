/*
 * Hosts the login screens in a ViewFlipper that holds one child slot per LoginSubViewEnum value,
 * indexed by that value's ordinal, while a LoginViewController tracks which sub view is current.
 * onCreate fills every slot with a blank placeholder; registerView swaps a real view into a slot
 * and removeCacheView puts a blank one back. On each resume the activity reads the requested sub
 * view from the saved intent, pushes it to the controller, then show() flips to the controller's
 * current slot. Lifecycle, key, context menu and activity result events go to the controller when
 * it exists, and the web request callbacks do nothing here.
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

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.AnimationTypeEnum;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SpecialTitleBar;
import com.sollelia.sollelia.R;

public class LoginActivity extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc {
    private static final long serialVersionUID = 5755636950526324241L;

    private ViewFlipper cViewFliper;

    /**
     * Refreshed from the controller in show(); its ordinal picks the flipper child to display.
     */
    private LoginSubViewEnum currentSubViewEnum;

    private LoginViewController mController;

    private SpecialTitleBar titleBar;

    /**
     * Captured on the first resume only, so later resumes keep reading the extras of that same
     * intent.
     */
    private Intent currentIntent;

    public SpecialTitleBar getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(SpecialTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        cViewFliper = (ViewFlipper) findViewById(R.id.viewfliper_master);
        titleBar = (SpecialTitleBar) findViewById(R.id.master_title_bar);

        mController = new LoginViewController(this, LoginSubViewEnum.LOGINVIEW);
        // Must run before registerView, removeCacheView or show, since they remove or select
        // children by ordinal and need every slot to exist.
        initMap(this);
    }

    View holderView;

    /**
     * Fills the flipper with one placeholder view per login sub view.
     */
    public void initMap(Context ctx) {
        // With three enum values, children 0, 1 and 2 become placeholders, so each value's ordinal
        // addresses its own slot.
        int count = LoginSubViewEnum.values().length;
        for (int i = 0; i <= count - 1; i++) {
            holderView = new View(ctx);
            cViewFliper.addView(holderView, i);
        }
    }

    @Override
    public void handleEvent(View v) {
        mController.handleEvent(v);
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object object, int i) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int i) {
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int i) {
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int i) {
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int i) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mController != null) {
            mController.onAbsPause();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();

        Intent ii = getIntent();
        // Keeps the intent from the first resume rather than taking getIntent() each time.
        if (currentIntent == null) {
            currentIntent = ii;
        }

        // The "intent" extra names the sub view to open; when it is absent, pushView is skipped
        // and the controller stays on its current view, which starts as LOGINVIEW from onCreate.
        LoginSubViewEnum vie = (LoginSubViewEnum) currentIntent
                .getSerializableExtra("intent");
        if (vie != null) {
            mController.pushView(vie);
        }

        currentIntent.getBooleanExtra("isPatternOn", false);

        show();
        if (mController != null) {
            mController.onAbsResume();
        }
    }

    /**
     * Pauses the controller, hands it the title bar and lets it show its view, then flips to the
     * slot at the current sub view's ordinal before resuming it.
     */
    public void show() {

        if (mController != null) {
            mController.onAbsPause();
        }
        currentSubViewEnum = mController.getCurrentSubViewEnum();

        mController.setCurrentTitlebar(titleBar);
        mController.showView();

        // Relies on the slot order laid down by initMap matching the enum's declaration order.
        cViewFliper.setDisplayedChild(currentSubViewEnum.ordinal());
        if (mController != null) {
            mController.onAbsResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        final int keyCode1 = event.getKeyCode();
        // Back sets the LEFT_IN and RIGHT_OUT animation types before the controller handles the
        // key; other keys go straight to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode1) {

            this.setAnimationIn(AnimationTypeEnum.LEFT_IN);
            this.setAnimationOut(AnimationTypeEnum.RIGHT_OUT);

            if (mController != null) {
                result = mController.onKeyDown(keyCode, event);
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void registerView(View v, LoginSubViewEnum enu) {
        // Removing and re-adding at the same index keeps every other child at its ordinal
        // position.
        cViewFliper.removeViewAt(enu.ordinal());
        cViewFliper.addView(v, enu.ordinal());
    }

    /**
     * Replaces the view cached for the given sub view with an empty placeholder.
     *
     * @param enu
     *            the sub view whose slot is reset
     */
    public void removeCacheView(LoginSubViewEnum enu) {
        // A blank view restores the placeholder, dropping the cached view while the slot count
        // stays the same.
        View v = new View(this);
        cViewFliper.removeViewAt(enu.ordinal());
        cViewFliper.addView(v, enu.ordinal());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is not called here, so the result reaches only the controller.
        if (mController != null) {
            mController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (mController != null) {
            return mController.onContextItemSelected(item);
        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
        if (mController != null) {
            mController.onContextMenuClosed(menu);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        if (mController != null) {
            mController.onCreateContextMenu(menu, v, menuInfo);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
