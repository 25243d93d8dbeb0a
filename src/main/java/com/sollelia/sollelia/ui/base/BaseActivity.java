/*
 * Builds every screen the same way: onCreate registers the activity, stacks the title bar and the
 * screen's layout in a vertical LinearLayout, binds views, then runs init, initView and initData
 * before drawing the options menu into the bar. onDestroy undoes this: it cancels the screen's
 * requests, closes the dialog, unbinds and unregisters. The static running list lets exitApp
 * finish every open screen. The inner ActionBar holds the bar's views, and a screen's title, back
 * arrow and menu decide whether the bar stays visible.
 */
package com.sollelia.sollelia.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.ui.widget.LoadingDialog;
import com.sollelia.sollelia.util.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the middle version's screens: the screen's layout (getLayoutId) under a title bar,
 * its views bound by ButterKnife, then the hooks init, initView and initData in this order.
 * Gives the wait dialog, the title bar (mActionBar) and the redirects through the main screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it spans all screens; entries join in onCreate and leave in onDestroy.
     */
    private static final List<BaseActivity> running = new ArrayList<>();

    /** The screen's name; also the tag of its requests. */
    protected final String TAG = getClass().getSimpleName();
    protected ActionBar mActionBar;
    private LoadingDialog mWaitDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running.add(this);
        // Runs before any content exists, for setup that must come before setContentView.
        onBeforeSetContentLayout();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = getLayoutInflater().inflate(R.layout.mid_b_action_bar, root, false);
        root.addView(bar);
        mActionBar = new ActionBar(bar);
        // Attached straight to root, so the layout sits under the bar in the same column.
        getLayoutInflater().inflate(getLayoutId(), root, true);
        if (isShowBackGround()) root.setBackgroundResource(R.color.mid_b_background);
        setContentView(root);
        // Bound after setContentView, so views of both the bar and the layout can be found.
        mUnbinder = ButterKnife.bind(this);
        if (!hasActionBar()) mActionBar.hide();
        // The back arrow follows hasBackButton even when the bar itself is hidden.
        mActionBar.setBackVisible(hasBackButton());
        init(savedInstanceState);
        initView();
        initData();
        // Drawn after initData so menu items that depend on loaded state can appear.
        mActionBar.showMenu();
        // a screen that draws its own title bar leaves this one empty: no title, back arrow or menu
        if (mActionBar.isEmpty()) mActionBar.hide();
    }

    /** The options menu is drawn in the title bar (the window has no action bar of its own). */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        // The bar is null before onCreate builds it; the check lets earlier calls pass.
        if (mActionBar != null) mActionBar.showMenu();
    }

    @Override
    protected void onDestroy() {
        // Both tags are cleared, the activity object and its TAG string, since a screen's requests
        // may carry either.
        NetManager.getInstance().cancelTag(this);
        NetManager.getInstance().cancelTag(TAG);
        // Closed before super.onDestroy, since a dialog still showing when its activity is
        // destroyed leaks its window.
        hideWaitDialog();
        if (mUnbinder != null) mUnbinder.unbind();
        running.remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onResult(requestCode, grantResults);
    }

    protected abstract int getLayoutId();

    protected void onBeforeSetContentLayout() {
    }

    protected void init(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData() {
    }

    protected boolean hasActionBar() {
        return true;
    }

    protected boolean hasBackButton() {
        return false;
    }

    /** Whether the screen gets the plain page background behind its layout. */
    public boolean isShowBackGround() {
        return true;
    }

    public void setActionBarTitle(String title) {
        mActionBar.setTitle(title);
    }

    public LoadingDialog showWaitDialog() {
        return showWaitDialog(getString(R.string.mid_b_loading));
    }

    public LoadingDialog showWaitDialog(String text) {
        return showWaitDialog(text, true);
    }

    public LoadingDialog showWaitDialog(String text, boolean cancelable) {
        // A finishing screen gets no dialog and null is returned, so callers must allow null.
        if (isFinishing()) return null;
        // One dialog per screen, reused with new text and a new cancel setting on each call.
        if (mWaitDialog == null) mWaitDialog = new LoadingDialog(this);
        mWaitDialog.setLoadText(text);
        mWaitDialog.setCancelable(cancelable);
        mWaitDialog.show();
        return mWaitDialog;
    }

    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
    }

    /** Goes to the main screen, which then opens the target screen on top of it. */
    public void rootRedirect(String mainClass, String targetClass) {
        rootRedirectWithParams(mainClass, targetClass, null);
    }

    public void rootRedirectWithParams(String mainClass, String targetClass, Bundle params) {
        Intent intent = new Intent().setClassName(this, mainClass);
        // With CLEAR_TOP, a main screen already on the stack comes forward and the screens above
        // it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (params != null) intent.putExtras(params);
        // The target travels as a class name in redirect_page, so any screen known by name can be
        // requested.
        intent.putExtra("redirect_page", targetClass);
        startActivity(intent);
    }

    /**
     * Returns to the screen a flow started from, if one waits for it; true when it did so. No
     * screen of this version registers such a flow, so the caller closes itself.
     */
    public boolean backToProcess() {
        return false;
    }

    /** Closes every screen of the app. */
    public void exitApp() {
        // Loops over a copy, since finished screens leave the list in onDestroy.
        for (BaseActivity a : new ArrayList<>(running)) a.finish();
    }

    /** The title bar above each screen: back arrow and title. */
    public class ActionBar {
        private final View bar;
        private final ImageView back;
        private final TextView title;

        ActionBar(View bar) {
            this.bar = bar;
            back = bar.findViewById(R.id.mid_b_action_back);
            title = bar.findViewById(R.id.mid_b_action_title);
            back.setOnClickListener(v -> onBackPressed());
        }

        public void setTitle(String text) {
            title.setText(text);
            // A non-empty title brings the bar back unless the screen has no bar at all; an empty
            // title leaves its visibility as it is.
            if (hasActionBar() && !android.text.TextUtils.isEmpty(text)) show();
        }

        boolean isEmpty() {
            // Empty means no title text, no visible back arrow and no menu words, the case in
            // which onCreate hides the bar.
            return title.length() == 0 && back.getVisibility() != View.VISIBLE
                    && ((android.view.ViewGroup) bar.findViewById(R.id.mid_b_action_menu)).getChildCount() == 0;
        }

        public void show() {
            bar.setVisibility(View.VISIBLE);
        }

        public void hide() {
            bar.setVisibility(View.GONE);
        }

        public void setBackVisible(boolean visible) {
            // INVISIBLE keeps the arrow's width so the title does not shift.
            back.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        public void setLeftImage(int resId) {
            back.setImageResource(resId);
        }

        /** The screen's options menu items as words at the bar's right, each selecting its item. */
        void showMenu() {
            android.view.ViewGroup words = bar.findViewById(R.id.mid_b_action_menu);
            words.removeAllViews();
            // The PopupMenu only supplies an empty Menu to pass to the screen's own menu
            // callbacks.
            android.view.Menu menu = new android.widget.PopupMenu(BaseActivity.this, bar).getMenu();
            // A false from onCreateOptionsMenu leaves the bar's right side empty, since the old
            // words were already removed.
            if (!onCreateOptionsMenu(menu)) return;
            onPrepareOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                // Items hidden by onPrepareOptionsMenu get no word.
                if (!item.isVisible()) continue;
                TextView word = new TextView(BaseActivity.this);
                word.setText(item.getTitle());
                word.setGravity(android.view.Gravity.CENTER);
                word.setPadding(24, 0, 24, 0);
                word.setTextColor(0xFF333333);
                // A tap goes to onOptionsItemSelected just as a selection from a real menu would.
                word.setOnClickListener(v -> onOptionsItemSelected(item));
                words.addView(word, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
