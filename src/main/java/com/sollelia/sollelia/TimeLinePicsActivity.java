/*
 * Full-screen pager for a diary's pictures. getPicId reads the list of relative picture paths and
 * the starting index from the intent. For each page, SamplePagerAdapter inflates a loading view
 * and starts an ImageDownLoadTask. That task fetches the bitmap in the background through
 * downloadUrl, which prefixes PICURLPRE, and then replaces the spinner with the image or a failure
 * icon. The activity finishes as soon as it is stopped.
 */
package com.sollelia.sollelia;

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
import android.widget.Toast;

import com.sollelia.sollelia.ui.widget.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class TimeLinePicsActivity extends BaseActivity {

	private ArrayList picUrls;
	private ViewPager mViewPager;
	private int picId;
	/**
	 * Picture paths from the intent are relative ("/files/...") and get appended to this prefix, the saved backend
	 * address without its last "/".
	 */
	private final String PICURLPRE = com.sollelia.util.Constants.XSNetWorkBaseURL.replaceFirst("/$", "");
	private static PhotoView photoView;
	private static View mLoading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_timelinepics);
		super.onCreate(savedInstanceState);
		getPicId();
		mViewPager = (ViewPager) findViewById(R.id.vp_pics);
		initViewPager();
	}

	private void initViewPager() {
		mViewPager.setAdapter(new SamplePagerAdapter());
		// Keeps up to three pages on each side alive, so their downloads are not repeated while
		// the user swipes nearby.
		mViewPager.setOffscreenPageLimit(3);
		// Index into picUrls; for example picId 2 of a five-item list opens the third picture.
		mViewPager.setCurrentItem(picId);
	}

	private void getPicId() {
		Intent intent = getIntent();
		// Expects a list of String paths under "bigPics" (the diary's JSON array); a missing extra throws.
		picUrls = new ArrayList((java.util.List) intent.getSerializableExtra("bigPics"));
		picId = intent.getIntExtra("picId", 0);
	}

	@Override
	public void init() {

	}

	class SamplePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return picUrls.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			ViewGroup viewLoading = (ViewGroup) View.inflate(TimeLinePicsActivity.this, R.layout.view_loading, null);
			// Each created page starts its own download, so a page that was destroyed and is
			// recreated fetches its image again.
			new ImageDownLoadTask(viewLoading).execute((String) picUrls.get(position));
			// -1 is MATCH_PARENT for both width and height.
			container.addView(viewLoading, -1, -1);

			return viewLoading;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		photoView = null;
		// Leaving the screen closes it, so returning does not show a stale pager.
		TimeLinePicsActivity.this.finish();
	}

	private Bitmap downloadUrl(String myurl) throws IOException {
		InputStream is = null;
		boolean useImage = false;
		try {
			// Example: a base address ending "/api/" becomes ".../api", and with the path
			// "/files/a.jpg" the request goes to ".../api/files/a.jpg".
			URL url = new URL(PICURLPRE + myurl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Starts the query
			conn.connect();
			int response = conn.getResponseCode();
			// Any non-200 status returns null, which the task shows as a failed load; decodeStream
			// can also return null for unreadable data.
			if (response == HttpURLConnection.HTTP_OK) {
				useImage = true;
				is = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				return bitmap;
			}
		} finally {
			if (useImage && is != null) {
				is.close();
			}
		}
		return null;
	}

	public class ImageDownLoadTask extends AsyncTask<String, Void, Bitmap> {

		private ViewGroup mVg;
		private ImageView iv;
		private View mLoading;

		public ImageDownLoadTask(ViewGroup vg) {
			mVg = vg;
			iv = (ImageView) (mVg.findViewById(R.id.photoView));
			mLoading = mVg.findViewById(R.id.pd_loading);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			try {
				// IO failures are logged and turned into a null bitmap, so onPostExecute handles
				// them like any failed load.
				bitmap = downloadUrl(params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// The spinner is hidden in both cases; on failure the image view shrinks to 200×200
			// pixels, shows the load_failed drawable and a toast appears.
			mLoading.setVisibility(View.GONE);
			if (result != null) {
				iv.setImageBitmap(result);
			} else {
				ViewGroup.LayoutParams lp = iv.getLayoutParams();
				lp.height = 200;
				lp.width = 200;
				iv.setLayoutParams(lp);
				iv.setImageResource(R.drawable.load_failed);
				Toast.makeText(TimeLinePicsActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
