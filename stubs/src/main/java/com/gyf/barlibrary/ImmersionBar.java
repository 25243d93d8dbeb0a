// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar), not served by any registry:
// styles an activity's status bar (colour, alpha, dark icons, content under the bar or fitting
// below it, keyboard resize) and pads title views by the status bar height. Settings are kept per
// activity until reset().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();
    private static final int TITLE_BAR_TAG = 0x7f7e0001;

    private final Activity mActivity;
    private int mStatusBarColor;
    private int mStatusBarColorTransform;
    private float mStatusBarAlpha;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFits;
    private boolean mKeyboardEnable;
    private final List<View> mTransformViews = new ArrayList<>();

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        if (fragment.getActivity() == null) throw new IllegalArgumentException("Fragment is not attached");
        return with(fragment.getActivity());
    }

    public ImmersionBar reset() {
        mStatusBarColor = Color.TRANSPARENT;
        mStatusBarColorTransform = Color.BLACK;
        mStatusBarAlpha = 0f;
        mDarkFont = false;
        mDarkFontAlpha = 0f;
        mFits = false;
        mKeyboardEnable = false;
        mTransformViews.clear();
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarColorTransform(int statusBarColorTransformRes) {
        mStatusBarColorTransform = ContextCompat.getColor(mActivity, statusBarColorTransformRes);
        return this;
    }

    /** How far the status bar colour is blended toward the transform colour, 0..1. */
    public ImmersionBar statusBarAlpha(float statusBarAlpha) {
        mStatusBarAlpha = statusBarAlpha;
        return this;
    }

    /** Dark icons; where the system has none, the bar is darkened by statusAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        // Here this only sets adjustResize on the window, while ImmersionBar's keyboardEnable also
        // adjusts the layout for the keyboard itself.
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar addViewSupportTransformColor(View view) {
        if (view != null && !mTransformViews.contains(view)) mTransformViews.add(view);
        return this;
    }

    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = blend(mStatusBarColor, mStatusBarColorTransform, mStatusBarAlpha);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!mFits) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blend(color, Color.BLACK, mDarkFontAlpha);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFits);
            root.requestApplyInsets();
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes room for the status bar above each view, once per view. */
    public static void setTitleBar(Activity activity, View... views) {
        int height = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null || Boolean.TRUE.equals(view.getTag(TITLE_BAR_TAG))) continue;
            view.setTag(TITLE_BAR_TAG, Boolean.TRUE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
