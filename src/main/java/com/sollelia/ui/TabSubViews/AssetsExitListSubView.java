/*
 * Presents two swipeable pages, plan products at position 0 and fund products at position 1, with
 * two header labels that act as tabs. Tapping a label moves the ViewPager, and the page listener
 * restyles both labels and records which pages have been shown. The public static
 * isFragmentShouldRefresh starts true on every onResume and drops to false once both pages have
 * been selected since then. The two fragments are created once per initView, given the controller,
 * and handed out again by the adapter. The web request callbacks are implemented but left empty.
 */
package com.sollelia.ui.TabSubViews;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class AssetsExitListSubView extends AbsFundsSubView implements
		View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {

	private final int QUITE_PRO_TAG = 0;
	private TextView xsPlanTextView, xsFundTextView;
	private ViewPager mViewPager;
	private AssetsFundFragment mAssetsFundFragment;
	private AssetsPlanFragment mAssetsPlanFragment;

	// 标志是否两个Fragment都已经打开，刷新数据
	public static boolean isFragmentShouldRefresh = true;
	/**
	 * Record which pages have been selected since the last onResume; both being true clears the
	 * shared refresh flag.
	 */
	private boolean isPlanSelected;
	private boolean isFundSelected;

	public AssetsExitListSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "产品列表";
	}

	@Override
	public void initView() {
		Object o = currentController
				.getAtribute("is_quite");
		if (o != null) {
			boolean isQute = (Boolean) o;
		}

		// Built once here and reused by the adapter, so the controller set on them below stays
		// with the instances the pager shows.
		mAssetsFundFragment = new AssetsFundFragment();
		mAssetsPlanFragment = new AssetsPlanFragment();

		mAssetsPlanFragment.setCurrentController(currentController);
		mAssetsFundFragment.setCurrentController(currentController);

		currentLayoutView = currentInflater.inflate(
				R.layout.assets_exit_listview, null);
		xsPlanTextView = (TextView) currentLayoutView
				.findViewById(R.id.xs_plan);
		xsFundTextView = (TextView) currentLayoutView
				.findViewById(R.id.xs_fund);
		xsPlanTextView.setOnClickListener(this);
		xsFundTextView.setOnClickListener(this);
		mViewPager = (ViewPager) currentLayoutView.findViewById(R.id.vp);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// With a count of 2 the position is always 0 or 1, and each case styles the
				// selected label filled and the other label transparent.
				switch (position % 2) {
				case 0:
					xsPlanTextView
							.setBackgroundResource(R.drawable.blue_bg_round_left);
					xsPlanTextView.setTextColor(Color.parseColor("#ffffff"));
					xsFundTextView.setBackgroundColor(Color.TRANSPARENT);
					xsFundTextView.setTextColor(ctx.getResources().getColor(
							R.color.background_blue));
					isPlanSelected = true;
					break;
				case 1:
					xsFundTextView
							.setBackgroundResource(R.drawable.blue_bg_round_right);
					xsFundTextView.setTextColor(Color.parseColor("#ffffff"));
					xsPlanTextView.setBackgroundColor(Color.TRANSPARENT);
					xsPlanTextView.setTextColor(ctx.getResources().getColor(
							R.color.background_blue));
					isFundSelected = true;
					break;
				}

				// Example: after onResume, selecting the plan page and then the fund page sets
				// both flags, so the refresh flag becomes false until the next onResume.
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

		// The listener is attached before the adapter, and the pager uses the hosting activity's
		// fragment manager.
		mViewPager.setAdapter(new HomeViewPagerAdapter(ctx
				.getSupportFragmentManager()));
		super.initView();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.xs_plan:
			// Moving the pager triggers onPageSelected, which restyles the labels and updates the
			// selection flags.
			mViewPager.setCurrentItem(0);
			break;
		case R.id.xs_fund:
			mViewPager.setCurrentItem(1);

			break;
		}
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

		private Bundle bundle;

		public HomeViewPagerAdapter(FragmentManager fm) {
			super(fm);
			bundle = new Bundle();
			bundle.putSerializable("homeController",
					currentController);
		}

		@Override
		public Fragment getItem(int position) {
			// Hands back the prebuilt instances rather than new fragments, so each position always
			// maps to the same object.
			Fragment fragment = null;

			switch (position % 2) {
			case 0:
				fragment = mAssetsPlanFragment;
				break;
			case 1:
				fragment = mAssetsFundFragment;
				break;
			default:
				fragment = new AssetsPlanFragment();
				break;
			}

			return fragment;
		}

		@Override
		public int getCount() {
			// Exactly two pages, matching the two header labels.
			return 2;
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onResume() {
		// Resets the flags so the fragments see refresh as true until both pages have been viewed
		// again.
		isPlanSelected = false;
		isFundSelected = false;
		isFragmentShouldRefresh = true;
		ctx.hideTabBar();
		super.onResume();
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

}
