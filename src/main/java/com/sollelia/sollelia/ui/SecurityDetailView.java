/*
 * Shows four security-topic tabs above a WebView that loads the asset page safe1.html with
 * JavaScript enabled. The bundle's "type_id" (1–4, set by SecurityView) picks which tab is
 * highlighted and which number is passed to the page's sent(n) function. Clicking a tab clears all
 * four images, highlights the clicked one and calls sent(n). Dragging over the page clears the
 * highlight once the accumulated drag passes 100 pixels.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sollelia.sollelia.R;

/**
 *安全保障详细
 */

public class SecurityDetailView extends BaseView {
	private ImageView mInvestsafedetail;
	private ImageView mMoneysafedetail;
	private ImageView mDigitalsafedetail;
	private ImageView mPrivatesafedetail;
	private WebView mContent;
	/**
	 * Created with no Looper argument, so it is bound to the thread that initializes the class,
	 * and it is shared by every instance.
	 */
	private static Handler handler = new Handler();
	public SecurityDetailView(Context context, Bundle bundle) {
		super(context, bundle);
	}
	@Override
	public int getId() {
		return 17;
	}
	/**
	 * initWebView runs before initType, so the page load is started before the posted sent(n) call
	 * is queued.
	 */
	@Override
	@JavascriptInterface
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_security_inside, null);
		mInvestsafedetail = (ImageView) findViewById(R.id.iv_investsafedetail);
		mMoneysafedetail = (ImageView) findViewById(R.id.iv_moneysafedetail);
		mDigitalsafedetail = (ImageView) findViewById(R.id.iv_digitalsafedetail);
		mPrivatesafedetail = (ImageView) findViewById(R.id.iv_privatesafedetail);
		mContent = (WebView) findViewById(R.id.wv_content);
		initWebView();
		initType();
	}
	
	/*
	 * 从安全保障模块的点击事件传过来的数据进行处理
	 */
	private void initType() {
		// getInt returns 0 when the key is missing; no case matches, so nothing is highlighted and
		// no script runs.
		int id = bundle.getInt("type_id");
		switch (id) {
			case 1:
				//投资安全
				initImageView();
				mInvestsafedetail.setImageResource(R.drawable.investsafedetail_selected);
				sentLater(1);
				break;
			case 2:
				//资金安全
				initImageView();
				mMoneysafedetail.setImageResource(R.drawable.moneysafedetail_selected);
				sentLater(2);
				break;
			case 3:
				//数据安全
				initImageView();
				mDigitalsafedetail.setImageResource(R.drawable.digitalsafedetail_selected);
				sentLater(3);
				break;
			case 4:
				//隐私安全
				initImageView();
				mPrivatesafedetail.setImageResource(R.drawable.privatesafedetail_selected);
				sentLater(4);
				break;
		}
	}
	
	/*
	 *通过handler延后执行页面中的js切换
	 **/
	private void sentLater(final int type) {
		// Posting defers the javascript: call until the current message, including init, has
		// finished.
		handler.post( new Runnable() {
            @Override
            public void run() {
            	mContent.loadUrl("javascript:sent(" + type + ")");
            }
		});
	}
	
	private void initWebView() {
		mContent.setBackgroundColor(Color.TRANSPARENT);
		// A scale of 0 leaves the WebView at its default initial scale.
		mContent.setInitialScale(0);
		mContent.setOnTouchListener(new View.OnTouchListener() {
			// y is set only on ACTION_DOWN, and distance is never reset. Each move therefore adds
			// its offset from the down point, for example down at 200 then moves at 230, 260 and
			// 290 add 30, 60 and 90, which gives 180 > 100. Once past 100, every later move clears
			// the images.
			private float y;
			private int distance;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						y = event.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						float y2 = event.getY();
						distance += (Math.abs(y2-y));
						if (distance > 100) {
							initImageView();
						}
						break;
				}
				// Returning false lets the WebView still handle the touch itself, so scrolling
				// keeps working.
				return false;
			}
		});
		WebSettings settings = mContent.getSettings();
		// Required for the javascript:sent(n) URLs to run in the page.
		settings.setJavaScriptEnabled(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		mContent.loadUrl("file:///android_asset/safe1.html");
	}

	@Override
	protected void setListener() {
		mInvestsafedetail.setOnClickListener(this);
		mMoneysafedetail.setOnClickListener(this);
		mDigitalsafedetail.setOnClickListener(this);
		mPrivatesafedetail.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// All four images are reset first, so exactly one is highlighted after the switch.
		initImageView();
		switch (v.getId()) {
			case R.id.iv_investsafedetail:
				mInvestsafedetail.setImageResource(R.drawable.investsafedetail_selected);
				/*
				 *通过handler延后执行页面中的js切换
				 **/
				handler.post( new Runnable() {
		            @Override
		            public void run() {
		            	mContent.loadUrl("javascript:sent(1)");
		            }
				});
				break;
			case R.id.iv_moneysafedetail:
				mMoneysafedetail.setImageResource(R.drawable.moneysafedetail_selected);
				// The other three tabs call loadUrl directly instead of posting through the
				// handler.
				mContent.loadUrl("javascript:sent(2)");
				break;
			case R.id.iv_digitalsafedetail:
				mDigitalsafedetail.setImageResource(R.drawable.digitalsafedetail_selected);
				mContent.loadUrl("javascript:sent(3)");
				break;
			case R.id.iv_privatesafedetail:
				mPrivatesafedetail.setImageResource(R.drawable.privatesafedetail_selected);
				mContent.loadUrl("javascript:sent(4)");
				break;
		}
	}
	
	/**
	 * Puts each tab back to its unselected drawable.
	 */
	private void initImageView() {
		mInvestsafedetail.setImageResource(R.drawable.investsafedetail);
		mMoneysafedetail.setImageResource(R.drawable.moneysafedetail);
		mDigitalsafedetail.setImageResource(R.drawable.digitalsafedetail);
		mPrivatesafedetail.setImageResource(R.drawable.privatesafedetail);
	}

	
}
