/*
 * Base for the app's data-bound screens. onCreate pushes the screen onto ActivityStack, reads the
 * intent into PageParams, stacks a CommonTitleBar above the inflated binding, creates the
 * ViewModel with this screen as its listener, registers the push receiver and then calls initView.
 * Screens open each other by class name through buildIntent with REQUEST_CODE_PAGE, and
 * onActivityResult merges the params a screen finishes with into the opener's map. A root page
 * recorded at launch lets finishActivity(true, ...) close a whole flow back to that screen.
 * onDestroy undoes the receiver, the requests, the listener and the stack entry.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.receiver.ActivityPushReceiver;
import com.sollelia.sollelia.module.lib.core.service.ProcessMonitor;
import com.sollelia.sollelia.module.lib.core.widget.dialog.LoadingDialog;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity基类: binds the layout under a title bar, creates the ViewModel, and opens other screens by class
 * name with a params map, a type and the page to return to.
 */
public abstract class BaseActivity<T extends ViewDataBinding, M extends BaseViewModel> extends AppCompatActivity
        implements BaseViewListener {
    /** Intent extra keys of the screens opened through startActivity. */
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ROOT_PAGE = "rootPage";
    public static final String PUSH_ACTION = "MessageCountAction";
    /** Request code of the screens opened by route: what they finish with comes back in onActivityResult. */
    public static final int REQUEST_CODE_PAGE = 0x5A1;
    private static final String BANK_H5_RESULT = "bankH5Result";

    /**
     * Full class name of the concrete screen. It is the value stored as the root page and the
     * value finishActivity compares with other screens' TAG, so it must match the name buildIntent
     * passes to setClassName.
     */
    public final String TAG = getClass().getName();

    protected T mViewDataBinding;
    protected M mViewModel;
    protected CommonTitleBar mTitleBar;

    /**
     * Read from the launch intent. Its params map is the one that getParamsMap and its aliases
     * return, and it grows with returned results and new intents.
     */
    private PageParams pageParams;
    private LoadingDialog loadingDialog;
    private ActivityPushReceiver pushReceiver;

    protected abstract int getLayoutID();

    protected abstract Class<M> getViewModelClass();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed first, so the screen is already in ActivityStack when later screens search it by
        // TAG in finishActivity.
        ActivityStack.push(this);
        // Read before the hook and before initView, so both can already use getParamsMap and
        // getType.
        pageParams = readPageParams(getIntent());
        onBeforeSetContentLayout();

        LinearLayout contentRoot = new LinearLayout(this);
        contentRoot.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new CommonTitleBar(this);
        mTitleBar.setBackListener(v -> onBackPressed());
        contentRoot.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(com.sollelia.sollelia.module.lib.core.R.dimen.common_title_bar_height)));
        // Inflated with attachToParent false and then added below the bar with height 0 and weight
        // 1, so the screen's layout fills whatever height the bar leaves.
        mViewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutID(), contentRoot, false);
        contentRoot.addView(mViewDataBinding.getRoot(),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(contentRoot);
        // Lets LiveData in binding expressions follow this screen's lifecycle.
        mViewDataBinding.setLifecycleOwner(this);

        Class<M> cls = getViewModelClass();
        // A screen that returns null from getViewModelClass has no ViewModel; mViewModel stays
        // null and onDestroy skips it.
        if (cls != null) {
            // The factory's create builds a new instance on every call and does not keep it in a
            // ViewModelStore, so each onCreate gets a fresh ViewModel.
            mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(cls);
            mViewModel.setListener(this);
        }

        pushReceiver = new ActivityPushReceiver(this);
        // From API 33 a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(pushReceiver, new IntentFilter(PUSH_ACTION), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, new IntentFilter(PUSH_ACTION));
        }

        initImmersionBar();
        initView();
        // Runs after initView, so a title set there keeps the bar visible.
        hideBarWithoutTitle();
    }

    /**
     * A screen that gives the title bar no title has a header of its own (Splash, Guide, Main, the close and back
     * buttons of sign-in, agreement and search screens): the bar stays hidden there until a title is set.
     */
    private void hideBarWithoutTitle() {
        TextView title = null;
        for (int i = 0; i < mTitleBar.getChildCount(); i++) {
            View child = mTitleBar.getChildAt(i);
            // the title is the bar's first text; a right text or a close image means the screen uses the bar
            if (child instanceof TextView && title == null) {
                title = (TextView) child;
            } else if (child instanceof TextView || child instanceof ImageView
                    && child.getId() != com.sollelia.sollelia.module.lib.core.R.id.titleBarBackImage) {
                // && binds before ||, so a second TextView, or any ImageView other than the back
                // image, ends the check and the bar stays. Example: children [back image, empty
                // title] hide the bar; [back image, empty title, close image] keep it.
                return;
            }
        }
        // With no TextView at all, or with a title already set, the bar is left as it is.
        if (title == null || title.length() > 0) return;
        mTitleBar.setVisibility(View.GONE);
        // The watcher stays attached, and clearing the title later does not hide the bar again.
        title.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) mTitleBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Hook before the layout is set. */
    protected void onBeforeSetContentLayout() {
    }

    /**
     * Overridable, so a screen that needs another status bar style can replace this call.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    private static PageParams readPageParams(Intent intent) {
        HashMap<String, Object> params = null;
        String type = null;
        String rootPage = null;
        if (intent != null) {
            Object extra = intent.getSerializableExtra(EXTRA_PARAMS);
            // A missing extra, or one of another type, leaves params null.
            if (extra instanceof HashMap) {
                //noinspection unchecked
                params = (HashMap<String, Object>) extra;
            }
            type = intent.getStringExtra(EXTRA_TYPE);
            rootPage = intent.getStringExtra(EXTRA_ROOT_PAGE);
        }
        return new PageParams(params, type, rootPage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProcessMonitor.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the current activity is always the one last brought to the
        // front.
        ActivityStack.setCurrentActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessMonitor.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction, because a dialog still showing on a destroyed activity
        // leaks its window.
        hideLoading();
        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
            // Nulled after unregistering, because unregistering the same receiver twice throws
            // IllegalArgumentException.
            pushReceiver = null;
        }
        if (mViewModel != null) {
            // Cancels every OkGo request tagged with this screen's ViewModel, then drops the
            // ViewModel's reference to this screen.
            OkGo.getInstance().cancelTag(mViewModel);
            mViewModel.setListener(null);
        }
        ActivityStack.remove(this);
        super.onDestroy();
    }

    /** Called after a share of this screen went through. */
    public void onShareSuccess() {
    }

    /** Called with the result the bank's page reported. */
    protected void doBankResult(BankH5ResultBean bankH5ResultBean) {
    }

    @Override
    public void showLoading() {
        // No dialog is shown for a screen already finishing; the dialog is created once and reused
        // afterwards.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onComplete(int id, XsBaseResponse xsBaseResponse) {
    }

    @Override
    public void onError(Response<XsBaseResponse> o) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void startActivity(String nameRoute) {
        // All route overloads end in the four-argument form; with needFinish false, the target
        // inherits this screen's root page unchanged.
        startActivity(nameRoute, null, false, null);
    }

    @Override
    public void startActivity(String nameRoute, HashMap<String, Object> params) {
        startActivity(nameRoute, params, false, null);
    }

    @Override
    public void startActivity(String nameRoute, HashMap<String, Object> params, boolean needFinish) {
        startActivity(nameRoute, params, needFinish, null);
    }

    /**
     * Opens the screen with the given class name; the type is read back there with getType(). With needFinish
     * this screen stays open and is the root page the opened flow's finishActivity(true, params) closes back to.
     */
    @Override
    public void startActivity(String nameRoute, HashMap<String, Object> params, boolean needFinish, String tokenKey) {
        // tokenKey travels as the type extra.
        Intent intent = buildIntent(nameRoute, params, tokenKey);
        if (needFinish && !isFinishing()) {
            // Overrides the root page that buildIntent copied from this screen. Example: A opens B
            // with needFinish, then B opens C plainly. C inherits root page A, and C's
            // finishActivity(true, p) closes B and C and merges p into A's params.
            intent.putExtra(EXTRA_ROOT_PAGE, TAG);
        }
        // Always started for result with REQUEST_CODE_PAGE, so onActivityResult here receives the
        // params the opened screen finishes with.
        startActivityForResult(intent, REQUEST_CODE_PAGE);
    }

    /** Opens the first screen and the second one on top of it. */
    @Override
    public void startActivity(String nameRoute, String tokenKey) {
        startActivity(nameRoute, tokenKey, null);
    }

    @Override
    public void startActivity(String nameRoute, String tokenKey, HashMap<String, Object> params) {
        // tokenKey is used as the second route: the first screen opens with no params, and params
        // go to the second one.
        startActivity(nameRoute, tokenKey, null, params);
    }

    public void startActivity(String nameRoute, String nextRoute, HashMap<String, Object> params,
            HashMap<String, Object> nextParams) {
        // startActivities opens both screens at once and not for result, so closing them returns
        // nothing to onActivityResult; only this screen's root page is passed on.
        startActivities(new Intent[]{buildIntent(nameRoute, params, null), buildIntent(nextRoute, nextParams, null)});
    }

    /**
     * A screen opened by route came back: the params it finished with are added to this screen's params, and a
     * result of the bank's page goes to {@link #doBankResult(BankH5ResultBean)}.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object extra = data == null ? null : data.getSerializableExtra(EXTRA_PARAMS);
        // Params are merged whatever the result code, so a cancelled screen's params arrive as
        // well; other request codes, and results without a params map, are ignored.
        if (requestCode != REQUEST_CODE_PAGE || !(extra instanceof HashMap)) {
            return;
        }
        //noinspection unchecked
        HashMap<String, Object> params = (HashMap<String, Object>) extra;
        getParamsMap().putAll(params);
        // Key of the bank page's result inside the returned params.
        if (params.get(BANK_H5_RESULT) instanceof BankH5ResultBean) {
            doBankResult((BankH5ResultBean) params.get(BANK_H5_RESULT));
        }
    }

    /** The intent that opens the screen with this class name, its params, its type and the root page this screen was given. */
    public Intent buildIntent(String nameRoute, HashMap<String, Object> params, String type) {
        Intent intent = new Intent();
        // setClassName with this context resolves the name inside the app's own package, so
        // nameRoute must be a full class name, as TAG is.
        intent.setClassName(this, nameRoute);
        if (params != null) {
            intent.putExtra(EXTRA_PARAMS, params);
        }
        if (type != null) {
            intent.putExtra(EXTRA_TYPE, type);
        }
        // Passes the root page down the chain, so every screen opened inside a flow knows where
        // finishActivity(true, ...) returns to.
        if (getPageParams().getRootPage() != null) {
            intent.putExtra(EXTRA_ROOT_PAGE, getPageParams().getRootPage());
        }
        return intent;
    }

    /** Brought back by a new request (MainActivity is singleTask): its params are read in onStart. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the params are merged; getIntent, the type and the root page keep their values from
        // the first launch.
        getParamsMap().putAll(readPageParams(intent).getParams());
    }

    @Override
    public void finishActivity(boolean success) {
        finishActivity(success, null, null);
    }

    @Override
    public void finishActivity(boolean success, HashMap<String, Object> params) {
        finishActivity(success, params, null);
    }

    @Override
    public void finishActivity(boolean success, String tokenKey) {
        finishActivity(success, null, tokenKey);
    }

    /**
     * Closes this screen with the params as its result (they reach the screen that opened it). With success the
     * screens back to the root page close too and the root page gets the params (it opens when it is not open
     * any more).
     */
    @Override
    public void finishActivity(boolean success, HashMap<String, Object> params, String tokenKey) {
        // Set before anything closes, so the opener's onActivityResult gets these params even when
        // the whole flow closes.
        setResult(success ? RESULT_OK : RESULT_CANCELED, resultData(params, tokenKey));
        String rootPage = getPageParams().getRootPage();
        // Skipped on failure, when there is no root page, or when this screen is the root itself;
        // in those cases only this screen closes.
        if (success && !TextUtils.isEmpty(rootPage) && !rootPage.equals(TAG)) {
            List<BaseActivity> activities = ActivityStack.getActivities();
            List<BaseActivity> above = null;
            BaseActivity root = null;
            // The stack list is shared, so it is searched under its lock and the screens above the
            // root are copied out; the closing loop below works on that copy.
            synchronized (activities) {
                // Searches from the top, so the nearest screen with the root's class wins when
                // several are open.
                for (int i = activities.size() - 1; i >= 0 && root == null; i--) {
                    if (rootPage.equals(activities.get(i).TAG)) {
                        root = activities.get(i);
                        above = new ArrayList<>(activities.subList(i + 1, activities.size()));
                    }
                }
            }
            if (root == null) {
                // When the root is no longer open, it is started with the params, with tokenKey as
                // its type and with no root page of its own. CLEAR_TOP with SINGLE_TOP reuses an
                // instance already in the task, clears the screens above it and passes the intent
                // to onNewIntent.
                Intent intent = buildIntent(rootPage, params, tokenKey);
                intent.removeExtra(EXTRA_ROOT_PAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                if (params != null) {
                    root.getParamsMap().putAll(params);
                }
                for (BaseActivity activity : above) {
                    // This screen is skipped here and closed last, by the finish call below.
                    if (activity != this) {
                        activity.finish();
                    }
                }
            }
        }
        finish();
    }

    /** Sets what the screen that opened this one gets back when this one closes, without closing it. */
    public void setResult(HashMap<String, Object> params, String tokenKey) {
        // Builds the same result intent as finishActivity, always with RESULT_OK; a later
        // finishActivity replaces it.
        setResult(RESULT_OK, resultData(params, tokenKey));
    }

    private static Intent resultData(HashMap<String, Object> params, String tokenKey) {
        Intent data = new Intent();
        if (params != null) {
            data.putExtra(EXTRA_PARAMS, params);
        }
        if (tokenKey != null) {
            // tokenKey goes under the type key, the same key that buildIntent uses for it.
            data.putExtra(EXTRA_TYPE, tokenKey);
        }
        return data;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    public BaseViewModel getBaseViewModel() {
        return mViewModel;
    }

    public PageParams getPageParams() {
        // Read lazily when this is called before onCreate has read the intent.
        if (pageParams == null) {
            pageParams = readPageParams(getIntent());
        }
        return pageParams;
    }

    @Override
    public Map<String, Object> getParamsMap() {
        return getPageParams().getParams();
    }

    /**
     * getParamMap, getIntentParams and getParams_2 return the same map as getParamsMap, so a
     * change made through one is seen through all of them.
     */
    public Map<String, Object> getParamMap() {
        return getParamsMap();
    }

    public Map<String, Object> getIntentParams() {
        return getParamsMap();
    }

    public Map<String, Object> getParams_2() {
        return getParamsMap();
    }

    public String getType() {
        return getPageParams().getType();
    }

    public CommonTitleBar getTitleBar() {
        return mTitleBar;
    }
}
