/*
 * Welcome screen built on a five-page ViewPager: the first page plays image animations and a
 * frame-animated box, while the other four pages each inflate the same layout. A touch listener
 * and onPageScrolled track the pager's scroll X. On the first page, each scroll step moves the box
 * by the full step and the airplane by a quarter of it along a diagonal. When scrolling settles on
 * page 1 after a forward step, the box's position goes to the "position" preferences, and
 * scrolling back toward page 0 restores it once per inflation of that page. onDestroy deletes the
 * saved position.
 */
package com.sollelia.sollelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class WelcomeActivity extends BaseActivity {

	private float startX;
	private float distance;
	private float distanceL;
	private float distanceR;
	
	private ViewGroup contentView;
	private ImageView mAirplane;
	private ImageView mBox;
	private ImageView mSollelia;
	private ImageView mSep;
	private ImageView mAttitude;
	private ImageView mText;
	private ImageView mStyle;
	
	/**
	 * Pager scroll X at the last touch or scroll callback; onPageScrolled subtracts the current
	 * scroll X from it to get each step.
	 */
	private int lastScrollX;
	private ViewPager mContent;

	/**
	 * Guard for the one-time box restore: 0 allows it, the restore sets it to 1, and inflating
	 * page 0 sets it back to 0.
	 */
	int x;

	private boolean animPlaying=true;

	/**
	 * These bitmaps are decoded once in init and reused each time page 0 is inflated again.
	 */
	private Bitmap sollelia;

	private Bitmap sep;

	private Bitmap attitude;

	private Bitmap style;

	private Bitmap text;

	private SharedPreferences sp;

	private Editor editor;

	private Bitmap box;

	private Bitmap airplane;

	private Resources res;

	private Context applicationContext;
	
	@Override
	public void init() {
		setContentView(R.layout.activity_welcome);
		sp = getSharedPreferences("position", Context.MODE_PRIVATE);
		mAirplane = (ImageView) findViewById(R.id.iv_airplane);
		mContent = (ViewPager) findViewById(R.id.vp_content);
		mContent.setAdapter(new MyPagerAdapter());
		mContent.setAnimationCacheEnabled(true);
		mContent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Refreshed on down and up so the next step is measured from the finger's
					// position, not a stale scroll value; returning false still lets ViewPager
					// handle the gesture.
					lastScrollX = mContent.getScrollX();
					break;
				case MotionEvent.ACTION_UP:
					lastScrollX = mContent.getScrollX();
					break;
				}
				return false;
			}
		});
		mContent.setOnPageChangeListener(new OnPageChangeListener(){
			private int xOffset;
			private int currentPage;

			@Override
			public void onPageSelected(int position) {
				// Only pages 0 and 1 update currentPage; selecting pages 2 to 4 keeps the previous
				// value.
				switch (position) {
				case 0:
					currentPage = 0;
					break;
				case 1:
					currentPage = 1;
					break;
				case 2:
					
					break;
				case 3:
					
					break;
				}
			}

			@Override
			public void onPageScrolled(int position,
					float positionOffset, int positionOffsetPixels) {
				int currentScrollX = mContent.getScrollX();
				// Positive when scroll X decreases, that is, moving back toward page 0; a previous
				// 720 and current 700 give 20.
				xOffset = lastScrollX - currentScrollX;
				
				System.out.println("mBox.getLeft() onPageScrolled "+" "+currentScrollX);
				switch (position) {
				case 0:
					
					// Defaults of 0 apply when nothing was saved; the restore below is skipped in
					// that case so the box is not laid out at the container's top-left corner.
					int mBoxPositionX = sp.getInt("boxPositionX", 0);
					int mBoxPositionY = sp.getInt("boxPositionY", 0);
					// Put the box back at its saved position once when scrolling back to the first page
					if (xOffset > 0 && sp.contains("boxPositionX")) {
						// Runs at most once, since x is incremented inside the loop.
						while (x==0) {
							mBox.layout(mBoxPositionX,
									mBoxPositionY, mBoxPositionX+mBox.getWidth(), mBoxPositionY+mBox.getHeight());
							System.out.println("mBoxPositionX"+"   "+mBoxPositionX);
							x++;
						}
					}
					// With xOffset 20 the airplane moves 5 right and 5 up and the box 20 right and
					// 20 up; with -20 both move left and down instead, and integer division drops
					// steps below 4 for the airplane, since 3/4 is 0.
					mAirplane.layout(mAirplane.getLeft() + xOffset/4, mAirplane.getTop() - xOffset/4, mAirplane.getRight()+xOffset/4, mAirplane.getBottom()-xOffset/4);
					mBox.layout(mBox.getLeft()+xOffset, mBox.getTop()-xOffset, mBox.getRight()+xOffset, mBox.getBottom()-xOffset);
					System.out.println("mBox.getLeft()"+"   "+mBox.getLeft());
					break;
				case 1:
					
					break;
				}
				// Stored so the next callback measures only the new movement.
				lastScrollX = currentScrollX;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				switch (state) {
				case 0:
					// State 0 is the pager's idle state; the box's left and top are saved only
					// when it settles on page 1 and the last step moved forward.
					if (currentPage == 1 && xOffset < 0) {
						editor = sp.edit();
						editor.putInt("boxPositionX", mBox.getLeft());
						editor.putInt("boxPositionY", mBox.getTop());
						// Math.round(20) is 20, and ImageView.setAlpha(int) uses a 0 to 255 scale,
						// so the box image becomes nearly transparent.
						mBox.setAlpha(Math.round(20));
						editor.commit();
					}
					break;
				case 1:
					break;
				}
			}
			
		});
		
		contentView=(ViewGroup) View.inflate(this, R.layout.view_welcome1, null);
		
		res = getResources();
		applicationContext = getApplicationContext();
		
		sollelia = BitmapFactory.decodeResource(res, R.drawable.welp1_sollelia);
		sep = BitmapFactory.decodeResource(res, R.drawable.welp1_sep);
		attitude = BitmapFactory.decodeResource(res, R.drawable.welp1_text_attitude);
		style = BitmapFactory.decodeResource(res, R.drawable.welp1_text_style);
		text = BitmapFactory.decodeResource(res, R.drawable.welp1_text3);
		
	}
	
	/**
	 * 页面销毁的时候，清除保存的小小箱子移动的地址
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With both keys gone, the next launch skips the restore on page 0.
		Editor editor = sp.edit();
		editor.remove("boxPositionX");
		editor.remove("boxPositionY");
		editor.commit();
		finish();
	}

	private class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return 5;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so an identity check matches a page to
			// its key.
			return arg0==arg1;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			switch (position) {
			case 0:
				// The image fields are reassigned on every inflation of page 0, so they always
				// point at that page's latest views.
				contentView = (ViewGroup) View.inflate(getApplicationContext(), R.layout.view_welcome1, null);
				mSollelia = (ImageView) contentView.findViewById(R.id.iv_sollelia);
				mSep = (ImageView) contentView.findViewById(R.id.iv_sep);
				mAttitude = (ImageView) contentView.findViewById(R.id.iv_attitude);
				mStyle = (ImageView) contentView.findViewById(R.id.iv_lifestyle);
				mBox = (ImageView) contentView.findViewById(R.id.iv_box);
				mText = (ImageView) contentView.findViewById(R.id.iv_text3);
				
				mSollelia.setImageBitmap(sollelia);
				mSep.setImageBitmap(sep);
				mAttitude.setImageBitmap(attitude);
				mStyle.setImageBitmap(style);
				mText.setImageBitmap(text);
				
				mBox.setBackgroundResource(R.anim.box_open2);
				
				mSollelia.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.welp_sollelia));
				mSep.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.welp_sep));
				mAttitude.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.welp_attitude));
				
				mStyle.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.welp_lifestyle));
				mText.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.welp_text));
				
				// The background set from R.anim.box_open2 is cast to an AnimationDrawable and
				// started, and resetting x allows one restore for this fresh page.
				final AnimationDrawable boxAnim = (AnimationDrawable) mBox.getBackground();
				boxAnim.start();
				x=0;
				break;
			case 1:
				// Pages 1 to 4 each inflate activity_changepwd with no further setup.
				contentView = (ViewGroup) View.inflate(getApplicationContext(), R.layout.activity_changepwd, null);
				break;
			case 2:
				contentView = (ViewGroup) View.inflate(getApplicationContext(), R.layout.activity_changepwd, null);
				break;
			case 3:
				contentView = (ViewGroup) View.inflate(getApplicationContext(), R.layout.activity_changepwd, null);
				break;
			case 4:
				contentView = (ViewGroup) View.inflate(getApplicationContext(), R.layout.activity_changepwd, null);
				break;
			}
			// Each new page view is added to the pager container here and removed again in
			// destroyItem.
			container.addView(contentView);
			return contentView;
		}
		
	}
	
}
