/*
 * Static UI helpers with no fields: resource lookup and view inflation through the application
 * context, dp/px/sp conversion, RecyclerView setup, view visibility, size and margin changes, and
 * the building of dialogs, popups, tooltips, a pie chart and H5 page launches. Pagers and
 * activities are reached by fully qualified class-name strings: getBasePager builds a pager by
 * reflection, and the getBaseDialog overloads chain from a class name to a pager to a BaseDialog
 * that the pager's confirm action dismisses. Several helpers read shared state from
 * CommonApplication (application, main thread id, Handler) and from SpUtil (stored user, service
 * phone number).
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.CustomPagerListener;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.common.PermissionGroups;
import com.sollelia.sollelia.module.lib.core.databinding.CommonTipPhoneServerBinding;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.third.helper.ScreenShareDialog;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.recycleview.RecycleViewDivider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主要是处理和View相关的一些工具类和方法
 *
 */
public class ViewUtils {

    /**
     * 保证要运行的代码，一定在主线程运行
     */
    public static void runOnUiThread(Runnable runnable) {
        // Compares the calling thread's id with the main thread id recorded by CommonApplication.
        // On the main thread the runnable runs at once, before this method returns; on any other
        // thread it is only posted to the application's Handler and runs later, so callers must
        // not rely on its effects right after this call.
        if (android.os.Process.myTid() == CommonApplication.getMainThreadId()) {
            runnable.run();
        } else {
            CommonApplication.getHandler().post(runnable);
        }
    }

    /**
     * 加载字符串资源
     */
    public static String getString(int strId) {
        return CommonApplication.getApplication().getResources().getString(strId);
    }

    public static String[] getStringArray(int strId) {
        return CommonApplication.getApplication().getResources().getStringArray(strId);
    }

    /**
     * 加载Drawable资源
     */
    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(CommonApplication.getApplication(), drawableId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(CommonApplication.getApplication(), resId);
    }

    public static Resources getResource() {
        return CommonApplication.getApplication().getResources();
    }

    /**
     * Inflates with no parent, so the root view's layout_* attributes get no LayoutParams until
     * the view is added somewhere; the application context is used, so the application theme
     * applies, not an activity theme.
     */
    public static View createView(int layoutId) {
        return View.inflate(CommonApplication.getApplication(), layoutId, null);
    }

    public static View createView(int layoutId, Context context) {
        return View.inflate(context, layoutId, null);
    }

    public static View createView(int layoutId, ViewGroup parent) {
        // A null parent falls back to the parent-less overload. Otherwise the parent is used only
        // to build the root's LayoutParams (attachToRoot is false), and the caller must still add
        // the view itself.
        if (parent == null) return createView(layoutId);
        return LayoutInflater.from(CommonApplication.getApplication()).inflate(layoutId, parent, false);
    }

    /**
     * 使用DataBinding生成生成Binding对象
     * @param layoutId
     * @return 返回ViewDataBinding类型
     * @param <T>
     */
    public static <T extends ViewDataBinding> T createBindingView(int layoutId) {
        // DataBindingUtil.bind returns the binding generated for the inflated layout; T is chosen
        // by the caller's assignment and is not checked here, so a mismatched type only fails
        // where the result is used.
        return DataBindingUtil.bind(createView(layoutId));
    }

    public static <T extends ViewDataBinding> T createBindingView(int layoutId, Context context) {
        return DataBindingUtil.bind(createView(layoutId, context));
    }

    /**
     * 获取Activity中根View
     * @param activity
     */
    public static ViewGroup getActivityRootView(Activity activity) {
        // getRootView on the content container climbs to the window's top-level view, which is
        // above android.R.id.content, not the content container itself.
        return (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
    }

    /**
     * 设置Recyclevier垂直排列
     * @param context 必须传入Context对象
     * @param rv Recyclevier对象
     */
    public static void setRecyclerViewManager(Context context, RecyclerView rv) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
    }

    /**
     * 设置Recyclevier水平排列
     * @param context 必须传入Context对象
     * @param rv Recyclevier对象
     */
    public static void setRecyclerViewManagerHorizontal(Context context, RecyclerView rv) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
    }

    /**
     * Recyclevier增加分割线
     * @param context 必须传入Context对象
     * @param rv RecyclerView对象
     */
    public static void setRecyclerViewDecoration(Context context, RecyclerView rv) {
        // Each call adds one more decoration, so calling it twice on the same RecyclerView stacks
        // two dividers. The line is 1dp tall and inset 20dp on both sides; on a 3.0 density screen
        // that is 3px and 60px.
        int lineHeight = dp2px(context, 1);
        int padding = dp2px(context, 20);
        rv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, lineHeight, padding, padding, getColor(R.color.gray_ECECEC)));
    }

    /**
     * Recyclevier增加分割线
     * @param context 必须传入Context对象
     * @param rv RecyclerView对象
     */
    public static void setRecyclerViewDecorationPadding(Context context, RecyclerView rv, int paddingDP) {
        // Same divider as setRecyclerViewDecoration but with a caller-chosen inset in dp; for
        // paddingDP 16 at density 2.0 the inset is 32px on each side.
        int lineHeight = dp2px(context, 1);
        int padding = dp2px(context, paddingDP);
        rv.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, lineHeight, padding, padding, getColor(R.color.gray_ECECEC)));
    }

    /**
     * 使用反射得到对象中的某个属性
     * @param obj 对象
     * @param name 属性名
     */
    public static Object getField(Object obj, String name) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the object's runtime class, so a field declared in a
        // superclass throws NoSuchFieldException; setAccessible lets private fields be read. A
        // primitive field comes back boxed.
        Field field = obj.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * 计算dp与px之间的转换
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
        // cutting them down: 1dp at density 2.75 gives 2.75 + 0.5 = 3.25, so 3px. A null context
        // falls back to the application's display metrics.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                (context == null ? CommonApplication.getApplication() : context).getResources().getDisplayMetrics())
                + 0.5F);
    }

    /**
     * 计算dp与px之间的转换
     * @param px
     * @return
     */
    public static float px2dp(int px) {
        // Uses the system Resources density, not an app or activity context; 90px at density 3.0
        // gives 30.0dp, returned unrounded as a float.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float px2dp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * sp转px
     * @param context
     * @param sp
     * @return
     */
    public static int sp2px(Context context, int sp) {
        // Unlike dp2px there is no +0.5, so the result is truncated, and context must be non-null.
        // 14sp at density 2.0 with font scale 1.15 gives 32.2, returned as 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置标题栏距离顶
     * @param activity 必须传入Activity对象
     * @param titleBar 必须传入标题栏View
     */
    public static void setTitleBarNoPadding(Activity activity, View titleBar) {
        if (activity == null) {
            return;
        }
        if (titleBar == null) {
            return;
        }
        // Grows the title bar by the status bar height so its content can sit below the status
        // bar. WRAP_CONTENT and MATCH_PARENT are negative constants, so the real height is only
        // known after layout; that case is posted to run after the view is measured, and reads
        // getHeight. A fixed height is changed at once: a 48px bar with a 24px status bar becomes
        // 72px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Only the LayoutParams height field is assigned inside the posted runnable; the
                // method returns before it runs.
                titleBar.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutParams.height = titleBar.getHeight() + ImmersionBar.getStatusBarHeight(activity);
                    }
                });
            } else {
                layoutParams.height += ImmersionBar.getStatusBarHeight(activity);
            }
        }
    }

    /**
     * activity is only null-checked and otherwise unused. For WRAP_CONTENT or MATCH_PARENT the new
     * height is posted to the view's message queue; a fixed height is replaced at once.
     */
    public static void setViewHeight(Activity activity, View view, int heightPx) {
        if (activity == null) {
            return;
        }
        if (view == null) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    layoutParams.height = heightPx;
                }
            });
        } else {
            layoutParams.height = heightPx;
        }
    }

    /**
     * 获取VIP等级图片
     * @param level
     * @return
     */
    public static int getVipDrawableRes(String level) {
        // Tests digits in the order written and returns on the first string that contains one, so
        // "12" matches "1" and gives vip1. A string with none of 1 to 8, such as "0" or "9", also
        // gives vip1. level must be non-null.
        if (level.contains("1")) {
            return R.mipmap.common_icon_vip1;
        }else if (level.contains("2")) {
            return R.mipmap.common_icon_vip2;
        }else if (level.contains("3")) {
            return R.mipmap.common_icon_vip3;
        }else if (level.contains("1")) {
            return R.mipmap.common_icon_vip1;
        }else if (level.contains("4")) {
            return R.mipmap.common_icon_vip4;
        }else if (level.contains("5")) {
            return R.mipmap.common_icon_vip5;
        }else if (level.contains("6")) {
            return R.mipmap.common_icon_vip6;
        }else if (level.contains("7")) {
            return R.mipmap.common_icon_vip7;
        }else if (level.contains("8")) {
            return R.mipmap.common_icon_vip8;
        }
        return R.mipmap.common_icon_vip1;
    }

    /**
     * Only views that are VISIBLE are changed, so an INVISIBLE view stays INVISIBLE and is not
     * turned GONE; null arrays and null entries are skipped.
     */
    public static void setViewGone(View... views) {
        if (views == null) {
            return;
        }
        for(View view : views) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same filter as setViewGone: GONE views are left GONE, and only VISIBLE ones become
     * INVISIBLE, keeping their layout space.
     */
    public static void setViewInVisible(View... views) {
        if (views == null) {
            return;
        }
        for(View view : views) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Makes every non-null view VISIBLE whatever its current state, including GONE ones.
     */
    public static void setViewVisible(View... views) {
        if (views == null) {
            return;
        }
        for(View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static BasePager getBasePager(BaseActivity activity, String pagerName) {
        return getBasePager(activity, pagerName, null, null);
    }

    public static BasePager getBasePager(BaseActivity activity, String pagerName, Object obj) {
        return getBasePager(activity, pagerName, obj, null);
    }

    /**
     * pagerName must be a fully qualified class name. With a non-null obj the class needs a public
     * (BaseActivity, Object) constructor, otherwise a public (BaseActivity) one. Any failure
     * (class not found, no such constructor, constructor throwing, failed cast) is printed and
     * null is returned, so callers must handle a null pager.
     */
    public static BasePager getBasePager(BaseActivity activity, String pagerName, Object obj, CustomPagerListener customPagerListener) {
        BasePager targetPager = null;
        try {
            Class target = Class.forName(pagerName);
            if (obj != null) {
                targetPager = (BasePager) target.getConstructor(BaseActivity.class, Object.class).newInstance(activity, obj);
            } else {
                targetPager = (BasePager) target.getConstructor(BaseActivity.class).newInstance(activity);
            }

            // The listener is attached only after the constructor has finished, so the pager's
            // constructor cannot see it yet.
            if (customPagerListener != null)
                targetPager.setCustomPagerListener(customPagerListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetPager;
    }

    public static BaseDialog getBaseDialog(BaseActivity activity, String pagerName) {
        return getBaseDialog(activity, pagerName, null, null);
    }

    public static BaseDialog getBaseDialog(BaseActivity activity, String pagerName, Object obj) {
        return getBaseDialog(activity, pagerName, obj, null);
    }

    public static BaseDialog getBaseDialog(BaseActivity activity, String pagerName, Object obj, CustomPagerListener customPagerListener) {
        // The pager may be null if reflection failed; it is passed straight on to the BasePager
        // overload, which reads its root view.
        BasePager targetPager = getBasePager(activity, pagerName, obj, customPagerListener);
        return getBaseDialog(activity, targetPager);
    }

    public static BaseDialog getBaseDialog(BaseActivity activity, BasePager basePager) {
        // basePager must be non-null. The lambda captures the dialog built on the line before, so
        // the pager's confirm action closes the same dialog that hosts its view.
        BaseDialog dialog = getBaseDialog(activity, basePager.getRootView());
        basePager.setConfirmListener(() -> dialog.dismiss());
        return dialog;
    }

    public static BaseDialog getBaseDialog(BaseActivity activity, View rootView) {
       // Bottom sheet style: full width, height wrapping content, slide animation from
       // DialogBottom, and touches outside do not cancel it. The dialog is built but not shown.
       return  new BaseDialog.Builder(activity)
               .setGravity(Gravity.BOTTOM)
               .setAnimation(R.style.DialogBottom)
               .isOnTouchCanceled(false)
               .setWidthHeightPx(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
               .setContentView(rootView)
               .builder();
    }

    public static BaseDialog getBaseDialogRight(BaseActivity activity, View rootView) {
        // Width is 85.3% of the first entry from ScreenUtils.getScreenSize, cast down: 1080 gives
        // 921.24, so 921px. Height fills the screen, it enters from the right, and an outside
        // touch cancels it.
        int[] screens = ScreenUtils.getScreenSize(activity);
        return  new BaseDialog.Builder(activity)
                .setGravity(Gravity.RIGHT)
                .setAnimation(R.style.DialogRight)
                .isOnTouchCanceled(true)
                .setWidthHeightPx((int) (screens[0] * 0.853), ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentView(rootView)
                .builder();
    }

    public static BaseDialog getBaseDialogCenter(BaseActivity activity, View rootView, boolean touchCancele) {
        // Centered dialog 80% as wide as the first screen-size entry (1080 gives 864px), using the
        // bottom animation style; touchCancele decides whether an outside touch cancels it.
        int[] screens = ScreenUtils.getScreenSize(activity);
        return  new BaseDialog.Builder(activity)
                .setGravity(Gravity.CENTER)
                .setAnimation(R.style.DialogBottom)
                .isOnTouchCanceled(touchCancele)
                .setWidthHeightPx((int) (screens[0] * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(rootView)
                .builder();
    }

    public static void toH5Activity(BaseActivity context, String url) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("url", url);
        // The target activity is named by string and launched through BaseActivity.startActivity
        // with the params map; the map keys such as "url", "title" and "content" are what the H5
        // screen reads.
        context.startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params);
    }

    public static void toH5Activity(BaseActivity context, String url, boolean titleLine) {
        toH5Activity(context, url, titleLine, false);
    }

    /**
     * 跳转h5
     * @param context
     * @param url
     */
    public static void toH5Activity(BaseActivity context, String url, boolean titleLine, boolean shareNeedScreen) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("url", url);
        params.put("titleLine", titleLine);
        // Passes both booleans under the keys "titleLine" and "share_screen"; the three-argument
        // overload sends false for share_screen.
        params.put("share_screen", shareNeedScreen);
        context.startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params);
    }

    public static void toH5Activity(BaseActivity context, String title, String url) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("title", title);
        params.put("url", url);
        context.startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params);
    }

    public static void toH5Activity(BaseActivity context, String title, String url, String content) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("title", title);
        params.put("url", url);
        params.put("content", content);
        context.startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params);
    }

    public static void toH5BankActivity(BaseActivity context, String title, String url, String content, boolean isRefreshUserInfo) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("title", title);
        params.put("url", url);
        params.put("content", content);
        params.put("is_refresh_user", isRefreshUserInfo);
        // Adds "is_refresh_user" and calls the four-argument startActivity with false and "bank";
        // their meaning is set by BaseActivity.
        context.startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", params, false, "bank");
    }

    /**
     * 移动端拨打电话弹框
     * @param activity
     * @return
     */
    public static RemindDialog getServiceCallDialog(Activity activity) {
        // activity must be a BaseActivity or the cast throws ClassCastException. The dialog is
        // returned unshown, so the caller has to call show().
        RemindDialog callDialog = new RemindDialog((BaseActivity) activity);
        callDialog.setTitle(SpUtil.getDefaultString("service_tel_number", "400-000-0000"))
                .setDescVisibility(View.GONE)
                .setSureText("呼叫")
                .setCancelText("取消")
                .setSureClickListener(view ->
                        PermissionUtils.permission(PermissionGroups.CALL_PHONE_PERMISSIONS)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        callDialog.dismiss();
                                        // The number is read from SpUtil again when permission is
                                        // granted, not taken from the title, so a stored value
                                        // that changed while the dialog was open is the one
                                        // dialled. ACTION_CALL places the call directly and needs
                                        // the CALL_PHONE permission requested above.
                                        Intent phoneIntent = new Intent(
                                                Intent.ACTION_CALL,
                                                Uri.parse("tel:" + SpUtil.getDefaultString("service_tel_number", "400-000-0000")));
                                        //启动系统拨打电话
                                        activity.startActivity(phoneIntent);
                                    }

                                    @Override
                                    public void onDenied() {
                                        // On denial only a toast appears; the dialog stays open so
                                        // the user can tap again and repeat the permission
                                        // request.
                                        ToastHelper.showText("拨打电话权限被拒绝");
                                    }
                                })
                                .request());
        return callDialog;
    }

    public static RemindDialog getServiceCallDialog(Activity activity, String tel) {
        // Same flow as the single-argument overload, but the number is the tel argument, used in
        // both the title and the tel: URI, so both always match.
        RemindDialog callDialog = new RemindDialog((BaseActivity) activity);
        callDialog.setTitle("拨打客服电话:" + tel + "？")
                .setDescVisibility(View.GONE)
                .setSureText("打个电话问问")
                .setCancelText("算了，不打了")
                .setSureClickListener(view ->
                        PermissionUtils.permission(PermissionGroups.CALL_PHONE_PERMISSIONS)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        callDialog.dismiss();
                                        Intent phoneIntent = new Intent(
                                                Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                        //启动系统拨打电话
                                        activity.startActivity(phoneIntent);
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastHelper.showText("拨打电话权限被拒绝");
                                    }
                                })
                                .request());
        return callDialog;
    }

    public static HashMap<String, String> getShareHashMap(String title, String content, String url, String photo) {
        // Packs share data under the keys share_title, share_content, share_url and
        // share_image_url; null values are stored as given.
        HashMap<String, String> params = new HashMap<>(4);
        params.put("share_title", title);
        params.put("share_content", content);
        params.put("share_url", url);
        params.put("share_image_url", photo);
        return params;
    }

    /**
     * 处理未读消息数量显示，1-99个显示数量，99以上显示99+，没有未读消息时不显示
     * @param rbUnRead 需要显示内容。必须传入
     * @param unReadCount 未读消息数。必须传入
     * @param dpHorizontal 控件内容padding的基准值，单位dp
     */
    public static RoundButton show(RoundButton rbUnRead, int unReadCount, Context context, int dpHorizontal) {
        if (rbUnRead == null) {
            return null;
        }

        // The string "" + unReadCount is never empty, so only the <= 0 test decides visibility.
        // Zero or negative counts hide the badge with INVISIBLE, so it keeps its space.
        if (TextUtils.isEmpty("" + unReadCount) || unReadCount <= 0) {
            rbUnRead.setVisibility(View.INVISIBLE);
        } else {
            rbUnRead.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = rbUnRead.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int paddingHorizontal = dp2px(context, dpHorizontal);
        int paddingVertical = paddingHorizontal;
        // Single digits get three times the base padding so the badge stays near round; 10 to 99
        // get twice it. With dpHorizontal 2 at density 2.0, base is 4px, so 7 gets 12px sides and
        // 42 gets 8px sides.
        if (unReadCount > 0 && unReadCount < 10) {
            rbUnRead.setPadding(paddingHorizontal * 3, paddingVertical, paddingHorizontal * 3, paddingVertical);
            rbUnRead.setText(unReadCount + "");
        } else if (unReadCount > 9 && unReadCount < 100) {
            rbUnRead.setPadding(paddingHorizontal * 2, paddingVertical, paddingHorizontal * 2, paddingVertical);
            rbUnRead.setText(unReadCount + "");
        } else {
            rbUnRead.setPadding(paddingHorizontal * 2, paddingVertical, paddingHorizontal * 2, paddingVertical);
            rbUnRead.setText("99+");
        }
        rbUnRead.setLayoutParams(params);
        return rbUnRead;
    }

    /**
     * 设置网络图片到控件上方
     * @param context
     * @param targetView
     * @param imageUrl
     * @param errorId 加载失败显示的图片id
     */
    public static void setTextTopDrawable(BaseActivity context, TextView targetView, String imageUrl, int errorId) {
        // Skips loading for a null or finishing activity so no image request starts for a screen
        // that is going away.
        if (context == null || context.isFinishing()) return;

        GlideUtils.loadUrlImageForTarget(context, imageUrl, new CustomViewTarget<TextView, Bitmap>(targetView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // setCompoundDrawables draws a drawable at the bounds it already has, so setBounds
                // to the intrinsic size is needed; without it the drawable would have empty bounds
                // and not appear.
                Drawable drawable = new BitmapDrawable(resource);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                targetView.setCompoundDrawables(null, drawable, null, null);
            }

            // Nothing is removed when Glide clears the request, so the last loaded drawable stays
            // on the TextView.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            // No action here; the errorId passed to GlideUtils is what decides any fallback image.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }
        }, errorId);
    }

    public static TooltipUtils showServerPhoneTooltip(BaseActivity context, View view, int marginY) {
        // The tooltip layout is inflated with the application context. Its phone entry opens the
        // stored-number call dialog and its service entry opens the customer service helper.
        CommonTipPhoneServerBinding serverBinding = createBindingView(R.layout.common_tip_phone_server);
        serverBinding.tipPhone.setOnClickListener(view1 -> getServiceCallDialog(context).show());
        serverBinding.tipServer.setOnClickListener(view12 -> CustomerServiceHelper.openService(context));

        // Returns the configured TooltipUtils; this method does not call any show method on it.
        // The tooltip is placed below and start-aligned to view, marginY dp away, fades over 500
        // ms, and a tap on it does not hide it.
        return TooltipUtils
                .on(view)
                .customView(serverBinding.getRoot())
                .color(Color.BLACK)
                .animation(new TooltipUtils.FadeTooltipAnimation(500L))
                .clickToHide(false)
                .distanceWithViewDP(marginY)
                .clickIntercept(true)
                .marginDP(13, 0)
                .position(TooltipUtils.Position.BOTTOM)
                .align(TooltipUtils.ALIGN.START);
    }

    public static PagerPopupHelper showUsableCoupon(Context context, String couponId, CustomPagerListener listener) {
        // context must be a BaseActivity. The pager is created by class name with the one-argument
        // constructor; if that fails a null pager goes into PagerPopupHelper and getPager().setObj
        // then throws.
        PagerPopupHelper popupHelper =  new PagerPopupHelper(context, getBasePager((BaseActivity) context, "com.sollelia.sollelia.module.user.pager.UseExtendPeriodCouponPager"));
        HashMap<String, Object> obj = new HashMap<>(1);
        obj.put("couponId", couponId);
        // The couponId map, the back-reference to the popup and the listener are all set before
        // showWithPagerInfo, so the pager can read them while it is shown.
        popupHelper.getPager().setObj(obj);
        popupHelper.getPager().setReference(popupHelper);
        popupHelper.setPagerListener(listener);
        popupHelper.showWithPagerInfo();
        return popupHelper;
    }

    /**
     * 处理支付流程中，支付密码相关操作。
     * @param context 此处必须传入BaseActivity
     * @param finishCallback 输入完成后的回调
     * @return 用户没有设置密码时弹框提示去设置页，并返回null
     */
    public static PasswordDialog showPayPasswordDialog(BaseActivity context, PayPwdView.InputFinishCallback finishCallback) {
        // Reads the stored user's pay password flag. Without a password the user sees a prompt
        // leading to the setup screen and null is returned, so callers must null-check; otherwise
        // a PasswordDialog is shown at once and returned.
        if (!SpUtil.getUser().getPayPwdFlag()) {
            RemindDialog remindDialog = new RemindDialog(context);
            remindDialog.setTitle("未设置平台交易密码，现在去设置？")
                    .setDescVisibility(View.GONE)
                    .setCancelText("取消")
                    .setSureText("确定")
                    .setSureClickListener(view -> {
                        remindDialog.dismiss();
                        // Passes null params and true to BaseActivity.startActivity; the prompt is
                        // dismissed before the setup screen is launched.
                        context.startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity", null, true);
                    })
                    .show();
            return null;
        } else {
            PasswordDialog dialog = new PasswordDialog(context, finishCallback);
            dialog.showStyleDialog();
            return dialog;
        }
    }

    public static boolean checkPermissions(String permission) {
        // Checked against the application context, so it reports only whether the permission is
        // granted now; it does not request anything.
        return ContextCompat.checkSelfPermission(CommonApplication.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 初始化PieChart
     * @param chart
     * @param holeRadius 中心圆半径
     * @param transparentCircleRadius 透明圆半径
     */
    public static void initChart(PieChart chart, float holeRadius, float transparentCircleRadius) {
        // Values are shown as percentages, the hole and transparent circle radii are in percent of
        // the chart as MPAndroidChart defines them, and the transparent ring has alpha 0 so it
        // does not show.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawCenterText(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(ViewUtils.getColor(R.color.gray_DEDEDE));
        chart.setTransparentCircleAlpha(0);

        chart.setHoleRadius(holeRadius);
        chart.setTransparentCircleRadius(transparentCircleRadius);

        // 270 degrees starts the first slice at the top. All touch and rotation are turned off, so
        // the earlier highlight-per-tap setting has no effect while touch is disabled.
        chart.setRotationAngle(270);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setEnabled(false);
        chart.setTouchEnabled(false);

        Legend l = chart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);

        // One entry of value 1 in a single gray color with values hidden fills the whole ring,
        // giving an empty gray chart until the caller sets real data.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(1));

        PieDataSet set = new PieDataSet(entries, "");
        set.setDrawValues(false);

        int[] colors = new int[1];
        colors[0] = ViewUtils.getColor(R.color.gray_DEDEDE);

        set.setColors(colors);

        PieData pieData = new PieData(set);
        chart.setData(pieData);
        chart.invalidate();
    }

    /**
     * 截图
     * @param activity
     * @param shareTitle
     * @param needInVisibleViews 需要在截图时隐藏的View
     */
    public static void shareScreen(BaseActivity activity, String shareTitle, View... needInVisibleViews) {
        // The views are hidden before the share dialog takes the screenshot so they do not appear
        // in it; the same views are passed to ScreenShareDialog.
        ViewUtils.setViewInVisible(needInVisibleViews);
        new ScreenShareDialog(activity).share(shareTitle, needInVisibleViews);
    }

    /**
     * Arguments come in the order left, right, top, bottom, unlike setMargins, which takes left,
     * top, right, bottom; the call below reorders them. Returns null for a null view.
     */
    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isDp, int left, int right, int top, int bottom) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // When the current params have no margins, a new MarginLayoutParams is made that
            // copies only width and height, so subclass-specific fields like weight or gravity are
            // not kept.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        if (isDp) {
            // Converts each value with the application context and rounds to nearest: 8dp at
            // density 2.75 gives 22.0 + 0.5, so 22px.
            left = dp2px(CommonApplication.getApplication(), left);
            right = dp2px(CommonApplication.getApplication(), right);
            top = dp2px(CommonApplication.getApplication(), top);
            bottom = dp2px(CommonApplication.getApplication(), bottom);
        }
        marginLayoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(marginLayoutParams);
        return marginLayoutParams;
    }

    /**
     * Stops the animation, then recycles the bitmap of every BitmapDrawable frame and clears frame
     * and container callbacks so they no longer refer to a view. A recycled bitmap cannot be
     * drawn, so the drawable must not be shown again after this.
     */
    public static void tryRecycleAnimationDrawable(android.graphics.drawable.AnimationDrawable drawable) {
        if (drawable != null) {
            drawable.stop();
            for(int i = 0; i < drawable.getNumberOfFrames(); i++) {
                final Drawable frame = drawable.getFrame(i);

                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                frame.setCallback(null);
            }
            drawable.setCallback(null);
        }
    }
}
