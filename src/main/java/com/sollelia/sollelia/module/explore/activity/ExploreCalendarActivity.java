/*
 * Shows a daily calendar card and lets the user share a picture of it. initView registers an
 * observer on the view model's LiveData and then asks for the calendar. Each emitted bean is
 * stored, set as the binding variable and written into the views inside flContent by hand. A tap
 * on a share icon is acted on only once a bean has arrived. It then requests the storage
 * permission group, captures flContent as a bitmap, writes it to a JPEG under the external storage
 * root and passes that path to ShareHelper. Entering and leaving the screen both use a
 * slide-from-top transition.
 */
package com.sollelia.sollelia.module.explore.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityExploreCalendarBinding;
import com.sollelia.sollelia.module.explore.model.ExploreCalendarBean;
import com.sollelia.sollelia.module.explore.viewmodel.ExploreCalendarViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareHelper;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.TimeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ================================================
 * Description:发现 -- 日历分享
 * ================================================
 */
public class ExploreCalendarActivity extends BaseActivity<ExploreActivityExploreCalendarBinding,
        ExploreCalendarViewModel> {

    /**
     * Latest bean from the view model. It is null until the first emission, and onClick ignores
     * taps while it is null.
     */
    private ExploreCalendarBean calendarBean;
    /**
     * Created while the activity is constructed on the main thread, so its delayed runnables also
     * run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        ImmersionBar.with(this).reset().statusBarColor(R.color.red_FFF9F0).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();

        mViewDataBinding.ivBack.setOnClickListener(v -> finish());

        // The observer is bound to this activity's lifecycle, so emissions reach bindCalendarBean
        // only while the screen is active.
        mViewModel.liveData.observe(this, bean -> bindCalendarBean(bean));

        // The result is delivered through the observer registered above, not returned here.
        mViewModel.loadCalendar();
    }

    private void bindCalendarBean(ExploreCalendarBean bean) {
        calendarBean = bean;
        // Updates the data-binding variable; bindCalendarViews then also fills the card's views
        // directly from the same bean.
        mViewDataBinding.setCalendar(calendarBean);
        bindCalendarViews();
    }

    /**
     * Enables and builds flContent's drawing cache, then waits 100 ms before reading it. The
     * cached bitmap is saved to a file, and that file path is handed to the share helper for the
     * chosen platform.
     */
    private void shareToPlatform(final SHARE_MEDIA platform) {
        mViewDataBinding.flContent.setDrawingCacheEnabled(true);
        mViewDataBinding.flContent.buildDrawingCache();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bitmap belongs to the view's drawing cache. If this returns null, saveBitmap
                // writes nothing, and the share below still points at the fixed path.
                Bitmap bitmap = mViewDataBinding.flContent.getDrawingCache();
                saveBitmap(bitmap, "calenderShare.jpg");
                // Runs only after saveBitmap has finished compressing, because destroying the
                // cache releases the bitmap that was just read.
                mViewDataBinding.flContent.destroyDrawingCache();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This path must match the folder and file name that saveBitmap used
                        // above.
                        ShareHelper.with(getBaseActivity()).shareImage(platform, Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/share/calenderShare.jpg");
                    }
                });
            }
        }, 100);
    }

    /**
     * Writes the bitmap as a JPEG into a share folder under the external storage root. A file that
     * already has this name is truncated and overwritten. An IOException is printed and otherwise
     * ignored, and a null bitmap returns before anything is touched.
     */
    private void saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null)
            return;
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/share");
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            if (!file.exists())
                file.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 90 on Bitmap.compress's 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every tap goes to super first. Sharing starts only after a bean is loaded and the storage
     * permission is granted. The view id picks the platform constant, and ids that are not share
     * icons do nothing.
     */
    @Override
    public void onClick(final View view) {
        super.onClick(view);
        if (calendarBean != null) {
            PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (view.getId() == R.id.iv_wechat) {
                        shareToPlatform(SHARE_MEDIA.WEIXIN);
                    } else if (view.getId() == R.id.iv_wechatm) {
                        shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else if (view.getId() == R.id.iv_qq) {
                        shareToPlatform(SHARE_MEDIA.QQ);
                    } else if (view.getId() == R.id.iv_sina) {
                        shareToPlatform(SHARE_MEDIA.SINA);
                    }
                }

                @Override
                public void onDenied() {

                }
            }).request();
        }
    }

    /**
     * Looks the views up inside flContent so everything filled here is part of the shared
     * snapshot. The date comes from getToday millis: the first pattern gives year and month, and
     * "dd" gives a two-digit day, for example the 5th shows "05". The avatar and nickname row is
     * filled only when logged in.
     */
    private void bindCalendarViews() {
        View root = mViewDataBinding.flContent;
        TextView solarCalendar = root.findViewById(R.id.tv_solar_calendar);
        TextView lunarCalendar = root.findViewById(R.id.tv_lunar_calendar);
        TextView day = root.findViewById(R.id.tv_day);
        TextView week = root.findViewById(R.id.tv_week);
        TextView soup = root.findViewById(R.id.tv_soup);
        TextView appropriate = root.findViewById(R.id.tv_appropriate);
        TextView avoid = root.findViewById(R.id.tv_avoid);
        TextView tvNickName = root.findViewById(R.id.tv_nick_name);
        ImageView ivHeader = root.findViewById(R.id.iv_header);
        LinearLayout llHeader = root.findViewById(R.id.ll_header);
        solarCalendar.setText(TimeUtils.millis2String("yyyy年MM月", calendarBean.getToday()));
        day.setText(TimeUtils.millis2String("dd", calendarBean.getToday()));
        lunarCalendar.setText(calendarBean.getLunarCalendar());
        week.setText(calendarBean.getWeek());
        soup.setText(calendarBean.getCarlet());
        appropriate.setText(calendarBean.getSuitable());
        avoid.setText(calendarBean.getAvoid());
        if (SpUtil.isLogin()) {
            llHeader.setVisibility(View.VISIBLE);
            // The default user icon is shown while the URL loads or when it cannot be used.
            GlideUtils.loadUrlImage(getBaseContext(), calendarBean.getHeadImg(), ivHeader,
                    R.mipmap.common_icon_user_default);
            tvNickName.setText(calendarBean.getNickName());
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the card layout does not shift
            // for logged-out users.
            llHeader.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Applied before the content layout is set, so the screen slides in from the top.
        overridePendingTransition(R.anim.slide_top_in, 0);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.explore_activity_explore_calendar;
    }

    @Override
    protected Class<ExploreCalendarViewModel> getViewModelClass() {
        return ExploreCalendarViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the entry animation so the screen slides back out to the top.
        overridePendingTransition(0, R.anim.slide_top_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Covers exits through finish(), such as the back icon, with the same slide-out.
        overridePendingTransition(0, R.anim.slide_top_out);
    }
}
