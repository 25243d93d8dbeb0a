/*
 * Shows a plan's purchase screen and validates a purchase before moving on to the join screen.
 * initView inflates the layout and reads the product type from an application-wide static field
 * and the plan id from a controller attribute. onResume requests plan info on every resume, and
 * onFinished fills the collapsible sections from the JSON reply. onFinished also caches the
 * purchase limits, balance, identity data and verification flags in fields. handleEvent reads the
 * typed amount on the join tap and sends it through the app-plan or site-plan check chain, which
 * reads those cached fields, so a tap before the first reply sees their initial values.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.activity.XSApplication;
import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.RoundSmartImageView;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;

/**
 * Registers itself as the network callback in loadPlanData, so every reply for this screen arrives
 * in onFinished with the tag it was sent with.
 */
public class HomeTabBuySubView extends AbsHomeSubView implements WebRequestTask.WebRequestCallbackInfc{

	private static final long serialVersionUID = 233645539840648902L;
	
	public HomeTabBuySubView(AbsViewController contr, TabSubViewEnum enu) {
		
		super(contr, enu);
	}
	
	@Override
	public String getTitle() {
		return "购买理财";
	}
	
	@Override
	public int getRightButtonImgId() {
		return R.drawable.calculator;
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // Pushes the calculator view onto the controller's stack; the back arrow on the
			    // left pops this screen off again.
			    currentController.pushView(TabSubViewEnum.HOMETABCALCULATORSUBVIEW);
			}
		};
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return  new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}	
	
	@Override
	public void loadView() {
		super.loadView();
		
	}
	
	@Override
	public void loadData() {
		super.loadData();
	}
	
    /**
     * Pixel size computed from 60dp in initView and used as both width and height of every agency
     * logo.
     */
    private int logoLen;//用以初始化合作机构的logo
    private JSONArray agencyInfos;//机构信息，用以初始化合作机构的logo
    private JSONArray comments;//用户评论，用以初始化所有已发表的评论
    /**
     * Prefix prepended to the relative avatar path carried by each comment in the reply.
     */
    private String picUrlPre="http://www.lending.example/mobile";//从网络上获取的头像path只有后面的一小段，拼接在前面，供初始化用户头像用
    private String agencyPicture;//机构头像
    private String agencyUrl;//机构地址
    private String cPlanId;//计划id，获取点选计划的id用
    private String currentProductType;//当前产品类型
    /**
     * Only sets the balance row's visibility in initView; purchase routing uses isCurrentAppPlan
     * instead.
     */
    private boolean isAppPlan=false;//当前购买的是否是APP计划
    private String amount;//输入的购买金额
    private Boolean hasbuy;//获取的计划信息再次获取是否已购买
    private String idcard;//购买者身份证号码，用以购买
    private String realname;//购买者姓名，用以购买
    private String balanceAmount;//当前账户余额
    /**
     * Boxed flags start false and are replaced by the reply's values in onFinished; a key missing
     * from the reply leaves the field null.
     */
    private Boolean mobilevalidated=false;//获取是否手机认证
    private Boolean emailvalidated=false;//获取是否邮箱认证
    private Boolean idcardvalidated=false;//是否身份认证
    private Boolean isopenhuifu=false;//数据库第三方支付是否开通标识
    
	@Override
	public void initView() {
		// Inflated with no parent, so the layout's own root params are not applied until the base
		// class attaches it.
		currentLayoutView=currentInflater.inflate(
				R.layout.view_buy, null);
		
		mCurrentStatus=(RelativeLayout)currentLayoutView.findViewById(R.id.rl_current_status);
		mPlanIllustration=(RelativeLayout)currentLayoutView.findViewById(R.id.rl_plan_illustration);
		mAppraises=(RelativeLayout)currentLayoutView.findViewById(R.id.rl_plan_appraise);
		mExpectBenefits=(RelativeLayout)currentLayoutView.findViewById(R.id.rl_expect_benefits);
		mCooperateAgencies=(RelativeLayout)currentLayoutView.findViewById(R.id.rl_cooperate_agency);
		mYE=(LinearLayout)currentLayoutView.findViewById(R.id.ll_yue);//余额layout
		mInputAmount=(EditText)currentLayoutView.findViewById(R.id.et_input_amount);//输入金额
		mCurrentStatusContent=(LinearLayout)currentLayoutView.findViewById(R.id.ll_current_status);//显示内容的内容布局
		mPlanIllustrationContent=(TextView)currentLayoutView.findViewById(R.id.tv_plan_illustration);//计划简介
		mAppraisesContent=(LinearLayout)currentLayoutView.findViewById(R.id.ll_appraise_container);
		mExpectBenefitsContent=(LinearLayout)currentLayoutView.findViewById(R.id.ll_expect_benefits);
		mCooperateAgenciesContent=(LinearLayout)currentLayoutView.findViewById(R.id.ll_cooperate_agency_container);
		mPlanName=(TextView)currentLayoutView.findViewById(R.id.tv_plan_name);
		mExpectRate=(TextView)currentLayoutView.findViewById(R.id.tv_expect_rate);
		mTimesToBank=(TextView)currentLayoutView.findViewById(R.id.tv_times);
		mYuE=(TextView)currentLayoutView.findViewById(R.id.tv_yue);
		mDay=(TextView)currentLayoutView.findViewById(R.id.tv_day);
		mHour=(TextView)currentLayoutView.findViewById(R.id.tv_hour);
		mMinute=(TextView)currentLayoutView.findViewById(R.id.tv_minute);
		mHeadcount=(TextView)currentLayoutView.findViewById(R.id.tv_headcount);
		mOverallInvestAmounts=(TextView)currentLayoutView.findViewById(R.id.tv_overall_invest_amounts);
		mOverallBidCount=(TextView)currentLayoutView.findViewById(R.id.tv_overall_bid_count);
		mAverageBidCount=(TextView)currentLayoutView.findViewById(R.id.tv_average_bid_count);
		mOverallBidCountNum=(TextView)currentLayoutView.findViewById(R.id.tv_overall_bid_count_num);
		mAverageBidCountNum=(TextView)currentLayoutView.findViewById(R.id.tv_average_bid_count_num);
		mOverallBenefits=(TextView)currentLayoutView.findViewById(R.id.tv_overall_benefits);
		mAverageRate=(TextView)currentLayoutView.findViewById(R.id.tv_average_rate);
		mOverallBenefitsNum=(TextView)currentLayoutView.findViewById(R.id.tv_overall_benefits_num);
		mAverageRateNum=(TextView)currentLayoutView.findViewById(R.id.tv_average_rate_num);
		mLockPeriod=(TextView)currentLayoutView.findViewById(R.id.tv_lock_period);
		mBaseBuyAmounts=(TextView)currentLayoutView.findViewById(R.id.tv_base_buy_amounts);
		logoLen=BitmapUtil.dip2px(ctx,60.0F);
		//根据不同的产品类型设定不同的标识
		currentProductType=XSApplication.fromProductCenter2BuyInfo_productType;
		// Any type other than "app" or "site" leaves isAppPlan at its previous value, which is
		// false on a fresh instance.
		if("app".equalsIgnoreCase(currentProductType)){
			isAppPlan=true;
		}else if("site".equalsIgnoreCase(currentProductType)){
			isAppPlan=false;
		}
		// Initial guess only; onFinished sets this row's visibility again from the balance the
		// server returns.
		if(isAppPlan){
			mYE.setVisibility(View.GONE);
		}else{
			mYE.setVisibility(View.VISIBLE);
		}
		// Plan id chosen on the previous screen, handed over through the controller's attribute
		// map and sent by loadPlanData.
		cPlanId=(String)currentController.getAtribute("AtributeFromView2BuyView");
        super.initView();
	}
	/**重新获取计划数据，用于显示计划数据的更新*/
	private void loadPlanData(){
		// The reply is matched in onFinished by obtainBuyInfoTag; nothing else on this screen
		// issues requests.
		NetServiceManager.obtainBuyInfo(ctx,false,false,"",this,cPlanId,HomeTabBuySubView.obtainBuyInfoTag);
	}
	
	private static int obtainBuyInfoTag=0;
	
	/**
	 * Reloading on every resume means that returning from the account or join screens shows fresh
	 * verification flags, limits and balance.
	 */
	@Override
	public void onResume() {
		//重新获取计划数据，用于显示计划数据的更新
		loadPlanData();
		ctx.hideTabBar();
	};
	
	/**
	 * 隐藏输入键盘，当视图退出时
	 * */
	@Override
	public void onPause() {
	    // Uses the amount field's window token so the keyboard opened for that field is closed
	    // when the screen leaves.
	    ctx.im.hideSoftInputFromWindow(mInputAmount.getWindowToken(), 0);
	};
	
	/**
	 * Returns true when the type is "app" or the last reply's balance string is exactly "-1.0";
	 * every other case returns false. For example, type "site" with balance "-1.0" still returns
	 * true, because the first condition is an OR and is tested first.
	 */
	private boolean isCurrentAppPlan(){
		boolean isOctopSite=false;
		//判断是APP计划
		if("app".equalsIgnoreCase(currentProductType)||"-1.0".equals(balanceAmount)){
			isOctopSite=true;
		}else if("site".equalsIgnoreCase(currentProductType)||"-1.0".equals(balanceAmount)){
			isOctopSite=false;
		}
		return isOctopSite;
	}
	
	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_join://应该先判断是APP计划还是章鱼贴，走不同的购买方式
			// The trimmed text is kept in a field because checkBuyAmount parses it again. It is
			// also stored as a controller attribute for the join screen.
			amount=mInputAmount.getText().toString().trim();
			this.currentController.setAtribute("AtributeFromBuyInfoView2BuyView_buyAmount", amount);
			if(isCurrentAppPlan()){
				handleAppBuy(amount);
			}else{
				handleSiteBuy(amount);
			}
			break;
		// Each header tap toggles the visibility of its own content block.
		case R.id.rl_current_status://显示或者隐藏
			openOrCloseContent(mCurrentStatus,mCurrentStatusContent);
			break;
		case R.id.rl_plan_illustration://显示或者隐藏
			openOrCloseContent(mPlanIllustration,mPlanIllustrationContent);
			break;
		case R.id.rl_plan_appraise://显示或者隐藏
			openOrCloseContent(mAppraises,mAppraisesContent);
			break;
		case R.id.rl_expect_benefits://显示或者隐藏
			openOrCloseContent(mExpectBenefits,mExpectBenefitsContent);
			break;
		case R.id.rl_cooperate_agency://显示或者隐藏
			openOrCloseContent(mCooperateAgencies,mCooperateAgenciesContent);
			break;
		}
	}
	
	 /**
	  * These three fields are filled from the reply in onFinished and stay zero until the first
	  * reply arrives.
	  */
	 private int minBuyerAmount;//该计划的用户最小购买量
	 private int maxBuyerAmount;//该计划的用户最大购买量
	 private double yuer;//用户的余额
	/**
	 * 购买章鱼贴计划
	 * 
	 * @param inputAmount 用户输入的金额
	 * */
	private void handleSiteBuy(String inputAmount){
        // Checks run in a fixed order: authorization, empty input, money format, multiple of the
        // minimum, maximum, then balance. The first failure shows a toast and stops. A null
        // authorization flag skips the first check. Example: with minimum 100, maximum 5000 and
        // balance 3000, "2500" passes every check and "3500" fails only the balance check.
        if(isopenhuifu!=null && !isopenhuifu){
            //首先判断是否进行过授权
            Toast.makeText(ctx,"您还没开启第三方支付投标授权，请登录云帆官网并进行授权操作",Toast.LENGTH_LONG).show();
        }else if(StringUtil.isEmpty(inputAmount)){
            Toast.makeText(ctx,"您没有输入金额",Toast.LENGTH_SHORT).show();
        }else if(!StringUtil.isMoney(inputAmount)){
            Toast.makeText(ctx,"您输入的金额不合法",Toast.LENGTH_SHORT).show();
        }else if(Float.parseFloat(inputAmount)%minBuyerAmount!=0){
        	Toast.makeText(ctx,"购买金额须为"+minBuyerAmount+"的整数倍",Toast.LENGTH_SHORT).show();
        }else if(Float.parseFloat(inputAmount)>maxBuyerAmount){
        	Toast.makeText(ctx,"购买金额不能大于"+maxBuyerAmount+"元",Toast.LENGTH_SHORT).show();
        }else if(Float.parseFloat(inputAmount)>yuer){
        	Toast.makeText(ctx,"余额不足，请到云帆网站充值后购买",Toast.LENGTH_SHORT).show();
        }else{
        //要页面跳转
        if(this.checkBuyAmount()){
            currentController.pushView(TabSubViewEnum.MINETABJOINSITESUBVIEW);
        }
       }
	}
	/**
	 * 购买APP计划
	 * 
	 * @param inputAmount 用户输入的金额
	 * */
	private void handleAppBuy(String inputAmount){
		// With both checks missing, the static flag tells the account screen that identity is
		// unverified before that screen is pushed.
		if((!mobilevalidated) && (!idcardvalidated)){
			Toast.makeText(ctx,"完成实名认证及手机认证之后才能购买",Toast.LENGTH_LONG).show();
			XSApplication.fromBuy2AccountManage_idcardvalidated=false;
			currentController.pushView(TabSubViewEnum.MORETABACCOUNTMANAGESUBVIEW);
		}else if(!idcardvalidated){
			Toast.makeText(ctx,"请完成实名认证后再购买",Toast.LENGTH_LONG).show();
			XSApplication.fromBuy2AccountManage_idcardvalidated=false;
			currentController.pushView(TabSubViewEnum.MORETABACCOUNTMANAGESUBVIEW);
		}else{
			// Identity is verified in this branch, so the flag is set before any further check can
			// push the account screen.
			XSApplication.fromBuy2AccountManage_idcardvalidated=true;
			if(!mobilevalidated){
				Toast.makeText(ctx,"请完成手机认证后再购买",Toast.LENGTH_LONG).show();
				currentController.pushView(TabSubViewEnum.MORETABACCOUNTMANAGESUBVIEW);
			}else if(StringUtil.isEmpty(inputAmount)){
				Toast.makeText(ctx,"您没有输入金额",Toast.LENGTH_SHORT).show();
			}else if(!StringUtil.isMoney(inputAmount)){
				Toast.makeText(ctx,"您输入的金额不合法",Toast.LENGTH_SHORT).show();
			}else if(Float.parseFloat(inputAmount)%minBuyerAmount!=0){
				Toast.makeText(ctx,"购买金额须为"+minBuyerAmount+"的整数倍",Toast.LENGTH_SHORT).show();
			}else if(Float.parseFloat(inputAmount)>maxBuyerAmount){
				Toast.makeText(ctx,"购买金额不能大于"+maxBuyerAmount+"元",Toast.LENGTH_SHORT).show();
			}else if(Float.parseFloat(inputAmount)==0){
				Toast.makeText(ctx,"加入金额不能为0",Toast.LENGTH_SHORT).show();
			}else{
				//要页面跳转
				if(this.checkBuyAmount()){
		        // Identity number and name from the last reply are handed to the join screen
		        // through static application fields.
		        XSApplication.fromBuyInfo2Buy_id=idcard;
		        XSApplication.fromBuyInfo2Buy_name=realname;
				currentController.pushView(TabSubViewEnum.HOMETABJOINSUBVIEW);
				}
			}
		}
	}
	
	private RelativeLayout mCurrentStatus;//当前状态显示
	private RelativeLayout mPlanIllustration;//计划说明显示
	private RelativeLayout mAppraises;//计划点评显示
	private RelativeLayout mExpectBenefits;//预期收益显示
	private RelativeLayout mCooperateAgencies;//合作机构显示
    private EditText mInputAmount;//输入金额
    private LinearLayout mYE;//余额容器
    private LinearLayout mCurrentStatusContent;//当前状态内容容器
    private TextView mPlanIllustrationContent;
    private LinearLayout mAppraisesContent;
    private LinearLayout mExpectBenefitsContent;
    private LinearLayout mCooperateAgenciesContent;
    private TextView mPlanName;//计划名称
    private TextView mExpectRate;//预期利率
    private TextView mTimesToBank;//相对银行的倍数
    private TextView mYuE;//账户余额
    private TextView mDay;//剩余的天数
    private TextView mHour;//剩余的小时数
    private TextView mMinute;//剩余的分钟数
    private TextView mHeadcount;//参与人次
    private TextView mOverallInvestAmounts;//累计投资金额
    private TextView mOverallBidCount;//已经为用户自动投标多次
    private TextView mAverageBidCount;//平均每位用户投标次数
    private TextView mOverallBidCountNum;//系统累计投标次数
    private TextView mAverageBidCountNum;//平均投标次数
    private TextView mOverallBenefits;//已经为客户赚取的元钱
    private TextView mAverageRate;//平均投标利率
    private TextView mOverallBenefitsNum;//累计收益
    private TextView mAverageRateNum;//平均利率
    private TextView mLockPeriod;//定期
    private TextView mBaseBuyAmounts;//基本购买金额
	
	/**
	 * Only GONE counts as closed; a content view in any other state, INVISIBLE included, is
	 * switched to GONE. The arrow icon must be the header's child at index 1 for the cast and icon
	 * swap to work.
	 */
	private void openOrCloseContent(ViewGroup vgDis,View vgBeDis){
		int currentState=vgBeDis.getVisibility();
		ImageView iv=(ImageView)vgDis.getChildAt(1);
		if(currentState==View.GONE){
			iv.setImageResource(R.drawable.close);
			vgBeDis.setVisibility(View.VISIBLE);
		}else{
			iv.setImageResource(R.drawable.open);
			vgBeDis.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void hiddenAbsTabSubView() {
		super.hiddenAbsTabSubView();
	}
	
	@Override
	public XSBaseAct getActContext() {
		return super.getActContext();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
	// Replies carrying any other tag are ignored.
	if(tag==HomeTabBuySubView.obtainBuyInfoTag){//获取计划信息结果，填充界面
		JSONObject returnPlanInfo=result.result;
		// The whole plan object is stored so the next screen can read it without another request.
		currentController.setAtribute("AtributeFromBuyInfoView2BuyView_planInfoObject", returnPlanInfo);
		agencyInfos = result.result.getJSONArray("agencyInfos");
		comments = result.result.getJSONArray("comments");
		// Clearing first is needed because onResume reloads on every resume; without it the logos
		// would be added again each time.
		mCooperateAgenciesContent.removeAllViews();
		//填充余额，标识当前是否是APP计划
		balanceAmount = result.result.getString("yuer");
		// A balance string of "-1.0" hides the balance row, and isCurrentAppPlan reads the same
		// string to pick the app-plan route.
		if("-1.0".equals(balanceAmount)){
			mYE.setVisibility(View.GONE);
		}else{
			mYE.setVisibility(View.VISIBLE);
		}
		 for (int i = 0; i < agencyInfos.size(); i++) {
             SmartImageView siv=new SmartImageView(ctx);
             ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(logoLen,logoLen);
             siv.setLayoutParams(lp);
             siv.setBackgroundResource(R.drawable.jieyue_logo);
             // agencyPicture and agencyUrl are overwritten on every pass, so after the loop they
             // hold the last agency's values.
             agencyPicture=((JSONObject) agencyInfos.get(i)).getString("picture");
             // Declared final so that each click listener captures its own agency's url rather
             // than the shared field.
             final String url=((JSONObject) agencyInfos.get(i)).getString("url");
             agencyUrl=url;
             //去掉图片路径的首字符后拼接
             siv.setImageUrl("http://www.lending.example/mobile_new/"+agencyPicture.substring(1));
             siv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Hands the agency's url to whatever app handles ACTION_VIEW for it.
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					ctx.startActivity(intent);
                    }
               });
             mCooperateAgenciesContent.addView(siv);
             }
		//填充用户评论
		 comments =result.result.getJSONArray("comments");
		 // Cleared for the same reason as the agency container: each resume refills it.
		 mAppraisesContent.removeAllViews();
		 for (int i = 0; i < comments.size(); i++) {
			    ViewGroup comVG=(ViewGroup) View.inflate(ctx, R.layout.item_user_appraise, null);
			    RoundSmartImageView sivUserPortrait=(RoundSmartImageView)comVG.findViewById(R.id.iv_user_portrait);
			    TextView tvUserNickName=(TextView)comVG.findViewById(R.id.tv_user_nick);
			    TextView tvContent=(TextView)comVG.findViewById(R.id.tv_content);
			    TextView tvPublicDate=(TextView)comVG.findViewById(R.id.tv_public_date);
			    // The avatar address is the fixed prefix followed by the comment's "useravar"
			    // value.
			    sivUserPortrait.setImageUrl(picUrlPre+((JSONObject) comments.get(i)).getString("useravar"));
			    BitmapUtil.changeImageViewToRound(sivUserPortrait);//圆形头像设置
			    tvUserNickName.setText(((JSONObject) comments.get(i)).getString("usernickname"));
			    tvContent.setText(((JSONObject) comments.get(i)).getString("comments"));
			    String createTime=((JSONObject) comments.get(i)).getString("createTime");
			    tvPublicDate.setText("于 "+StringUtil.formatDate(createTime)+" 发表");
			    // Overwrites the agency picture field with this comment's "picture" value; the row
			    // shown does not use it.
			    agencyPicture=((JSONObject) comments.get(i)).getString("picture");
			    mAppraisesContent.addView(comVG);
			 }
		 String minters = result.result.getString("minters");
		 String hours = result.result.getString("hours");
		 idcard = result.result.getString("idcard");
		 String days = result.result.getString("days");
		 String expectedRate = result.result.getString("expectedRate");
		 String name = result.result.getString("name");
		 realname = result.result.getString("realname");
		 hasbuy = result.result.getBoolean("hasbuy");
		 String explanation = result.result.getString("explanation");
		 mobilevalidated = result.result.getBoolean("mobilevalidated");
		 emailvalidated = result.result.getBoolean("emailvalidated");
		 idcardvalidated = result.result.getBoolean("idcardvalidated");
		 isopenhuifu=result.result.getBoolean("isopenhuifu");
		 String count = result.result.getString("count");
		 String baseLockPeriod = result.result.getString("baseLockPeriod");
		 double totalInterest = result.result.getDoubleValue("totalInterest");
		 double totalLimit = result.result.getDoubleValue("totalLimit");
		 String headCount = result.result.getString("headCount");
		 double bidLimit = result.result.getDoubleValue("bidLimit");
		 // fastjson's getIntValue and getDoubleValue return 0 for missing keys. The maximum is
		 // read from the lower-case key "maxbuyeramount", which differs in case from the minimum's
		 // key.
		 minBuyerAmount=result.result.getIntValue("minBuyerAmount");//最低可购买金额
		 maxBuyerAmount=result.result.getIntValue("maxbuyeramount");//最高可购买的金额
		 yuer=result.result.getDoubleValue("yuer");//用户的余额
		 double multipleToBank = result.result.getDoubleValue("multipleToBank");
		 double avgBidCount=result.result.getDoubleValue("avgBidCount");
		 // The minimum is shown as a unit word for 100 and 1000. Any other value, such as 500, is
		 // shown as its digits.
		 if(minBuyerAmount==100){
			 mBaseBuyAmounts.setText("百");
		 }else if(minBuyerAmount==1000){
			 
			 mBaseBuyAmounts.setText("千");
		 }else{
			 
			 mBaseBuyAmounts.setText(String.valueOf(minBuyerAmount));
		 }
		 
		 mPlanIllustrationContent.setText(explanation);
		 mPlanName.setText(name);
		 mMinute.setText(minters+"分");
		 mHour.setText(hours+"小时");
		 mDay.setText(days+"天");
		 mExpectRate.setText(expectedRate);
		 // Numbers are formatted to two decimals in the default locale, so 2.5 becomes "2.50".
		 mTimesToBank.setText(String.format("%.2f", multipleToBank));
		 mYuE.setText(String.format("%.2f", yuer)+"元");
		 mHeadcount.setText(headCount+"人次");
		 mOverallInvestAmounts.setText(String.format("%.2f", totalLimit)+"元");
		 mTimesToBank.setText(String.format("%.2f", multipleToBank));
		 mLockPeriod.setText("定期仅"+baseLockPeriod+"天");
		 mOverallBidCount.setText("我们已经为用户自动投标"+count+"次");//总次数
		 mAverageBidCount.setText("平均每位用户投标"+String.format("%.2f", avgBidCount)+"次");
		 mOverallBenefits.setText("已经为用户累计赚取"+String.format("%.2f", totalInterest)+"元");
		 mAverageRate.setText("平均投标利率达"+String.format("%.2f", bidLimit)+"%");
		 mOverallBidCountNum.setText(count+"次");
		 mAverageBidCountNum.setText(String.format("%.2f", avgBidCount)+"次");
		 mOverallBenefitsNum.setText(String.format("%.2f", totalInterest)+"元");
		 mAverageRateNum.setText(String.format("%.2f", bidLimit)+"%");	
		 }
	}

	/**
	 * Network failures and cancellations do nothing, so the screen keeps whatever the last
	 * successful reply showed.
	 */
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
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
	}
	
	  /**
     * 判断输入的购买金额是否合法
     *
     */
    private boolean checkBuyAmount(){
    	// Applies only when the maximum does not exceed the minimum. If the maximum is smaller,
    	// the purchase is refused without a message. If they are equal, the amount must be exactly
    	// that value. For example, with both at 5000, only an amount of 5000 passes. In every other case the
    	// check passes.
    	boolean checkAmount=true;
        if (maxBuyerAmount<=minBuyerAmount){
                 if (maxBuyerAmount==minBuyerAmount){
                        // The amount is parsed again from the field set in handleEvent, so
                        // "5000.00" equals a maximum of 5000 and passes.
                        double jine_num = Double.parseDouble(amount);
                        if (jine_num!=maxBuyerAmount){
                                MyUtil.showSpecToast(ctx,"该计划只能购买"+maxBuyerAmount+"元");
                                checkAmount=false;
                        }
                 }else{
 
                	 return false;
                 }
        }
        return checkAmount;
    }

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		
		// Returns null; loadPlanData passes this instance to the request directly instead of using
		// this method.
		return null;
	}

}
