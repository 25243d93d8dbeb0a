/*
 * Shows the user's investment totals and a one-tab pager of plan records, filled when the
 * investment record request returns. onCreate only starts the request. requestSuccess then calls
 * init to bind views, pager and tabs, fills the two totals and passes the JSON to a registered
 * DataBackListener, so view fields stay null until the first response. A scroll listener places a
 * duplicate tab header at the scroll offset or the in-content header's top, whichever is lower on
 * the page. dispatchTouchEvent closes the screen on a rightward swipe while the first page is
 * showing.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.LinearLayout;

import com.sollelia.bean.ExitedPlans;
import com.sollelia.bean.Fund;
import com.sollelia.bean.NormalPlans;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.fragment.PlanProductRecordFragment;
import com.sollelia.ui.widget.AdjustHeightViewPager;
import com.sollelia.ui.widget.MyScrollView;
import com.sollelia.ui.widget.MyScrollView.ScrollViewListener;
import com.sollelia.widget.NumAnimationTextView;
import com.sollelia.ui.widget.PagerSlidingTabStrip;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks.RequestCallback;

public class IvestmentRecordActivity extends BaseActivity implements ScrollViewListener, RequestCallback {
	public boolean isSelected;
	private AdjustHeightViewPager viewPager;
	private PagerSlidingTabStrip top_tabs, tabs;
	private NumAnimationTextView total_invest, total_profits;
	private LinearLayout mMenuTitle, mTopMenuTitle;
	public MyScrollView myScrollView;
	public int savedPosition;
	public int scrollTemp;
	private List<NormalPlans> normalPlans;
	private List<ExitedPlans> exitedPlans;
	private List<Fund> funds;
	private PlanPagerAdapter adpter;
	private DisplayMetrics displayMetrics;
	private float applyDimension;
	public int y;
	/**
	 * STATE starts as UNDO and becomes GOING on the first swipe close, so the swipe can finish the
	 * screen at most once.
	 */
	private int STATE = 1;
	private int UNDO = 1;
	private int GOING = 2;
	public int scrollP;
	private DataBackListener dataBackListener;
	private FundDataBackListener dataBackForFundListener;

	/**
	 * Receives the whole response after the totals are set. Only one listener is kept, and a later
	 * call to the setter replaces the earlier one.
	 */
	public static interface DataBackListener {
		public void onDataBack(JSONObject dataJson);
	}

	public void setDataBackListener(DataBackListener dataBackListener) {
		this.dataBackListener = dataBackListener;
	}

	public static interface FundDataBackListener {
	}

	public void setDataBackForFundListener(FundDataBackListener dataBackListener) {
		this.dataBackForFundListener = dataBackListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.investment_record);
		setTitle("投资记录");
		setLeftButton(R.drawable.selector_title_back, "", new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		HttpRequest.getInvestRecord(getApplicationContext(), this, ApiConfig.BASE_URL + "my/myup/investRecode", "investment_record");
		displayMetrics = new DisplayMetrics();
		// With COMPLEX_UNIT_PX the value comes back unchanged, so the empty DisplayMetrics has no
		// effect. The result is the horizontal margin in pixels, used as the pinned header's left
		// edge.
		applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.seltadex.sdk.v2.R.dimen.activity_horizontal_margin), displayMetrics);
	}

	float touchX = 0, touchY = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean consume = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = event.getX();
			touchY = event.getY();
			consume = false;
			break;

		case MotionEvent.ACTION_MOVE:
			break;

		// Swipe example: down at (100, 500) and up at (300, 560) gives detX 200 > 150 and |detY|
		// 60 < 200, so on page 0 the screen finishes. In that case false is returned and this UP
		// is not passed on to child views.
		case MotionEvent.ACTION_UP:
			// 抬起的时候
			float moveX = event.getX();
			float moveY = event.getY();

			float detX = moveX - touchX;

			float detY = moveY - touchY;

			// viewPager only exists once the record data has arrived
			if (detX > 150 && STATE == UNDO && viewPager != null && viewPager.getCurrentItem() == 0 && Math.abs(detY) < 200) {
				STATE = GOING;
				finish();
				consume = true;
			} else {
				consume = false;
			}

			break;

		default:
			break;
		}

		if (consume) {
			return false;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Runs on every successful response, binding the views again and creating a new adapter each
	 * time. The scroll listener is set here, so onScroll never runs before mMenuTitle is found.
	 */
	private void init() {
		myScrollView = (MyScrollView) findViewById(R.id.invest_record_scroll);
		myScrollView.setOnScrollListener(this);
		mMenuTitle = (LinearLayout) findViewById(R.id.menu_title);

		total_invest = (NumAnimationTextView) findViewById(R.id.total_invest);
		total_profits = (NumAnimationTextView) findViewById(R.id.total_profits);

		mTopMenuTitle = (LinearLayout) findViewById(R.id.top_menu_title_layout);
		mTopMenuTitle.setVisibility(View.VISIBLE);

		viewPager = (AdjustHeightViewPager) findViewById(R.id.plan_fond_list);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);

		top_tabs = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
		adpter = new PlanPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adpter);

		findViewById(R.id.parent_layout).getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
			}
		});
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
			}
		});
		tabs.setViewPager(viewPager, 1);
		top_tabs.setViewPager(viewPager, 1);
		top_tabs.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {

			}

			@Override
			public void onPageScrolled(int index, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Has one page. The position indexes both arrays, so they must stay the same length. Each
	 * fragment is created by class name with no arguments.
	 */
	class PlanPagerAdapter extends FragmentStatePagerAdapter {

		private String[] fragmentClasses = new String[] { PlanProductRecordFragment.class.getName() };
		private final String[] pageTitles = { "向上计划" };

		public PlanPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return Fragment.instantiate(IvestmentRecordActivity.this, fragmentClasses[position]);
		}

		@Override
		public int getCount() {
			return fragmentClasses.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles[position];
		}
	}

	/**
	 * Example: header top 400 and scrollY 150 puts the pinned header at y 400, over the in-content
	 * header. At scrollY 600 it is placed at y 600, so it stays at the top of the visible area.
	 * The header's top is saved to savedPosition whenever scrolling is at 0.
	 */
	@Override
	public void onScroll(int scrollY) {
		int max = Math.max(scrollY, mMenuTitle.getTop());
		if (scrollY == 0) {
			savedPosition = mMenuTitle.getTop();
		}
		this.scrollP = scrollY;
		int x = (int) applyDimension;
		int y = max;
		mTopMenuTitle.layout(x, y, x + mTopMenuTitle.getWidth(), y + mTopMenuTitle.getHeight());
	}

	/**
	 * On failure init is never called, so only the base layout shows and the view fields stay
	 * null.
	 */
	@Override
	public void requestException(int statusCode, JSONObject dataJosn, String type) {
	}

	@Override
	public void requestSuccess(JSONObject dataJosn, String type) {
		// init runs before the type is checked. A missing "data", "totalPrincipal" or
		// "totalInterest" stops the method before the listener is notified.
		init();
		if ("investment_record".equalsIgnoreCase(type)) {
			JSONObject data;
			try {
				data = dataJosn.getJSONObject("data");
				total_invest.setText(data.getDouble("totalPrincipal"));
				total_profits.setText(data.getDouble("totalInterest"));
				if (dataBackListener != null)
					dataBackListener.onDataBack(dataJosn);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
