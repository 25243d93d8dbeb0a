/*
 * Shows one message, either a notice or a push notification, with a title, a time and an HTML
 * body. The "type" extra picks the source: "msg" reads a HashMap extra and "push" reads a
 * PushModel extra. Any other value leaves the views empty. Resume and pause are passed on to two
 * analytics agents.
 */
package com.sollelia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.PushModel;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

import java.util.HashMap;

public class MessageActivity extends XSBaseAct {

	private static final long serialVersionUID = 6645578548444672522L;
	private TextView mMsgTitle;			//消息标题
	private TextView mMsgDate;			//消息时间
	private WebView mMsgContent;		//消息内容
	private String type;				//消息类型
	private PushModel pushModel;
	private HashMap msg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_message);
		mMsgTitle = (TextView) findViewById(R.id.tv_msg_title);
		mMsgDate = (TextView) findViewById(R.id.tv_msg_time);
		mMsgContent =(WebView) findViewById(R.id.tv_msg_content);
		mMsgContent.setBackgroundColor(Color.TRANSPARENT); 
		
		type = (String) getIntent().getSerializableExtra("type");
		// The literal is compared first, so a missing type extra matches neither branch.
		if("msg".equals(type)){
			loadMSGData();
		}else if("push".equals(type)){
			loadPushData();
		}
	}
	
	/**
	 * 加载消息
	 */
	private void loadMSGData(){
		msg = (HashMap) getIntent().getSerializableExtra("msg");
		mMsgTitle.setText((String)msg.get("title"));
		// createTime must be a Long; it is turned into a string before StringUtil.formatDate
		// formats it.
		mMsgDate.setText(StringUtil.formatDate(((Long)msg.get("createTime")).toString()));
		// The afficheContent entry is rendered as UTF-8 HTML with no base URL.
		mMsgContent.loadDataWithBaseURL(null, (String)msg.get("afficheContent"), "text/html", "utf-8", null);
		mMsgContent.setBackgroundResource(R.color.transparent);
		MobclickAgent.onEvent(this, "userGotoLatestPubInfo");
	}
	
	/**
	 * 加载推送消息
	 */
	private void loadPushData(){
		pushModel = (PushModel) getIntent().getSerializableExtra("push");
		mMsgTitle.setText(pushModel.getTitle());
		// The push timestamp is shown exactly as stored, unlike the msg branch, which formats its
		// time.
		mMsgDate.setText(pushModel.getTimeStamp());
		mMsgContent.loadDataWithBaseURL(null, pushModel.getContent(), "text/html", "utf-8", null);
		mMsgContent.setBackgroundResource(R.color.transparent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event (repeat count 0) finishes the activity; repeats from a held
		// key go to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){			
			boolean isAlive = XSApplication.isAlive;
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
