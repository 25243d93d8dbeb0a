/*
 * Home screen that pairs a swipe carousel with the user's portrait, nickname and balance. init
 * inflates the layout and gives the pager an adapter with Integer.MAX_VALUE items, so pages repeat
 * by position % 3: messages, home, data. manageDots moves the dot indicator and pauses or resumes
 * the data fragment as pages change, and onResume and onPause pass through to that fragment. The
 * account-details button records an analytics event and then goes through alertLoginDialog for the
 * assets view.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.UIHelper;

public class HomeView extends BaseView {
	public static final Integer[] resIds = new Integer[] {};
	ViewPager viewPager;
	ViewPagerAdapter mPagerAdapter;
	private Intent intent;
	private static ImageView dot1;
	private static ImageView dot2;
	private static ImageView dot3;
	private ImageView accountDetails;
	/**
	 * The DataFragment the adapter created most recently; every position with remainder 2 builds a
	 * new one, so this holds only the latest.
	 */
	DataFragment dataFragment;
	private TextView mYuE;
	private TextView mNickname;
	private ImageView mPortrait;
	private ImageView mAccountDetails;
	
	public HomeView(FragmentActivity context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 100;
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		// The data fragment is resumed only when it is on screen, at any position % 3 == 2.
		if(dataFragment!=null)
		{
			if(viewPager.getCurrentItem() % 3 == 2){
			// The visibility hint and onResume are called by hand here, in addition to the
			// fragment manager's own lifecycle calls.
			dataFragment.setUserVisibleHint(true);
			dataFragment.onResume();
			}
		}
		// Runs on every resume, so a login or logout made elsewhere shows on return.
		setPortraitAndNick();
	}
	
	/**
	 * Resets the portrait to the default first. When logged in, it loads the remote portrait
	 * unless portraitUrl equals the base URL constant, and shows the balance with two decimals, so
	 * 12.5 becomes 12.50; mUserInfo is read only on this branch. When logged out, it shows a zero
	 * balance and a login prompt.
	 */
	private void setPortraitAndNick() {
		mPortrait.setImageResource(R.drawable.portrait);
		UserInfoModel mUserInfo = SolleLiaActivity.getmUserInfo();
		if(SolleLiaActivity.loginStatus) {
			if(!com.sollelia.util.Constants.XSNetWorkBaseURL.equalsIgnoreCase(SolleLiaActivity.portraitUrl))
			{
				UIHelper.showUserFace(mPortrait, SolleLiaActivity.portraitUrl);
			}
			mYuE.setText("账户余额：" + String.format("%.2f", mUserInfo.getYue()) + "元");
			mNickname.setText(mUserInfo.getNickName());
		} else {
			mYuE.setText("账户余额：" + "0元");
			mNickname.setText("点击登录");
			mPortrait.setImageResource(R.drawable.portrait);
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		if(dataFragment!=null)
		{
			dataFragment.onPause();
		}
	}

	@Override
	protected void init() {
		// showView is assigned before any view lookup.
		showView = (ViewGroup) View.inflate(
				context, R.layout.view_home, null);
		dot1 = (ImageView) showView.findViewById(R.id.iv_dot1);
		dot2 = (ImageView) showView.findViewById(R.id.iv_dot2);
		dot3 = (ImageView) showView.findViewById(R.id.iv_dot3);
		mYuE = (TextView) findViewById(R.id.tv_yue);
		mNickname = (TextView) findViewById(R.id.tv_nickname);
		mPortrait = (ImageView) findViewById(R.id.iv_portrait);
		mAccountDetails = (ImageView) findViewById(R.id.iv_account_details);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		initViewPager();
		// Selection is what starts marquee scrolling of a long nickname when the layout gives the
		// TextView marquee ellipsizing.
		mNickname.setSelected(true);
	}
	
	private void initViewPager() {

		mPagerAdapter = new ViewPagerAdapter(
				((FragmentActivity) context).getSupportFragmentManager());

		viewPager.setAdapter(mPagerAdapter);
		// 显示第二个页面
		viewPager.setCurrentItem(1);
		// Called by hand for the start page because setCurrentItem runs before the page listener
		// is attached.
		manageDots(1);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				manageDots(position);

			}
		});

	}
	
	@SuppressWarnings("deprecation")
	private void fitLargeScreen() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		System.out.println("devtrace--width=" + width);
		System.out.println("devtrace--height=" + height);

		System.out.println("devtrace-dp-width=" + BitmapUtil.px2dip(context, width));
		System.out.println("devtrace-dp-height=" + BitmapUtil.px2dip(context, height));
		
		ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
		System.out.println("devtrace==lp.h=" + lp.height);
		System.out.println("devtrace==lp.height=" + BitmapUtil.px2dip(context, lp.height));
		if(BitmapUtil.px2dip(context, height) > 600) {
			lp.height = 1400;
			System.out.println("devtrace=in=lp.h=" + lp.height);
			System.out.println("devtrace=in=lp.height=" + BitmapUtil.px2dip(context, lp.height));
			viewPager.setLayoutParams(lp);
		}
	}

	/**
	 * Clears all three dots, then highlights the one for position % 3; for example, position 4
	 * highlights dot2. Remainders 0 and 1 pause the data fragment, and 2 resumes it.
	 */
	private void manageDots(int id) {
		dot1.setBackgroundResource(R.drawable.dot_default);
		dot2.setBackgroundResource(R.drawable.dot_default);
		dot3.setBackgroundResource(R.drawable.dot_default);

			switch (id % 3) {
			case 0:
				dot1.setBackgroundResource(R.drawable.dot_selected);
				if(dataFragment!=null)
				{
					dataFragment.onPause();
				}
				
				break;
			case 1:
				dot2.setBackgroundResource(R.drawable.dot_selected);
				if(dataFragment!=null)
				{
					dataFragment.onPause();
				}
		
				break;
			case 2:
				dot3.setBackgroundResource(R.drawable.dot_selected);
				if(dataFragment!=null)
				{
					// It is resumed at every position where the current item % 3 == 2.
					if(viewPager.getCurrentItem() % 3 == 2)
						dataFragment.onResume();
				}
				break;
			default:
				break;
			}
		
	}
	
	@Override
	protected void setListener() {
		accountDetails = (ImageView) showView
				.findViewById(R.id.iv_account_details);
		accountDetails.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_account_details:
			// The analytics event is sent before the login check, so it counts taps even when a
			// login screen opens instead.
			MobclickAgent.onEvent(context, "userGotoAssetInfoFromHome");
			alertLoginDialog(context, EnumTab.ASSETSDETAILSVIEW);

			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	/**
	 * FragmentStatePagerAdapter builds fragments on demand through getItem and can destroy and
	 * rebuild them while swiping, so each rebuild at remainder 2 replaces dataFragment.
	 */
	class ViewPagerAdapter extends FragmentStatePagerAdapter {
		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment f = null;
			switch (position % 3) {
			case 0:
				f = new MsgFragment();
				break;
			case 1:
				f = new HomeFragment();
				break;
			case 2:
				dataFragment = new DataFragment();
				f = dataFragment;
				break;

			default:
				f = new HomeFragment();
				break;
			}
			return f;

		}

		@Override
		public int getCount() {
			// A count this large makes the pager seem endless to the right; from start item 1, a
			// user can swipe left only once, to position 0.
			return Integer.MAX_VALUE;
		}
	}
	
	public void loadBitmap(int resId, ImageView imageView) {
		
		
	}
	
}
