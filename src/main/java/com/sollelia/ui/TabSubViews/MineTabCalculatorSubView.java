/*
 * Shows the earnings calculator as a two-page swipe screen pushed from the "mine" tab, with a
 * cursor image under two header icons marking the current page. initView inflates the layout,
 * sizes the cursor to half the screen width and dims the second icon before it builds the pager,
 * so the first page starts highlighted. Swiping changes the page, and the page-change listener
 * then moves the cursor and swaps the icon alphas. Each page is a new fragment that gets the
 * current controller through a shared arguments Bundle.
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

import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MineTabCalculatorSubView extends AbsMineSubView {

	private static final long serialVersionUID = -4841852530677459317L;
	private ViewPager mViewPager;
	private ViewPagerAdapter mPagerAdapter;
	private ImageView mCursor;
	private ImageView mMonth, mOnce;
	private RelativeLayout.LayoutParams cursorLayoutParams;

	public MineTabCalculatorSubView(AbsTabViewController currentController,
			TabSubViewEnum representEnum) {
		super(currentController, representEnum);
	}

	@Override
	public String getTitle() {
		return "收益计算器";
	}

	@Override
	public View.OnClickListener getLeftListener() {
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
		// Each page owns half the width. For example, with XSApplication.WIDTH at 720 the cursor
		// is 360 wide and onPageSelected puts it at margin 0 or 360.
		cursorLayoutParams.width = XSApplication.WIDTH / 2;
		// An alpha of 80 out of 255 dims the second icon, since page 0 shows first.
		mOnce.setAlpha(80);
		/** init ViewPage */
		initViewPager();

		// The superclass step runs only after the layout and the pager are ready.
		super.initView();
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {

		// The pager's fragments are managed by the hosting activity's support fragment manager.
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
				// Setting the changed params back on the cursor requests a new layout, so the new
				// margin takes effect.
				mCursor.setLayoutParams(cursorLayoutParams);
			}
		});
	}
	
	@Override
	public void onResume() {
		// Hides the tab bar every time this view resumes.
		ctx.hideTabBar();
	}
	
	/**
	 * ViewPager 适配器
	 */
	class ViewPagerAdapter extends FragmentStatePagerAdapter {

		Bundle bundle;
		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			bundle = new Bundle();
			// The controller is stored as a Serializable, and the same Bundle instance is passed
			// to both fragments as their arguments.
			bundle.putSerializable("homeController", currentController);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// With getCount at 2, only 0 and 1 normally arrive. The default branch handles just a
			// negative position and returns a month page with no arguments.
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

	

}
