/*
 * Displays one announcement passed in the Bundle under "msg" as a fastjson JSONObject: its title,
 * its formatted creation time and its HTML body, rendered in a WebView.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;
import com.sollelia.util.StringUtil;

public class MessageView extends BaseView {

	private TextView mMsgTitle, mMsgDate;
	private WebView mMsgContent;
	private JSONObject msg;
	
	public MessageView(Context _context, Bundle _data) {
		super(_context, _data);
	}

	@Override
	public int getId() {
		return 18;
	}

	@Override
	protected void init() {
		showView = (ViewGroup)View.inflate(context, R.layout.view_message, null);
		mMsgTitle = (TextView) findViewById(R.id.tv_msg_title);
		mMsgDate = (TextView) findViewById(R.id.tv_msg_time);
		mMsgContent = (WebView) findViewById(R.id.tv_msg_content);
		
		initData();
	}
	
	private void initData() {
		// Requires a Bundle holding a JSONObject under "msg"; init calls this only after the three
		// views have been found.
		msg = (JSONObject) bundle.get("msg");
		mMsgTitle.setText(msg.getString("title"));
		mMsgDate.setText(StringUtil.formatDate(msg.getString("createTime")));
		// With a null base URL, the HTML body is loaded as UTF-8 text; the transparent background
		// set next lets the layout behind it show through.
		mMsgContent.loadDataWithBaseURL(null, msg.getString("afficheContent"), "text/html", "utf-8", null);
		mMsgContent.setBackgroundResource(R.color.transparent);
		MobclickAgent.onEvent(context, "userGotoLatestPubInfo");
	}

	@Override
	protected void setListener() {

	}

}
