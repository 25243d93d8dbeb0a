/*
 * Pull-to-refresh header that shows a status line with a progress bar, plus either a money area or
 * a welcome line filled from outside through setRefreshData. State changes from the refresh layout
 * switch the status text and the progress bar, and onReleased hides the bar and shows the text.
 * Drags hide an optional top view when the user is not logged in. SpUtil.isLogin decides both
 * which area setRefreshData shows and whether dragging hides the top view.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshHeader;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshKernel;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.SpinnerStyle;

public class HomeHeader extends RelativeLayout implements RefreshHeader {

    private ProgressBar progressBar;
    private TextView refreshText;
    private TextView moneyText;
    private TextView incomeText;
    private TextView welcomeText;
    private LinearLayout moneyLayout;
    /**
     * Optional. It stays null until setTopView is called; after that, onMoving may hide it.
     */
    private View topView;

    public HomeHeader(Context context) {
        this(context,null);
    }

    public HomeHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views are looked up right after inflating, so every field except topView is set once the
        // constructor returns.
        LayoutInflater.from(context).inflate(R.layout.common_home_refresh_header, this);
        progressBar = findViewById(R.id.pbRefresh);
        refreshText = findViewById(R.id.tvRefresh);
        moneyLayout = findViewById(R.id.layoutMoney);
        moneyText = findViewById(R.id.tvRefreshMoney);
        incomeText = findViewById(R.id.tvYsetodayIncomeStr);
        welcomeText = findViewById(R.id.tvWelcomeStr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Release hides the bar and shows the text regardless of the current state.
        progressBar.setVisibility(GONE);
        refreshText.setVisibility(VISIBLE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            // None shares the pull-down text, so returning to idle shows the same prompt as
            // pulling.
            case PullDownToRefresh:
                refreshText.setText(R.string.refresh_load);
                progressBar.setVisibility(GONE);
                refreshText.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                refreshText.setText(R.string.refresh_to_load);
                progressBar.setVisibility(GONE);
                refreshText.setVisibility(VISIBLE);
                break;
            case Refreshing:
                // The text is updated but hidden, so only the progress bar shows while refreshing.
                refreshText.setText(R.string.refresh_loading);
                progressBar.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                break;
            // RefreshReleased, RefreshFinish and any other states leave the views as the last
            // handled state set them.
            default:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int

            headerHeight, int extendHeight) {
        //未登录时一旦拖动就隐藏顶部视图
        if (topView != null && !SpUtil.isLogin()) {
            // This only hides the view. Nothing here shows the top view again, even when the
            // offset returns to 0.
            if (offset > 0) {
                topView.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置上滑刷新数据
     */
    public void setRefreshData(String str) {
        // Money mode needs a logged-in user and a string with at least one line break. Anything
        // else, null included, falls through to the welcome text.
        if (SpUtil.isLogin() && !TextUtils.isEmpty(str) && str.contains("\n")) {
            moneyLayout.setVisibility(VISIBLE);
            incomeText.setVisibility(VISIBLE);
            welcomeText.setVisibility(GONE);
            if (str.contains("元")) {
                // Every occurrence of the unit character is removed before splitting.
                str = str.replace("元", "");
            }
            // The limit -1 keeps a trailing empty part, so text ending in a line break still
            // yields arr[1]; e.g. "12.50\n" gives "12.50" and "". With more lines, "a\nb\nc" shows
            // a and b and drops c.
            String[] arr = str.split("\n", -1);
            moneyText.setText(arr[0]);
            incomeText.setText(arr[1]);
        } else {
            // INVISIBLE keeps the space the money views take in the layout, unlike GONE.
            moneyLayout.setVisibility(INVISIBLE);
            incomeText.setVisibility(INVISIBLE);
            welcomeText.setVisibility(VISIBLE);
            // A null or empty string shows the built-in welcome text. Any other string, such as
            // one without a line break or one for a logged-out user, is shown as given.
            String welcome = TextUtils.isEmpty(str) ? "加入示例，开始梦想旅程" : str;
            welcomeText.setText(welcome);
        }
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight,
                   int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public long onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns 500 regardless of success, the same value as ExploreHeader.
        return 500;
    }
}
