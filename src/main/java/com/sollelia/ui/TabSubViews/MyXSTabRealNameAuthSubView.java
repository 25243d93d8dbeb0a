/*
 * Real-name verification screen: the user enters a name and an ID number and submits them. The
 * confirm button goes through handleEvent to confirmRealNameAuth, which validates the fields in
 * order, toasts the first problem, or otherwise sends one request with this view as the callback.
 * onFinished toasts success and pops the screen; onException maps known error codes to toasts. The
 * view has a single request type, identified by realNameAuthTag.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MyXSTabRealNameAuthSubView extends AbsMineSubView implements WebRequestCallbackInfc {

	private static final long serialVersionUID = -2122975518536896805L;
	private EditText mId;
	private EditText mName;

	/**
	 * Tag sent with the request and compared in the callbacks; it is the only tag this view uses.
	 */
	private static int realNameAuthTag = 0;

	public MyXSTabRealNameAuthSubView(AbsTabViewController controller,
			TabSubViewEnum value) {

		super(controller, value);

	}

	@Override
	public String getTitle() {
		return "实名认证";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View arg0) {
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
		currentLayoutView = currentInflater.inflate(R.layout.view_id_auth,
				null);
		// The listener is attached before the fields are looked up; this is harmless because
		// handleEvent reads them only on click, after initView has finished.
		currentLayoutView.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		mName = (EditText) currentLayoutView.findViewById(R.id.et_input_realname);
		mId = (EditText) currentLayoutView.findViewById(R.id.et_input_id);
		super.initView();
	}

	/**
	 * Only the confirm id is handled; any other view falls to default and nothing happens.
	 */
	public void handleEvent(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			MobclickAgent.onEvent(ctx, "realname_auth");
			confirmRealNameAuth();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	/**
	 * 
	 * 请求网络连接，实名认证
	 * 
	 */
	private void confirmRealNameAuth() {
		// Both fields are trimmed, so surrounding spaces play no part in validation.
		String realName = mName.getText().toString().trim();
		String id = mId.getText().toString().trim();
		// Checks run in this order: name, then empty ID, then ID format. Only the first failure is
		// shown; for example, if the name is rejected, the ID is not checked at all.
		if (!StringUtil.isNick(realName)) {
			MyUtil.showSpecToast(ctx, "请输入真实姓名");
		} else if (StringUtil.isEmpty(id)) {
			MyUtil.showSpecToast(ctx, "请输入身份证号");
		} else if (!StringUtil.isIDCard(id)) {
			MyUtil.showSpecToast(ctx, "请输入正确的身份证号");
		} else {
			// The ID is passed before the name.
			NetServiceManager.realNameAuthentic(ctx, true, false, "正在提交信息...",
					this, id, realName, realNameAuthTag);
		}
	}

	@Override
	public void onPause() {

		super.onPause();
		// Uses the name field's window token; both fields come from the same inflated layout, so
		// they share a window.
		ctx.im.hideSoftInputFromWindow(mName.getWindowToken(), 0);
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
		// The screen is closed only on success; on failure the user stays on it.
		if (tag == realNameAuthTag) {
			MyUtil.showSpecToast(ctx, "实名认证成功");
			currentController.popView();
		}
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
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Codes not listed fall to default and show nothing.
		if (tag == realNameAuthTag) {
			switch (e.code) {
			case 2:
				MyUtil.showSpecToast(ctx, "参数异常，请检查后重新提交");
				break;
			case 4:				
				MyUtil.showSpecToast(ctx, "已经通过认证，无需重复认证");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "已经绑定，无需重复绑定");
				break;
			case 8:
				MyUtil.showSpecToast(ctx, "操作失败");
				break;
			case 9:
				MyUtil.showSpecToast(ctx, "系统出现异常，验证失败");
				break;

			default:
				break;
			}
		}
	}

}
