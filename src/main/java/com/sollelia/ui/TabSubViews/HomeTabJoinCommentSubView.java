/*
 * Shows the screen reached after joining a plan, where the user can post a comment. The comment
 * button rejects empty trimmed text, then builds a PublishDiaryModel from the plan id stored under
 * "AtributeFromView2BuyView" and the current user's nickname, and publishes it with this view as
 * callback. The back-home button and the left title-bar button both pop to the controller's root
 * view. When the request finishes, onFinished shows a toast and pops to the root as well.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.EditText;

import com.seltadex.sdk.v2.ui.util.StringUtil;
import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.PublishDiaryModel;
import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.PublishDiaryType;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class HomeTabJoinCommentSubView extends AbsHomeSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = 6805807917157531777L;

	/**
	 * Passed with the publish request; onFinished does not compare it, so any finished request is
	 * handled the same way.
	 */
	private static final int submitCommentTag = 2;
	
	private EditText et_input_commentary;
	
	public HomeTabJoinCommentSubView(AbsViewController ctx, TabSubViewEnum tabSubViewEnum) {
		super(ctx, tabSubViewEnum);
	}
	
	@Override
	public void initView() {
		this.currentLayoutView = this.currentInflater.inflate(R.layout.view_join_commend, null);
		
		currentLayoutView.findViewById(R.id.tv_comment).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.tv_back_to_home).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.tv_custom_service).setOnClickListener(this);
		
		et_input_commentary = (EditText) currentLayoutView.findViewById(R.id.et_input_commentary);
		
		super.initView();
	}
	
	@Override
	public String getTitle() {
		return "加入成功";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return (new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				goBackHomePage();
			}
		});	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_comment:
			String commentStr = et_input_commentary.getText().toString().trim();
			// Uses the StringUtil from com.seltadex.sdk.v2 and checks the text after trimming, so
			// a comment of only spaces is rejected.
			if (StringUtil.isEmpty(commentStr)) {
				MyUtil.showSpecToast(getActContext(), "请输入评论内容");
				return;
			}
			submitComment(commentStr);
			break;
		case R.id.tv_back_to_home:
			goBackHomePage();
			break;
		default:
			break;
		}
	}
	
	private void submitComment(String commentStr) {
		// The attribute must be a decimal string, e.g. "42" becomes planId 42; a null or
		// non-numeric value makes Integer.valueOf below throw NumberFormatException.
		String planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
		UserInfoModel currentUser = XSApplication.getmUserInfo();
		PublishDiaryModel comment = new PublishDiaryModel();
		// A text-only entry: no sound file and a time length of "0".
		comment.setSoundFile(null);
		comment.setDiaryContent(commentStr);//发布的内容
		comment.setTimeLong("0");
		Integer planIdNumber = Integer.valueOf(planId);
		comment.setPlanId(planIdNumber);//原计划编号(计划id)
		comment.setType(PublishDiaryType.PublishDiaryType_BUY);//购买计划
		// Reads the nickname from the user held by XSApplication, so a logged-in user must be
		// present.
		comment.setUserNickName(currentUser.getNickName());//用户昵称
		// The result returns to this view's onFinished with submitCommentTag.
		NetServiceManager.publishUserDiary(getActContext(), true, false, "正在提交评论...", this, comment,submitCommentTag);
	}
	
	private void goBackHomePage() {
		currentController.popToRootView();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The base pause runs first, and then the keyboard is hidden using the comment field's
		// window token.
		ctx.im.hideSoftInputFromWindow(et_input_commentary.getWindowToken(), 0);
	}
	
	@Override
	public void onResume() {
		ctx.hideTabBar();
		super.onResume();
	}
	
	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Reports success and returns to the root view without reading the result or tag.
		MyUtil.showSpecToast(getActContext(), "评论发布成功");
		goBackHomePage();
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// Returns this view itself, unlike the other sub views, which return null.
		return this;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}
}
