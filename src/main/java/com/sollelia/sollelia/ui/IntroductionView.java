/*
 * Five-page product introduction shown as a swipe pager of full-screen images, with a dot
 * indicator, a back button and a buy button. init builds the five ImageViews first, then inflates
 * the layout and wires up the pager; its adapter adds and removes those same views. Selecting a
 * page moves the highlighted dot and shows the buy button only on the fifth page. Buy sends an
 * analytics event, leaves this view, and then runs the login check for the buy view.
 */
package com.sollelia.sollelia.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

import java.util.ArrayList;
import java.util.List;

public class IntroductionView extends BaseView {

	private ImageView dot1;

	private ImageView dot2;

	private ImageView dot3;

	private ImageView dot4;

	private ImageView dot5;
	
	private PagerAdapter mPagerAdapter;
	
	private ViewPager introbg;
	
	/**
	 * The pager's pages, built once; the adapter reuses these instances, so each can be in only
	 * one container at a time.
	 */
	private List<ImageView> imageViews;
	
	private ImageView imageView1,imageView2,imageView3,imageView4,imageView5;

	private View introBack;

	private View introBuy;

	public IntroductionView(FragmentActivity context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 11;
	}

	@Override
	protected void init() {
		// Must run before initViewPager, because the adapter's getCount reads imageViews.
		initResources();
		showView = (ViewGroup) View.inflate(
				context, R.layout.view_introduction, null);
		introBack = findViewById(R.id.iv_intro_back);
		introBuy = findViewById(R.id.iv_intro_buy);
		dot1 = (ImageView) showView.findViewById(R.id.iv_dot1);
		dot2 = (ImageView) showView.findViewById(R.id.iv_dot2);
		dot3 = (ImageView) showView.findViewById(R.id.iv_dot3);
		dot4 = (ImageView) showView.findViewById(R.id.iv_dot4);
		dot5 = (ImageView) showView.findViewById(R.id.iv_dot5);
		
		initViewPager();
	}
	
	private void initViewPager() {
		introbg = (ViewPager) findViewById(R.id.vp_intro);
		// The listener fires only on page changes, so the buy button keeps its layout-defined
		// visibility until the first swipe.
		introbg.setAdapter(new MyPagerAdapter());
		introbg.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				manageDots(position);
				// the buy button shows only on the last page
				if (position == 4) {
					introBuy.setVisibility(View.VISIBLE);
				} else 
					introBuy.setVisibility(View.GONE);

			}
		});
	}
	
	private void initResources() {
		imageViews = new ArrayList<ImageView>();
		imageView1 = new ImageView(context);
		imageView2 = new ImageView(context);
		imageView3 = new ImageView(context);
		imageView4 = new ImageView(context);
		imageView5 = new ImageView(context);

		// CENTER_CROP fills each page and trims the overflow while keeping the image's aspect
		// ratio.
		imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView5.setScaleType(ImageView.ScaleType.CENTER_CROP);

		imageView1.setImageResource(R.drawable.intro1);
		imageView2.setImageResource(R.drawable.intro2);
		imageView3.setImageResource(R.drawable.intro3);
		imageView4.setImageResource(R.drawable.intro4);
		imageView5.setImageResource(R.drawable.intro5);

		imageViews.add(imageView1);
		imageViews.add(imageView2);
		imageViews.add(imageView3);
		imageViews.add(imageView4);
		imageViews.add(imageView5);

	}

	/**
	 * Clears all five dots, then highlights the one for id % 5. The pager has five pages, so
	 * positions are already 0 to 4; page 3, for example, highlights dot4.
	 */
	private void manageDots(int id) {
		dot1.setBackgroundResource(R.drawable.dot_default);
		dot2.setBackgroundResource(R.drawable.dot_default);
		dot3.setBackgroundResource(R.drawable.dot_default);
		dot4.setBackgroundResource(R.drawable.dot_default);
		dot5.setBackgroundResource(R.drawable.dot_default);

		switch (id % 5) {
		case 0:
			dot1.setBackgroundResource(R.drawable.dot_selected);

			break;
		case 1:
			dot2.setBackgroundResource(R.drawable.dot_selected);

			break;
		case 2:
			dot3.setBackgroundResource(R.drawable.dot_selected);

			break;
		case 3:
			dot4.setBackgroundResource(R.drawable.dot_selected);

			break;
		case 4:
			dot5.setBackgroundResource(R.drawable.dot_selected);

			break;

		default:
			break;
		}

	}

	@Override
	protected void setListener() {

		introBack.setOnClickListener(this);
		introBuy.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_intro_back:
			UiManager.getUiManager().goBack(context);
			break;
		case R.id.iv_intro_buy:
			MobclickAgent.onEvent(context, "userGotoBuyFromIntro");
			// This view is closed first; alertLoginDialog then opens either the buy view or a
			// login activity.
			UiManager.getUiManager().goBack(context);
			alertLoginDialog(context,EnumTab.BUYVIEW);
			break;
		}
	}

	@Override
	public void onPause() {
	}

	/**
	 * Adapter over a fixed list. instantiateItem adds the prebuilt view and returns it as the page
	 * key, which is why isViewFromObject compares by identity; destroyItem removes that same view
	 * so it can be added again later.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override

		public int getCount() {

			return imageViews.size();

		}

		@Override

		public boolean isViewFromObject(View view, Object object) {

			return view == object;

		}

		@Override

		public Object instantiateItem(ViewGroup container, int position) {

			container.addView(imageViews.get(position));

			return imageViews.get(position);

		}

		@Override

		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView(imageViews.get(position));

		}

	}
}
