/*
 * Builds the redemption view, then keeps the header styling and the pager page in step in both
 * directions: a header tap selects a page through handleEvent, and a page change restyles the
 * headers in onPageSelected. The inner adapter stores the fragment it creates for each page in the
 * outer fields, which lets onPause pass the pause on to whichever fragments exist. initView
 * applies page 0 styling itself, because the listener only fires on later changes.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

/**
 * Redemption screen with two pages, quick and normal redemption. Two header text views act as a segmented
 * control whose selected side is filled blue.
 */
public class FundsTabRedemptionSubView extends AbsFundsSubView implements View.OnClickListener{
	private static final long serialVersionUID = 1569978019334530119L;
	private ViewPager mViewPager;
	private BuyViewPagerAdapter mPagerAdapter;
	private TextView xsFundTextView;
	private TextView xsPlanTextView;
    /**
     * Null until the pager first builds each page; getItem replaces them with a new instance each
     * time it is called.
     */
    private FundsCelerityRedemptionFragment mFundsCelerityRedemptionFragment;
    private FundsCommonRedemptionFragment mFundsCommonRedemptionFragment;


	public FundsTabRedemptionSubView(
			 AbsTabViewController superController,
			 TabSubViewEnum id) {
		super(superController,  id);
	}

	@Override
	public void initView() {
        // Every view below is looked up in this inflated layout, so it must be inflated first.
        this.currentLayoutView = currentInflater.inflate(R.layout.view_funds_redemption, null);
        xsPlanTextView = (TextView) currentLayoutView.findViewById(R.id.xs_plan);
        xsFundTextView = (TextView) currentLayoutView.findViewById(R.id.xs_fund);
        xsPlanTextView.setOnClickListener(this);
        xsFundTextView.setOnClickListener(this);
        mViewPager = (ViewPager) currentLayoutView.findViewById(R.id.vp_fragment);

        // The pager opens on page 0, so this must match case 0 of the page listener; otherwise the
        // headers show the wrong side until the first swipe.
        xsPlanTextView.setBackgroundResource(R.drawable.blue_bg_round_left);
        xsPlanTextView.setTextColor(Color.parseColor("#ffffff"));
        xsFundTextView.setBackgroundColor(Color.TRANSPARENT);
        xsFundTextView.setTextColor(ctx.getResources().getColor(R.color.background_blue));
        initViewPager();
        super.initView();
	}

    private void initViewPager() {
        mPagerAdapter = new BuyViewPagerAdapter(ctx.getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 1 keeps both pages in memory, so swiping back does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Case 0 fills xs_plan with the left-rounded blue shape and makes xs_fund
                // transparent; case 1 does the reverse with the right-rounded shape. Both use
                // white text on the filled side and background_blue text on the other.
                switch (position % 2) {
                    case 0:
                        xsPlanTextView.setBackgroundResource(R.drawable.blue_bg_round_left);
                        xsPlanTextView.setTextColor(Color.parseColor("#ffffff"));
                        xsFundTextView.setBackgroundColor(Color.TRANSPARENT);
                        xsFundTextView.setTextColor(ctx.getResources().getColor(R.color.background_blue));
                        break;
                    case 1:
                        xsFundTextView.setBackgroundResource(R.drawable.blue_bg_round_right);
                        xsFundTextView.setTextColor(Color.parseColor("#ffffff"));
                        xsPlanTextView.setBackgroundColor(Color.TRANSPARENT);
                        xsPlanTextView.setTextColor(ctx.getResources().getColor(R.color.background_blue));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


	@Override
	public String getTitle() {
		// This title stays the same whichever page is showing.
		return "快速赎回";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The back button leaves this screen through the controller.
				currentController.popView();
			}
		};
	}

	@Override
	public void handleEvent(View sender) {
        switch (sender.getId()) {
            case R.id.xs_plan:
                // xs_plan maps to page 0 and xs_fund to page 1; the restyling then follows from
                // onPageSelected.
                mViewPager.setCurrentItem(0);
                break;

            case R.id.xs_fund:
                mViewPager.setCurrentItem(1);
                break;
        }
	}

	@Override
	public void onPause() {
        // Each check skips a page the adapter has not built yet, so onPause is safe before the
        // pager has made any fragments.
        if (mFundsCelerityRedemptionFragment != null)
            mFundsCelerityRedemptionFragment.onPause();
        if (mFundsCommonRedemptionFragment != null)
            mFundsCommonRedemptionFragment.onPause();
    }

    @Override
    public void onClick(View v) {
        handleEvent(v);
    }


    class BuyViewPagerAdapter extends FragmentStatePagerAdapter {

        public BuyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            // A nonnegative position % 2 gives only 0 or 1, so the default branch is never reached
            // while getCount returns 2.
            switch (position % 2) {
                case 0:
                    // Storing the new instance makes the outer onPause reach the fragment
                    // currently in use, not one the pager has thrown away.
                    mFundsCelerityRedemptionFragment = new FundsCelerityRedemptionFragment();
                    mFundsCelerityRedemptionFragment.setController(currentController);
                    fragment = mFundsCelerityRedemptionFragment;

                    break;
                case 1:
                    mFundsCommonRedemptionFragment = new FundsCommonRedemptionFragment();
                    mFundsCommonRedemptionFragment.setController(currentController);
                    fragment = mFundsCommonRedemptionFragment;
                    break;
                default:
                    fragment = new FundsCelerityRedemptionFragment();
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
