/*
 * Builds the home page of six touch-driven image buttons and runs the first-launch help overlay.
 * onCreateView inflates the layout, keeps the preferences and views in fields, and gives each
 * button a touch listener; on release the listener opens a tab through UiManager, or, for the buy
 * button, goes through alertLoginDialog. onStart waits for layout and then shows help page 1 once,
 * if the preferences say this is the first run. Later pages come from the static showHelp, which
 * steps a shared index and depends on the static fields set in onCreateView. addHelp places each
 * page over a highlighted view.
 */
package com.sollelia.sollelia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.PatternLoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.BottomManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

/**
 * Home page fragment with six touch buttons, and the driver of the first-launch help overlay drawn
 * into SolleLiaActivity.mHelp. Only onCreateView and onStart do work; the web callbacks are
 * empty.
 */
public class HomeFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc{
	
	private ViewGroup homeFragment;
	/**
	 * Static so that the static showHelp can place page 1 over it; each onCreateView sets it
	 * again.
	 */
	private static ImageView solleLia;
	private static ImageView buy;
	private ImageView calculator;
	private ImageView help;
	private ImageView about;
	private ImageView security;
	/**
	 * Static because showHelp's last step writes isFirstTime=false through it into the "config"
	 * preferences.
	 */
	private static SharedPreferences sp;
	private Intent intent;
	/**
	 * Starts at 1 because onStart shows page 1 directly; showHelp increments before it chooses a
	 * page, so its first call shows page 2.
	 */
	public static int showHelpIndex=1;
	/**
	 * Set once page 1 is shown. Being static, it keeps the overlay from being added again on later
	 * layout passes or by new fragment instances in the same process, and showHelp ignores calls
	 * until it is set.
	 */
	private static boolean isSetted=false;
	
	private Animation animation;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		homeFragment=(ViewGroup)inflater.inflate(R.layout.fragment_home, container, false);
		sp=getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
		// One Animation is shared by all six buttons; it starts on press and is cleared on
		// release, cancel or drag.
		animation=AnimationUtils.loadAnimation(
				getActivity().getApplicationContext(), R.anim.button_pushed);
	
		solleLia=(ImageView)homeFragment.findViewById(R.id.iv_sollelia);
		about=(ImageView)homeFragment.findViewById(R.id.iv_about);
		security=(ImageView)homeFragment.findViewById(R.id.iv_security);
		buy=(ImageView)homeFragment.findViewById(R.id.iv_buy);
		help=(ImageView)homeFragment.findViewById(R.id.iv_help);
		calculator=(ImageView)homeFragment.findViewById(R.id.iv_calculator);
		
		// Each button gets its own listener because the listener keeps its press coordinates in
		// fields.
		solleLia.setOnTouchListener(new MyOnTouchListner());
		about.setOnTouchListener(new MyOnTouchListner());
		security.setOnTouchListener(new MyOnTouchListner());
		buy.setOnTouchListener(new MyOnTouchListner());
		help.setOnTouchListener(new MyOnTouchListner());
		calculator.setOnTouchListener(new MyOnTouchListner());
	
		return homeFragment;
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
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The layout listener is not removed here, so it runs on every layout pass, and isSetted
		// makes the later calls do nothing. Waiting for layout matters because addHelp reads the
		// view's screen position and size, which are zero before measuring.
		solleLia.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
	
					// show the first help page once, on the first launch
					if(!isSetted&&sp.getBoolean("isFirstTime", true)){
						// mHelp is made visible before page 1 is added to it.
						SolleLiaActivity.mHelp.setVisibility(View.VISIBLE);
						addHelp(getActivity(),solleLia,R.drawable.sollelia,R.drawable.ttxsjs);
						isSetted=true;
					}
			}
		});
	}
	
	/**
	 * Gives press feedback and chooses the action on release. Returning true consumes every event,
	 * so the view's own click handling never runs and this listener alone performs the navigation.
	 */
	class MyOnTouchListner implements View.OnTouchListener{
		/**
		 * Press point from ACTION_DOWN, relative to the view, which ACTION_MOVE compares against
		 * to detect a drag.
		 */
		private float x;
		private float y;
	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.startAnimation(animation);
				x=event.getX();
				y=event.getY();

				break;
			// Release runs the action even if a drag has already cleared the animation; the target
			// depends only on the view id.
			case MotionEvent.ACTION_UP:
				v.clearAnimation();
				switch (v.getId()) {
				case R.id.iv_sollelia:
					UiManager.getUiManager().changeView(getActivity(), EnumTab.INTRODUCTIONVIEW, null);
					break;
				case R.id.iv_calculator:
					UiManager.getUiManager().changeView(getActivity(), EnumTab.CALCULATORVIEW, null);
					break;
				case R.id.iv_help:
					UiManager.getUiManager().changeView(getActivity(), EnumTab.HELPVIEW, null);
					break;
				case R.id.iv_about:
					UiManager.getUiManager().changeView(getActivity(), EnumTab.ABOUTVIEW, null);
					break;
				case R.id.iv_security:
					UiManager.getUiManager().changeView(getActivity(), EnumTab.SECURITYVIEW, null);
					break;
				// Buying needs a logged-in user, so this goes through the login check instead of
				// changing view directly.
				case R.id.iv_buy:
					alertLoginDialog(getActivity(), EnumTab.BUYVIEW);
					break;
				default:
					break;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				v.clearAnimation();
				break;
			case MotionEvent.ACTION_MOVE:
				float x1=event.getX();
				float y1=event.getY();
			
				// A move of more than 10 pixels on either axis, for example from (50,50) to
				// (50,61), drops the pressed look but does not cancel the release action.
				if(
				(Math.abs(x1-x)>10)
				||
				(Math.abs(y1-y)>10)){
					v.clearAnimation();
				}
				break;
			default:
				break;
			}
			return true;
		}
		
	}
	
	/**
	 * Advances the overlay one page per call and does nothing until onStart has shown page 1. The
	 * index goes 2, 3, 4; at 5 it stores isFirstTime=false, so later launches skip the overlay,
	 * and hides mHelp. Any later call falls through to default and does nothing. Pages 3 and 4
	 * highlight views held statically by BottomManager, and context must be an Activity because
	 * addHelp casts it.
	 */
	public static void showHelp(Context context){
		if(isSetted){
		showHelpIndex++;
		// The previous page's views are removed first, so each page shows only its own shading and
		// text.
		SolleLiaActivity.mHelp.removeAllViews();
		switch (showHelpIndex) {
		case 1:
			addHelp(context,solleLia,R.drawable.sollelia,R.drawable.ttxsjs);
			break;
		case 2:
			addHelp(context,buy,R.drawable.buy,R.drawable.ksgmjs);
			break;
		case 3:
			addHelp(context,BottomManager.timeLine,R.drawable.timeline_highlight,R.drawable.sgzjs);
			break;
		case 4:
			addHelp(context,BottomManager.mySollelia,R.drawable.mine_highlight,R.drawable.wdxsjs);
			break;
		case 5:
			SharedPreferences.Editor editor=sp.edit();
			editor.putBoolean("isFirstTime", false);
			editor.commit();
			SolleLiaActivity.mHelp.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		}
	}
	
	/**
	 * Adds two images to mHelp: a highlight sized to introView's on-screen rectangle, and a text
	 * image placed relative to it according to resId. The casts to RelativeLayout.LayoutParams
	 * hold only if mHelp is a RelativeLayout, which creates that kind of params in addView.
	 */
	private static void addHelp(Context context,View introView,int pResId,int resId) {
		Rect frame = new Rect();    
		((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);  
		// The top of the visible frame is the status bar height; subtracting it turns a screen y
		// into a y measured below the bar.
		int statusBarHeight=frame.top;  
		int[] location = new int[2];
		int t,l,r,b,width,height;
		introView.getLocationOnScreen(location);
		width = introView.getWidth();
		height = introView.getHeight();
		// For example, location (40, 300) and size 200x100 give l=40 and t=300.
		t = location[1];
		l = location[0];
		r = l + width;
		b = t + height;
		System.out.println("devtrace*  t:"+t);
		System.out.println("devtrace*  l:"+l);
		System.out.println("devtrace*  r:"+r);
		System.out.println("devtrace*  b:"+b);
		System.out.println("devtrace*  width:"+width);
		System.out.println("devtrace*  height:"+height);
		//create shading
		ImageView pIntroPv=new ImageView(context);
		pIntroPv.setBackgroundResource(pResId);
		SolleLiaActivity.mHelp.addView(pIntroPv);
		//create help text
		ImageView introPv=new ImageView(context);
		introPv.setBackgroundResource(resId);
		SolleLiaActivity.mHelp.addView(introPv);
		
		// The params are edited in place after addView, without calling setLayoutParams.
		RelativeLayout.LayoutParams lp1=(RelativeLayout.LayoutParams) pIntroPv.getLayoutParams();
		lp1.topMargin = t-statusBarHeight;
		lp1.leftMargin = l;
		lp1.width = width;
		lp1.height = height;
		
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) introPv.getLayoutParams();
	
		// For ttxsjs with width 200, height 140 and t 300, the text is 240 wide and its topMargin
		// is 300+100=400.
		switch (resId) {
		case R.drawable.ttxsjs:
			lp.width=width*6/5;
			lp.topMargin=t+height*5/7;
			break;
		case R.drawable.ksgmjs:
			lp.topMargin = t+height*2/3;
			lp.leftMargin=lp1.leftMargin-width*1/5;
			break;
		// Bottom tabs get a square highlight whose width equals the height, centred in the tab.
		// For example, l=0, width 180 and height 120 give leftMargin 30 and width 120; the text is
		// then 540 wide, at leftMargin 30-240=-210, and 240 above the highlight.
		case R.drawable.sgzjs:
		case R.drawable.wdxsjs:
			 lp1.leftMargin = l + (width - height)/2;
			 lp1.width=height;
			 lp.width=width*3;
			 lp.leftMargin=lp1.leftMargin-lp1.width*2;
			 lp.topMargin=lp1.topMargin-lp1.height*2;
			break;

		default:
			break;
		}
		
		
	}

	
	/**
	 * If logged in, opens targetView at once. Otherwise it starts the pattern or password login
	 * activity with the target as an extra and targetView.id as the request code, then plays a
	 * slide transition.
	 */
	private void alertLoginDialog(Context context,EnumTab targetView) {
		if(SolleLiaActivity.loginStatus)
		{
			UiManager.getUiManager().changeView(context, targetView, null);
		}else {
			if (SolleLiaActivity.isPatternOn) {
				intent = new Intent(context, PatternLoginActivity.class);
			}else{
				intent = new Intent(context, LoginActivity.class);
			}
			
			intent.putExtra("targetView", targetView);
			((Activity)context).startActivityForResult(intent, targetView.id);
			((Activity)context).overridePendingTransition(R.anim.sliding_in, R.anim.sliding_out);
		}
	}
	
}
