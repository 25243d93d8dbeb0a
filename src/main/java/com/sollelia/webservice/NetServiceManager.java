/*
 * Starts the app's network requests, one static method per request. Each method builds a task from
 * the caller's Context, dialog flag, cancel flag, loading text and callBackDelegate, and gives it
 * the caller's tag. It then calls execute with the request's named RequestParameter values and
 * returns the started task. No state is kept between calls, so nothing here enforces an order,
 * such as asking for a code before submitting it. Three methods also record a MobclickAgent
 * analytics event before the request starts, and one builds a parameter list whose length depends
 * on its input.
 */
package com.sollelia.webservice;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.BuyModel;
import com.sollelia.domain.model.DepositModel;
import com.sollelia.domain.model.HistoryFilter;
import com.sollelia.domain.model.PublishDiaryModel;
import com.sollelia.domain.model.UserRegisterModel;
import com.sollelia.util.AddAccountResultTask;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.task.AccountMgmtTask;
import com.sollelia.webservice.task.AddAccountByChinaPayTask;
import com.sollelia.webservice.task.AddAccountTask;
import com.sollelia.webservice.task.AgreementInfoTask;
import com.sollelia.webservice.task.AppPlanBuyBankCardTask;
import com.sollelia.webservice.task.AppendActionTask;
import com.sollelia.webservice.task.AssetsDetailTask;
import com.sollelia.webservice.task.AuthByPluginTask;
import com.sollelia.webservice.task.AvailBindBankCardsTask;
import com.sollelia.webservice.task.AvailableBanksTask;
import com.sollelia.webservice.task.BankCardListTask;
import com.sollelia.webservice.task.BankCardsTask;
import com.sollelia.webservice.task.BankSubbranchsTask;
import com.sollelia.webservice.task.BidPhaseListTask;
import com.sollelia.webservice.task.BoughtAppPlanInfoTask;
import com.sollelia.webservice.task.BoughtWebPlanInfoTask;
import com.sollelia.webservice.task.BuyActionTask;
import com.sollelia.webservice.task.BuyAppPlanTask;
import com.sollelia.webservice.task.BuyInfoTask;
import com.sollelia.webservice.task.CheckUserLoginStateTask;
import com.sollelia.webservice.task.CheckUserPayPwdTask;
import com.sollelia.webservice.task.CheckVersionTask;
import com.sollelia.webservice.task.CitiesTask;
import com.sollelia.webservice.task.CommentsListTask;
import com.sollelia.webservice.task.DataCenterTask;
import com.sollelia.webservice.task.DayIncomeTask;
import com.sollelia.webservice.task.DepositActionTask;
import com.sollelia.webservice.task.DepositBalanceTask;
import com.sollelia.webservice.task.DepositInfoTask;
import com.sollelia.webservice.task.DoResetPasswordTask;
import com.sollelia.webservice.task.FindPwdStep1Task;
import com.sollelia.webservice.task.FindPwdStep2_byMailTask;
import com.sollelia.webservice.task.FindPwdStep2_byMobileTask;
import com.sollelia.webservice.task.FundApplyRecordTask;
import com.sollelia.webservice.task.FundDetailTask;
import com.sollelia.webservice.task.FundsListTask;
import com.sollelia.webservice.task.GetAllApplyRecordsTask;
import com.sollelia.webservice.task.GetApplyRecordsTask;
import com.sollelia.webservice.task.GetBindCardsTask;
import com.sollelia.webservice.task.GetFundSharesTask;
import com.sollelia.webservice.task.GetMyXSInfoTask;
import com.sollelia.webservice.task.GetSignResultTask;
import com.sollelia.webservice.task.GetXsApplyRecordsTask;
import com.sollelia.webservice.task.InvestDetailListTask;
import com.sollelia.webservice.task.InvestHistoryTask;
import com.sollelia.webservice.task.LoansListTask;
import com.sollelia.webservice.task.LoginTask;
import com.sollelia.webservice.task.LogoutTask;
import com.sollelia.webservice.task.MyAssetDetailTask;
import com.sollelia.webservice.task.MyProductIndexTask;
import com.sollelia.webservice.task.MyXSIndexTask;
import com.sollelia.webservice.task.NickNameCheckTask;
import com.sollelia.webservice.task.NotTransferLoanAgreementTask;
import com.sollelia.webservice.task.ObtainResetPayPwdCodeTask;
import com.sollelia.webservice.task.OrderLoansListTask;
import com.sollelia.webservice.task.OrderQuitTask;
import com.sollelia.webservice.task.PhoneAuthenticTask;
import com.sollelia.webservice.task.PlanCommentsListTask;
import com.sollelia.webservice.task.PreMatchAggrementTask;
import com.sollelia.webservice.task.PreMatchTask;
import com.sollelia.webservice.task.ProcessingListTask;
import com.sollelia.webservice.task.ProductAndBannerTask;
import com.sollelia.webservice.task.ProductBanTask;
import com.sollelia.webservice.task.ProvincesTask;
import com.sollelia.webservice.task.PublicInfoTask;
import com.sollelia.webservice.task.PublishDiaryTask;
import com.sollelia.webservice.task.QueryUserAuthenticInfoTask;
import com.sollelia.webservice.task.RapidRedeemTask;
import com.sollelia.webservice.task.RealNameAuthenticTask;
import com.sollelia.webservice.task.RedeemTask;
import com.sollelia.webservice.task.RegisterDeviceTask;
import com.sollelia.webservice.task.RegisterDpTask;
import com.sollelia.webservice.task.RemittanceQueryTask;
import com.sollelia.webservice.task.ResetPasswordTask;
import com.sollelia.webservice.task.ResetPayPwdTask;
import com.sollelia.webservice.task.RregisterDpByChinaPayTask;
import com.sollelia.webservice.task.SendAuthSmsTask;
import com.sollelia.webservice.task.SendFindPwdMobileCodeTask;
import com.sollelia.webservice.task.SendPhoneAuthenticTask;
import com.sollelia.webservice.task.SendRedemptionCodeTask;
import com.sollelia.webservice.task.SendRegisterCodeTask;
import com.sollelia.webservice.task.SendRegsmsTask;
import com.sollelia.webservice.task.SendTradeVerifyCodeTask;
import com.sollelia.webservice.task.SendVerifyBankcardTask;
import com.sollelia.webservice.task.ServerStateTask;
import com.sollelia.webservice.task.SetPayPwdTask;
import com.sollelia.webservice.task.ShowContractTask;
import com.sollelia.webservice.task.StartResetPayPwdTask;
import com.sollelia.webservice.task.SubFundDpTask;
import com.sollelia.webservice.task.SubscriptionApplyTask;
import com.sollelia.webservice.task.TimeMoneyTask;
import com.sollelia.webservice.task.UpdatePayPwdTask;
import com.sollelia.webservice.task.UploadHeaderImageTask;
import com.sollelia.webservice.task.UserAuthorizeTask;
import com.sollelia.webservice.task.UserDiaryListTask;
import com.sollelia.webservice.task.UserOrderListOfPlanTask;
import com.sollelia.webservice.task.UserPersonalInfoTask;
import com.sollelia.webservice.task.UserRegisterTask;
import com.sollelia.webservice.task.ValidateResetPWDCodeTask;
import com.sollelia.webservice.task.VerifyBankcardByAmountTask;
import com.sollelia.webservice.task.VerifySmsTask;
import com.sollelia.webservice.task.VersionUpdateTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, and every method is static, so the class is used only through calls such as
 * NetServiceManager.netLoginWith(...). Methods never share data with each other. Most of them
 * differ only in the task class they build and the keys they send, so a new request can follow the
 * shape of its nearest neighbour.
 */
public class NetServiceManager {
	/**
	 * Records the userLogin analytics event, then starts a LoginTask that sends uName as username
	 * and pwd as password. The tag goes into the LoginTask constructor here instead of through
	 * setTag, so the task has it from the moment it is built.
	 */
	public static final LoginTask netLoginWith(Context context,
			boolean showDialog, boolean cancelAble, String dialogStr,
			WebRequestCallbackInfc callBackDelegate, String uName,
			String pwd,int tag) {
		// The event is recorded when the request starts, before any reply exists, so it counts
		// attempts, including ones the server later turns down.
		MobclickAgent.onEvent(context, "userLogin");
		LoginTask loginTask = new LoginTask(context, showDialog, cancelAble,dialogStr, callBackDelegate,tag);
		
		// Both strings are passed exactly as given. Nothing in this method trims, checks or hashes
		// them, and a null value is wrapped the same way as any other.
		loginTask.execute(new RequestParameter("username", uName),
				new RequestParameter("password", pwd));
		// The task is returned after execute has already been called. The caller holds it only as
		// a handle to the request in progress and must not execute it a second time.
		return loginTask;
	}
	
	
	/**
	 * Sends the one parameter mobile to ask for a registration code. The tag travels through the
	 * constructor, as in netLoginWith.
	 */
	public static final SendRegisterCodeTask obtainUserRegisterCode(Context context,
			boolean showDialog, boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,
			String mobile, int tag)
	{
		// This constructor takes the tag as its last argument, while most task classes further
		// down get it afterwards through setTag or the Tag field.
		SendRegisterCodeTask sendRegisterCodeTask = new SendRegisterCodeTask(context, showDialog,cancelAble, dialogLoadingStr,callBackDelegate,tag);
		sendRegisterCodeTask.execute(new RequestParameter("mobile",mobile));
		return sendRegisterCodeTask;
	}
	
	/**
	 * Logs the model, records the userRegister event, and then sends nine parameters. Seven come
	 * from UserRegisterModel getters and two are filled in here. The codes in mcode and rcode are
	 * sent exactly as the model holds them, so the model must already carry the values from the
	 * code request.
	 */
	public static final UserRegisterTask userRegister(Context context,
			boolean showDialog, boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,UserRegisterModel userRegisterModel,
			int tag){
		
		// MyUtil.log receives the model's toString() text under the register label before anything
		// goes over the network. A null model throws here, so neither the event nor the request
		// happens.
		MyUtil.log("register", userRegisterModel.toString());
		
		MobclickAgent.onEvent(context, "userRegister");
		UserRegisterTask userRegisterTask = new UserRegisterTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		// Each model getter maps to one key, for example getmCode() to mcode and getrCode() to
		// rcode. Renaming a key here changes what the server receives without any compile error.
		userRegisterTask.execute(
				new RequestParameter("mobile", userRegisterModel.getUserMobile())
				,new RequestParameter("password", userRegisterModel.getUserPassword())
				,new RequestParameter("nickname", userRegisterModel.getUserNickName())
				,new RequestParameter("mcode", userRegisterModel.getmCode())
				,new RequestParameter("rcode", userRegisterModel.getrCode())
				,new RequestParameter("recommendMobile", userRegisterModel.getRecommendMobile())
				,new RequestParameter("softWareVersion", userRegisterModel.getSoftWareVersion())
				,new RequestParameter("utmsource", "2")
				,new RequestParameter("channel", MyUtil.getMetaDataValue(context, "UMENG_CHANNEL", "1"))
						);
		
		return userRegisterTask;
	}
	
	/**
	 * Sends userID as userId and pID as pId. Unlike the methods above, the tag is applied with
	 * setTag after construction but before execute, so it is in place when the request starts.
	 */
	public static final TimeMoneyTask obtainTimeMoneyInfo(Context context, boolean showDialog, boolean cancelAble,
                                                          String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,String userID,String pID, int tag) {
        TimeMoneyTask timeMoneyTask = new TimeMoneyTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
        timeMoneyTask.setTag(tag);
        timeMoneyTask.execute(new RequestParameter("userId", userID)
                ,new RequestParameter("pId", pID));
        return timeMoneyTask;
    }
	
	/**
	 * The num argument is sent as pageSize, so it sets how many public messages one request asks
	 * for. No page number is sent, so this request only ever asks for one batch.
	 */
	public static final PublicInfoTask obtainPublicMSG(Context context, boolean showDialog, boolean cancelAble,
                                                          String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,String num, int tag) {
		PublicInfoTask publicInfotask = new PublicInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
        publicInfotask.setTag(tag);
        publicInfotask.execute(new RequestParameter("pageSize", num));
        return publicInfotask;
    }
	
	/**
	 * The size argument goes out under the key page, and type.toString() fills isReaded. A null
	 * type throws a NullPointerException while the arguments are being built, so the task is
	 * created but never executed.
	 */
	public static final UserPersonalInfoTask obtainUserPrivateMSG(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,String size,PrivateMSGType type,int tag) {
		UserPersonalInfoTask privateinfoTask = new UserPersonalInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		privateinfoTask.setTag(tag);
		privateinfoTask.execute(new RequestParameter("page", size)
        ,new RequestParameter("isReaded",type.toString()));
		return privateinfoTask;
	}
	
	/**
	 * The File object itself, not its path, goes into the picfile parameter. RequestParameter
	 * therefore carries file values as well as text here.
	 */
	public static final UploadHeaderImageTask uploadUserHeaderImage(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,File file,int tag) {
		
		UploadHeaderImageTask task = new UploadHeaderImageTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("picfile", file));
		return task;
	}
	
	/**
	 * Sends userId, the plan as id, drawType.toString() as cashDrawType, and amount as joinAmount.
	 * The amount stays a String, so any number formatting is up to the caller. A null drawType
	 * throws before execute runs.
	 */
	public static final BuyActionTask userBuyPlan(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,CashDrawType drawType,
            String amount,String userID,String planID, int tag) {
		
		BuyActionTask task = new BuyActionTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("userId",userID),
				new RequestParameter("id",planID),
				new RequestParameter("cashDrawType",drawType.toString()),
				new RequestParameter("joinAmount",amount));
		return task;
	}
	
	/**
	 * Same keys as userBuyPlan apart from cashDrawType: userId, the plan under id, and joinAmount.
	 * Both methods send their ids under the same keys, so the server tells the two actions apart
	 * by the task type.
	 */
	public static final AppendActionTask userAppendPlan(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,String userId,String planID,String joinAmount,
            int tag){
		
		AppendActionTask appendActionTask = new AppendActionTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		
		appendActionTask.setTag(tag);
		appendActionTask.execute(new RequestParameter("userId",userId),
				new RequestParameter("id",planID),
				new RequestParameter("joinAmount",joinAmount));
		return appendActionTask;
	}
	
	/**
	 * The method takes pageSize before pageNumber, but the request lists page first. Both are
	 * Strings, so a caller that swaps them still compiles and silently asks for the wrong page.
	 */
	public static final PlanCommentsListTask obtainXSPlanUserCommentsList(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,String planId,String pageSize,String pageNumber,
            int tag){
		
		PlanCommentsListTask planCommentsListTask = new PlanCommentsListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		
		planCommentsListTask.setTag(tag);
		
		planCommentsListTask.execute(new RequestParameter("planId", planId),
				new RequestParameter("page", pageNumber),
				new RequestParameter("pageSize", pageSize));
		
		return planCommentsListTask;
	}

	/**
	 * Sends no parameters of its own. The result depends only on what the CheckUserLoginStateTask
	 * does with the context it was given.
	 */
	public static final CheckUserLoginStateTask checkUserLoginState(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,int tag){
		CheckUserLoginStateTask checkUserLoginStateTask = new CheckUserLoginStateTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		checkUserLoginStateTask.setTag(tag);
		checkUserLoginStateTask.execute();
		return checkUserLoginStateTask;
	}
	
	/**
	 * pageNum is sent as page, and userDiaryType.toString() as type. The diary type therefore
	 * reaches the server as the enum's text form, and a null type throws before the task starts.
	 */
	public static final UserDiaryListTask obtainUserDiaryList(Context context, boolean showDialog, boolean cancelAble,
            String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,String pageNum,String pageSize,
            UserDiaryType userDiaryType,int tag){
		
		UserDiaryListTask userDiaryListTask = new UserDiaryListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		userDiaryListTask.setTag(tag);
		
		userDiaryListTask.execute(new RequestParameter("page", pageNum),
				new RequestParameter("pageSize", pageSize),
				new RequestParameter("type", userDiaryType.toString()));
		
		return userDiaryListTask;
	}

	/**
	 * Builds the request in a list, because the number of parameters depends on the model. There
	 * are five fixed entries, an optional sound file, and one entry for each picture.
	 */
	public static final PublishDiaryTask publishUserDiary(Context context, boolean showDialog, boolean cancelAble,
														  String dialogLoadingStr, WebRequestTask.WebRequestCallbackInfc callBackDelegate,PublishDiaryModel publishDiaryModel,
														  int tag){
		
		// The userPubDiary event is recorded before the list is built. A model that later throws,
		// for example because of a null plan id, still counts as a publish attempt.
		MobclickAgent.onEvent(context, "userPubDiary");
		PublishDiaryTask publishDiaryTask = new PublishDiaryTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		publishDiaryTask.setTag(tag);
		
		List<RequestParameter> parameterList = new ArrayList<RequestParameter>();
		parameterList.add(new RequestParameter("nickname", publishDiaryModel.getUserNickName()));
		// getPlanId() returns an object that is turned into text here, so a model without a plan
		// id throws a NullPointerException.
		parameterList.add(new RequestParameter("financePlanId", publishDiaryModel.getPlanId().toString()));
		parameterList.add(new RequestParameter("comments", publishDiaryModel.getDiaryContent()));
		parameterList.add(new RequestParameter("type",publishDiaryModel.getType().toString()));
		parameterList.add(new RequestParameter("timelong",publishDiaryModel.getTimeLong()));

		File soundFile = publishDiaryModel.getSoundFile();
		// A null sound file leaves the soundfile key out altogether, rather than sending it with
		// an empty value.
		if(soundFile != null){
			parameterList.add(new RequestParameter("soundfile", soundFile));
		}
		
		// getPicFiles() must return a list, possibly empty. A null list throws on size() before
		// the task is executed.
		List<File> fileList = publishDiaryModel.getPicFiles();
		if(fileList.size() > 0){
			// Keys count from 1 while list positions count from 0. With three pictures, picfile1
			// takes index 0, picfile2 index 1 and picfile3 index 2. An empty list skips the loop,
			// so no picfile key is sent.
			for (int i = 1; i <= fileList.size(); i++) {
				String fileN = "picfile"+i;
				parameterList.add(new RequestParameter(fileN, fileList.get(i-1)));
			}
		}
		// The zero-length array only tells toArray the element type. toArray then allocates an
		// array the size of the list. Five fixed entries plus a sound file plus three pictures
		// give an array of nine.
		RequestParameter[] para = new RequestParameter[0];
		RequestParameter[] parameters = parameterList.toArray(para);//新建了一个parameters的副本
		
		// The whole array is handed to execute as its varargs, so the task sees the same
		// parameters as a literal argument list would give it.
		publishDiaryTask.execute(parameters);
		return publishDiaryTask;
	}
	
	/**
	 * Starts MyXSIndexTask with no parameters. Unlike most methods here it is not declared final,
	 * but it is called the same way.
	 */
	public static MyXSIndexTask obtainMyXSIndex(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr,
            WebRequestTask.WebRequestCallbackInfc callBackDelegate, int tag)
	{
		MyXSIndexTask task = new MyXSIndexTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute();
		return task;
		
	}
	
	/**
	 * Sends no parameters. The tag is set before execute, as in the other setTag methods.
	 */
	public static final MyAssetDetailTask obtainUserAssetDetail(Context context,
			boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag)
	{
		MyAssetDetailTask myAssetDetailTask=new MyAssetDetailTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		myAssetDetailTask.setTag(tag);
		myAssetDetailTask.execute();
		return myAssetDetailTask;
		
	}

	/**
	 * Sends no parameters, like obtainUserAssetDetail just above, but starts a different task
	 * type.
	 */
	public static final MyProductIndexTask obtainMyProductIndexInfo(Context context,
			boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag)
	{
		MyProductIndexTask myProductIndexTask=new MyProductIndexTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		myProductIndexTask.setTag(tag);
		myProductIndexTask.execute();
		return myProductIndexTask;
		
	}
	
	
	/** The middle version's form: one loan's contract, whatever plan it belongs to. */
	public static final AgreementInfoTask obtainLoanAgreementInfo(Context context,
			boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,
			String loanID,int tag)
	{
		// The empty string is still sent as fPlanId, so the request carries that key with empty
		// text instead of leaving it out.
		return obtainLoanAgreementInfo(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, loanID, "", tag);
	}
	
	/**
	 * Sends loanID as loanId and planID as fPlanId. The overload above forwards here with an empty
	 * plan id, so both forms send the same two keys.
	 */
	public static final AgreementInfoTask obtainLoanAgreementInfo(Context context,
			boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,
			String loanID,String planID,int tag)
	{
		AgreementInfoTask agreementInfoTask=new AgreementInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		agreementInfoTask.setTag(tag);
		agreementInfoTask.execute(new RequestParameter("loanId",loanID),
				new RequestParameter("fPlanId", planID));
		return agreementInfoTask;
		
	}
	
	/**
	 * Sends no parameters. It returns a BankCardListTask, which is a different task from the later
	 * getBindCards and availBindBankCards calls, even though all three names mention cards.
	 */
	public static final BankCardListTask obtainBoundCardList(Context context,
			boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag){
		BankCardListTask bankCardListTask=new BankCardListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		bankCardListTask.setTag(tag);
		bankCardListTask.execute();
		return bankCardListTask;
	}
	
	/**
	 * oldPassword goes as oldpwd, newPassword as newpwd, and newPasswordConfirm under the key
	 * password. All three are Strings, so the compiler does not catch arguments passed in the
	 * wrong order.
	 */
	public static final ResetPasswordTask resetPassword(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate, String oldPassword,String newPassword, String newPasswordConfirm,int tag){
		
		ResetPasswordTask resetPWDTask = new ResetPasswordTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		resetPWDTask.setTag(tag);
		resetPWDTask.execute(new RequestParameter("oldpwd", oldPassword),
				new RequestParameter("newpwd", newPassword),
				new RequestParameter("password", newPasswordConfirm));
		return resetPWDTask;
	}
	
	/**
	 * Sends only the account to begin the find-password flow. What comes next depends on the
	 * reply; the follow-up calls are separate methods below.
	 */
	public static final FindPwdStep1Task findPwdStep1(Context context,
			boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,String account,int tag){
		FindPwdStep1Task findPwdStep1Task = new FindPwdStep1Task(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		findPwdStep1Task.setTag(tag);
		findPwdStep1Task.execute(new RequestParameter("account", account));
		return findPwdStep1Task;
	}
	
	/**
	 * Sends mobile to ask for a find-password code. Nothing ties this call to the later
	 * findPwdStep2_byMobile call except the values the caller passes on.
	 */
	public static final SendFindPwdMobileCodeTask sendFindPwdMobileCode(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,String mobile,int tag){
		SendFindPwdMobileCodeTask sendFindPwdMcodeTask = new SendFindPwdMobileCodeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		sendFindPwdMcodeTask.setTag(tag);
		sendFindPwdMcodeTask.execute(new RequestParameter("mobile", mobile));
		return sendFindPwdMcodeTask;
	}
	
	/**
	 * Sends five Strings: account, mobile, mcode, rcode, and new_pw under newpw. All five share
	 * one type, so the argument order must match the signature exactly.
	 */
	public static final FindPwdStep2_byMobileTask findPwdStep2_byMobile(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,String account,
			String mobile, String mCode, String rCode, String new_pw,int tag){
		FindPwdStep2_byMobileTask findPwdStep2ByMobileTask = new FindPwdStep2_byMobileTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		findPwdStep2ByMobileTask.setTag(tag);
		findPwdStep2ByMobileTask.execute(new RequestParameter("account", account),
				new RequestParameter("mobile", mobile),
				new RequestParameter("mcode", mCode),
				new RequestParameter("rcode", rCode),
				new RequestParameter("newpw", new_pw));
		return findPwdStep2ByMobileTask;
	}
	
	/**
	 * Sends only mail. Unlike the mobile route, no code or new password goes with it.
	 */
	public static final FindPwdStep2_byMailTask findPwdStep2_byMail(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,String mail,int tag){
		FindPwdStep2_byMailTask byMailTask = new FindPwdStep2_byMailTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		byMailTask.setTag(tag);
		byMailTask.execute(new RequestParameter("mail", mail));
		return byMailTask;
	}
	
	/**
	 * Sends no parameters. The reply is handled by QueryUserAuthenticInfoTask and the callback.
	 */
	public static final QueryUserAuthenticInfoTask obtainUserAuthenticInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,int tag){
		QueryUserAuthenticInfoTask queryTask = new QueryUserAuthenticInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		queryTask.setTag(tag);
		queryTask.execute();
		return queryTask;
	}
	
	/**
	 * userIdNumber goes as idCard and userRealName as realName. Both are Strings, so swapping them
	 * compiles without warning.
	 */
	public static final RealNameAuthenticTask realNameAuthentic(Context context, boolean showDialog, 
																boolean cancelAble,
																String dialogLoadingStr,
																WebRequestCallbackInfc callBackDelegate,
																String userIdNumber,String userRealName,
																int tag){
		RealNameAuthenticTask realNameAuthenticTask = new RealNameAuthenticTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		realNameAuthenticTask.setTag(tag);
		realNameAuthenticTask.execute(new RequestParameter("idCard", userIdNumber),
									new RequestParameter("realName", userRealName));
		return realNameAuthenticTask;
	}
	
	
	/**
	 * Sends phoneNumber under mobile to request an authentication code. The key matches the one
	 * phoneAuthentic uses below.
	 */
	public static final SendPhoneAuthenticTask sendPhoneAuthenticCode(Context context, boolean showDialog, 
			boolean cancelAble,String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,
			String phoneNumber,int tag){
		SendPhoneAuthenticTask sendAuthenticCodeTask = new SendPhoneAuthenticTask(context, showDialog, cancelAble,
				dialogLoadingStr, callBackDelegate);
		sendAuthenticCodeTask.setTag(tag);
		sendAuthenticCodeTask.execute(new RequestParameter("mobile", phoneNumber));
		return sendAuthenticCodeTask;
	}
	
	/**
	 * The parameters are listed in a different order from the method's arguments (rcode, then
	 * mobile, then mcode). Each value is still carried under its own key.
	 */
	public static final PhoneAuthenticTask phoneAuthentic(Context context,boolean showDialog, 
			boolean cancelAble,String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,
			String phoneNumber, String mCode, String rCode, int tag){
		PhoneAuthenticTask phoneAuthenticTask = new PhoneAuthenticTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		phoneAuthenticTask.setTag(tag);
		phoneAuthenticTask.execute(new RequestParameter("rcode", rCode),
									new RequestParameter("mobile", phoneNumber),
									new RequestParameter("mcode", mCode));
		return phoneAuthenticTask;
	}
	
	/**
	 * Sends no parameters. The returned task is the only link the caller has to the logout
	 * request.
	 */
	public static final LogoutTask logout(Context context, boolean showDialog, 
            boolean cancelAble,String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,int tag){
		LogoutTask logoutTask = new LogoutTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		logoutTask.setTag(tag);
		logoutTask.execute();
		return logoutTask;
	}
	
	/**
	 * Assigns the tag through the task's public Tag field instead of setTag. This class uses the
	 * constructor, setTag and Tag depending on the task class.
	 */
	public static final VersionUpdateTask obtainVersionUpdateInfo(Context context, boolean showDialog,
                                                                  boolean cancelAble,String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,int tag){
        VersionUpdateTask versionUpdateTask = new VersionUpdateTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
        versionUpdateTask.Tag = tag;
        versionUpdateTask.execute();
        return versionUpdateTask;
	
	}
	
	/**
	 * The tag comes before the other arguments here. deviceID goes as mobileId, versionCode as
	 * version, channelID as channel, and type is always the literal "2".
	 */
	public static final RegisterDeviceTask registerDevice(Context context, boolean showDialog,
							boolean cancelAble,String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,
							int tag, String deviceID, String versionCode, String channelID){
		RegisterDeviceTask registerTask = new RegisterDeviceTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		registerTask.setTag(tag);
		registerTask.execute(new RequestParameter("mobileId", deviceID),
				new RequestParameter("version", versionCode),
				new RequestParameter("type","2"),
				new RequestParameter("channel",channelID));
		return registerTask;
	}
	
	/**
	 * Sends planID as financeId and amount as joinAmount, and adds orderBy fixed to "asc" on every
	 * call. The tag goes through the constructor.
	 */
	public static final PreMatchTask preMatchWithAmount(Context context, boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,
			int tag, String planID, String amount){
		PreMatchTask preTask = new PreMatchTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		preTask.execute(new RequestParameter("financeId", planID),
				new RequestParameter("joinAmount", amount),
				new RequestParameter("orderBy", "asc"));
		return preTask;
	}
	
	/**
	 * Always sends page and pageSize. The filter decides whether six more criteria are added.
	 */
	public static final InvestHistoryTask obtainInvestHistory(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,
			int tag, HistoryFilter filter, String pageSize, String pageNumber){
		InvestHistoryTask historyTask = new InvestHistoryTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		historyTask.setTag(tag);
		// With a filter, the account type goes through paramValue(), so getAccountType() must not
		// return null. The other filter getters are passed as they return.
		if(filter != null){
			historyTask.execute(new RequestParameter("page", pageNumber),
					new RequestParameter("pageSize", pageSize),
					new RequestParameter("accountType", filter.getAccountType().paramValue()),
					new RequestParameter("userPointLogStartTime", filter.getUserPointLogStartTime()),
					new RequestParameter("userPointLogEndTime", filter.getUserPointLogEndTime()),
					new RequestParameter("fromAmount", filter.getFromAmount()),
					new RequestParameter("toAmount", filter.getToAmount()),
					new RequestParameter("userPointType", filter.getTradeTypeStr()));
		} else {
			// Without a filter, only paging is sent, so every criterion key is missing rather than
			// empty.
			historyTask.execute(new RequestParameter("page", pageNumber),
					new RequestParameter("pageSize", pageSize));
		}
		return historyTask;
	}
	
	/**
	 * appType is passed as the int 2, while productBan sends the String "2". RequestParameter is
	 * given both kinds of value in this class.
	 */
	public static final ProductAndBannerTask productCenterInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate, int tag){
		ProductAndBannerTask productCenterTask = new ProductAndBannerTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		productCenterTask.setTag(tag);
		productCenterTask.execute(new RequestParameter("appType", 2));
		return productCenterTask;
	}
	
	/**
	 * Sends type "site". obtainUserBoughtAppPlanInfo below sends "app" and uses a different task
	 * class.
	 */
	public static final BoughtWebPlanInfoTask obtainUserBoughtWebPlansInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate, int tag){
		BoughtWebPlanInfoTask webTask = new BoughtWebPlanInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		webTask.setTag(tag);
		webTask.execute(new RequestParameter("type","site"));
		return webTask;
	}
	
	/**
	 * Same shape as obtainUserBoughtWebPlansInfo with type "app", but the tag goes through the Tag
	 * field instead of setTag.
	 */
	public static final BoughtAppPlanInfoTask obtainUserBoughtAppPlanInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate, int tag){
		BoughtAppPlanInfoTask appTask = new BoughtAppPlanInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		appTask.Tag = tag;
		appTask.execute(new RequestParameter("type","app"));
		return appTask;
	}
	
	/**
	 * Sends no parameters. The account details come back through AccountMgmtTask.
	 */
	public static final AccountMgmtTask obtainUserAccountMgmtInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate, int tag){
		AccountMgmtTask accountMgmtTask = new AccountMgmtTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		accountMgmtTask.setTag(tag);
		accountMgmtTask.execute();
		return accountMgmtTask;
	}
	
	/**
	 * Sends only financePlanId. The overload below takes a userId as well and forwards here, so
	 * that userId never reaches the request.
	 */
	public static final BuyInfoTask obtainBuyInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, String planId, int tag){
		BuyInfoTask buyInfoTask = new BuyInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		buyInfoTask.setTag(tag);
		buyInfoTask.execute(new RequestParameter("financePlanId",planId));
		return buyInfoTask;
	}
	
	/** The middle version's form: the user (known to the server by the session) and the plan. */
	public static final BuyInfoTask obtainBuyInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, String userId, String planId, int tag){
		// The arguments are passed on in order with userId left out, so both overloads send the
		// same single parameter.
		return obtainBuyInfo(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, planId, tag);
	}
	
	/**
	 * Maps BuyModel getters to keys: getIdNumber to identityCode, getCardNumber to cardId,
	 * getHolderName to cardHolder, getMobileNumber to mediaId, getBankName to bankCode and
	 * getBuyAmount to money. mobileType is fixed at "2". planId comes before the tag and buyModel
	 * last.
	 */
	public static final BuyAppPlanTask buyAppPlan(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,String planId, int tag,
			BuyModel buyModel){
		BuyAppPlanTask buyTask = new BuyAppPlanTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		buyTask.setTag(tag);
		buyTask.execute(new RequestParameter("mPlanId",planId),
						new RequestParameter("identityCode",buyModel.getIdNumber()),
						new RequestParameter("cardId",buyModel.getCardNumber()),
						new RequestParameter("cardHolder",buyModel.getHolderName()),
						new RequestParameter("mediaId",buyModel.getMobileNumber()),
						new RequestParameter("bankCode",buyModel.getBankName()),
						new RequestParameter("mobileType","2"),
						new RequestParameter("money",buyModel.getBuyAmount()));
		return buyTask;
	}
	
	/**
	 * Sends planId as financePlanId, the same key obtainBuyInfo uses, to fetch this user's orders
	 * in that plan.
	 */
	public static final UserOrderListOfPlanTask obtainUserOrderList(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,String planId, int tag){
		UserOrderListOfPlanTask task = new UserOrderListOfPlanTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("financePlanId",planId));
		return task;
	}
	
	/**
	 * Sends only orderId. The orderId comes from a result the caller already holds.
	 */
	public static final OrderLoansListTask obtainOrderLoansList(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,String orderId, int tag){
		OrderLoansListTask task = new OrderLoansListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("orderId",orderId));
		return task;
	}
	
	/**
	 * The order id goes out under buyOrdFrmID, not orderId. Reusing the previous method's key here
	 * would change the request.
	 */
	public static final OrderQuitTask quitUserBuyOrder(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,String orderId, int tag){
		OrderQuitTask task = new OrderQuitTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("buyOrdFrmID",orderId));
		return task;
	}
	
	/**
	 * Sends no parameters. It starts a NotTransferLoanAgreementTask and returns it.
	 */
	public static final NotTransferLoanAgreementTask notTransferLoanAgreement(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		NotTransferLoanAgreementTask task = new NotTransferLoanAgreementTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute();
		return task;
	}
	
	/**
	 * subPointId is sent as fplanId with a lower-case p, while the agreement and phase requests
	 * use fPlanId. Keys copied between methods must keep each spelling as it is.
	 */
	public static final InvestDetailListTask obtainInvestDetailList(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,String pageNum,String pageSize, 
			String subPointId,int tag){
		InvestDetailListTask investDetailListTask = new InvestDetailListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		investDetailListTask.setTag(tag);
		investDetailListTask.execute(new RequestParameter("page",pageNum),
									new RequestParameter("pageSize", pageSize),
									new RequestParameter("fplanId", subPointId));
		return investDetailListTask;
	}
	
	/**
	 * Sends five Strings: page, pageSize, loanId, fPlanId and lendOrdFrmId. Since all are Strings,
	 * argument order is the only thing keeping them apart.
	 */
	public static final BidPhaseListTask obtainBidPhaseList(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,
			String pageNumber,String pageSize, String loanID,String planID,String formID,int tag){
		BidPhaseListTask phaseListTask = new BidPhaseListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		phaseListTask.setTag(tag);
		phaseListTask.execute(new RequestParameter("page",pageNumber),
							new RequestParameter("pageSize",pageSize),
							new RequestParameter("loanId",loanID),
							new RequestParameter("fPlanId",planID),
							new RequestParameter("lendOrdFrmId",formID));
		return phaseListTask;
	}
	
	/** The middle version's form: one loan's phases, whatever plan or order it belongs to. */
	public static final BidPhaseListTask obtainBidPhaseList(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,
			String pageNumber,String pageSize, String loanID,int tag){
		// Passes empty strings for planID and formID, so fPlanId and lendOrdFrmId are sent with
		// empty text.
		return obtainBidPhaseList(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, pageNumber,
				pageSize, loanID, "", "", tag);
	}
	
	/**
	 * The task is built with null as its loading text, so whatever the caller passes in
	 * dialogLoadingStr does not reach it.
	 */
	public static final NickNameCheckTask checkNickName(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,String nickName, int tag){
		NickNameCheckTask task = new NickNameCheckTask(context, showDialog, cancelAble, null, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("nickname",nickName));
		return task;
	}
	
	
	/**
	 * Sends financeId and joinAmount like preMatchWithAmount but without orderBy, and builds the
	 * task with a null loading text.
	 */
	public static final PreMatchAggrementTask obtainPreMatchAgreement(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate,String planID, String amount,int tag){
		PreMatchAggrementTask task = new PreMatchAggrementTask(context, showDialog, cancelAble, null, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("financeId",planID),
				new RequestParameter("joinAmount",amount));
		
		return task;
	}
	
	/**
	 * Sends no parameters and sets the tag through the Tag field.
	 */
	public static final DepositBalanceTask obtainUserDepositBalance(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		DepositBalanceTask task = new DepositBalanceTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute();
		return task;
	}
	
	/**
	 * Same shape as obtainUserDepositBalance, but starts a DepositInfoTask.
	 */
	public static final DepositInfoTask obtainUserDepositInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		DepositInfoTask task = new DepositInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute();
		return task;
	}
	
	/**
	 * Takes the model as its first argument, unlike every other method here, where the Context
	 * comes first. The seven keys come from DepositModel getters, except mobileType, which is
	 * fixed at "2".
	 */
	public static final DepositActionTask depositWith(DepositModel depositModel, Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,WebRequestCallbackInfc callBackDelegate,int tag){
		DepositActionTask task = new DepositActionTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute(new RequestParameter("amount",depositModel.getAmount()),
				new RequestParameter("bankId",depositModel.getBankId()),
				new RequestParameter("province",depositModel.getProvinceStr()),
				new RequestParameter("city",depositModel.getCityStr()),
				new RequestParameter("cardNumber",depositModel.getCardNumberStr()),
				new RequestParameter("mobileType","2"),
				new RequestParameter("subbranch",depositModel.getSubBranch()));
		return task;
	}
	
	/**
	 * Sends fixed values only: appType as the int 2 and appCode as the String "20". Nothing about
	 * the installed build is read in this method.
	 */
	public static final CheckVersionTask checkCurrentVersion(Context context, boolean showDialog, boolean cancelAble, 
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		CheckVersionTask task = new CheckVersionTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute(new RequestParameter("appType",2),new RequestParameter("appCode","20"));
		return task;
	}
	
	/**
	 * Sends no parameters. It returns an AppPlanBuyBankCardTask with its tag set through the Tag
	 * field.
	 */
	public static final AppPlanBuyBankCardTask obtainUserBuyAppPlanCard(Context context, boolean showDialog, boolean cancelAble, 
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		AppPlanBuyBankCardTask task = new AppPlanBuyBankCardTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute();
		return task;
	}
	
	/**
	 * Sends no parameters to begin the pay-password reset. Whether this must come before
	 * sendResetPayPwd and resetPayPwd is not enforced here.
	 */
	public static final StartResetPayPwdTask resetPayPwdStepOne(Context context, boolean showDialog, boolean cancelAble, 
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		StartResetPayPwdTask task = new StartResetPayPwdTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute();
		return task;
	}
	
	/**
	 * Sends no parameters. It starts an ObtainResetPayPwdCodeTask and returns it.
	 */
	public static final ObtainResetPayPwdCodeTask sendResetPayPwd(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag){
		ObtainResetPayPwdCodeTask task = new ObtainResetPayPwdCodeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute();
		return task;
	}
	
	/**
	 * Sends rcode, mcode, newpaypwd and renewpaypwd. All four are Strings, so newPwd and rNewPwd
	 * must be passed in that order.
	 */
	public static final ResetPayPwdTask resetPayPwd(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag, String rcode,
			String mCode,String newPwd,String rNewPwd){
		ResetPayPwdTask task = new ResetPayPwdTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute(new RequestParameter("rcode", rcode),
				new RequestParameter("mcode", mCode),
				new RequestParameter("newpaypwd", newPwd),
				new RequestParameter("renewpaypwd", rNewPwd));
		return task;
	}
	
	/**
	 * payPwd goes as payPwd and rePayPwd under rePaypwd, with a lower-case p in the second key.
	 */
	public static final SetPayPwdTask setUserPayPwd(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag, String payPwd,String rePayPwd){
		SetPayPwdTask task = new SetPayPwdTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute(new RequestParameter("payPwd",payPwd),
					new RequestParameter("rePaypwd",rePayPwd));
		return task;
	}
	
	/**
	 * Sends the payment password under the all-lower-case key paypwd, unlike payPwd in
	 * setUserPayPwd.
	 */
	public static final CheckUserPayPwdTask checkUserPayPwd(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag, String payPwd){
		CheckUserPayPwdTask task = new CheckUserPayPwdTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute(new RequestParameter("paypwd",payPwd));
		return task;
	}
	
	/**
	 * Sends curPwd, newPwd and rePwd. The key names differ from resetPayPwd's, so the two methods
	 * cannot share a parameter list.
	 */
	public static final UpdatePayPwdTask updateUserPayPwd(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag, String cPayPwd,String payPwd,String rePayPwd){
		UpdatePayPwdTask task = new UpdatePayPwdTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute(new RequestParameter("curPwd",cPayPwd),
									new RequestParameter("newPwd",payPwd),
									new RequestParameter("rePwd",rePayPwd));
		return task;
	}
	
	/**
	 * Sends only channel. The tag is given to the BankCardsTask constructor.
	 */
	public static final BankCardsTask getBankListTask(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag, String channel){
		BankCardsTask task = new BankCardsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("channel", channel));
		return task;
	}
	
	/**
	 * Sends no parameters. Returns a ProvincesTask built with the tag in its constructor.
	 */
	public static ProvincesTask getProvincesTask(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag){
		ProvincesTask task = new ProvincesTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute();
		return task;
	}
	
	/**
	 * Sends the province under the lower-case key provincecode.
	 */
	public static CitiesTask getCitiesTask(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, String provincecode, int tag){
		CitiesTask task = new CitiesTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("provincecode", provincecode));
		return task;
	}
	
	/**
	 * This request uses provinceCode with a capital C, unlike getCitiesTask. It also sends
	 * cityCode and bankSerial.
	 */
	public static BankSubbranchsTask getBankSubbranchsTask(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate,String provincecode,String cityCode,String bankSerial, int tag){
		BankSubbranchsTask task = new BankSubbranchsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("provinceCode", provincecode),
					new RequestParameter("cityCode", cityCode),
					new RequestParameter("bankSerial", bankSerial));
		return task;
	}
	
	/**
	 * Sends no parameters. The tag is applied with setTag before execute.
	 */
	public static final FundsListTask obtainFundsList(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag){
		
		FundsListTask task =new FundsListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		
		task.execute();
		
		return task;
	}
	
	/**
	 * Sends no parameters. It starts a SendRedemptionCodeTask and returns it.
	 */
	public static final SendRedemptionCodeTask obtainRedemptionCode (Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag){
		SendRedemptionCodeTask task = new SendRedemptionCodeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute();
		return task;
	}
	
	/**
	 * Sends fundCode, shareType, tradeAccount, applySum and smscode. rapidRedeem below sends the
	 * same five keys, so only the task class tells the two requests apart.
	 */
	public static final RedeemTask redeem(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,String fundCode,String shareType,String tradeAccount,String applySum,
			String smscode,int tag){
	
		RedeemTask task = new RedeemTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("fundCode", fundCode),
					new RequestParameter("shareType", shareType),
					new RequestParameter("tradeAccount", tradeAccount),
					new RequestParameter("applySum", applySum),
					new RequestParameter("smscode", smscode));
		return task;
	}
	
	/**
	 * Same parameters as redeem, built into a RapidRedeemTask.
	 */
	public static final RapidRedeemTask rapidRedeem(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,String fundCode,String shareType,String tradeAccount,String applySum,
			String smscode,int tag){
		
		RapidRedeemTask task = new RapidRedeemTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("fundCode", fundCode),
					new RequestParameter("shareType", shareType),
					new RequestParameter("tradeAccount", tradeAccount),
					new RequestParameter("applySum", applySum),
					new RequestParameter("smscode", smscode));
		return task;
		}
	
	/**
	 * The tag comes before fundCode in the arguments and is given to the constructor. Only
	 * fundCode is sent.
	 */
	public static final FundDetailTask getFundDetailTask(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String fundCode){
		FundDetailTask task = new FundDetailTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("fundCode", fundCode));
		return task;
	}
	
	/**
	 * recodeId is sent under recordId, and the code goes as smsCode with a capital C, unlike
	 * smscode in redeem.
	 */
	public static final SubFundDpTask getSubFundDpTask(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate,int tag,String fundCode, String shareType,String tradeAccount,String applySum,
			String recodeId,String smsCode){
		SubFundDpTask task = new SubFundDpTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("fundCode", fundCode),
					new RequestParameter("shareType", shareType),
					new RequestParameter("tradeAccount", tradeAccount),
					new RequestParameter("applySum", applySum),
					new RequestParameter("recordId", recodeId),
					new RequestParameter("smsCode",smsCode));
		return task;
	}
	
	/**
	 * Sends only category, so the caller's category value is the only thing that separates one
	 * kind of trade code from another.
	 */
	public static final SendTradeVerifyCodeTask sendTradeVerifyCode(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate,int tag,String category){
		SendTradeVerifyCodeTask task = new SendTradeVerifyCodeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("category", category));
		return task;
	}
	
	/**
	 * Sends no parameters. The tag goes to the SendRegsmsTask constructor.
	 */
	public static final SendRegsmsTask sentRegSms(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate,int tag){
		
		SendRegsmsTask task = new SendRegsmsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute();
		return task;
	}
	
	/**
	 * Takes eleven Strings. bankSerial is the second String in the signature but is listed tenth
	 * in the request. Every value is still sent under its own key, but callers must follow the
	 * signature order, which the compiler cannot check.
	 */
	public static final RegisterDpTask registerDp(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate,int tag,String bindWay,String bankSerial,String bankCard,
			String provinceCode,String cityCode,String branchBankCode,String bankmobile,String email,
			String capitalMode,String channel,String smsCode){
		
		RegisterDpTask task = new RegisterDpTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("bindWay",bindWay),
				new RequestParameter("bankCard",bankCard),
				new RequestParameter("provinceCode",provinceCode),
				new RequestParameter("cityCode",cityCode),
				new RequestParameter("branchBankCode",branchBankCode),
				new RequestParameter("bankmobile",bankmobile),
				new RequestParameter("email",email),
				new RequestParameter("capitalMode",capitalMode),
				new RequestParameter("channel",channel),
				new RequestParameter("bankSerial",bankSerial),
				new RequestParameter("smsCode",smsCode)
				);
		
		return task;
	}
	
	/**
	 * Sends only bankCard. The tag goes through the constructor.
	 */
	public static SendVerifyBankcardTask sendVerifyBankcard(Context context, boolean showDialog, boolean cancelAble, 
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag, String bankCard){
		SendVerifyBankcardTask task = new SendVerifyBankcardTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("bankCard",bankCard));
		return task;
	}
	
	/**
	 * Sends code, mobile and bankCard, all Strings in that argument order.
	 */
	public static VerifySmsTask verifySms(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate, int tag, String code, String mobile, String bankCard){
		VerifySmsTask task = new VerifySmsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("code",code),
				new RequestParameter("mobile",mobile),
				new RequestParameter("bankCard",bankCard));
		return task;
	}
	
	/**
	 * Sends capitalMode, bankSerial and bankCard, the same three keys verifyBankcardByAmount uses
	 * before it adds amount.
	 */
	public static RemittanceQueryTask remittanceQuery(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate,int tag,String capitalMode,String bankSerial,String bankCard){
		RemittanceQueryTask task = new RemittanceQueryTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("capitalMode",capitalMode),
				new RequestParameter("bankSerial",bankSerial),
				new RequestParameter("bankCard",bankCard));
		return task;
	}
	
	/**
	 * Same keys as remittanceQuery plus amount. The amount stays a String, so any formatting is up
	 * to the caller.
	 */
	public static VerifyBankcardByAmountTask verifyBankcardByAmount(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate,int tag,String capitalMode,String bankSerial,String bankCard,String amount){
		VerifyBankcardByAmountTask task = new VerifyBankcardByAmountTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("capitalMode",capitalMode),
				new RequestParameter("bankSerial",bankSerial),
				new RequestParameter("bankCard",bankCard),
				new RequestParameter("amount",amount));
		return task;
	}
	
	/**
	 * Sends no parameters. The tag goes through the constructor.
	 */
	public static GetBindCardsTask getBindCards(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate,int tag){
		GetBindCardsTask task = new GetBindCardsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute();
		return task;
	}
	
	/**
	 * Sends nine Strings. bankCard is the third argument but is listed last in the request.
	 * bankMobile goes out under the lower-case key bankmobile.
	 */
	public static AddAccountTask addAccount(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate,int tag,String bindWay,String bankSerial,String bankCard,
			String provinceCode,String cityCode,String branchBankCode,String capitalMode,String bankMobile,String channel){
		AddAccountTask task = new AddAccountTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("bindWay",bindWay),
				new RequestParameter("bankSerial",bankSerial),
				new RequestParameter("provinceCode",provinceCode),
				new RequestParameter("cityCode",cityCode),
				new RequestParameter("branchBankCode",branchBankCode),
				new RequestParameter("capitalMode",capitalMode),
				new RequestParameter("bankmobile",bankMobile),
				new RequestParameter("channel",channel),
				new RequestParameter("bankCard",bankCard));
		return task;
	}
	
	/**
	 * Sends no parameters and uses the Tag field for the tag.
	 */
	public static ProcessingListTask getProcessingList(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate,int tag){
		ProcessingListTask task = new ProcessingListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.Tag = tag;
		task.execute();
		return task;
	}
	
	/**
	 * Sends fundCode and applySum, both Strings, with the tag set through setTag.
	 */
	public static SubscriptionApplyTask getSubscriptionApply(Context context, boolean showDialog, boolean cancelAble, String dialogLoadingStr , 
			WebRequestCallbackInfc callBackDelegate,int tag,String fundCode , String applySum){
		SubscriptionApplyTask task = new SubscriptionApplyTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("fundCode",fundCode),
				new RequestParameter("applySum",applySum));
		return task;
	}
	
	/**
	 * page and pageSize are ints here, so RequestParameter receives int values, unlike the String
	 * paging in most other methods.
	 */
	public static GetXsApplyRecordsTask getXsApplyRecords(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String fundCode,int page,int pageSize){
		GetXsApplyRecordsTask task = new GetXsApplyRecordsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("fundCode",fundCode),
				new RequestParameter("pageSize",pageSize),
				new RequestParameter("page",page));
		return task;
	}
	
	/**
	 * Same parameters and paging types as getXsApplyRecords, built into a GetApplyRecordsTask.
	 */
	public static GetApplyRecordsTask getApplyRecords(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String fundCode,int page,int pageSize){
		GetApplyRecordsTask task = new GetApplyRecordsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("fundCode",fundCode),
				new RequestParameter("pageSize",pageSize),
				new RequestParameter("page",page));
		return task;
	}
	
	/**
	 * Paging only, with pageSize listed before page. There is no fundCode, unlike the two methods
	 * above.
	 */
	public static GetAllApplyRecordsTask getAllApplyRecords(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,int page,int pageSize){
		GetAllApplyRecordsTask task = new GetAllApplyRecordsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("pageSize",pageSize),
				new RequestParameter("page",page));
		return task;
	}
	
	/**
	 * Sends only fundCode. The tag is set with setTag.
	 */
	public static GetFundSharesTask getFundShares(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String fundCode){
		GetFundSharesTask task = new GetFundSharesTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("fundCode",fundCode));
		return task;
	}
	
	/**
	 * Sends mobile to ask for an authorization code. Nothing here ties it to userAuthorize except
	 * the values the caller passes.
	 */
	public static SendAuthSmsTask sendAuthSms(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String mobile){
		SendAuthSmsTask task = new SendAuthSmsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("mobile",mobile));
		return task;
	}
	
	/**
	 * status is turned into text with String.valueOf. A value of 1 is sent as "1", and a null
	 * Integer is sent as the four characters null.
	 */
	public static UserAuthorizeTask userAuthorize(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String smscode,Integer status){
		UserAuthorizeTask task = new UserAuthorizeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute(new RequestParameter("smscode",smscode),
				new RequestParameter("status",String.valueOf(status)));
		return task;
	}
	
	/**
	 * Sends realName, idNumber, tokenKey and tokenSecret, four Strings in that order.
	 */
	public static AuthByPluginTask authByPlugin(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String realName,String idNumber,String tokenKey,String tokenSecret){
		AuthByPluginTask task = new AuthByPluginTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("realName",realName),
				new RequestParameter("idNumber",idNumber),
				new RequestParameter("tokenKey",tokenKey),
				new RequestParameter("tokenSecret",tokenSecret));
		return task;
	}
	
	/**
	 * The argument named bankCode is sent under bankSerial. Eleven Strings are listed, with email
	 * and bankCard in swapped order compared with the signature.
	 */
	public static RregisterDpByChinaPayTask registerDpByChinaPay(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String bindWay,String bankCode,String provinceCode,String cityCode,String branchBankCode,
			String bankmobile,String capitalMode,String channel,String email,String bankCard,String smsCode){
		RregisterDpByChinaPayTask task = new RregisterDpByChinaPayTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("bindWay",bindWay),
				new RequestParameter("bankSerial",bankCode),
				new RequestParameter("provinceCode",provinceCode),
				new RequestParameter("cityCode",cityCode),
				new RequestParameter("branchBankCode",branchBankCode),
				new RequestParameter("capitalMode",capitalMode),
				new RequestParameter("bankmobile",bankmobile),
				new RequestParameter("channel",channel),
				new RequestParameter("bankCard",bankCard),
				new RequestParameter("email",email),
				new RequestParameter("smsCode",smsCode));
		return task;
	}
	
	/**
	 * bankCode again goes under bankSerial. The six keys are a subset of addAccount's, without
	 * capitalMode, bankmobile or channel.
	 */
	public static AddAccountByChinaPayTask addAccountByChinaPay(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String bindWay,String bankCode,String provinceCode,String cityCode,String branchBankCode,
			String bankCard) {
		AddAccountByChinaPayTask task = new AddAccountByChinaPayTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("bindWay",bindWay),
				new RequestParameter("bankSerial",bankCode),
				new RequestParameter("provinceCode",provinceCode),
				new RequestParameter("cityCode",cityCode),
				new RequestParameter("branchBankCode",branchBankCode),
				new RequestParameter("bankCard",bankCard));
		return task;
	}
	
	/**
	 * Sends only bankCard to fetch a signing result.
	 */
	public static GetSignResultTask getSignResult(Context context, boolean showDialog, boolean cancelAble,String dialogLoadingStr, 
			WebRequestCallbackInfc callBackDelegate, int tag,String bankCard){
		GetSignResultTask task = new GetSignResultTask(context, showDialog, cancelAble, dialogLoadingStr,callBackDelegate,tag);
		task.execute(new RequestParameter("bankCard",bankCard));
		return task;
	}
	
	/**
	 * Sends no parameters, with the tag set through setTag.
	 */
	public static GetMyXSInfoTask getMyXSInfo(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag) {
		GetMyXSInfoTask task=new GetMyXSInfoTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.setTag(tag);
		task.execute();
		return task;
	}
	
	/**
	 * Sends no parameters. The tag goes through the constructor.
	 */
	public static DataCenterTask dataCenter(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			
			WebRequestCallbackInfc callBackDelegate,int tag){
		DataCenterTask task=new DataCenterTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute();
		return task;
	}
	
	/**
	 * appType is the String "2" here, while productCenterInfo passes the int 2.
	 */
	public static ProductBanTask productBan(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			
			WebRequestCallbackInfc callBackDelegate,int tag){
		ProductBanTask task=new ProductBanTask(context, showDialog, cancelAble, dialogLoadingStr,callBackDelegate,tag);
		task.execute(new RequestParameter("appType","2"));
		return task;
	}
	
	/**
	 * Sends no parameters and returns an AssetsDetailTask built with the tag.
	 */
	public static AssetsDetailTask assetsDetaily(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			
			WebRequestCallbackInfc callBackDelegate,int tag){
		AssetsDetailTask task=new AssetsDetailTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute();
		return task;
	}
	
	/**
	 * The boolean becomes text through string concatenation, so true is sent as "true" and false
	 * as "false" under exitorders.
	 */
	public static LoansListTask loansList(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,boolean isQuite,int tag){
		LoansListTask task=new LoansListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("exitorders",isQuite+""));
		return task;
	}
	
	/**
	 * The arguments run pageSize, then page, and that is the order they are sent in.
	 */
	public static FundApplyRecordTask fundApplyRecord(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag,String pageSize,String page){
		FundApplyRecordTask task=new FundApplyRecordTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute(new RequestParameter("pageSize",pageSize),
				new RequestParameter("page",page));
		return task;
	}
	
	/**
	 * Sends no parameters. The tag is given to the DayIncomeTask constructor.
	 */
	public static DayIncomeTask dayIncome(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,int tag){
		DayIncomeTask task=new DayIncomeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate, tag);
		task.execute();
		return task;
	}
	
	/**
	 * Unlike the other methods, it takes no tag and sets none. Callers cannot tell its reply apart
	 * by tag.
	 */
	public static CommentsListTask commentsList(Context context,boolean showDialog,
			boolean cancelAble,String dialogLoadingStr,
			WebRequestCallbackInfc callBackDelegate,String financePlanId,String page,String pageSize){
		CommentsListTask task=new CommentsListTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		task.execute(new RequestParameter("pageSize", pageSize),
				new RequestParameter("page", page),
				new RequestParameter("financePlanId",financePlanId));
		return task;
	}
	
	/**
	 * The task class comes from the util package rather than webservice.task, but it is started
	 * the same way, with bankCard as its only parameter.
	 */
	public static AddAccountResultTask addAccountResult(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag,String bankCard){
		AddAccountResultTask task = new AddAccountResultTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		
		task.execute(new RequestParameter("bankCard", bankCard));
		return task;
	}
	
	/**
	 * planId goes out under the short key id.
	 */
	public static ShowContractTask showContract(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag,String planId){
		ShowContractTask task = new ShowContractTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("id", planId));
		return task;
	}
	
	/**
	 * Sends mobile, rcode and mcode, all Strings in that order.
	 */
	public static ValidateResetPWDCodeTask validateResetPWDCode(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag, String mobile, String rcode, String mcode){
		ValidateResetPWDCodeTask task = new ValidateResetPWDCodeTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("mobile", mobile),
				new RequestParameter("rcode", rcode),
				new RequestParameter("mcode", mcode));
		return task;
	}
	
	/**
	 * Sends account and the new password as newpw, the same key findPwdStep2_byMobile uses.
	 */
	public static DoResetPasswordTask doResetPassword(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag, String account, String newpw){
		DoResetPasswordTask task = new DoResetPasswordTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute(new RequestParameter("account",account),
				new RequestParameter("newpw",newpw));
		return task;
	}
	
	/**
	 * Sends no parameters. The tag goes through the constructor.
	 */
	public static AvailableBanksTask getAvailableBanks(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		AvailableBanksTask task = new AvailableBanksTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.execute();
		return task;
	}
	
	/**
	 * Sends no parameters. It returns a ServerStateTask with its tag set through setTag.
	 */
	public static ServerStateTask serverState(Context context, boolean showDialog ,
											  boolean cancelAble, String dialogLoadingStr,
											  WebRequestCallbackInfc callBackDelegate,
											  int tag){
		ServerStateTask serverStateTask=new ServerStateTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate);
		serverStateTask.setTag(tag);
		serverStateTask.execute();
		return serverStateTask;	
	}
	
	/**
	 * The tag is passed to the constructor and then set again with setTag before execute. No other
	 * parameters are sent.
	 */
	public static AvailBindBankCardsTask availBindBankCards(Context context, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc callBackDelegate, int tag){
		AvailBindBankCardsTask task = new AvailBindBankCardsTask(context, showDialog, cancelAble, dialogLoadingStr, callBackDelegate,tag);
		task.setTag(tag);
		task.execute();
		return task;
	}
}
