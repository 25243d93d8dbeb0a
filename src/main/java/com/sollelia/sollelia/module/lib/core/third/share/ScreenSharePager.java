/*
 * Renders an off-screen poster view into share images and hands them to the Umeng share SDK.
 * showShareDialog captures the window and reads the QR file on io threads with RxJava, then builds
 * the poster on the main thread. shareViewGroup and shareComposedPage capture given views, post
 * the view updates to the UI thread and wait for them. Every path first writes a QR code to
 * SHARE_CODE_PATH and finishes by storing the poster in shareImage and its thumbnail in
 * posterView. shareTo then sends whatever shareImage holds through one shared listener.
 */
package com.sollelia.sollelia.module.lib.core.third.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.base.OnConfirmListener;
import com.sollelia.sollelia.module.lib.core.databinding.ThirdPagerShareScreenBinding;
import com.sollelia.sollelia.module.lib.core.third.widget.ShareScreenView;
import com.sollelia.sollelia.module.lib.core.util.BitmapUtil;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.util.QRCodeUtil;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * description : 分享
 */
public class ScreenSharePager extends BasePager<ThirdPagerShareScreenBinding, DefaultViewModel> {

    /**
     * The share QR code is written to and read back from a single fixed file under external
     * storage, so each new share overwrites the previous code image.
     */
    private static final String SHARE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/demoapp/share/";
    /**
     * Joined to SHARE_DIR, this gives the single path that all three build paths write the QR code
     * to and decode it back from.
     */
    private static final String SHARE_CODE_FILE_NAME = "shareCode.jpg";
    private static final String SHARE_CODE_PATH = SHARE_DIR + SHARE_CODE_FILE_NAME;//分享二维码下载到本地的地址
    /**
     * Public and set only by showShareScreen; shareViewGroup and shareComposedPage build into a
     * local variable of the same name and leave this field unchanged.
     */
    public Bitmap shareBitmap;
    /**
     * Also set only by showShareScreen: the copy of shareBitmap scaled to 30x35dp.
     */
    public Bitmap thumbnailBitmap;

    /**
     * Poster view built in code; initShareViews caches its child views in the fields below, and
     * each build fills them before the view is rendered to a bitmap.
     */
    private ShareScreenView shareScreenView;
    private ImageView shareImageView;
    private ImageView logoView;
    private TextView titleView;
    private TextView descView;
    private ImageView codeView;
    /**
     * Thumbnail image in the pager's own layout; every build path sets it to the latest poster
     * thumbnail.
     */
    private ImageView posterView;

    private UMShareListener shareListener;
    /**
     * Replaced by every build path that completes and read by shareTo; a build that stops early
     * leaves the previous value in place.
     */
    private UMImage shareImage;
    /**
     * This URL is encoded into the QR code whenever the caller passes no share parameters.
     */
    public static final String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.sollelia.sollelia";

    public ScreenSharePager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.third_pager_share_screen;
    }

    @Override
    protected void initView() {
        // The poster views must exist before any share method runs, because every later step
        // writes into them.
        initShareViews();
        // Clicks from the binding are routed to this pager's onClick, which maps the four share
        // buttons.
        mViewDataBinding.setClickListener(this);
        // Taken from the pager binding, not from the poster view, after initShareViews has run.
        posterView = mViewDataBinding.thumbnailImage;

        //创建文件目录
        FileUtils.createFile(SHARE_DIR, SHARE_CODE_FILE_NAME);
    }


    /**
     * Each of the four share buttons maps to one platform; clicks on any other id get only the
     * base handling from super.onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.share_wechat) {
            shareTo(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.share_wechatm) {
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (v.getId() == R.id.share_qq) {
            shareTo(SHARE_MEDIA.QQ);
        } else if (v.getId() == R.id.share_sina) {
            shareTo(SHARE_MEDIA.SINA);
        }
    }

    public void shareTo(SHARE_MEDIA share_media) {
        // Sina is checked for an installed client before sharing and stops with a toast if none is
        // found. The other platforms are handed to the share SDK without this check.
        if (share_media.equals(SHARE_MEDIA.SINA) && !UMShareAPI.get(getBaseActivity()).isInstall(getBaseActivity(), SHARE_MEDIA.SINA)) {
            ToastHelper.showText("未安装新浪微博客户端");
            return;
        }
        // shareImage is whatever the last poster build stored. If no poster was built yet, it is
        // still null when this runs.
        new ShareAction(activity).setPlatform(share_media).setCallback(getShareListener()).withText("示例平台").withMedia(shareImage).share();
        // The dialog closes right after the share is started. The loading and result toasts come
        // from the listener.
        closeDialog();
    }


    /**
     * 隐藏分享面板选项
     */
    public void hideShareViews() {
        // GONE removes both option rows from the layout as well as hiding them; nothing in this
        // class shows them again.
        mViewDataBinding.shareOptionOne.setVisibility(View.GONE);
        mViewDataBinding.shareOptionTwo.setVisibility(View.GONE);
    }

    /**
     * @param onDownloadFinishListener 下载分享图片回调(注意线程)
     * @param views                    隐藏图片：字体布局不想被截入时放入参数
     */
    public void showShareDialog(String shareUrl, String shareParams, OnConfirmListener onDownloadFinishListener, View... views) {
        // An empty shareUrl ends the call at once, with no QR code and no capture. The URL itself
        // is only used for this check.
        if (TextUtils.isEmpty(shareUrl)) return;
        // Title and description are set here on the calling thread; showShareScreen later sets
        // only the images, so these texts must be in place before it renders the poster.
        titleView.setText("示例平台");
        if (!TextUtils.isEmpty(shareParams)) {
            descView.setText("哎呦，这个产品不错哦~");
        } else {
            descView.setText("示例平台你的朋友都在");
        }
        //生成二维码
        Bitmap logoBitmap = BitmapFactory.decodeResource(ViewUtils.getResource(), R.mipmap.logo_sharp);
        //无参数时取默认地址
        boolean qrImage;
        // A non-empty shareParams string is encoded as the QR content. Otherwise the default
        // SHARE_URL is used. The logo bitmap is passed to the generator along with the content.
        if (!TextUtils.isEmpty(shareParams)) {
            // Every build path asks for a 280x280 QR image with the decoded logo, written to the
            // shared file SHARE_CODE_PATH, so a new build replaces the previous code.
            qrImage = QRCodeUtil.createQRImage(shareParams, 280, 280, logoBitmap, SHARE_CODE_PATH);
        } else {
            qrImage = QRCodeUtil.createQRImage(SHARE_URL, 280, 280, logoBitmap, SHARE_CODE_PATH);
        }
        // If the QR file could not be written, nothing is shown and the dialog stays open.
        if (!qrImage) return;
        //开始异步和并图片
        Observable.zip(
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // The file is read back from disk because the generator reports only
                        // success, not the bitmap.
                        Bitmap bitmap = BitmapFactory.decodeFile(SHARE_CODE_PATH);
                        // If the file cannot be decoded, the bitmap is null, and RxJava 2 turns an
                        // onNext with null into an onError, which ends in closeDialog.
                        emitter.onNext(bitmap);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // The window capture runs while the views passed in are hidden by
                        // onSubscribe. This keeps them out of the screenshot.
                        Bitmap bitmap = FileUtils.captureWindow(activity);
                        // This capture runs on an io thread; a null capture is turned into onError
                        // in the same way.
                        emitter.onNext(bitmap);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new BiFunction<Bitmap, Bitmap, Object>() {
                    // apply runs once both sources have emitted; each source emits once and never
                    // completes, so only one pair is formed and the observer's onComplete is never
                    // reached.
                    @Override
                    public Object apply(Bitmap o, Bitmap o2) throws Exception {
                        // The list order is fixed: index 0 is the decoded QR code and index 1 is
                        // the window capture. onNext relies on this order.
                        return toList(o, o2);
                    }

                    public Object toList(Bitmap bitmap, Bitmap bitmap1) throws Exception {
                        List<Bitmap> rst = new ArrayList<>();
                        rst.add(bitmap);
                        rst.add(bitmap1);
                        return rst;
                    }
                }
        ).subscribe(new Observer<Object>() {
            // zip calls onSubscribe before it subscribes to either source, so the views are hidden
            // on the subscribing thread before the io work can start.
            @Override
            public void onSubscribe(Disposable disposable) {
                //截图前隐藏侧
                ViewUtils.setViewInVisible(views);
            }

            @Override
            public void onNext(Object o) {
                // observeOn moved both results to the main thread, so the views are shown again
                // there, before the poster is built.
                ViewUtils.setViewVisible(views);
                // The cast holds because apply always returns the ArrayList built by toList.
                shareBitmaps = (List<Bitmap>) o;
                //生成海报
                showShareScreen(onDownloadFinishListener, shareBitmaps.get(0), shareBitmaps.get(1));
            }

            @Override
            public void onError(Throwable e) {
                ViewUtils.setViewVisible(views);
                // On any failure the views are restored and the dialog is closed, and the listener
                // is never called.
                closeDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Set only by showShareDialog's result: index 0 is the decoded QR bitmap and index 1 is the
     * window capture; it keeps the last pair received.
     */
    public List<Bitmap> shareBitmaps;

    /**
     * 合并bitmap
     */
    public Bitmap composeLongImage(Bitmap head, Bitmap body, Bitmap time, Bitmap footer) {
        // Total height is head + time + body + footer + 40dp. Width comes from head alone, so
        // wider parts are clipped.
        Bitmap rst = Bitmap.createBitmap(head.getWidth(), head.getHeight() + time.getHeight() + body.getHeight() + footer.getHeight() + ViewUtils.dp2px(getBaseActivity(), 40), Bitmap.Config.ARGB_8888);
        // For example, with a 600px head, a 90px time strip, a 1500px list, a 300px footer and 1dp
        // = 3px, the result is 600 + 90 + 1500 + 300 + 120 = 2610px tall.
        Canvas canvas = new Canvas(rst);
        // The fill covers the whole result, so the gaps between parts and any area that narrower
        // parts leave uncovered show #F6F7F9.
        canvas.drawColor(Color.parseColor("#F6F7F9"));
        canvas.drawBitmap(head, new Matrix(), null);//头部
        // The time strip starts 20dp above the bottom of the head, so it overlaps the head's lower
        // edge.
        canvas.drawBitmap(time, 0, head.getHeight() - ViewUtils.dp2px(getBaseActivity(), 20), null);//时间等标签
        // The list starts 40dp below the head, which leaves room for the time strip. For example,
        // with a 600px head and 1dp = 3px, it starts at 720px.
        canvas.drawBitmap(body, 0, head.getHeight() + ViewUtils.dp2px(getBaseActivity(), 40), null);//列表
        // The footer is inset 38dp from the left and placed 60dp below head + body, which uses up
        // the 40dp margin plus 20dp.
        canvas.drawBitmap(footer, ViewUtils.dp2px(getBaseActivity(), 38), head.getHeight() + body.getHeight() + ViewUtils.dp2px(getBaseActivity(), 60), null);//底部
        return rst;
    }

    /**
     * 合并bitmap
     */
    public Bitmap concatBitmaps(Bitmap head, Bitmap body) {
        // The result is 140dp taller than head + body. That extra space below the list is left
        // transparent.
        Bitmap rst = Bitmap.createBitmap(head.getWidth(), head.getHeight() + body.getHeight() + ViewUtils.dp2px(getBaseActivity(), 140), Bitmap.Config.ARGB_8888);
        // For example, a 600px head and a 1500px list at 1dp = 3px give 600 + 1500 + 420 = 2520px
        // of height.
        Canvas canvas = new Canvas(rst);
        canvas.drawBitmap(head, new Matrix(), null);//头部
        canvas.drawBitmap(body, 0, head.getHeight(), null);//列表
        return rst;
    }

    /**
     * 截长图，不含最后一项
     */
    public Bitmap captureRecyclerViewItems(RecyclerView recyclerView) {
        // Stays null, and is returned as null, when the list has no adapter.
        Bitmap bigBitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // The last adapter item is left out of the long image on purpose.
            int itemCount = adapter.getItemCount() - 1;
            int length = 0;
            Paint paint = new Paint();
            // The cache limit is one eighth of the max heap, counted in KiB. LruCache counts one
            // per entry here, so this is an entry limit, not a size limit.
            int size = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> lruCache = new LruCache(size);
            // This 1x1 bitmap only provides a default density to stamp on each item's drawing
            // cache.
            Bitmap tBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            for (int i = 0; i < itemCount; i++) {
                // A fresh holder is created and bound through the adapter for every position, so
                // no holder is recycled and the list on screen is not touched.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                // Each item is measured at the list width minus 20dp on each side, with its height
                // left free. Holders are made and bound off-screen, not taken from the visible
                // list.
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth() - ViewUtils.dp2px(getBaseActivity(), 20) * 2, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // For example, with a 1080px list and 1dp = 3px, each item is measured 960px wide
                // and laid out from 60px to 1020px.
                viewHolder.itemView.layout(ViewUtils.dp2px(getBaseActivity(), 20), 0, recyclerView.getMeasuredWidth() - ViewUtils.dp2px(getBaseActivity(), 20), viewHolder.itemView.getMeasuredHeight());
                // Each position has its own item view, so each cached bitmap put into the cache
                // belongs to a separate view.
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap drawingCache = viewHolder.itemView.getDrawingCache();

                drawingCache.setDensity(tBitmap.getDensity());
                if (drawingCache != null) {
                    lruCache.put(String.valueOf(i), drawingCache);
                }
                // The total height is the sum of the measured item heights. With zero usable
                // items, the bitmap is created with the minimum height of 1.
                length += viewHolder.itemView.getMeasuredHeight();
            }
            // The long image spans the list's full measured width, so the 20dp strips on either
            // side of the items show only the copied background.
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), Math.max(length, 1), Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a plain color background is copied onto the long image. Other drawables leave
            // it transparent.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            int top = 0;
            for (int i = 0; i < itemCount; i++) {
                Bitmap bitmap = lruCache.get(String.valueOf(i));
                // Items are drawn 20dp from the left, matching the inset used when they were laid
                // out.
                bigCanvas.drawBitmap(bitmap, ViewUtils.dp2px(getBaseActivity(), 20), top, paint);
                // top advances by each item's own bitmap height, so the items stack with no gap
                // between them.
                top += bitmap.getHeight();
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * Passes straight through to captureRecyclerViewItems, so it also leaves out the last item and
     * returns null when there is no adapter.
     */
    public Bitmap captureRecyclerView(RecyclerView recyclerView) {
        return captureRecyclerViewItems(recyclerView);//传入滚动数据的RecyclerView
    }

    public Bitmap captureConstraintLayout(ConstraintLayout constraintLayout) {
        // The capture is 20dp taller than the layout. The gradient rect fills that extra strip
        // too, and the time strip from composeLongImage overlaps it.
        Bitmap bitmap = Bitmap.createBitmap(constraintLayout.getWidth(), constraintLayout.getHeight() + ViewUtils.dp2px(getBaseActivity(), 20), Bitmap.Config.ARGB_8888);
        // For example, a 600px-tall header at 1dp = 3px is captured 660px tall, with the gradient
        // under the whole height.
        Canvas canvas = new Canvas(bitmap);
        //屏幕顶部渐变设置
        Paint paintBg = new Paint();
        // The gradient runs diagonally across the layout's own size. CLAMP repeats the end colour
        // below it.
        paintBg.setShader(new LinearGradient(0, 0, constraintLayout.getWidth(), constraintLayout.getHeight(), ViewUtils.getColor(R.color.blue_91B3FF), ViewUtils.getColor(R.color.blue_4C6FFF), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, constraintLayout.getWidth(), bitmap.getHeight(), paintBg);
        constraintLayout.draw(canvas);
        return bitmap;
    }

    public Bitmap captureViewGroup(ViewGroup viewGroup) {
        // The group is drawn at its current laid-out size; a group with zero width or height makes
        // createBitmap throw, which shareViewGroup catches and turns into closeDialog.
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        viewGroup.draw(canvas);
        return bitmap;
    }

    public Bitmap captureLinearLayout(LinearLayout linearLayout) {
        // Used for both the time strip and the footer; like captureViewGroup, it draws the layout
        // at its current size.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        return bitmap;
    }

    /**
     * 请求接口带shareParams参数分享
     */
    public void shareViewGroup(ViewGroup viewGroup, String shareParams, OnConfirmListener onDownloadFinishListener) {
        // Any exception closes the dialog on the UI thread, and the callback is not called.
        try {
            // The steps run in this order: write the QR file, capture the group, decode the QR
            // file, fill and render the poster, then make the thumbnail; the poster needs both
            // bitmaps in its views before it is rendered.
            boolean success;
            //生成二维码
            if (TextUtils.isEmpty(shareParams)) {
                success = QRCodeUtil.createQRImage(SHARE_URL, 280, 280, BitmapFactory.decodeResource(ViewUtils.getResource(), R.mipmap.logo_sharp), SHARE_CODE_PATH);
            } else {
                success = QRCodeUtil.createQRImage(shareParams, 280, 280, BitmapFactory.decodeResource(ViewUtils.getResource(), R.mipmap.logo_sharp), SHARE_CODE_PATH);
            }
            // If QR creation fails, the method returns silently with no dialog close and no
            // callback.
            if (!success) return;
            // The group is drawn on the thread running this method, not posted to the UI thread.
            Bitmap bitmap = captureViewGroup(viewGroup);
            // 首先保证这两个不能为空，否则分享会崩溃
            Bitmap bitmap2 = BitmapFactory.decodeFile(SHARE_CODE_PATH);
            if (bitmap == null || bitmap2 == null) {
                ViewUtils.runOnUiThread(this::closeDialog);
                return;
            }

            fillPoster(bitmap, bitmap2, shareParams);
            // requestLayout is called after fillPoster has returned, once the new picture is in
            // shareImageView.
            shareImageView.requestLayout();
            // The poster is the screen width wide and the captured height plus 80dp tall, which
            // leaves room for the logo, text and code.
            Bitmap shareBitmap = BitmapUtil.createBitmap(shareScreenView, ScreenUtils.getScreenWidth(activity), bitmap.getHeight() + ViewUtils.dp2px(getBaseActivity(), 80));
            shareImage = new UMImage(activity, shareBitmap);
            int width = ViewUtils.dp2px(activity, 30);
            // The thumbnail is 30dp wide and keeps the poster's aspect ratio. For example, a
            // 1080x2400 poster at 1dp = 3px gives 90x200.
            int height = width * shareBitmap.getHeight() / shareBitmap.getWidth();
            Bitmap thumbShareMap = FileUtils.zoomBitmap(shareBitmap, width, height);
            // Setting the thumbnail, using it as the share thumb and calling the callback all
            // happen together on the UI thread, after shareImage has already been replaced.
            ViewUtils.runOnUiThread(() -> {
                posterView.setImageBitmap(thumbShareMap);
                shareImage.setThumb(new UMImage(activity, thumbShareMap));
                if (onDownloadFinishListener != null) {
                    onDownloadFinishListener.onConfirm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ViewUtils.runOnUiThread(this::closeDialog);
        }
    }

    /**
     * Sets the picture, logo, texts and code on the poster's views on the UI thread, and waits for
     * them so that the poster is drawn with them.
     */
    private void fillPoster(Bitmap bitmap, Bitmap bitmap2, String shareParams) throws InterruptedException {
        // A count of one: the wait ends as soon as the posted block finishes.
        CountDownLatch viewsReady = new CountDownLatch(1);
        // The view setters run on the UI thread while the calling thread blocks below.
        ViewUtils.runOnUiThread(() -> {
            try {
                shareImageView.setImageBitmap(bitmap);
                logoView.setImageResource(R.mipmap.logo_sharp);

                titleView.setText("示例平台");
                if (!TextUtils.isEmpty(shareParams)) {
                    descView.setText("哎呦，这个产品不错哦~");
                } else {
                    descView.setText("示例平台你的朋友都在");
                }
                codeView.setImageBitmap(bitmap2);
            } finally {
                viewsReady.countDown();
            }
        });
        // Blocks until the posted block has run; an interrupt throws InterruptedException, which
        // both callers catch and turn into closeDialog.
        viewsReady.await();
    }

    /**
     * Composes a long page image from header, time strip, list and footer, then turns it into a
     * poster with the same QR, fill, render and thumbnail steps as shareViewGroup.
     */
    public void shareComposedPage(ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView, LinearLayout footer, TextView time, String shareParams, OnConfirmListener onDownloadFinishListener) {
        try {
            // The time view is hidden for the capture. The finally block shows it again on every
            // path, including early returns.
            time.setVisibility(View.INVISIBLE);
            boolean success;
            //生成二维码
            if (TextUtils.isEmpty(shareParams)) {
                success = QRCodeUtil.createQRImage(SHARE_URL, 280, 280, BitmapFactory.decodeResource(ViewUtils.getResource(), R.mipmap.logo_sharp), SHARE_CODE_PATH);
            } else {
                success = QRCodeUtil.createQRImage(shareParams, 280, 280, BitmapFactory.decodeResource(ViewUtils.getResource(), R.mipmap.logo_sharp), SHARE_CODE_PATH);
            }
            // A failed QR write returns here with no close and no callback, though the finally
            // still shows the time view. A list with no adapter captures as null, and
            // composeLongImage then throws, which the catch turns into closeDialog.
            if (!success) return;
            //头部
            Bitmap constraintLayoutBitmap = captureConstraintLayout(constraintLayout);
            //时间
            Bitmap timeBitmap = captureLinearLayout(linearLayout);
            //列表
            Bitmap longBitmap = captureRecyclerView(recyclerView);
            //页脚
            Bitmap footerBitmap = captureLinearLayout(footer);
            // composeLongImage takes its parts in the order head, body, time, footer, which is not
            // the order they were captured in.
            Bitmap bitmap = composeLongImage(constraintLayoutBitmap, longBitmap, timeBitmap, footerBitmap);

            // Decoded only after the long image is composed; a null here ends in closeDialog
            // instead of a poster.
            Bitmap bitmap2 = BitmapFactory.decodeFile(SHARE_CODE_PATH);
            if (bitmap == null || bitmap2 == null) {
                ViewUtils.runOnUiThread(this::closeDialog);
                return;
            }

            fillPoster(bitmap, bitmap2, shareParams);
            shareImageView.requestLayout();
            // For example, a 2610px composed image at 1dp = 3px gives a poster 2610 + 240 = 2850px
            // tall.
            Bitmap shareBitmap = BitmapUtil.createBitmap(shareScreenView, ScreenUtils.getScreenWidth(activity), bitmap.getHeight() + ViewUtils.dp2px(getBaseActivity(), 80));
            shareImage = new UMImage(activity, shareBitmap);
            int width = ViewUtils.dp2px(activity, 30);
            // A 1080x2850 poster at 1dp = 3px gives a 90x237 thumbnail, because integer division
            // drops the .5 of 237.5.
            int height = width * shareBitmap.getHeight() / shareBitmap.getWidth();
            Bitmap thumbShareMap = FileUtils.zoomBitmap(shareBitmap, width, height);
            ViewUtils.runOnUiThread(() -> {
                posterView.setImageBitmap(thumbShareMap);
                shareImage.setThumb(new UMImage(activity, thumbShareMap));
                if (onDownloadFinishListener != null) {
                    onDownloadFinishListener.onConfirm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ViewUtils.runOnUiThread(this::closeDialog);
        } finally {
            time.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 生成海报
     */
    public void showShareScreen(OnConfirmListener onDownloadFinishListener, Bitmap qrCodeBitmap, Bitmap shareMap) {
        //二维码、分享顶部图片
        codeView.setImageBitmap(qrCodeBitmap);
        // The poster views are set directly, without posting, so this method needs the UI thread;
        // showShareDialog calls it from its main-thread observer.
        shareImageView.setImageBitmap(shareMap);
        logoView.setImageResource(R.mipmap.logo_sharp);

        int width = ScreenUtils.getScreenWidth(activity);
        // The poster height is screen height + 80dp, which is fixed here rather than taken from
        // the shown image.
        int height = ScreenUtils.getScreenHeight(activity) + ViewUtils.dp2px(activity, 80);
        // Stored in the public field, unlike the other build paths, which keep their poster in a
        // local variable.
        shareBitmap = BitmapUtil.createBitmap(shareScreenView, width, height);
        shareImage = new UMImage(activity, shareBitmap);
        width = ViewUtils.dp2px(activity, 30);
        // This thumbnail is a fixed 30x35dp and does not keep the poster's aspect ratio, unlike
        // the other share paths.
        height = ViewUtils.dp2px(activity, 35);
        thumbnailBitmap = FileUtils.zoomBitmap(shareBitmap, width, height);
        posterView.setImageBitmap(thumbnailBitmap);
        shareImage.setThumb(new UMImage(activity, thumbnailBitmap));
        if (onDownloadFinishListener != null) {
            // The callback runs on whichever thread calls this method. From showShareDialog that
            // is the main-thread observer.
            onDownloadFinishListener.onConfirm();
        }
    }

    private UMShareListener getShareListener() {
        // One listener is created lazily and reused for every share from this pager.
        if (shareListener == null) {
            shareListener = new UMShareListener() {

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    // Only a successful result calls onShareSuccess; errors and cancels just hide
                    // the loading and show a toast.
                    activity.hideLoading();
                    activity.onShareSuccess();
                    ToastHelper.showText("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    activity.hideLoading();
                    ToastHelper.showText("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    activity.hideLoading();
                    ToastHelper.showText("分享取消");
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // Loading is shown when the share starts. Each of the three end callbacks
                    // hides it again.
                    activity.showLoading();
                }
            };
        }
        return shareListener;
    }

    /**
     * 分享页面
     */
    private void initShareViews() {
        // The poster view is built in code and never attached to the pager layout. It is only
        // rendered into bitmaps.
        shareScreenView = new ShareScreenView(activity);
        // ShareScreenView's getters hand back its child views, and these fields keep them for
        // every build path.
        shareImageView = shareScreenView.getShare_screen_image();
        logoView = shareScreenView.getShare_screen_logo();
        codeView = shareScreenView.getShare_screen_code();
        descView = shareScreenView.getShare_screen_desc();
        titleView = shareScreenView.getShare_screen_title();
    }
}
