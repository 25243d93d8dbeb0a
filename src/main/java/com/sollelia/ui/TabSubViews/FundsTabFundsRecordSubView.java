/*
 * Hosts a two-page record screen: two header TextViews choose a page in a ViewPager, and a cursor
 * image under them follows the selected page. A click goes from onClick to handleEvent, then to
 * setCurrentItem, and the pager's onPageSelected moves the cursor by changing its leftMargin. Both
 * pages are fragments made by the inner adapter, each given currentController so they can drive
 * navigation.
 */
package com.sollelia.ui.TabSubViews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class FundsTabFundsRecordSubView extends AbsFundsSubView implements View.OnClickListener {
    private static final long serialVersionUID = 1569978019334530119L;
    private ViewPager mViewPager;
    private BuyViewPagerAdapter mPagerAdapter;
    private ImageView mCursor;
    private TextView tv_funds_record_all;
    private TextView tv_funds_record_xs;
    /**
     * One LayoutParams object shared by initView and the page listener; it is changed in place and
     * applied again on every page change.
     */
    private RelativeLayout.LayoutParams cursorLayoutParams;

    public FundsTabFundsRecordSubView(AbsTabViewController superController, TabSubViewEnum id) {
        super(superController, id);
    }

    @Override
    public String getTitle() {
        return "基金记录";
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
        // Ids other than the two tabs match no case and do nothing.
        switch (sender.getId()) {
            case R.id.tv_funds_record_all:
                // A change of page fires onPageSelected, which moves the cursor; tapping the tab
                // that is already shown does not move it.
                mViewPager.setCurrentItem(0);
                break;

            case R.id.tv_funds_record_xs:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_funds_record, null);
        mCursor = (ImageView) currentLayoutView.findViewById(R.id.iv_cursor);

        tv_funds_record_all = (TextView) currentLayoutView.findViewById(R.id.tv_funds_record_all);
        tv_funds_record_xs = (TextView) currentLayoutView.findViewById(R.id.tv_funds_record_xs);
        tv_funds_record_all.setOnClickListener(this);
        tv_funds_record_xs.setOnClickListener(this);

        mViewPager = (ViewPager) currentLayoutView.findViewById(R.id.vp_funds_records);



        // Cursor spans half the screen width and starts under the first tab
        cursorLayoutParams = (RelativeLayout.LayoutParams) mCursor.getLayoutParams();
        // With a screen 1080 wide, the cursor is 540 wide and covers exactly one of the two tabs.
        cursorLayoutParams.width = XSApplication.WIDTH / 2;
        cursorLayoutParams.leftMargin = 0;

        // Must run after cursorLayoutParams is set, because the page listener writes to it.
        initViewPager();
        super.initView();
    }

    private void initViewPager() {
        mPagerAdapter = new BuyViewPagerAdapter(ctx.getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive next to each other.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Positions are 0 or 1 here; for WIDTH 1080, page 1 sets leftMargin to 540 and
                // page 0 sets it back to 0.
                switch (position % 2) {
                    case 0:
                        cursorLayoutParams.leftMargin = 0;
                        break;
                    case 1:
                        cursorLayoutParams.leftMargin = XSApplication.WIDTH / 2;
                        break;
                    default:
                        break;
                }
                // The changed params are applied again so the new margin takes effect in layout.
                mCursor.setLayoutParams(cursorLayoutParams);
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
    public void onClick(View v) {
        handleEvent(v);
    }


    class BuyViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Hold the fragment most recently made for each page; getItem overwrites them whenever it
         * builds a page again.
         */
        private FundsRecordAllFragment mFundsRecordAllFragment;
        private FundsRecordXSFragment mFundsRecordXSFragment;

        public BuyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            // The state adapter can call getItem again after a page has been destroyed, so each
            // call makes a new fragment and gives it the controller.
            switch (position % 2) {
                case 0:
                    mFundsRecordAllFragment = new FundsRecordAllFragment();
                    mFundsRecordAllFragment.setController(currentController);
                    fragment = mFundsRecordAllFragment;

                    break;
                case 1:
                    mFundsRecordXSFragment = new FundsRecordXSFragment();
                    mFundsRecordXSFragment.setController(currentController);
                    fragment = mFundsRecordXSFragment;
                    break;
                default:
                    fragment = new FundsRecordXSFragment();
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
