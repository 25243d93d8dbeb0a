/*
 * Hosts a bottom tab bar whose selection picks one of four lazily built tab controllers, each
 * drawing into a ViewFlipper that holds one slot per TabSubViewEnum constant. didSelectTab pauses
 * the previous controller, show() resolves and caches the new one, hands it the shared title bar
 * and flips to the slot of its current sub view. Lifecycle, key, dialog, context menu and activity
 * result callbacks are passed on to the current controller. A pay-password overlay with a custom
 * keyboard mirrors typed characters as dots, and a screen-off broadcast opens a login screen.
 * onCreate must run initMap before the first didSelectTab, because show() and registerView index
 * into the flipper's slots.
 */
package com.sollelia.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.tabcontroller.FundsTabViewController;
import com.sollelia.ui.tabcontroller.HomeTabViewController;
import com.sollelia.ui.tabcontroller.MineTabViewController;
import com.sollelia.ui.tabcontroller.MoreTabViewController;
import com.sollelia.ui.viewEnum.AnimationTypeEnum;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.PromptManager;
import com.sollelia.util.Utility;
import com.sollelia.widget.CustomTabController;
import com.sollelia.widget.CustomTabController.TabControllerDelegate;
import com.sollelia.widget.CustomTabController.TabIndex;
import com.sollelia.widget.KeyboardManager;
import com.sollelia.widget.SpecialTitleBar;
import com.sollelia.sollelia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the tab delegate so CustomTabController reports selections here, and OnClickListener
 * for the forgot-pay-password link.
 */
public class SolleliaTabAct extends XSBaseAct implements TabControllerDelegate, OnClickListener{
	private static final long serialVersionUID = 2424564512390755528L;

	private CustomTabController customTab;
	
	/**
	 * show() sets this to the same controller as mCurrentTab, so when didSelectTab next runs it
	 * still points at the tab being left, which is then paused.
	 */
	private AbsTabViewController 	mLastTab;

	private AbsTabViewController 	mCurrentTab;

	private SpecialTitleBar 		titleBar;

	/**
	 * Read by show() to choose the controller; starts at HOME.
	 */
	public 	  TabIndex		 		currentTabEnum = TabIndex.HOME;

	/**
	 * Sub view whose ordinal is the flipper child now displayed; onKeyDown also checks it.
	 */
	private   TabSubViewEnum		tabSubViewEnumValue;

	/**
	 * Holds at most one controller per TabIndex, built on first request by getTabViewFromEnum.
	 */
	public Map<TabIndex, AbsTabViewController> tabsCache = new HashMap<TabIndex, AbsTabViewController>();

	private ViewFlipper cViewFliper;

	private BroadcastReceiver receiver;

	private IntentFilter	  filter;

	View 					  holderView;
	
	private SharedPreferences sp;
	
	private SharedPreferences.Editor editor;
	
	private EditText inputContainer;
	
	private RelativeLayout mRLinputPayPassword;

	public CustomTabController getCustomTab() {
		return customTab;
	}

	public void setCustomTab(CustomTabController customTab) {
		this.customTab = customTab;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xiangshangact);
		registerScreenOffReceiver();

		JPushInterface.init(getApplicationContext());
		
		XSApplication.isAlive = true;
		
		// onDestroy writes the isLook flag to this preferences file.
		sp = getSharedPreferences("screenAd", MODE_PRIVATE);
		editor = sp.edit();

		customTab = (CustomTabController) findViewById(R.id.tabcontroller_master);
		customTab.setmTabControllerDelegate(this);
		
		// Badge visibility comes from application-wide flags, read once when the activity is
		// created.
		customTab.setPointIsVisible(XSApplication.income, XSApplication.affiche);

		cViewFliper = (ViewFlipper) findViewById(R.id.viewfliper_master);
		titleBar = (SpecialTitleBar) findViewById(R.id.master_title_bar);

		findViewById(R.id.tv_forget_pay_password).setOnClickListener(this);
		mRLinputPayPassword = (RelativeLayout) findViewById(R.id.rl_input_pay_password);
		
		// Slots must exist before didSelectTab, since show() calls setDisplayedChild with an
		// ordinal.
		initMap(this);
		didSelectTab(TabIndex.HOME);
				
		
		initInputPayPasswordLayout();
	}

	/**
	 * Returns true only when a keyboard has been created and is showing, after showing the notice
	 * dialog.
	 */
	public boolean showNotice() {
		boolean isNoticeShown = false;
		if(keyboardManager != null && keyboardManager.isKeyboardShowing()){
			PromptManager.showNoticeDialog(SolleliaTabAct.this);
			isNoticeShown = true;
		}
		
		return isNoticeShown;
	}

	public void initInputPayPasswordLayout(){
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_input_pay_password);
		
		// Returning true for every event keeps touches from reaching views under the overlay; only
		// a press shows the notice dialog.
		mRLinputPayPassword.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					PromptManager.showNoticeDialog(SolleliaTabAct.this);

					break;
				default:
					break;
				}
				return true;
			}
		});
		
		final LinearLayout mDotsContainer = (LinearLayout) mRLinputPayPassword.
									findViewById(R.id.ll_dots_container);
		
		inputContainer = (EditText) mRLinputPayPassword.
								findViewById(R.id.et_input_container);
		
		// Mirrors the typed password length as a row of dots
		inputContainer.addTextChangedListener(new TextWatcher(){
			
			// Length after the previous change, used to tell whether the text grew or shrank.
			private int tempLength = 0;
			
			private boolean addFlag = false;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// For example, going from 2 to 3 characters adds one dot; going from 3 to 2
				// removes one.
				addFlag = tempLength < s.length();
				
				// A new dot view is built on every change but attached only in the grow branch.
				ImageView child = new ImageView(SolleliaTabAct.this);
				child.setImageDrawable(getResources().getDrawable(R.drawable.dot_black));
				
				if(addFlag){
					mDotsContainer.addView(child);
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
					// The container width is split into six cells and each 10dp dot is centred in
					// one; at 600px width and 20px per 10dp, each margin is (100 - 20) / 2 = 40px.
					// The cast works because addView without parameters gives the child
					// LinearLayout parameters.
					lp.leftMargin = lp.rightMargin = (mDotsContainer.getWidth() / 6 - 
							BitmapUtil.dip2px(getApplicationContext(), 10)) / 2;
					lp.width = lp.height = BitmapUtil.dip2px(getApplicationContext(), 10);
					child.setLayoutParams(lp);
					
					
				}else{
					// An empty text clears every dot; otherwise one dot is removed, and since all
					// dots are the same, which one is removed doesn't matter.
					if(s.length() == 0){
						mDotsContainer.removeAllViews();
					}else{
						mDotsContainer.removeViewAt(0);
					}
				}
				
				tempLength = s.length();
			}
		});
		
		
	}
	
	/**
	 * Stays null until showInputPayPassword first runs, so hideInputPayPassword and the
	 * forgot-password branch of handleEvent must only run after it.
	 */
	public KeyboardManager keyboardManager;
	
	public void showInputPayPassword(EditText dotsEditText){
		mRLinputPayPassword.setVisibility(View.VISIBLE);

		keyboardManager = new KeyboardManager();
		// The keyboard takes two fifths of XSApplication.HEIGHT, and 6 matches the six dot cells;
		// dismissing it hides the overlay.
		keyboardManager.showKeyboard(this, mRLinputPayPassword,
				inputContainer, XSApplication.HEIGHT * 2 / 5, 6, false, 
				new KeyboardManager.OnkeyboardDismissListener() {
					public void onDismiss() {
						hideInputPayPassword();		
					}
				}, true);
	}
	
	/**
	 * Hides the overlay and keyboard and clears the typed text, so the next entry starts empty.
	 */
	public void hideInputPayPassword(){
		mRLinputPayPassword.setVisibility(View.GONE);
		keyboardManager.hideKeyboard();
		keyboardManager.cleanInputText();
	}
	
	public interface OnPayPasswordFullListener{
		void onPayPasswordFull();
		void onPayPasswordLack();
	}

	// Fills the flipper with one placeholder view per sub view slot
	public void initMap(SolleliaTabAct ctx) {
		// One placeholder per enum constant makes each child index equal a sub view's ordinal;
		// registerView and removeCacheView replace views at that index.
		int itemSize = TabSubViewEnum.values().length;
		for (int i = 0; i <= itemSize - 1; i++) {
			holderView = new View(ctx);
			cViewFliper.addView(holderView, i);
		}

	}

	private void registerScreenOffReceiver() {
		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		// Every screen-off event calls alertLogin, so the user meets a login screen when coming
		// back.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				alertLogin();
			}
		};
		registerReceiver(receiver, filter);
	}

	
	public void alertLogin() {
		final Intent it;
		// Uses the pattern screen when the application flag is on, otherwise
		// FindPasswordBackActivity; the result comes back to onActivityResult with request code 1
		// and is passed to the current tab.
		if (XSApplication.isPatternOn) {
			it = new Intent(this, PatternLoginActivity.class);
		} else {
			it = new Intent(this, FindPasswordBackActivity.class);
		}

		startActivityForResult(it, 1);
	}

	private void handIntent(Intent intent) {
	}

	@Override
	public void handleEvent(View view) {
		// The current tab handles the click first; then the forgot-pay-password link closes the
		// overlay and pushes the retrieve-password sub view onto that tab.
		mCurrentTab.handleEvent(view);
		switch (view.getId()) {
		case R.id.tv_forget_pay_password:
			hideInputPayPassword();
			mCurrentTab.pushView(TabSubViewEnum.MORETABRETREIVEPAYPASSWORDSUBVIEW);
			keyboardManager.cleanInputText();
			break;
		default:
			break;
		}
	}

	@Override
	public void didSelectTab(TabIndex tabIndex) {
		// Set before show() so the flip to the new tab uses bottom-in and left-out animations.
		setAnimationIn(AnimationTypeEnum.BOTTOM_IN);
		setAnimationOut(AnimationTypeEnum.LEFT_OUT);
		if (mLastTab != null) {
			Utility.log("MasterControlleraAct- lastTab ->hide()");
			mLastTab.onAbsPause();
		}
		currentTabEnum = tabIndex;

		// The new controller is resumed only after show() has made it current and displayed it.
		show();

		if (mCurrentTab != null) {
			mCurrentTab.onAbsResume();
		}
	}

	

	public SpecialTitleBar getTitleBar() {
		return titleBar;
	}

	public void setTitleBar(SpecialTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the current tab with the activity and ends the analytics sessions opened in
		// onResume.
		if (mCurrentTab != null) {
			mCurrentTab.onAbsPause();
		}
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(receiver);
		 System.out.println("我的Activity销毁！！！！");
		XSApplication.isAlive = false;
		
		// Resets the isLook flag in the screenAd preferences each time the activity is destroyed.
		editor.putBoolean("isLook", false);
		editor.commit();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mCurrentTab != null) {
			mCurrentTab.onNewIntent(intent);
		}
	}

	@Override
	protected void onResume() {
		handIntent(getIntent());
		if (mCurrentTab != null) {
			mCurrentTab.onAbsResume();
		}
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		super.onResume();
	}

	public AbsTabViewController getTabViewFromEnum(TabIndex enumValue) {

		// For example, the first FUNDS selection builds a FundsTabViewController starting at its
		// fund-list sub view; later selections reuse it with whatever sub view it is on. A
		// TabIndex not handled below returns null.
		AbsTabViewController absTabTmp = tabsCache.get(enumValue);
		if (absTabTmp == null) {
			if (enumValue == TabIndex.HOME) {
				tabsCache.put(TabIndex.HOME, absTabTmp = new HomeTabViewController(this,
						TabSubViewEnum.HOMETABSUBVIEW));
			} else if (enumValue == TabIndex.FUNDS) {
				tabsCache.put(TabIndex.FUNDS, absTabTmp = new FundsTabViewController(this,
						TabSubViewEnum.FUNDSTABFUNDSLISTSUBVIEW));
			} else if (enumValue == TabIndex.MINE) {
				tabsCache.put(TabIndex.MINE,absTabTmp = new MineTabViewController(this,
						TabSubViewEnum.MYXSTABSUBVIEW));
			} else if (enumValue == TabIndex.MORE) {
				tabsCache.put(TabIndex.MORE, absTabTmp = new MoreTabViewController(this,
						TabSubViewEnum.MOREVIEW));
			}
		}
		return absTabTmp;
	}

	public void show() {
		Utility.log("life", "tabindex:  " + mCurrentTab
				+ "  -----VIMasterController:" + tabSubViewEnumValue + "   ");
		
		mCurrentTab = getTabViewFromEnum(currentTabEnum);
		
			customTab.setCurrentTab(currentTabEnum);
			mLastTab = mCurrentTab;
			// Taking the controller's current sub view means returning to a tab shows the screen
			// it was left on.
			tabSubViewEnumValue = mCurrentTab.getTabCurrentSubViewEnum();

			Utility.log(mCurrentTab.getViewName() + "-----tabSubViewIndex"
					+ tabSubViewEnumValue.toString());
			
			mCurrentTab.setCurrentTitlebar(titleBar);
			mCurrentTab.showView();
			
			// The ordinal is a valid child index because initMap added one slot per constant.
			cViewFliper.setDisplayedChild(tabSubViewEnumValue.ordinal());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Any key pressed on the set- or change-pay-password screens first closes a showing
		// keyboard overlay.
		if(tabSubViewEnumValue == TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW
				|| tabSubViewEnumValue == TabSubViewEnum.MORETABCHANGEPAYPASSWORDSUBVIEW){
			if(keyboardManager != null){
				if(keyboardManager.isKeyboardShowing()){
					hideInputPayPassword();
				}
			}
		}
		
		boolean isConsumed = false;
		// Back goes to the current tab with reverse animations so it can step back through its own
		// sub views; other keys use the default handling.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			setAnimationIn(AnimationTypeEnum.LEFT_IN);
			setAnimationOut(AnimationTypeEnum.RIGHT_OUT);
			
			if (mCurrentTab != null) {
			   isConsumed = mCurrentTab.onKeyDown(keyCode, event);
			} else {
			   isConsumed = super.onKeyDown(keyCode, event);
			}
			
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		
		return isConsumed;
	}

	public void registerView(View v, TabSubViewEnum index) {
		Utility.log("registerView" + index);
		Utility.hideOtherVersionsViews(v, "middleA");
		// Removing and then inserting at the same index replaces the slot and keeps every other
		// ordinal aligned with its child.
		cViewFliper.removeViewAt(index.ordinal());
		cViewFliper.addView(v, index.ordinal());
	}

	public void removeCacheView(TabSubViewEnum index) {
		Utility.log("SolleliaTabAct-->removeCacheView(TabSubViewEnum index)"
						+ index);
		// Puts an empty placeholder back in the slot so the index layout stays intact after the
		// cached view is dropped.
		View viewHolder = new View(this);
		cViewFliper.removeViewAt(index.ordinal());
		cViewFliper.addView(viewHolder, index.ordinal());
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    Utility.log("onActivityResult", "onActResult---Act" );
		if (mCurrentTab != null) {
			mCurrentTab.onActivityResult(requestCode, resultCode, data);
		}
		
		
	}

	public boolean onContextItemSelected(MenuItem item) {
		
		// The current tab decides context menu selections; without one the default handling
		// applies.
		return (mCurrentTab != null) ? mCurrentTab.onContextItemSelected(item)
				: super.onContextItemSelected(item);
	}

	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
		if (mCurrentTab != null) {
			mCurrentTab.onContextMenuClosed(menu);
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		if (mCurrentTab != null) {
			mCurrentTab.onCreateContextMenu(menu, v, menuInfo);
		}
	}

	/**
	 * Visibility changes only; the selected tab stays the same.
	 */
	public void showTabBar() {
		customTab.setVisibility(View.VISIBLE);
	}

	public void hideTabBar() {
		customTab.setVisibility(View.GONE);
	}

	@Deprecated
	protected Dialog onCreateDialog(int id) {
		
		// Dialogs by id are built by the current tab when there is one.
		return (mCurrentTab != null) ? mCurrentTab.onCreateDialog(id)
				: super.onCreateDialog(id);
	}

	@Deprecated
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// The current tab prepares the dialog before the default preparation runs.
		if (mCurrentTab != null) {
			mCurrentTab.onPrepareDialog(id, dialog);
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void onClick(View v) {
		// Every click routed here goes through handleEvent, so the current tab sees it first.
		handleEvent(v);
	}
	

}
