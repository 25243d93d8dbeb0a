/*
 * Shows the earnings calculator as a two-page swipe screen in the home tab's view stack, with a
 * cursor image under two header icons that follows the selected page. initView inflates the
 * layout, sizes the cursor to half the screen width and dims the second icon, then builds the
 * pager, so page 0 starts out highlighted. Header taps and swipes both go through the ViewPager:
 * handleEvent only sets the current item, and the page-change listener then moves the cursor and
 * swaps the icon alphas. Each page is a new fragment that gets the current controller through a
 * shared arguments Bundle.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class HomeTabCalculatorSubView extends AbsHomeSubView {

	private static final long serialVersionUID = 1749684146003034948L;
	private ViewPager mViewPager;
	private ViewPagerAdapter mPagerAdapter;
	private ImageView mCursor;
	private ImageView mMonth, mOnce;
	private RelativeLayout.LayoutParams cursorLayoutParams;

	
	public HomeTabCalculatorSubView(AbsTabViewController currentController,
			TabSubViewEnum representEnum) {
		super(currentController, representEnum);
	}

	@Override
	public String getTitle() {
		return "收益计算器";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		// Back pops this view off the controller's stack and returns to the view that pushed it.
		View.OnClickListener result = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
		return result;
	}



	@Override
	public void initView() {

		currentLayoutView = currentInflater.inflate(R.layout.view_calculator,
				null);

		mViewPager = (ViewPager) currentLayoutView
				.findViewById(R.id.vp_calculator);
		mCursor = (ImageView) currentLayoutView.findViewById(R.id.iv_cursor);
		mMonth = (ImageView) currentLayoutView.findViewById(R.id.iv_month);
		mOnce = (ImageView) currentLayoutView.findViewById(R.id.iv_once);

		cursorLayoutParams = (RelativeLayout.LayoutParams) mCursor.getLayoutParams();
		// The width is half the screen because there are two pages, and onPageSelected moves the
		// cursor by the same amount. For example, on a 1080-pixel-wide screen the cursor is 540
		// wide and sits at left margin 0 or 540.
		cursorLayoutParams.width = XSApplication.WIDTH / 2;
		// An alpha of 80 out of 255 marks the unselected icon, and the month icon keeps full alpha
		// because page 0 shows first.
		mOnce.setAlpha(80);
		/** init ViewPage */
		initViewPager();

		// The superclass step runs only after currentLayoutView and the pager have been set up.
		super.initView();
	}

	@Override
	public void handleEvent(View view) {

		// The analytics event is logged on every click routed here, including ids that match
		// neither case.
		MobclickAgent.onEvent(ctx, "usercal");

		switch (view.getId()) {
		case R.id.ll_month:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.ll_once:
			mViewPager.setCurrentItem(1);
			break;
		}

	}
	
	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {

		mPagerAdapter = new ViewPagerAdapter(ctx.getSupportFragmentManager());
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					cursorLayoutParams.leftMargin = 0;
					mMonth.setAlpha(255);
					mOnce.setAlpha(80);
					break;
				case 1:
					cursorLayoutParams.leftMargin = XSApplication.WIDTH / 2;
					mMonth.setAlpha(80);
					mOnce.setAlpha(255);
					break;
				}
				// Setting the changed params back on the cursor requests a new layout, which
				// applies the new left margin.
				mCursor.setLayoutParams(cursorLayoutParams);
			}
		});
	}
	
	/**
	 * ViewPager 适配器
	 */
	class ViewPagerAdapter extends FragmentStatePagerAdapter {
		Bundle bundle;
		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			bundle = new Bundle();
			// The controller goes in as a Serializable, so it must stay serializable. Both
			// fragments get this same Bundle instance.
			bundle.putSerializable("homeController", currentController);
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// getCount is 2, so positions are normally 0 or 1. The default branch is reached only
			// for a negative position, and it returns a month page without arguments.
			switch (position % 2) {
			case 0:
				MonthCalculatorFragment fragment1 = new MonthCalculatorFragment();
				fragment1.setArguments(bundle);
				fragment = fragment1;
				break;
			case 1:
				OnceCalculatorFragment fragment2 = new OnceCalculatorFragment();
				fragment = fragment2;
				fragment2.setArguments(bundle);
				break;
			default:
				fragment = new MonthCalculatorFragment();
				break;
			}
			return fragment;
		}
		@Override
		public int getCount() {
			return 2;
		}
	}
	
	
	@Override
	public void onResume() {
		// Hides the tab bar every time this view comes back to the front.
		ctx.hideTabBar();
	}
}
