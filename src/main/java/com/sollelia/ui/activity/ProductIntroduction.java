/*
 * Shows a plan's introduction as two fragment pages in a ViewPager, based on the PlanDetail passed
 * in the planDetail extra; without that extra the activity finishes at once. Two title views
 * switch pages and an underline indicator follows the pager. A rightward swipe on the first page
 * closes the screen, detected in dispatchTouchEvent before child views see the touch.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.bean.PlanDetail;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.fragment.ProductPart1Fragment;
import com.sollelia.ui.fragment.ProductPart2Fragment;
import com.sollelia.ui.widget.indicator.UnderlinePageIndicator;
import com.sollelia.sollelia.R;

import unnamed.IntroductionBackListener;

public class ProductIntroduction extends BaseActivity implements
		View.OnClickListener {

	/**
	 * STATE starts as UNDO and becomes GOING once a swipe has closed the page, so finish runs at
	 * most once.
	 */
	private int STATE = 1;
	private int UNDO = 1;
	private int GOING = 2;

	private ViewPager vp_ah;
	private PlanDetail planDetail;
	private ProductPagerAdapter adpter;
	private UnderlinePageIndicator indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_introduction);
		setTitle("产品介绍");
		setLeftButton(R.drawable.selector_title_back, null,
				new IntroductionBackListener(this));
		planDetail = (PlanDetail) getIntent().getSerializableExtra("planDetail");
		// With no detail, all view setup is skipped and the screen closes.
		if(planDetail == null) {
			finish();
		} else {
			vp_ah = (ViewPager) findViewById(R.id.vp_ah);
			indicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
			findViewById(R.id.tv_title1).setOnClickListener(this);
			findViewById(R.id.tv_title2).setOnClickListener(this);
			adpter = new ProductPagerAdapter(getSupportFragmentManager());
			vp_ah.setAdapter(adpter);
			indicator.setViewPager(vp_ah);
			indicator.setFades(false);
		}

	}
	
	public PlanDetail getPlanDetail() {
		return planDetail;
	}

	public void setPlanDetail(PlanDetail planDetail) {
		this.planDetail = planDetail;
	}

	class ProductPagerAdapter extends FragmentStatePagerAdapter {
		
		public ProductPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		/**
		 * Fragments are created by class name. This order must match pageTitles, and index 0 is
		 * the page on which the close swipe works.
		 */
		private String[] fragmentClassNames = {
				ProductPart1Fragment.class.getName(),
				ProductPart2Fragment.class.getName() };

		@Override
		public androidx.fragment.app.Fragment getItem(int position) {
			// Each call builds a fresh fragment instance of the class at that position.
			return Fragment
					.instantiate(ProductIntroduction.this, fragmentClassNames[position]);
		}

		@Override
		public int getCount() {
			return fragmentClassNames.length;
		}

		private final String[] pageTitles = { "项目详情", "风险控制" };

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles[position];
		}
	}
	
	/**
	 * Coordinates of the last ACTION_DOWN, compared with ACTION_UP to detect the swipe.
	 */
	float touchX = 0, touchY = 0;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		float x;
		float y;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = ev.getX();
			touchY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:

			break;
		case MotionEvent.ACTION_UP:

			x = ev.getX();
			y = ev.getY();
			// Requires more than 150 px of rightward movement, less than 200 px of vertical drift,
			// the first page and no earlier close. For example, down at (100, 400) and up at (300,
			// 450) moves 200 right and 50 down, so the page finishes.
			if (x - touchX > 150 && STATE == UNDO
					&& vp_ah.getCurrentItem() == 0 && Math.abs(y-touchY) < 200) {
				STATE = GOING;
				this.finish();
				result = true;
			}

			break;
		}
		if (result) {
			// swipe right closed the page; the event is not passed on
			return false;
		} else {
			// Every other event reaches the pager and its views as usual.
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title1:
			vp_ah.setCurrentItem(0);
			break;
		case R.id.tv_title2:
			vp_ah.setCurrentItem(1);
			break;
		}
	}
}
