/*
 * Hosts a two-page ViewPager for bank cards, with two text tabs above it acting as a segmented
 * switch. Tab clicks go through onClick to handleEvent and set the current page. Page changes come
 * back through onPageSelected, which restyles the tabs so the selected one has the filled
 * background. The adapter builds a new fragment for each page it is asked for and gives it this
 * view's controller, while a public static flag, reset on each resume, tells the fragments whether
 * to refresh.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

/**
 * @Description: 银行卡管理
 * 
 */
public class MyXSTabCardSubView extends AbsMineSubView implements View.OnClickListener{

	private static final long serialVersionUID = -2379482504155748088L;
	/* 代表该Fragment是否应该更新数据 */
	public static boolean isFragmentShouldRefresh = true;

	private TextView xs_cards;
	private TextView funds_cards;
	private boolean isPlanSelected;
	private boolean isFundSelected;

	private BuyViewPagerAdapter mPagerAdapter;
	private ViewPager mViewPager;

	public MyXSTabCardSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_bank_card, null);

		xs_cards = (TextView) currentLayoutView.findViewById(R.id.xs_cards);
		funds_cards = (TextView) currentLayoutView.findViewById(R.id.funds_cards);
		xs_cards.setOnClickListener(this);
		funds_cards.setOnClickListener(this);

		mViewPager = (ViewPager) currentLayoutView.findViewById(R.id.vp_fragment);
		
		// The starting style marks the first tab as selected, matching page 0, which the pager
		// shows before any page change has happened.
		xs_cards.setBackgroundResource(R.drawable.blue_bg_round_left);
		xs_cards.setTextColor(Color.parseColor("#ffffff"));
		funds_cards.setBackgroundColor(Color.TRANSPARENT);
		funds_cards.setTextColor(ctx.getResources().getColor(R.color.background_blue));
			
		initViewPager();
		
		super.initView();

	}


	@Override
	public void onResume() {
		// Both selected flags start over here; onPageSelected sets them as the user visits each
		// page.
		isPlanSelected = false;
		isFundSelected = false;
		isFragmentShouldRefresh = true;
		ctx.hideTabBar();
		super.onResume();
		

	}

	private void initViewPager() {
		mPagerAdapter = new BuyViewPagerAdapter(ctx.getSupportFragmentManager());
		mViewPager.setAdapter(mPagerAdapter);
		// With only two pages, an offscreen limit of 1 keeps the other page alive as well.
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// position % 2 maps page 0 to the first tab and page 1 to the second.
				switch (position % 2) {
				case 0:
					xs_cards.setBackgroundResource(R.drawable.blue_bg_round_left);
					xs_cards.setTextColor(Color.parseColor("#ffffff"));
					funds_cards.setBackgroundColor(Color.TRANSPARENT);
					funds_cards.setTextColor(ctx.getResources().getColor(R.color.background_blue));
					
					isPlanSelected = true;
					break;
				case 1:
					funds_cards.setBackgroundResource(R.drawable.blue_bg_round_right);
					funds_cards.setTextColor(Color.parseColor("#ffffff"));
					xs_cards.setBackgroundColor(Color.TRANSPARENT);
					xs_cards.setTextColor(ctx.getResources().getColor(R.color.background_blue));
					isFundSelected = true;
					break;
				default:
					break;
				}

				// 两页都已显示过后不再刷新
				if (isPlanSelected && isFundSelected) {
					isFragmentShouldRefresh = false;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	
	@Override
	public String getTitle() {

		return "银行卡";
	}
	
	@Override
	public View.OnClickListener getLeftListener(){
		
		return new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
			
			
		};
		
	}

	@Override
	public void handleEvent(View view) {

		switch (view.getId()) {
		case R.id.xs_cards:
			// setCurrentItem triggers onPageSelected when the page actually changes, which
			// restyles the tabs.
			mViewPager.setCurrentItem(0);
			break;
		case R.id.funds_cards:
			mViewPager.setCurrentItem(1);
			break;
		}
	}

	public void onPause(){
			
	}
	
	@Override
	public void onClick(View v) {
		handleEvent(v);
	}

	class BuyViewPagerAdapter extends FragmentStatePagerAdapter {
		private XSCardsFragment mXSCardsFragment;
		private FundsCardsFragment mFundsCardsFragment;

		public BuyViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

	

		@Override
		public Fragment getItem(int position) {
			// Each call creates a fresh fragment and keeps the latest one in a field; the
			// controller is set before the fragment is returned so the fragment can push views.
			switch (position % 2) {
			case 0:
				mXSCardsFragment = new XSCardsFragment();
				mXSCardsFragment.setController(currentController);
				return mXSCardsFragment;
			case 1:
				mFundsCardsFragment = new FundsCardsFragment();
				mFundsCardsFragment.setController(currentController);
				return mFundsCardsFragment;
			}
			return new XSCardsFragment();
		}

		@Override
		public int getCount() {
			return 2;
		}
	}

}
