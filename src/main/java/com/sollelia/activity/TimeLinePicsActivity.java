/*
 * Shows a swipeable pager of large timeline images. The intent supplies a list of relative image
 * paths and a start index. Each page inflates a loading view and starts an ImageDownLoadTask,
 * which fetches PICURLPRE plus the path over HTTP on a background thread. When the task completes
 * it hides the spinner and shows either the bitmap or a small failure box with a toast. The
 * activity finishes itself whenever it stops.
 */
package com.sollelia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.util.MyUtil;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 *
 * 时间轴的展示大图
 *
 */
public class TimeLinePicsActivity extends XSBaseAct {
    private static final String PICURLPRE = "http://www.app.example/mobile";

    private ArrayList picUrls;
    private int picId;

    private static PhotoView photoView;
    private static View mLoading;

    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_timelinepics);
        super.onCreate(savedInstanceState);
        // Must run before initViewPager, because the adapter's getCount reads picUrls' size as
        // soon as it is attached.
        getPicId();
        mViewPager = (ViewPager) findViewById(R.id.vp_pics);
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    private void initViewPager(){
        mViewPager.setAdapter(new SamplePagerAdapter());
        // Keeps up to three pages alive on each side of the current one, and each of those starts
        // its own download when instantiated.
        mViewPager.setOffscreenPageLimit(3);
        // Set after the adapter is attached; ViewPager clamps an index outside 0..count-1 to the
        // nearest page.
        mViewPager.setCurrentItem(picId);

    }


    private void getPicId() {
        Intent i = getIntent();
        picUrls = (ArrayList) i.getSerializableExtra("bigPics");
        picId = i.getIntExtra("picId", 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        photoView = null;
        // Leaving the screen, for example by pressing Home, ends it, so coming back starts again
        // from the previous screen.
        finish();
    }

    /**
     * 根据图片的相对地址下载图片，失败时返回null
     */
    private Bitmap downloadUrl(String myurl) throws IOException {
        InputStream is = null;
        try {
            // Plain concatenation, so the relative path must carry its own leading separator, e.g.
            // "/a.jpg" gives the prefix followed by "/a.jpg".
            URL url = new URL(PICURLPRE + myurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            // 如果应用程序母需要从URL连接读取数据，设置DoInput参数就为true
            conn.setDoInput(true);
            // 启动连接
            conn.connect();
            // Only status 200 is decoded; any other status falls through to return null.
            // decodeStream also returns null for data it cannot decode.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
//将通过流转为bitmap图片，可以直接放到ImageView的SRC里面了
                Bitmap contentAsString = BitmapFactory.decodeStream(is);
                return contentAsString;
            }
        } finally {
            // Runs even if decoding throws, so the stream is always closed once it has been
            // opened.
            if (is != null) {
                is.close();
            }
        }
        return null;
    }

    public class ImageDownLoadTask extends AsyncTask<String, Void, Bitmap> {

        private ImageView iv;
        private ViewGroup mVg;
        /**
         * Shadows the activity's static mLoading, so each task hides only its own page's spinner.
         */
        private View mLoading;

        public ImageDownLoadTask(ViewGroup vg) {
            mVg = vg;
            iv = (ImageView) mVg.findViewById(R.id.photoView);
            mLoading = mVg.findViewById(R.id.pd_loading);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                // An IOException is logged and becomes a null bitmap, so network errors and
                // non-200 responses reach onPostExecute in the same way.
                bitmap = downloadUrl(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The spinner is hidden in both outcomes.
            mLoading.setVisibility(View.GONE);
            if (result != null) {
                iv.setImageBitmap(result);
            } else {
                // On failure the image view shrinks to 200 by 200 (layout params are in pixels)
                // and the toast explains why.
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                lp.height = 200;
                lp.width = 200;
                iv.setLayoutParams(lp);
                MyUtil.showSpecToast(TimeLinePicsActivity.this, "图片加载失败");
            }
        }
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a freshly inflated view_loading layout and is never recycled. The
            // returned view is itself the page key that isViewFromObject compares by identity.
            ViewGroup viewLoading = (ViewGroup) View.inflate(TimeLinePicsActivity.this, R.layout.view_loading, null);
            // The list elements must be Strings for this cast.
            new ImageDownLoadTask(viewLoading).execute((String) picUrls.get(position));
            container.addView(viewLoading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return viewLoading;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page does not cancel its download task.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
