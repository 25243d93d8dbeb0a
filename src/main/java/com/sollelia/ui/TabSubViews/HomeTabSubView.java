/*
 * Runs the home tab: a two-page ViewPager holding a plan list and a fund list, with two header
 * labels that switch pages and are restyled to match the selected page. onResume builds the pager
 * (or hands the saved fund list back to the fund fragment) and, only while the static isGetResult
 * flag is true, sends one product-list request; onFinished parses its productList and
 * fundProductList arrays into the two fragments. For a logged-in user the same response can also
 * load a pop-up ad image whose id, picture and link come from XSApplication. The ad is shown in a
 * dialog that the back key cannot close, and its buttons record in the "screenAd" preferences
 * either the dismissed ad id or an isLook flag, which keep later ads from showing.
 */
package com.sollelia.ui.TabSubViews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.TableScreenDetailActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.HomeFund;
import com.sollelia.domain.model.HomePlan;
import com.sollelia.domain.model.enumvalue.WebPageEnum;
import com.sollelia.ui.TabSubViews.SecurityCenterFragment.SecurityCenterFragmentDelegate;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTabSubView extends AbsHomeSubView implements OnClickListener,WebRequestCallbackInfc{
	private static final long serialVersionUID = -4326183239737244234L;
	/**
	 * Request tag passed to productCenterInfo and matched by the switch in onFinished.
	 */
	private final int GET_PRODUCT_LIST = 0;
	private TextView xsPlanTextView;
	private TextView xsFundTextView;
	private FragmentStatePagerAdapter mPagerAdapter;
	private ViewPager mViewPager;
	private HomePlanFragment mHomePlanFragment;
	private HomeFundFragment mHomeFundFragment;
	/**
	 * Kept across requests: onFinished clears and refills it, and onResume passes the same list to
	 * the fund fragment again.
	 */
	private List<HomeFund> fundList;
	/**
	 * True from onResume until onPause; the image loads asynchronously, so the dialog checks this
	 * before showing.
	 */
	private boolean isShow;
	private SharedPreferences sp;
	private SharedPreferences spAd;
	private boolean isFirst;   
	private ImageView cancleIcon;
    private Dialog dialog;
    private ImageView adIcon;
    private LayoutInflater layoutInflater;
    private View tableScreenView;
    private ImageLoader imageLoader;
    private  DisplayImageOptions ops;
    /**
     * pic, screenAdId and url are copied from XSApplication on each resume; a screenAdId of 0
     * means there is no ad to show.
     */
    private String pic;
	private int screenAdId;
	private LinearLayout remindLayout;
	private String url;
	/**
	 * Static, so it is shared by every instance; once onResume clears it, later resumes skip the
	 * request until something sets it true again.
	 */
	public static boolean isGetResult = true;
	int distance;
	int lastPositionOffsetPixels=0;

	public HomeTabSubView(AbsTabViewController ctl, TabSubViewEnum tabSubViewVal) {
		super(ctl, tabSubViewVal);
	}
	
	@Override
	public int getRightButtonImgId() {
		return R.drawable.data_center;
	}
	
	@Override
	public void initView() {
		isShow = true;
		isFirst=true;
		//载入布局
		currentLayoutView = currentInflater.inflate(R.layout.view_home, null);
		xsPlanTextView = (TextView)currentLayoutView.findViewById(R.id.xs_plan);
		xsFundTextView = (TextView)currentLayoutView.findViewById(R.id.xs_fund);
		fundList = new ArrayList<HomeFund>();
		xsPlanTextView.setOnClickListener(this);
		xsFundTextView.setOnClickListener(this);
		// The ImageLoader singleton is configured here, before onFinished calls displayImage.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(ctx));
	  	showImageLoaderOps();
	    layoutInflater = LayoutInflater.from(ctx);
	    // The dialog's content view is built once here, and initDialogView can rebuild it with the
	    // same three listeners.
	    tableScreenView = layoutInflater.inflate(R.layout.table_screen_view,null);
	    adIcon = (ImageView) tableScreenView.findViewById(R.id.ad_icon);
	    remindLayout = (LinearLayout) tableScreenView.findViewById(R.id.remind_txt_layout);
	   // "Don't remind" dismisses the dialog and stores the current ad id under "adId"; onFinished
	   // then skips an ad with that same id, e.g. storing 7 hides ad 7 but not ad 8.
	   remindLayout.setOnClickListener(new OnClickListener(){
		   @Override
		   public void onClick(View arg0) {
			   dialog.dismiss();      
			   spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 
			   Editor editor = spAd.edit();
	        	editor.putInt("adId",screenAdId);
	        	 editor.commit();  
			}		   
	   });
    	adIcon.setOnClickListener(new OnClickListener(){
			   @Override
			   public void onClick(View v) {
				   MobclickAgent.onEvent(ctx, "check_ad");      
				 // Only a non-empty link does anything: it sets isLook, which blocks every later
				 // ad whatever its id, then opens the detail screen with the link and closes the
				 // dialog.
				 if(url!=null&&!"".equals(url)){
				   	 spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 
				   	    Editor editor = spAd.edit();
				          	editor.putBoolean("isLook",true);
				          	editor.commit();
				   	 Intent intent = new Intent(ctx, TableScreenDetailActivity.class);
					 	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 	intent.putExtra("url",url);
					 	ctx.startActivity(intent);

					 	 dialog.dismiss();  
						}
				   
				}		   
		   });  
    	// Closing the ad also sets isLook, so it suppresses future ads just as following the link
    	// does.
    	cancleIcon = (ImageView)tableScreenView.findViewById(R.id.cancle);
    	cancleIcon.setOnClickListener(new OnClickListener(){	   
    		@Override
    		public void onClick(View v) {
    			   spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 
		   	    Editor editor = spAd.edit();
		          	editor.putBoolean("isLook",true);
		          	editor.commit();
				dialog.dismiss();  
			}		   
	   });        
		mViewPager = (ViewPager) currentLayoutView.findViewById(R.id.vp_content);
		// Marks the "config" preferences as no longer first-run each time the view is initialised.
		sp = ctx.getSharedPreferences("config",Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("isFirstTime", false);
		editor.commit();
		// Called last, after all fields and listeners are ready.
		super.initView();
		
	}
	

	private void showImageLoaderOps(){
		 // Caches the ad image in memory and on disk and decodes it as RGB_565 (2 bytes per pixel,
		 // no alpha), subsampled by an integer factor to save memory.
		 ops = new DisplayImageOptions.Builder()  
			  .cacheOnDisc(true)  
			  .cacheInMemory(true)  
			  .bitmapConfig(Bitmap.Config.RGB_565)                                                           
			  .imageScaleType(ImageScaleType.IN_SAMPLE_INT)  
			  .build(); 
	}
	
	@Override
	public void handleEvent(View el) {
		// The plan label selects page 0 and the fund label page 1, matching the order in
		// HomeViewPagerAdapter.getItem.
		switch (el.getId()) {
		case R.id.xs_plan:
			mViewPager.setCurrentItem(0);
			break;

		case R.id.xs_fund:
			mViewPager.setCurrentItem(1);
			break;
			
		}
	}
	
	private void initViewPager() {
		// The adapter uses the activity's support fragment manager; each new adapter creates fresh
		// fragments and replaces both fragment fields.
		mPagerAdapter = new HomeViewPagerAdapter(ctx.getSupportFragmentManager());
		mViewPager.setAdapter(mPagerAdapter);
		// A limit of 2 keeps both pages created, so onFinished can reach both fragment fields
		// whichever page is visible.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With two pages the position is 0 or 1: the selected label gets the rounded blue
				// background and white text, and the other becomes transparent with blue text.
				switch(position%2){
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
	public void onResume() {
		    // Ad values are read again on every resume, so the response uses whatever the
		    // application currently holds.
		    screenAdId = XSApplication.id;
			pic = XSApplication.pic;
	    	url = XSApplication.url;
	    	isShow=true;
		ctx.showTabBar();
		// A null fund fragment means the pager has never been filled; otherwise a false result
		// from setFundList makes the pager be rebuilt with new fragments.
		if (mHomeFundFragment == null) {
			initViewPager();
		} else {
			boolean hasData = mHomeFundFragment.setFundList(fundList);
			if(!hasData){
				initViewPager();
			}
		}		
		//isGetResult为true时才去调接口获取产品列表，调用后置为false
		if(isGetResult){
			isGetResult = false;
			// This view is the callback, so the response arrives in onFinished under
			// GET_PRODUCT_LIST.
			NetServiceManager.productCenterInfo(ctx, false, false, "正在获取产品列表...", this, GET_PRODUCT_LIST);
		}
	}
	//初始化弹窗
	public void initDialogView(){
		// Builds a new dialog view and wires the same three actions; here the image click records
		// isLook and opens the detail screen without checking the link first.
		tableScreenView = layoutInflater.inflate(R.layout.table_screen_view,null);
		adIcon = (ImageView) tableScreenView.findViewById(R.id.ad_icon);
		remindLayout = (LinearLayout) tableScreenView.findViewById(R.id.remind_txt_layout);
		remindLayout.setOnClickListener(new OnClickListener(){
			   @Override
			   public void onClick(View arg0) {
				   dialog.dismiss();      
				   spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 
				   Editor editor = spAd.edit();
		        	editor.putInt("adId",screenAdId);
		        	 editor.commit();  
				}		   
		   });
    	adIcon.setOnClickListener(new OnClickListener(){
			   @Override
			   public void onClick(View v) {
				   MobclickAgent.onEvent(ctx, "check_ad");      
			   	 spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 
			   	    Editor editor = spAd.edit();
			          	editor.putBoolean("isLook",true);
			          	editor.commit();
			   	 Intent intent = new Intent(ctx, TableScreenDetailActivity.class);
				 	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 	intent.putExtra("url",url);
				 	ctx.startActivity(intent);
				 	 dialog.dismiss(); 
			}		   
		   });  
    	cancleIcon = (ImageView)tableScreenView.findViewById(R.id.cancle);
    	cancleIcon.setOnClickListener(new OnClickListener(){	   
    		@Override
    		public void onClick(View v) {
    			   spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 
		   	    Editor editor = spAd.edit();
		          	editor.putBoolean("isLook",true);
		          	editor.commit();
				dialog.dismiss();  
			}		   
	   });	
	}
	//点击back键，弹框不会消失
	OnKeyListener keylistner =new OnKeyListener() {  
	        @Override  
	        public boolean onKey(DialogInterface dialog, int keyCode,  
	                KeyEvent event) {  
	            // Consumes a back press whose repeat count is 0, so the dialog stays open; every
	            // other key event returns false and gets default handling.
	            if (keyCode == KeyEvent.KEYCODE_BACK  
	                    && event.getRepeatCount() == 0) {  
	                return true;  
	            } else {  
	                return false;  
	            }  
	        }  
	    };  
	@Override
	public void onPause() {
		// Clearing isShow stops an image that finishes loading later from showing the dialog over
		// another screen.
		isShow=false;
		if (mHomePlanFragment != null) {
			mHomePlanFragment.onPause();
		}
		if (mHomeFundFragment != null) {
			mHomeFundFragment.onPause();
		}
		// Cancels any pending load into the ad image and stops the loader's tasks.
		imageLoader.cancelDisplayTask(adIcon);
		imageLoader.stop();
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// With no result body, neither the ad nor the lists change.
		if (result.result == null) {
			return;
		}
		switch (tag) {
		case GET_PRODUCT_LIST:
			/******
			 * 在该页面加载首页弹窗广告图片和跳转url；
			 */
			if(XSApplication.loginStatus){
				isGetResult = false;
				spAd =  ctx.getSharedPreferences("screenAd",Context.MODE_PRIVATE); 	
				// If nothing has been stored yet, adId defaults to 0 and isLook to false, so any
				// non-zero ad id can pass the check.
				int adId = spAd.getInt("adId",0);
				boolean isLook = spAd.getBoolean("isLook",false);
				// Loads the image only for a non-zero ad id that differs from the dismissed id and
				// only if no ad was looked at or closed, e.g. id 5, stored id 3 and isLook false
				// loads it.
				if(screenAdId != 0 && screenAdId != adId && !isLook){
				// The image URL is the service base URL plus the ad's pic value as the filePath
				// parameter.
				imageLoader.displayImage(Constants.XSNetWorkBaseURL+"getAdvStream?filePath="+pic, adIcon,ops,new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String arg0, View arg1) {						
					}
					
					@Override
					public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {						
					}
					
					@Override
					public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
						// Each completed load builds a new dialog that ignores touches outside it
						// and uses the back-key listener.
						if(arg2!=null){
							dialog = new Dialog(ctx,R.style.notitle_dialog);
						    dialog.setCanceledOnTouchOutside(false);
						    dialog.setOnKeyListener(keylistner);	
						    //如果上次的弹窗view没有移除，就要先移除
						    if(tableScreenView.getParent() != null){
						    	((ViewGroup)tableScreenView.getParent()).removeView(tableScreenView);
						    }						
							// The dialog is 5/6 of XSApplication.WIDTH wide and keeps the bitmap's
							// aspect ratio in integer maths, e.g. width 1080 gives 900, and a
							// 600x800 bitmap gives 900*800/600 = 1200 high.
							dialog.setContentView(tableScreenView,new LayoutParams(XSApplication.WIDTH*5/6, (XSApplication.WIDTH*5/6)*arg2.getHeight()/arg2.getWidth()));
							//页面可见时才显示弹窗
							if(isShow&&screenAdId != 0 && screenAdId != adId && !isLook){
								dialog.show();
								isFirst = false;	
							}	
						}
					}
					
					@Override
					public void onLoadingCancelled(String arg0, View arg1) {						
					}
				});
				}
			}
			// Each array element becomes a model object in response order, with plans first and
			// then funds.
			JSONArray productList = result.result.getJSONArray("productList");
			JSONArray fundProductList = result.result.getJSONArray("fundProductList");
			List<HomePlan> planList = new ArrayList<HomePlan>();
			for (Object object : productList) {
				JSONObject obj = (JSONObject) object;
				HomePlan homePlan = new HomePlan(obj.getString("id"),
						obj.getString("productType"),
						obj.getString("name"),
						obj.getString("headcount"),
						obj.getString("expectedRate"),
						obj.getString("minBuyerAmount"),
						obj.getString("newBaseLockPeriod"),
						obj.getString("joinRate"),
						obj.getString("workTime"), 
						obj.getBooleanValue("investmentCondition"),
						obj.getBooleanValue("planFlag"));
				planList.add(homePlan);
			}
			// Assumes the pager has already created the plan fragment, which onResume ensures
			// before sending the request.
			mHomePlanFragment.setPlanList(planList);
			
			fundList.clear();
			for (Object object : fundProductList) {
				JSONObject obj = (JSONObject) object;
				// The seven-day rate gets a "%" suffix and the purchase rate is formatted to 2
				// decimals by StringUtil.formatFloatStr.
				HomeFund homeFund = new HomeFund(obj.getString("fundationCode"), 
						obj.getString("zhName"), 
						obj.getString("headcount"), 
						obj.getString("percentSevenDays")+"%", 
						obj.getString("tenThousandIncome"), 
						obj.getString("minAmount"), 
						StringUtil.formatFloatStr(obj.getString("buyBankRate"), 2), 
						obj.getBoolean("rapidRedeem"));
				fundList.add(homeFund);
			}
			mHomeFundFragment.setFundList(fundList);
			
			break;
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}
	
	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
	}
	
	/**
	 * Each getItem call creates a new fragment for its page and stores it in the matching outer
	 * field, so those fields point at the latest fragment the pager asked for.
	 */
	class HomeViewPagerAdapter extends FragmentStatePagerAdapter implements SecurityCenterFragmentDelegate{

		public HomeViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			switch(position%2){
			case 0:
				mHomePlanFragment = new HomePlanFragment();
				mHomePlanFragment.setCurrentController(currentController);
				return mHomePlanFragment;
				
			case 1:
				mHomeFundFragment = new HomeFundFragment();
				mHomeFundFragment.setCurrentController(currentController);
				return mHomeFundFragment;
			}
			return new HomePlanFragment();
		}
		
		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public void onDataSec() {
			// Each security-centre callback sets the static page value before pushing the shared
			// web-page sub view, so the value is already set when that view is pushed.
			XSApplication.currentWebPageValue = WebPageEnum.DATA_SAFE;
			currentController.pushView(TabSubViewEnum.COMMONWEBPAGESUBVIEW);
		}

		@Override
		public void onInvestSec() {
			XSApplication.currentWebPageValue = WebPageEnum.INVEST_SAFE;
			currentController.pushView(TabSubViewEnum.COMMONWEBPAGESUBVIEW);
		}

		@Override
		public void onMoneySec() {
			XSApplication.currentWebPageValue = WebPageEnum.MONEY_SAFE;
			currentController.pushView(TabSubViewEnum.COMMONWEBPAGESUBVIEW);
		}

		@Override
		public void onPrivateSec() {
			XSApplication.currentWebPageValue = WebPageEnum.PRIVATE_SAFE;
			currentController.pushView(TabSubViewEnum.COMMONWEBPAGESUBVIEW);
		}
		
	}
	
	@Override
	public void hiddenAbsTabSubView() {
		super.hiddenAbsTabSubView();
	}

	@Override
	public String getTitle() {
		return "向上理财";
	}

	@Override
	public void onClick(View v) {
		// Both header labels share this listener, which routes the click to handleEvent.
		handleEvent(v);
	}

	@Override
	public OnClickListener getRightListener() {
		// Each call returns a new listener that logs an analytics event and then pushes the
		// data-centre view.
		return new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ctx,"data_center");
				currentController.pushView(TabSubViewEnum.HOMETABDATACENTERSUBVIEW);
			}
		};
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}
}
