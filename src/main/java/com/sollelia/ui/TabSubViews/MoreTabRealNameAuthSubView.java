/*
 * Collects a real name and an ID card number, checks them locally and submits them for real-name
 * verification. handleEvent starts the flow only for the confirm button. confirmRealNameAuth
 * validates the inputs and calls NetServiceManager with this object as the callback. The outcome
 * comes back under tag 0: onFinished shows success and pops the view, and onException turns known
 * server error codes into messages.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MoreTabRealNameAuthSubView extends AbsMoreSubView implements WebRequestCallbackInfc {

	private static final long serialVersionUID = -2122975518536896805L;
	
	private EditText mName, mId;
	
	
	/**
	 * This is the only request this view sends; its tag is 0 and comes back in the callbacks.
	 */
	private static int realNameAuthTag = 0;

	
	public MoreTabRealNameAuthSubView(AbsTabViewController currentController,
			TabSubViewEnum mySubViewType) {
		super(currentController, mySubViewType);
	}
	
	
	@Override
	public String getTitle() {
		return "实名认证";
	}

	
	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {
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
	
	
	@Override
	public void initView() {
		// Inflates the layout and binds both inputs before the base initView runs.
		this.currentLayoutView = this.currentInflater.inflate(R.layout.view_realname_auth, null);
		
		this.mName = (EditText) currentLayoutView.findViewById(R.id.et_input_name);
		this.mId = (EditText) currentLayoutView.findViewById(R.id.et_input_id);
		
		super.initView();
	}
	
	
	@Override
	public void handleEvent(View v) {
		switch(v.getId()) {
		case R.id.tv_confirm:
			// The analytics event is recorded before validation, so it counts every confirm tap,
			// including taps that are then rejected locally.
			MobclickAgent.onEvent(ctx, "realnameAuth");
			confirmRealNameAuth();
			break;
		}
	}

	
	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	
	private void confirmRealNameAuth() {
		String realName = mName.getText().toString().trim();
		String id = mId.getText().toString().trim();
		
		// The name is checked with isNick, then the ID for emptiness, then for format. The first
		// check that fails shows its toast and nothing is sent.
		if(!StringUtil.isNick(realName)) {
			Toast.makeText(ctx, "请输入真实姓名", Toast.LENGTH_SHORT).show();
		} else if(StringUtil.isEmpty(id)) {
			Toast.makeText(ctx, "请输入身份证号", Toast.LENGTH_SHORT).show();
		} else if(!StringUtil.isIDCard(id)){
			Toast.makeText(ctx, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
		} else {
			// The ID goes before the name in the argument list, and a please-wait message is
			// passed along with the request.
			NetServiceManager.realNameAuthentic(ctx, true, false, "实名认证中，请稍后", this, id, realName, realNameAuthTag);
		}
	}

	
	@Override
	public void onPreExecute(WebRequestTask wtk) {}

	
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Success closes the view and returns to the previous screen.
		if(tag == realNameAuthTag) {
			Toast.makeText(ctx, "实名认证成功", Toast.LENGTH_SHORT).show();
			currentController.popView();
		}
	}

	
	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {}

	
	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if(tag == realNameAuthTag) {
			// Only the listed codes produce a toast; any other code fails with no message here.
			switch(e.code) {
			case 2:
				Toast.makeText(ctx, "参数异常", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(ctx, "已经通过认证，无需重复认证", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(ctx, "已经绑定，无需重复绑定", Toast.LENGTH_SHORT).show();
				break;
			case 8:
				Toast.makeText(ctx, "操作失败", Toast.LENGTH_SHORT).show();
				break;
			case 9:
				Toast.makeText(ctx, "系统出现异常，验证失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	
	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}


	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {}


	@Override
	public void onCommenException(WebRequestTask wtk, WebException ex, int tag) {}

}
