/*
 * Bottom tab bar with four buttons whose backgrounds switch between normal and selected images as
 * the user taps them. Each button's touches go to MyButtonListen, which calls setButtonArrayState
 * to repaint the bar. On finger-up it also stores the button ID in selectedID and calls
 * handleMenuItemEvent, which logs an analytics event and notifies the TabControllerDelegate. The
 * int constants index mButtonArry and every drawable array, while TabIndex is what the delegate
 * receives and what setCurrentTab accepts. setCurrentTab repaints the bar and sets selectedID but
 * does not notify the delegate.
 */
package com.sollelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.sollelia.R;

public class CustomTabController extends LinearLayout{

	/**
	 * Slot indices shared by mButtonArry and every drawable array, so a button and its images must
	 * sit at the same index.
	 */
	public static final int HOME = 0;
	public static final int FUND = 1;
	public static final int MINE = 2;
	public static final int MORE = 3;

	public enum TabIndex {
		HOME, FUNDS, MINE, MORE
	}

	private static final int buttonNumber = 4;

	private Button mButtonArry[];

	private LinearLayout mLinearLayout;

	private ImageView onePointNew;
	private ImageView twoPointNew;

	/**
	 * ID of the committed tab; it starts at -1 so the first tap on any button is accepted by
	 * setButtonArrayState.
	 */
	int selectedID = -1;

	Drawable mButtonNormalDrawable[] = new Drawable[buttonNumber];

	Drawable mButtonBgNormalDrawable[] = new Drawable[buttonNumber];

	/**
	 * Working array rebuilt on each accepted selection: the normal images are copied in, then the
	 * chosen slot is swapped for its selected image.
	 */
	Drawable mButtonSelectedDrawable[] = new Drawable[buttonNumber];

	Drawable mButtonImagePressedDrawable[] = new Drawable[buttonNumber];

	Drawable mFouseDrawableDrawable[] = new Drawable[buttonNumber];

	/**
	 * Field initializers run after super(context, attrs) returns, so getResources() is already
	 * usable here; initDrawable later replaces this value.
	 */
	Drawable mPressedDrawable = getResources().getDrawable(
			R.drawable.menubar_pressed_shap);

	public enum ButtonState {
		TOUCH, CLICK
	}

	private TabControllerDelegate mTabControllerDelegate;

	public CustomTabController(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates the tab layout into this view itself, so the findViewById calls below search
		// the inflated children.
		LayoutInflater.from(getContext()).inflate(
				R.layout.customtabcontroller, this);

		mButtonArry = new Button[buttonNumber];

		mButtonArry[HOME] = (Button) findViewById(R.id.menubar_home);
		mButtonArry[FUND] = (Button) findViewById(R.id.menubar_diary);
		mButtonArry[MINE] = (Button) findViewById(R.id.menubar_mine);
		mButtonArry[MORE] = (Button) findViewById(R.id.menubar_more);

		// The drawables must be loaded before the loop below, which gives each button its normal
		// image.
		initDrawable();

		for (int i = 0; i < mButtonArry.length; i++) {
			mButtonArry[i].setOnTouchListener(new MyButtonListen());
			mButtonArry[i]
					.setBackgroundDrawable(mButtonNormalDrawable[i]);

		}

		/** 获取底部页卡LinearLayout */
		mLinearLayout = (LinearLayout) findViewById(R.id.bottom_menu_linearlayout);
		onePointNew = (ImageView) findViewById(R.id.new_point1);
		twoPointNew = (ImageView) findViewById(R.id.new_point2);

		// Attributes are read by raw index into the AbsMenuBar styleable, with 0 as the default;
		// topPadding and left_right_Padding both read index 0 and so hold the same value.
		TypedArray atrr = context.obtainStyledAttributes(attrs,
				R.styleable.AbsMenuBar);

		// 底部页卡设置padding
		int topPadding = atrr
				.getInteger(
						0,
						0);

		int left_right_Padding = atrr
				.getInteger(
						0,
						0);
		int layout_top_Padding = atrr
				.getInteger(
						2,
						0);

		int layout_bottom_Padding = atrr
				.getInteger(
						3,
						0);

		// The bar itself gets only vertical padding; the left and top padding go to the first
		// (HOME) button alone.
		mLinearLayout.setPadding(0, layout_top_Padding, 0,
				layout_bottom_Padding);
		mButtonArry[0].setPadding(left_right_Padding, topPadding, 0, 0);

		// recycle() returns the TypedArray to the system pool, so no reads may follow it.
		atrr.recycle();

	}

	public void  initDrawable(){
		/**未选中时按钮设置*/
		mButtonNormalDrawable[HOME] = getResources().getDrawable(R.drawable.tabbar_home_d);
		mButtonNormalDrawable[FUND] = getResources().getDrawable(R.drawable.tabbar_fund_d);
		mButtonNormalDrawable[MINE] = getResources().getDrawable(R.drawable.tabbar_mine_d);
		mButtonNormalDrawable[MORE] = getResources().getDrawable(R.drawable.tabbar_more_d);
		/**未选中时按钮背景设置*/
		mButtonBgNormalDrawable[HOME] = getResources().getDrawable(R.drawable.menubar_normal_shap);
		mButtonBgNormalDrawable[FUND] = getResources().getDrawable(R.drawable.menubar_normal_shap);
		mButtonBgNormalDrawable[MINE] = getResources().getDrawable(R.drawable.menubar_normal_shap);
		mButtonBgNormalDrawable[MORE] = getResources().getDrawable(R.drawable.menubar_normal_shap);
		/**选中时按钮设置*/
		mFouseDrawableDrawable[HOME] = getResources().getDrawable(R.drawable.tabbar_home_s);
		mFouseDrawableDrawable[FUND] = getResources().getDrawable(R.drawable.tabbar_fund_s);
		mFouseDrawableDrawable[MINE] = getResources().getDrawable(R.drawable.tabbar_mine_s);
		mFouseDrawableDrawable[MORE] = getResources().getDrawable(R.drawable.tabbar_more_s);
		/**被按下时选项设置*/
		mPressedDrawable = getResources().getDrawable(
				R.drawable.icon_bg);
	}

	/**
	 * Returns false and changes nothing when selectID equals the committed selectedID; otherwise
	 * it repaints all four buttons and returns true. Example: tapping menubar_mine while HOME is
	 * committed gives home_d, fund_d, mine_s, more_d. An ID that matches no case leaves every
	 * button in its normal image. The caller, not this method, updates selectedID.
	 */
	public boolean setButtonArrayState(ButtonState state, int selectID) {

		boolean result = true;
		if (selectID != selectedID) {
			if (state == ButtonState.TOUCH || state == ButtonState.CLICK) {
				giveValueToArrayDrawable(mButtonNormalDrawable,
						mButtonSelectedDrawable);
				giveValueToArrayDrawable(mButtonBgNormalDrawable,
						mButtonImagePressedDrawable);

				switch (selectID) {
				case R.id.menubar_home:
					mButtonSelectedDrawable[HOME] = mFouseDrawableDrawable[HOME];

					break;
				case R.id.menubar_diary:
					mButtonSelectedDrawable[FUND] = mFouseDrawableDrawable[FUND];
					// Selecting the FUND tab also hides the first new-item dot and clears the
					// app-wide XSApplication.income flag.
					onePointNew.setVisibility(View.GONE);
					XSApplication.income = false;
					break;
				case R.id.menubar_mine:
					mButtonSelectedDrawable[MINE] = mFouseDrawableDrawable[MINE];
					break;

				case R.id.menubar_more:
					mButtonSelectedDrawable[MORE] = mFouseDrawableDrawable[MORE];
					break;

				default:
					break;
				}

				for (int i = 0; i < mButtonSelectedDrawable.length; i++) {
					mButtonArry[i].setBackgroundDrawable(mButtonSelectedDrawable[i]);
				}

			}
		} else {
			result = false;

		}

		return result;

	}

	/**
	 * Maps a button ID to a TabIndex. The analytics event and the delegate call both happen only
	 * when a delegate is set, and unknown IDs do nothing.
	 */
	public void handleMenuItemEvent(int selectedID) {
		switch (selectedID) {
		case R.id.menubar_home:

			if (mTabControllerDelegate != null) {

				MobclickAgent.onEvent(getContext(), "tab_home");

				mTabControllerDelegate.didSelectTab(TabIndex.HOME);
			}

			break;
		case R.id.menubar_diary:

			if (mTabControllerDelegate != null) {

				MobclickAgent.onEvent(getContext(), "tab_assets");
				mTabControllerDelegate.didSelectTab(TabIndex.FUNDS);
			}

			break;
		case R.id.menubar_mine:

			if (mTabControllerDelegate != null) {

				MobclickAgent.onEvent(getContext(), "tab_my_xs");
				mTabControllerDelegate.didSelectTab(TabIndex.MINE);
			}

			break;

		case R.id.menubar_more:

			if (mTabControllerDelegate != null) {

				MobclickAgent.onEvent(getContext(), "tab_more");
				mTabControllerDelegate.didSelectTab(TabIndex.MORE);
			}

			break;

		default:
			break;
		}

	}

	public void giveValueToArray(int sourceArray[], int destArray[]) {
		for (int i = 0; i < sourceArray.length; i++) {
			destArray[i] = sourceArray[i];
		}
	}

	/**
	 * Copies element references by index, so both arrays share the same Drawable objects.
	 * destArray must be at least as long as sourceArray, or an ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public void giveValueToArrayDrawable(Drawable sourceArray[],
			Drawable destArray[]) {
		for (int i = 0; i < sourceArray.length; i++) {
			destArray[i] = sourceArray[i];
		}
	}

	class MyButtonListen implements OnClickListener, OnTouchListener {
		@Override
		public void onClick(View v) {
			Button bt = (Button) v;
			int selectButtonID = bt.getId();

			if (setButtonArrayState(ButtonState.CLICK, selectButtonID)) {
				selectedID = selectButtonID;
				handleMenuItemEvent(selectedID);
			}
		}

		/**
		 * ACTION_DOWN paints the pressed tab as selected without committing it, so on ACTION_UP
		 * the same ID still passes the repeat check, gets committed and is dispatched. Returning
		 * false lets the button's own touch handling continue.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Button bt = (Button) v;
			int PressedButtonID = bt.getId();

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (setButtonArrayState(ButtonState.TOUCH, PressedButtonID)) {

				}

			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (setButtonArrayState(ButtonState.CLICK, PressedButtonID)) {
					selectedID = PressedButtonID;
					handleMenuItemEvent(selectedID);
				}
			}

			return false;
		}
	}

	/**
	 * Updates the images and selectedID without a delegate call or analytics event, so a later tap
	 * on this same tab is ignored. A null tabIndex leaves buttonId at -1, which puts every button
	 * in its normal image unless no tab was selected yet.
	 */
	public void setCurrentTab(TabIndex tabIndex) {
		int buttonId = -1;
		if (tabIndex == TabIndex.HOME) {
			buttonId = R.id.menubar_home;
		} else if (tabIndex == TabIndex.FUNDS) {
			buttonId = R.id.menubar_diary;
		} else if (tabIndex == TabIndex.MINE) {
			buttonId = R.id.menubar_mine;
		} else if (tabIndex == TabIndex.MORE) {
			buttonId = R.id.menubar_more;
		}
		setButtonArrayState(ButtonState.CLICK, buttonId);
		selectedID = buttonId;
	}

	public interface TabControllerDelegate {
		public void didSelectTab(TabIndex tab);
	}

	public TabControllerDelegate getmTabControllerDelegate() {
		return mTabControllerDelegate;
	}

	public void setmTabControllerDelegate(
			TabControllerDelegate mTabControllerDelegate) {
		this.mTabControllerDelegate = mTabControllerDelegate;
	}
	
	/**
	 * GONE rather than INVISIBLE, so a hidden dot takes no layout space.
	 */
	public void setPointIsVisible(boolean isVisible1, boolean isVisible2) {
		if (isVisible1) {
			onePointNew.setVisibility(View.VISIBLE);
		} else {
			onePointNew.setVisibility(View.GONE);
		}

		if (isVisible2) {
			twoPointNew.setVisibility(View.VISIBLE);
		} else {
			twoPointNew.setVisibility(View.GONE);
		}
	}
	/**
	 * 只控制第二个tab处新图标情况
	 */
	public void setTwoPonit(boolean isVisible2) {
		if (isVisible2) {
			twoPointNew.setVisibility(View.VISIBLE);
		} else {
			twoPointNew.setVisibility(View.GONE);
		}
	}

}
