/*
 * Shows the identity, phone and email verification rows of the personal settings page. initView
 * only looks up the views. Each onResume hides the tab bar and requests the user's info, and
 * onFinished fills the rows from the answer. A row whose value is non-empty shows a verified label
 * and the value, and hides its arrow. An empty row instead gets a click listener that opens the
 * matching auth view or, for email, shows a toast.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * @Description: 个人设置
 * 
 */

public class MyXSTabAuthItemsSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = 9097071867132363273L;
	
	/**
	 * Tag passed with the info request and checked in onFinished; it is the only request this view
	 * issues.
	 */
	private static int getMyXSInfoTag = 0;
	
	/**
	 * Row views that onFinished changes are looked up once in initView, so onFinished relies on
	 * initView having run first.
	 */
	private View rl_id_auth;
	private View rl_phone_auth;
	private View rl_email_auth;	
	
	private View rl_change_notice_phone;
	private View rl_change_notice_email;
	
	
	private View iv_id_auth_arrow;
	private View iv_phone_auth_arrow;
	private View iv_email_arrow;	
	
	private TextView tv_id_auth;
	private TextView tv_id_auth_info;
	private TextView tv_phone_auth;
	private TextView tv_phone_auth_info;
	private TextView tv_email_auth;
	private TextView tv_email_auth_info;
	

	public MyXSTabAuthItemsSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_auth_items, null);
		
		rl_change_notice_phone = currentLayoutView.findViewById(R.id.rl_change_notice_phone);
		rl_change_notice_email = currentLayoutView.findViewById(R.id.rl_change_notice_email);
		
		iv_id_auth_arrow = currentLayoutView.findViewById(R.id.iv_id_auth_arrow);
		iv_phone_auth_arrow = currentLayoutView.findViewById(R.id.iv_phone_auth_arrow);
		iv_email_arrow = currentLayoutView.findViewById(R.id.iv_email_arrow);
		
		rl_phone_auth = currentLayoutView.findViewById(R.id.rl_phone_auth);
		rl_id_auth = currentLayoutView.findViewById(R.id.rl_id_auth);
		rl_email_auth = currentLayoutView.findViewById(R.id.rl_email_auth);
		
		tv_id_auth = (TextView)currentLayoutView.findViewById(R.id.tv_id_auth);
		tv_id_auth_info = (TextView)currentLayoutView.findViewById(R.id.tv_id_auth_info);
		
		tv_phone_auth = (TextView)currentLayoutView.findViewById(R.id.tv_phone_auth);
		tv_phone_auth_info = (TextView)currentLayoutView.findViewById(R.id.tv_phone_auth_info);
		
		tv_email_auth = (TextView)currentLayoutView.findViewById(R.id.tv_email_auth);
		tv_email_auth_info = (TextView)currentLayoutView.findViewById(R.id.tv_email_auth_info);
		
		super.initView();

	}

	public void onPause(){
		super.onPause();
	}
	
	
	@Override
	public String getTitle() {
		return "个人设置";
	}
	
	/**
	 * The title bar's back button pops this view off the controller's stack.
	 */
	@Override
	public View.OnClickListener getLeftListener(){
		
		return new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
			
			
		};
		
	}
	

	@Override
	public void onResume() {
		ctx.hideTabBar();
		
		// Runs on every resume, so the rows are refetched after returning from a pushed auth view.
		NetServiceManager.getMyXSInfo(this.ctx, false, false,null, this, getMyXSInfoTag);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Callbacks carrying any other tag are ignored.
		if(getMyXSInfoTag == tag){
			String idCard = result.result.getString("idCard");
			String email = result.result.getString("email");
			String mobile = result.result.getString("mobile");
			
			// StringUtil.isEmpty decides whether the row counts as verified; a click listener is
			// attached only when the value is empty, so a verified row gets no click action here.
			if(!StringUtil.isEmpty(idCard)) {
				tv_id_auth.setText("已验证");	
				tv_id_auth_info.setText(idCard);
				iv_id_auth_arrow.setVisibility(View.GONE);
			} else {
				rl_id_auth.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						currentController.pushView(TabSubViewEnum.MYXSTABREALNAMEAUTHSUBVIEW);	
					}
				});
			}
			
			if(!StringUtil.isEmpty(email)) {
				tv_email_auth.setText("已验证");
				tv_email_auth_info.setText(email);
				iv_email_arrow.setVisibility(View.GONE);
			} else {
				// Email has no auth view to push, so the click only shows a toast pointing to the
				// website.
				rl_email_auth.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyUtil.showSpecToast(ctx, "请前往示例平台官网进行邮箱认证");					
					}
				});
				
			}
			
			if(!StringUtil.isEmpty(mobile)) {
				tv_phone_auth.setText("已验证");
				tv_phone_auth_info.setText(mobile);
				iv_phone_auth_arrow.setVisibility(View.GONE);
			} else {
				rl_phone_auth.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						currentController.pushView(TabSubViewEnum.MYXSTABPHONEAUTHSUBVIEW);
					}
				});	
			}
			
		}
			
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
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
	
}
